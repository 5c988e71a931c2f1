package text

/**
 * A server message made fit for an analytics value: runs of whitespace become one space and the
 * text is cut to the 100 characters an analytics parameter holds. Null gives "".
 */
fun String?.sanitize(): String = orEmpty().replace(Regex("\\s+"), " ").trim().take(100)
