// Stand-in for the callback that ends CameraX's preview stream flow: the flow's future is
// forgotten and capture callbacks still registered with the session are removed.
package previewflow;

import androidx.camera.view.PreviewStreamStateObserver;

import java.util.List;

import camerabase.CameraSessionRef;
import futures.Futures;

public final class CameraSessionStep implements Futures.FutureCallback<Object> {
    private final PreviewStreamStateObserver controller;
    private final List<Runnable> captureConfigs;
    private final CameraSessionRef cameraSessionRef;

    public CameraSessionStep(PreviewStreamStateObserver controller, List<Runnable> captureConfigs, CameraSessionRef cameraSessionRef) {
        this.controller = controller;
        this.captureConfigs = captureConfigs;
        this.cameraSessionRef = cameraSessionRef;
    }

    @Override
    public void onSuccess(Object result) {
        controller.mFlowFuture = null;
    }

    @Override
    public void onFailure(Throwable failure) {
        controller.mFlowFuture = null;
        for (Runnable callback : captureConfigs) {
            cameraSessionRef.removeSessionCaptureCallback(callback);
        }
        captureConfigs.clear();
    }
}
