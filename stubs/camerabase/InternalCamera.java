// Stand-in for CameraX's CameraInternal: the states a camera goes through.
package camerabase;

public final class InternalCamera {
    private InternalCamera() {
    }

    public enum CameraInternalState {
        PENDING_OPEN,
        OPENING,
        OPEN,
        CLOSING,
        CLOSED,
        RELEASING,
        RELEASED
    }
}
