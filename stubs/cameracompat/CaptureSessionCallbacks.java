// Stand-in for CameraX's CameraCaptureSessionStateCallbacks: a session callback that passes
// configured sessions on to the callback it wraps.
package cameracompat;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSessionCallbacks {
    private CaptureSessionCallbacks() {
    }

    public static final class SessionConfiguredCallback {
        public final CameraCaptureSession.StateCallback delegate;

        public SessionConfiguredCallback(CameraCaptureSession.StateCallback delegate) {
            this.delegate = delegate;
        }
    }
}
