// Stand-in for CameraX's PreviewStreamStateObserver: follows the camera's state and publishes the
// preview's stream state, and holds the future of the flow that waits for streaming.
package androidx.camera.view;

import androidx.lifecycle.MutableLiveData;

import camerabase.CameraSessionRef;
import camerabase.StateObservable;

import java.util.concurrent.Future;

public class PreviewStreamStateObserver implements StateObservable.Observer {
    public final CameraSessionRef mCameraInfo;
    public Future<?> mFlowFuture;
    public boolean mHasStartedPreviewStreamFlow;
    private final MutableLiveData<PreviewView.StreamState> mPreviewStreamStateLiveData;
    private PreviewView.StreamState mPreviewStreamState;

    public PreviewStreamStateObserver(CameraSessionRef cameraInfo, MutableLiveData<PreviewView.StreamState> previewStreamStateLiveData) {
        mCameraInfo = cameraInfo;
        mPreviewStreamStateLiveData = previewStreamStateLiveData;
    }

    /** Publishes the state when it changed. */
    public void updatePreviewStreamState(PreviewView.StreamState state) {
        synchronized (this) {
            if (mPreviewStreamState == state) {
                return;
            }
            mPreviewStreamState = state;
        }
        mPreviewStreamStateLiveData.postValue(state);
    }
}
