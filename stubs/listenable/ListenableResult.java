// Stand-in for Guava's ListenableFuture (not served): a future that is completed once.
package listenable;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public class ListenableResult<V> extends CompletableFuture<V> {
    /** Runs listener on executor once this future is done (at once if it already is). */
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, failure) -> executor.execute(listener));
    }
}
