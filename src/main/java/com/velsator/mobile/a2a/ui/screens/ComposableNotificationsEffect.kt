/*
 * Reads the selected address from the main view model and publishes its city to cityState. It may
 * then request a notification's detail, using a copy of that address with the given city.
 * loadingState guards the request: it is set true first, so later runs skip the request while it
 * stays true. Any non-null address is then handed to addressState.
 */
package com.velsator.mobile.a2a.ui.screens

import app.notice.NotificationClickAction
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import app.addresses.NotificationsViewModel
import t0.G_2
import app.screens.ScreenTracker

internal class ComposableNotificationsEffect(
    private val viewModel: MainViewModel,
    private val city: String?,
    private val notificationId: String?,
    private val detailState: NotificationsViewModel,
    private val addressState: NotificationsViewModel,
    private val cityState: G_2<String?>,
    private val loadingState: G_2<Boolean>,
    private val onDetailLoaded: ScreenTracker,
    private val pendingState: G_2<Boolean>,
) {
    fun run(): Unit {
        val selected: Address? = viewModel.selectedAddress.d() as Address?

        val address: Address? = selected

        cityState.value = address?.city

        // A missing city or notificationId skips only the request; the address is still stored
        // below.
        if (city != null && notificationId != null && !loadingState.value) {
            loadingState.value = true

            // With no selected address, detail is null and the request still goes out with null.
            val detail: Address? = address?.copy(city = city)

            val onLoaded = NotificationClickAction(onDetailLoaded, notificationId, cityState, pendingState)

            // Inline call: launches the detail request in the view model's scope.
            detailState.getNotificationDetail(notificationId, detail, onLoaded)
        }

        if (address != null) {
            addressState.setAddress(address)
        }
    }
}
