package app.util

import android.util.Patterns
import java.util.regex.Pattern

/** What an e-mail address a form takes looks like. */
object EmailValidation {
    /** The platform's pattern of an e-mail address. */
    @JvmField
    val EMAIL_PATTERN: Pattern = Patterns.EMAIL_ADDRESS
}
