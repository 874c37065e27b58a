// Stand-in for androidx.camera.core.SurfaceRequest (CameraX is not served): a preview's request
// for a surface to show frames on.
package androidx.camera.core;

public final class SurfaceRequest {
    private final Preview preview;

    SurfaceRequest(Preview preview) {
        this.preview = preview;
    }

    /** The preview use case that asked (not part of CameraX's API). */
    public Preview getPreview() {
        return preview;
    }
}
