// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX is not served). The
// provider is ready at once; binding marks the use cases bound (a bound preview gets its surface
// request, a bound image capture can take pictures, see ImageCapture). getInstance's future offers
// the calls ListenableFuture's users make (addListener, get) without needing Guava.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ProviderFuture getInstance(Context context) {
        return new ProviderFuture();
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            bound.add(useCase);
            useCase.setBound(true);
        }
    }

    public boolean isBound(UseCase useCase) {
        return bound.contains(useCase);
    }

    public void unbindAll() {
        for (UseCase useCase : bound) {
            useCase.setBound(false);
        }
        bound.clear();
    }

    /** The already completed future of the provider. */
    public static final class ProviderFuture implements Future<ProcessCameraProvider> {
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public ProcessCameraProvider get() {
            return INSTANCE;
        }

        @Override
        public ProcessCameraProvider get(long timeout, TimeUnit unit) {
            return INSTANCE;
        }
    }
}
