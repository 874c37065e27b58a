// Stand-in for CameraX's CameraQuirks and Quirks (not served): the quirks that apply to a camera.
package cameracompat;

import java.util.ArrayList;
import java.util.List;

public final class CameraQuirks {
    private CameraQuirks() {
    }

    public static Quirks get(CameraCharacteristicsCompat characteristics) {
        List<Object> quirks = new ArrayList<>();
        if (CamcorderProfileResolutionQuirk.load(characteristics)) {
            quirks.add(new CamcorderProfileResolutionQuirk(characteristics));
        }
        return new Quirks(quirks);
    }

    public static final class Quirks {
        private final List<Object> quirks;

        Quirks(List<Object> quirks) {
            this.quirks = quirks;
        }

        /** The quirk of that class, or null when it doesn't apply. */
        public <T> T get(Class<T> quirkClass) {
            for (Object quirk : quirks) {
                if (quirkClass.isInstance(quirk)) {
                    return quirkClass.cast(quirk);
                }
            }
            return null;
        }
    }
}
