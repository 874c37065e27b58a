// Stand-in for CameraX's Observable: its observers get each new value.
package camerabase;

public final class StateObservable {
    private StateObservable() {
    }

    public interface Observer {
    }
}
