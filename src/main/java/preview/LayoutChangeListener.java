/*
 * Reacts to layout changes of a view in one of two modes set by kind. Mode 0 watches a PreviewView
 * and redraws it only when its width or height changes. Any other kind watches a carousel and
 * posts a LayoutRunnable after any change of bounds.
 */
package preview;

import android.view.View;
import androidx.camera.view.PreviewView;
import app.ui.reports.ReportsRefresher;
import app.util.LayoutRunnable;
import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                PreviewView previewView = (PreviewView) obj;
                // Moving a view from 0..100 to 10..110 keeps its width at 100, so nothing is
                // redrawn; only a change of size passes this check.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    previewView.redrawPreview();
                    ReportsRefresher.refresh();
                    previewView.getViewPort();
                }
                break;
            default:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) obj;
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new LayoutRunnable(carouselLayoutManager, 16));
                }
                break;
        }
    }
}
