// Stand-in for CameraX's LiveDataObservable: an observer held while active, and the result (value
// or error) it is given.
package camerabase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LiveStateObservable {
    private LiveStateObservable() {
    }

    public static final class PreviewStateHolder {
        public final AtomicBoolean active = new AtomicBoolean(true);
        public final StateObservable.Observer owner;

        public PreviewStateHolder(StateObservable.Observer owner) {
            this.owner = owner;
        }
    }

    public static final class PreviewResult {
        public final Object value;
        public final Throwable error;

        public PreviewResult(Object value, Throwable error) {
            this.value = value;
            this.error = error;
        }

        public boolean isSuccess() {
            return error == null;
        }
    }
}
