package app.scroll

import android.view.View

/** A screen's scroll view and the container it scrolls. */
class ScrollContext(val scrollView: View, val container: View)
