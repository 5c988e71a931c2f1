/*
 * Names screens for analytics, each entry carrying the exact string that is logged.
 */
package com.velsator.mobile.a2a.analytics

/**
 * Screens as analytics names them. The calendar is logged under the screen it was opened from.
 */
enum class ScreenViewNames(val screenName: String) {
    /**
     * Renaming an entry leaves what analytics sees unchanged; only the string changes the logged
     * name.
     */
    TODAY_CALENDAR("OggiView"),
    DLB_CALENDAR("DLBSelezioneView"),
    ADD_ADDRESS_MENU("AddIndirizzoMenuView"),
}
