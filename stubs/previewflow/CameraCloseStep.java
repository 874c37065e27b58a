// Stand-in for the first step of CameraX's preview stream flow: waits for the session's next
// completed capture, then completes its future and stops listening.
package previewflow;

import androidx.camera.view.PreviewStreamStateObserver;

import java.util.List;

import camerabase.CameraSessionRef;
import completer.CompleterHelper;

public final class CameraCloseStep implements CompleterHelper.CompleterResolver {
    private final PreviewStreamStateObserver controller;
    private final CameraSessionRef cameraSessionRef;
    private final List<Runnable> captureConfigs;

    public CameraCloseStep(PreviewStreamStateObserver controller, CameraSessionRef cameraSessionRef, List<Runnable> captureConfigs) {
        this.controller = controller;
        this.cameraSessionRef = cameraSessionRef;
        this.captureConfigs = captureConfigs;
    }

    @Override
    public Object resolve(CompleterHelper.CompleterSignal completer) {
        Runnable callback = new Runnable() {
            @Override
            public void run() {
                completer.set(null);
                cameraSessionRef.removeSessionCaptureCallback(this);
            }
        };
        // Kept so that the session step can remove it if the flow ends before a capture.
        captureConfigs.add(callback);
        cameraSessionRef.addSessionCaptureCallback(callback);
        return "waitForCaptureResult[" + controller + "]";
    }
}
