/*
 * Extends GestureBase to hold a PreviewTransformation, which is passed in at construction and kept
 * in a final field.
 */
package preview;

import android.graphics.PointF;
import androidx.camera.view.PreviewTransformation;
import app.util.GestureBase;

public final class PreviewOverlay extends GestureBase {
    public final PreviewTransformation preview;

    static {
        // Created at class load and not kept.
        new PointF(2.0f, 2.0f);
    }

    public PreviewOverlay(PreviewTransformation preview) {
        this.preview = preview;
    }
}
