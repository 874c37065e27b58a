/*
 * A parcelable value holding a label, bounding rectangle, tag list, hint and item list. It is
 * written with the safe-parcel format: a header, five fields with ids 1 to 5 in declaration order,
 * then the header is finished.
 */
package app.settings;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableSearchResult extends AbstractSafeParcelable {

    public final String label;
    public final Rect bounds;
    public final List tags;
    public final String hint;
    public final List items;

    public ParcelableSearchResult(String label, Rect bounds, List tags, String hint, List items) {
        this.label = label;
        this.bounds = bounds;
        this.tags = tags;
        this.hint = hint;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginHeader returns the start position, which finishHeader needs to fill in the length
        // once all the fields have been written.
        int start = SafeParcelWriter.beginHeader(out, 20293);
        // With the last argument false, a null field is left out rather than written as an
        // explicit null.
        SafeParcelWriter.writeString(out, 1, label, false);
        SafeParcelWriter.writeParcelable(out, 2, bounds, flags, false);
        SafeParcelWriter.writeList(out, 3, tags, false);
        SafeParcelWriter.writeString(out, 4, hint, false);
        SafeParcelWriter.writeList(out, 5, items, false);
        SafeParcelWriter.finishHeader(out, start);
    }
}
