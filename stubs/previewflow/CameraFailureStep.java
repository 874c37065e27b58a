// Stand-in for the failure step of CameraX's preview stream flow: a failed wait leaves the preview
// IDLE.
package previewflow;

import androidx.camera.view.PreviewStreamStateObserver;
import androidx.camera.view.PreviewView;

import futures.Function;
import futures.Futures;
import listenable.ListenableResult;

public final class CameraFailureStep implements Function {
    private final PreviewStreamStateObserver controller;

    public CameraFailureStep(PreviewStreamStateObserver controller) {
        this.controller = controller;
    }

    @Override
    public ListenableResult apply(Object failure) {
        controller.updatePreviewStreamState(PreviewView.StreamState.IDLE);
        return Futures.immediateFuture(null);
    }
}
