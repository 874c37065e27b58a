// Stand-in for Play services' AbstractSafeParcelable (not served): a Parcelable written field by
// field with headers, holding no file descriptors.
package parcel;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
