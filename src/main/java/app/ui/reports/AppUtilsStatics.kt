/*
 * Each function forwards to the String extension of the same name, so both call styles share one
 * implementation and give the same result.
 */
package app.ui.reports

/** Lets Kotlin callers name the waste-code checks of AppUtils.kt as `AppUtils.x(code)`, as Java callers do. */
typealias AppUtils = AppUtilsStatics

object AppUtilsStatics {
    fun colorForCode(code: String): String? = code.colorForCode()

    fun isExceptionCode(code: String): Boolean = code.isExceptionCode()

    fun isScheduledCode(code: String): Boolean = code.isScheduledCode()

    fun isHighlightCode(code: String): Boolean = code.isHighlightCode()
}
