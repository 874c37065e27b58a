// Stand-in for CameraX's CameraInfoInternal: the camera whose session capture callbacks are told
// when a capture completes.
package camerabase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CameraSessionRef {
    private final List<Runnable> captureCallbacks = new CopyOnWriteArrayList<>();

    public void addSessionCaptureCallback(Runnable callback) {
        captureCallbacks.add(callback);
    }

    public void removeSessionCaptureCallback(Runnable callback) {
        captureCallbacks.remove(callback);
    }

    /** Tells every capture callback that a capture of the session completed. */
    public void onCaptureCompleted() {
        for (Runnable callback : captureCallbacks) {
            callback.run();
        }
    }
}
