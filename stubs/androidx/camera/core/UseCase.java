// Stand-in for androidx.camera.core.UseCase (CameraX is not served): what a camera provider binds.
package androidx.camera.core;

public abstract class UseCase {
    boolean bound;

    /** Called by the camera provider when it binds or unbinds this use case. */
    public void setBound(boolean bound) {
        this.bound = bound;
    }

    public boolean isBound() {
        return bound;
    }
}
