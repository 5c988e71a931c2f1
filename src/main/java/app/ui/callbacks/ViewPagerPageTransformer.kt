/*
 * Moves each ViewPager2 page against its scroll position by pageMargin plus pageOffset pixels,
 * along the axis the pager scrolls.
 */
package app.ui.callbacks

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import androidx.viewpager2.widget.ViewPager2.PageTransformer as PageTransformation

class ViewPagerPageTransformer(
    @JvmField val pageMargin: Int,
    @JvmField val pageOffset: Int,
    @JvmField val variant: Int
) : PageTransformation {

    // Shifts each page by its position times the margin and offset, mirrored for right-to-left layouts.
    override fun transformPage(view: View, position: Float) {
        val offsetSum = pageOffset
        val margin = pageMargin
        when (variant) {
            0 -> {
                // A page's parent is the pager's inner RecyclerView, so its grandparent is the
                // ViewPager2; a page placed elsewhere fails this cast.
                val pager = view.parent.parent as ViewPager2
                // Example: margin 16, offset 24 and position 1 give -40, so the next page moves 40
                // px toward the current one. In right-to-left layouts the sign is flipped so the
                // page still moves toward the current one on screen.
                val offset = position * -(margin + offsetSum)
                if (pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    if (pager.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        view.translationX = -offset
                    } else {
                        view.translationX = offset
                    }
                } else {
                    view.translationY = offset
                }
            }
            else -> {
                val pager = view.parent.parent as ViewPager2
                val offset = position * -(margin + offsetSum)
                if (pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    if (pager.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        view.translationX = -offset
                    } else {
                        view.translationX = offset
                    }
                } else {
                    view.translationY = offset
                }
            }
        }
    }
}
