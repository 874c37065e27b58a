// Stand-in for CameraX's CameraCharacteristicsCompat (not served): a camera's characteristics.
package cameracompat;

import android.hardware.camera2.CameraCharacteristics;

public final class CameraCharacteristicsCompat {
    public final CameraCharacteristics characteristics;

    public CameraCharacteristicsCompat(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /**
     * Each call reads the platform characteristics directly, unlike CameraX's
     * CameraCharacteristicsCompat, which caches the values of most keys after the first read.
     */
    public <T> T get(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
