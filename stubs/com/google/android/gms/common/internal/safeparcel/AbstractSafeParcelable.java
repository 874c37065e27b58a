// Stand-in for Play services' AbstractSafeParcelable (not served): a Parcelable written field by
// field with headers, holding no file descriptors.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
