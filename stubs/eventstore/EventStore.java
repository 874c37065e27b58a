// Stand-in for the transport runtime's SQLiteEventStore: counts the events dropped per source and
// reason, and the functions it runs over query cursors.
package eventstore;

import java.util.HashMap;
import java.util.Map;

import encoding.DataEncoding;
import metrics.DroppedEvent;

public class EventStore {
    /** The encoding of the events kept in the message table. */
    public static final DataEncoding MESSAGE_TABLE = new DataEncoding("proto");

    private final Map<String, Long> droppedCounts = new HashMap<>();

    /** Records that count events of source were dropped for reason. */
    public synchronized void remove(long count, DroppedEvent.Reason reason, String source) {
        droppedCounts.merge(source + "/" + reason, count, Long::sum);
    }

    public interface StoreFunction {
        Object apply(Object value);
    }
}
