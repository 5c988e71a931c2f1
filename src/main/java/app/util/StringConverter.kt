/*
 * Maps null to an empty string and returns any other value unchanged.
 */
package app.util

/** Reads the locator's configured login values; they are used as they are configured. */
object StringConverter {

    @JvmStatic
    fun convert(value: String?): String = value.orEmpty()
}
