// Stand-in for CameraX's CamcorderProfileResolutionQuirk (not served): on a legacy-level camera
// only the resolutions its stream configuration lists can be recorded.
package cameracompat;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CamcorderProfileResolutionQuirk {
    public final List<Size> supportedResolutions;

    CamcorderProfileResolutionQuirk(CameraCharacteristicsCompat characteristics) {
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] sizes = map == null ? null : map.getOutputSizes(ImageFormat.PRIVATE);
        supportedResolutions = sizes == null ? Collections.emptyList() : Arrays.asList(sizes);
    }

    static boolean load(CameraCharacteristicsCompat characteristics) {
        Integer level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        return level != null && level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
    }
}
