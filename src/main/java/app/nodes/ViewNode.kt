package app.nodes

import android.graphics.Rect
import android.widget.TextView

/** A text view of a scrolling screen with its bounds in the scrolled container, or null before layout. */
class ViewNode(val node: TextView, val bounds: Rect?)
