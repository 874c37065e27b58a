// Stand-in for androidx.camera.core.Preview (CameraX is not served): the live-preview use case.
// Once both bound and given a surface provider, the provider gets a surface request.
package androidx.camera.core;

public final class Preview extends UseCase {
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        requestSurface();
    }

    @Override
    public void setBound(boolean bound) {
        super.setBound(bound);
        requestSurface();
    }

    private void requestSurface() {
        if (bound && surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested(new SurfaceRequest(this));
        }
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
