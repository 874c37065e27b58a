// Stand-in for kotlinx's Delay: resumes a continuation after a time.
package coroutines;

public interface DelayScheduler {
    void scheduleResume(long timeMillis, SuspendedContinuation continuation);
}
