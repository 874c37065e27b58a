// Stand-in for the CameraX callback that a startup task runs.
package camerabase;

public interface StartupCallback {
    void start();
}
