// Stand-in for androidx's CallbackToFutureAdapter (not served): a resolver is handed the completer
// of a future and returns a label for it.
package completer;

import listenable.ListenableResult;

public final class CompleterHelper {
    private CompleterHelper() {
    }

    /** A new future whose completer is handed to resolver. */
    public static ListenableResult<Object> getFuture(CompleterResolver resolver) {
        ListenableResult<Object> future = new ListenableResult<>();
        resolver.resolve(new CompleterSignal(future));
        return future;
    }

    public interface CompleterResolver {
        Object resolve(CompleterSignal completer);
    }

    /** Completes the future that a resolver was handed it for. */
    public static final class CompleterSignal {
        private final ListenableResult<Object> future;

        CompleterSignal(ListenableResult<Object> future) {
            this.future = future;
        }

        public boolean set(Object value) {
            return future.complete(value);
        }
    }
}
