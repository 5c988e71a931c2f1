/*
 * One walkthrough page, read by field from Java through @JvmField; statusBarColor is fixed at
 * construction to backgroundColor.
 */
package app.addresses

import com.velsator.mobile.a2a.viewmodels.ImagePosition

/**
 * One walkthrough page: its title and message, its artwork drawn on [side], and its colour, which
 * the artwork's background and the status bar take while the page shows.
 */
class OnboardingItem(
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val iconRes: Int,
    @JvmField val side: ImagePosition,
    @JvmField val backgroundColor: Int,
) {
    @JvmField
    val statusBarColor: Int = backgroundColor
}
