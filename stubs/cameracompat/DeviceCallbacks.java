// Stand-in for CameraX's camera2 device state callbacks (not served): a callback that passes a
// disconnected camera on to the device callback it wraps.
package cameracompat;

import android.hardware.camera2.CameraDevice;

public final class DeviceCallbacks {
    private DeviceCallbacks() {
    }

    public static final class DeviceDisconnectedCallback {
        public final CameraDevice.StateCallback delegate;

        public DeviceDisconnectedCallback(CameraDevice.StateCallback delegate) {
            this.delegate = delegate;
        }
    }
}
