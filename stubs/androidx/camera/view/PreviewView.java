// Stand-in for androidx.camera.view.PreviewView (CameraX is not served): the view a camera preview
// is shown in. Its surface provider takes the preview's surface request.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

public class PreviewView extends FrameLayout {
    private SurfaceRequest surfaceRequest;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return request -> surfaceRequest = request;
    }

    /** The request of the preview shown here, or null (not part of CameraX's API). */
    public SurfaceRequest getSurfaceRequest() {
        return surfaceRequest;
    }

    /** Whether the preview is showing camera frames; IDLE until it does. */
    public enum StreamState {
        IDLE,
        STREAMING
    }
}
