// Stand-in for CameraX's Preview use case: there is no camera picture to show, it only keeps its surface provider.
package androidx.camera.core;

public final class Preview extends UseCase {
    /** Where the preview is shown, e.g. a PreviewView. */
    public interface SurfaceProvider {
    }

    public SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        // Only stored here; CameraX hands the provider a SurfaceRequest once the preview is bound.
        surfaceProvider = provider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
