// Stand-in for CameraX's FutureChain: a future whose next steps run when the previous one
// completes, on the given executor.
package futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import listenable.ListenableResult;

/**
 * Chains steps by completing a fresh ListenableResult from a listener on the delegate; cancelling
 * a returned future cancels only that stage, unlike a Guava transform, which also cancels its
 * input.
 */
public final class ChainedFuture implements Future<Object> {
    public final ListenableResult<?> delegate;

    private ChainedFuture(ListenableResult<?> delegate) {
        this.delegate = delegate;
    }

    public static ChainedFuture from(ListenableResult<?> future) {
        return new ChainedFuture(future);
    }

    /** The future of function applied to this one's value; a failure passes through. */
    public ChainedFuture transform(Function function, Executor executor) {
        return then(function, null, executor);
    }

    /** The future of fallback applied to this one's failure; a value passes through. */
    public ChainedFuture catching(Function fallback, Executor executor) {
        // Every failure, cancellation included, reaches fallback, whereas Guava's catchingAsync
        // only catches the exception type it is given.
        return then(null, fallback, executor);
    }

    private ChainedFuture then(Function onValue, Function onFailure, Executor executor) {
        ListenableResult<Object> next = new ListenableResult<>();
        delegate.addListener(() -> {
            Object value;
            try {
                value = delegate.get();
            } catch (ExecutionException | CancellationException | InterruptedException e) {
                Throwable failure = e instanceof ExecutionException ? e.getCause() : e;
                if (onFailure == null) {
                    next.completeExceptionally(failure);
                } else {
                    pass(onFailure.apply(failure), next);
                }
                return;
            }
            if (onValue == null) {
                next.complete(value);
            } else {
                pass(onValue.apply(value), next);
            }
        }, executor);
        return new ChainedFuture(next);
    }

    private static void pass(ListenableResult<?> from, ListenableResult<Object> to) {
        from.whenComplete((value, failure) -> {
            if (failure == null) {
                to.complete(value);
            } else {
                to.completeExceptionally(failure);
            }
        });
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
