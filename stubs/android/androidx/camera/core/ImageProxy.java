// Stand-in for CameraX's ImageProxy: one camera frame, as a Bitmap.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {
    ImageInfo getImageInfo();

    /**
     * Only the Bitmap is offered; CameraX's ImageProxy also gives planes, format and size.
     */
    Bitmap toBitmap();

    @Override
    void close();
}
