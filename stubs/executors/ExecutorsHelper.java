// Stand-in for CameraX's CameraXExecutors: the executor that runs a task on the calling thread.
package executors;

import java.util.concurrent.Executor;

public final class ExecutorsHelper {
    private ExecutorsHelper() {
    }

    public static Executor directExecutor() {
        return Runnable::run;
    }
}
