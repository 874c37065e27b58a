// Stand-in for Play services' SafeParcelWriter (not served): writes a Parcelable's fields, each
// under a header of its id and data size, inside an object header.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    /** Starts field (or object) id with its size left open; returns where its data starts. */
    public static int beginHeader(Parcel out, int id) {
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    /** Fills in the size of the data written since start. */
    public static void finishHeader(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    public static void writeString(Parcel out, int id, String value, boolean writeNull) {
        if (value == null) {
            writeNullField(out, id, writeNull);
            return;
        }
        int start = beginHeader(out, id);
        out.writeString(value);
        finishHeader(out, start);
    }

    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            writeNullField(out, id, writeNull);
            return;
        }
        int start = beginHeader(out, id);
        value.writeToParcel(out, flags);
        finishHeader(out, start);
    }

    public static void writeList(Parcel out, int id, List value, boolean writeNull) {
        if (value == null) {
            writeNullField(out, id, writeNull);
            return;
        }
        int start = beginHeader(out, id);
        out.writeList(value);
        finishHeader(out, start);
    }

    /** A null field is written as an empty one only when asked; otherwise it is left out. */
    private static void writeNullField(Parcel out, int id, boolean writeNull) {
        if (writeNull) {
            out.writeInt(id);
        }
    }
}
