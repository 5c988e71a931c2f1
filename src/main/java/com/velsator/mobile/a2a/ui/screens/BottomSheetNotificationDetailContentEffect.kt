/*
 * Logs the DettaglioNotificaView screen through the tracker with one Comune entry holding the
 * address's city, or an empty string when the address or its city is null.
 */
package com.velsator.mobile.a2a.ui.screens

import com.velsator.mobile.a2a.data.models.Address
import app.screens.ScreenTracker

internal class BottomSheetNotificationDetailContentEffect(
    private val address: Address?,
    private val analyticsTracker: ScreenTracker,
) {
    fun run(): Unit {
        val comune: String = address?.city ?: ""
        val data: Map<String, Any> = mapOf("Comune" to comune)
        analyticsTracker.logScreen(data, "DettaglioNotificaView")
    }
}
