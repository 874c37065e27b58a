package app.settings;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import helpers.Preconditions;

public final class ParcelableSearchResult extends parcel.BaseParcelable {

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
        int start = Preconditions.beginHeader(out, 20293);
        Preconditions.writeString(out, 1, label, false);
        Preconditions.writeParcelable(out, 2, bounds, flags, false);
        Preconditions.writeList(out, 3, tags, false);
        Preconditions.writeString(out, 4, hint, false);
        Preconditions.writeList(out, 5, items, false);
        Preconditions.finishHeader(out, start);
    }
}
