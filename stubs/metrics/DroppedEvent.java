// Stand-in for the transport runtime's LogEventDropped: why stored events were dropped.
package metrics;

public final class DroppedEvent {
    private DroppedEvent() {
    }

    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
