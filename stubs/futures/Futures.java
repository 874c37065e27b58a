// Stand-in for CameraX's Futures helpers: a future that already holds its value, and the listener
// that hands a done future's value or failure to a callback.
package futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import listenable.ListenableResult;

public final class Futures {
    private Futures() {
    }

    public static <V> ListenableResult<V> immediateFuture(V value) {
        ListenableResult<V> future = new ListenableResult<>();
        future.complete(value);
        return future;
    }

    public interface FutureCallback<V> {
        void onSuccess(V result);

        void onFailure(Throwable failure);
    }

    /** Run once future is done: gives callback its value, or its failure. */
    public static final class FutureCallbackHolder<V> implements Runnable {
        private final Future<V> future;
        private final FutureCallback<? super V> callback;

        public FutureCallbackHolder(Future<V> future, FutureCallback<? super V> callback) {
            this.future = future;
            this.callback = callback;
        }

        @Override
        public void run() {
            V value;
            try {
                value = future.get();
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (CancellationException | InterruptedException e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(value);
        }
    }
}
