// Stand-in for kotlinx's DefaultExecutor: the timer thread that resumes delays whose context has
// no scheduler of its own.
package coroutines;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import runtime.VoidResult;

public final class DefaultScheduler implements DelayScheduler {
    public static final DefaultScheduler INSTANCE = new DefaultScheduler();

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DefaultScheduler");
        thread.setDaemon(true);
        return thread;
    });

    private DefaultScheduler() {
    }

    @Override
    public void scheduleResume(long timeMillis, SuspendedContinuation continuation) {
        timer.schedule(() -> continuation.resume(VoidResult.INSTANCE), timeMillis, TimeUnit.MILLISECONDS);
    }
}
