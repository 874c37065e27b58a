// Stand-in for the step of CameraX's preview stream flow that runs once frames arrive: the preview
// is streaming.
package previewflow;

import androidx.camera.view.PreviewStreamStateObserver;
import androidx.camera.view.PreviewView;

import futures.Function;
import futures.Futures;
import listenable.ListenableResult;

public final class CameraOpenStep implements Function {
    private final PreviewStreamStateObserver controller;

    public CameraOpenStep(PreviewStreamStateObserver controller) {
        this.controller = controller;
    }

    @Override
    public ListenableResult apply(Object input) {
        controller.updatePreviewStreamState(PreviewView.StreamState.STREAMING);
        return Futures.immediateFuture(null);
    }
}
