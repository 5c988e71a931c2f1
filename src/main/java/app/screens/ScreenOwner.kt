/*
 * Lets a screen expose where its spoken text goes.
 */
package app.screens

/** A screen that can read a line of text out to the user. */
interface ScreenOwner {
    val textSink: TextSink

    /** Where the screen's spoken text goes, e.g. a view's accessibility announcements. */
    fun interface TextSink {
        fun announce(text: CharSequence)
    }
}
