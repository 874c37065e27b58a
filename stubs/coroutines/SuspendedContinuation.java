// Stand-in for kotlinx's CancellableContinuationImpl: a continuation that either has its result by
// the time the suspending call asks (which then returns it) or resumes its delegate later.
package coroutines;

import continuation.ExecutionContext;
import continuation.Resumable;

import suspension.SuspendMarker;

public final class SuspendedContinuation {
    public final ExecutionContext context;
    private final Resumable delegate;
    private final int resumeMode;
    private boolean suspended;
    private boolean resumed;
    private Object result;

    public SuspendedContinuation(Resumable delegate, int resumeMode) {
        this.delegate = delegate;
        this.resumeMode = resumeMode;
        this.context = delegate.getContext();
    }

    /** Cancellation comes from a parent job; there is none here, so nothing is set up. */
    public void initCancellation() {
    }

    /** The result if already resumed, else COROUTINE_SUSPENDED, after which resume goes on to the delegate. */
    public synchronized Object getResult() {
        if (resumed) {
            return result;
        }
        suspended = true;
        return SuspendMarker.COROUTINE_SUSPENDED;
    }

    public void resume(Object value) {
        synchronized (this) {
            resumed = true;
            result = value;
            if (!suspended) {
                return;
            }
        }
        delegate.resume(value);
    }
}
