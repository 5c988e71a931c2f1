/*
 * Wraps content in MaterialTheme with a fixed light colour scheme.
 */
@file:JvmName("ThemeKt")

package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The Material theme of the Compose screens, in the app's colours. The screens are drawn light
 * whatever [darkTheme] and [dynamicColor] say.
 */
@Composable
fun AppTheme(darkTheme: Boolean, dynamicColor: Boolean, content: @Composable () -> Unit) {
    // Only these four roles are set; the others keep lightColorScheme's defaults.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = AppColors.PrimaryColor,
            secondary = AppColors.SecondaryColor,
            background = Color.White,
            surface = Color.White,
        ),
        content = content,
    )
}
