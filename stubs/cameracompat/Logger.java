// Stand-in for CameraX's Logger (not served): warnings go to the Android log.
package cameracompat;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
