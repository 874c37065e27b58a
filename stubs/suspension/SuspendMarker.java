// Stand-in for kotlin's COROUTINE_SUSPENDED: what a suspending call returns when it will resume
// its caller later.
package suspension;

public final class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = new Object();

    private SuspendMarker() {
    }
}
