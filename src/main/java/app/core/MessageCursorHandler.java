/*
 * Serves two roles depending on what owner holds. As a store function, it walks a cursor and
 * removes each row from an EventStore with the MESSAGE_TOO_OLD reason. As a completer resolver, it
 * stores the signal on a release holder. Each method casts owner to its own type, so only the
 * method that matches the object passed in can run.
 */
package app.core;

import android.database.Cursor;

import java.util.Objects;

import androidx.core.util.Preconditions;
import completer.CompleterHelper;
import encoding.DataEncoding;
import eventstore.EventStore;
import metrics.DroppedEvent;

public final class MessageCursorHandler implements CompleterHelper.CompleterResolver, EventStore.StoreFunction {
    public final Object owner;

    public MessageCursorHandler(Object obj) {
        this.owner = obj;
    }

    @Override
    public Object apply(Object obj) {
        EventStore store = (EventStore) this.owner;
        Cursor cursor = (Cursor) obj;
        DataEncoding encoding = EventStore.MESSAGE_TABLE;
        Objects.requireNonNull(store);
        while (cursor.moveToNext()) {
            // Column 0 supplies the int and column 1 the string that remove takes for each row.
            store.remove(cursor.getInt(0), DroppedEvent.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    @Override
    public Object resolve(CompleterHelper.CompleterSignal completerSignal) {
        ReleaseCompleterHolder releaseCompleterHolder = (ReleaseCompleterHolder) this.owner;
        synchronized (releaseCompleterHolder.lock) {
            // A second resolve fails this check while a completer is still set on the holder.
            Preconditions.checkState(releaseCompleterHolder.completer == null, "Release completer expected to be null");
            releaseCompleterHolder.completer = completerSignal;
            return "Release[session=" + releaseCompleterHolder + "]";
        }
    }
}
