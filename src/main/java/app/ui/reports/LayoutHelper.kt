/*
 * Computes rectangles for two screen areas: the centred barcode scan frame and the visible window
 * of a scrolled container.
 */
package app.ui.reports

import android.graphics.Rect
import android.graphics.RectF
import android.view.View

/** Geometry of screen areas. */
object LayoutHelper {
    /**
     * The barcode scan frame inside a preview of [height] x [width] pixels: a band centred on the
     * preview, 80 % of its width wide and a third of that high.
     */
    @JvmStatic
    fun scanArea(height: Int, width: Int): RectF {
        // Height comes before width in the parameters. With width 1000 and height 2000, the frame
        // is 800 wide and 266.7 high, at left 100 and top 866.7, giving RectF(100, 866.7, 900,
        // 1133.3).
        val frameWidth = width * 0.8f
        val frameHeight = frameWidth / 3f
        val left = (width - frameWidth) / 2f
        val top = (height - frameHeight) / 2f
        return RectF(left, top, left + frameWidth, top + frameHeight)
    }

    /** The part of [container] that [scrollView] shows, in the container's coordinates. */
    @JvmStatic
    fun visibleBounds(scrollView: View, container: View): Rect {
        // With scrollY 500 and the container's top at 200, the visible part starts 300 px into the
        // container; the top is negative while the container begins below the scrolled edge.
        val top = scrollView.scrollY - container.top
        return Rect(0, top, container.width, top + scrollView.height)
    }
}
