// Stand-in for CameraX's SurfaceRequest: there is no camera to ask for a surface; only the type of its result is named (preview/ReleaseCallback).
package androidx.camera.core;

public final class SurfaceRequest {
    private SurfaceRequest() {
    }

    /** What became of a surface handed to the camera. */
    public abstract static class Result {
    }
}
