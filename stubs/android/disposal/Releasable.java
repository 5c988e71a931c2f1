// Stands in for CameraX's package-private PreviewViewImplementation.OnSurfaceNotInUseListener, under the name preview/ReleaseCallback calls it (the app creates none).
package disposal;

/** Told when the preview's surface is no longer in use and may be released. */
public interface Releasable {
    void release();
}
