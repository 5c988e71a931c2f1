// Stand-in for CameraX's ImageInfo.
package androidx.camera.core;

public interface ImageInfo {
    /**
     * Unlike CameraX's ImageInfo, this stub offers no timestamp.
     */
    int getRotationDegrees();
}
