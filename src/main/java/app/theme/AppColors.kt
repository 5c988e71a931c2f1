/*
 * Defines the Compose colour constants; several of them are aliases of the primary colour.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The colours of the Compose screens. The Long fields hold the same colours packed as Java reads
 * them.
 */
object AppColors {
    val PrimaryColor = Color(0xFF0076BF)
    val AccentColor = PrimaryColor
    val SecondaryColor = Color(0xFF6F7A85)
    val BorderColor = Color(0xFFE0E3E7)
    val CheckIconColor = PrimaryColor
    val HeaderColor = Color(0xFFF2F5F8)
    val SelectedItemColor = Color(0x1A0076BF)
    val IconTint = PrimaryColor
    val EmptyMessageColor = Color(0xFF9AA5B1)
    val NotificationBorderColor = BorderColor
    val NotificationIconColor = PrimaryColor

    /**
     * value is the packed colour; toLong keeps its bits, so Java gets a long that maps back to the
     * same Color.
     */
    @JvmField
    val primary: Long = PrimaryColor.value.toLong()

    @JvmField
    val secondary: Long = SecondaryColor.value.toLong()

    @JvmField
    val ACCENT: Long = AccentColor.value.toLong()

    @JvmField
    val iconBackground: Long = PrimaryColor.value.toLong()
}
