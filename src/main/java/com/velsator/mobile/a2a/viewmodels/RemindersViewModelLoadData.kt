/*
 * Loads an address's reminders, splits them into pickup and washing lists, and publishes both as a
 * RemindersLoaded UI state. City info sets showAll, which is stored on the view model and also
 * passed in the state, and is false when no city info comes back.
 */
package com.velsator.mobile.a2a.viewmodels

import app.addresses.RemindersLoaded
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.data.models.CityInfo

internal suspend fun RemindersViewModel.loadRemindersData(
    address: Address
) {
    val response = addressRepository.loadRemindersForAddress(address)

    // If no address comes back, or it has no reminders, the function returns and leaves uiState
    // unchanged.
    val fullAddress = response.response as Address? ?: return

    val reminders = fullAddress.reminders ?: return

    // Filter reminders based on type
    val binReminders =
        reminders.filter { it.cityService.isPickup() }

    val responseCityInfo =
        reminderRepository.getCityInfo(address.city)

    val cityInfo =
        responseCityInfo.response as CityInfo?

    showAll = cityInfo?.hasWashing() ?: false

    val washingReminders = reminders
        .filter { it.cityService.isWashing }

    // The reminders are set on the address that was passed in, not the fetched one, and that
    // address is the one published.
    address.reminders = reminders

    uiState.setValue(
        RemindersLoaded(
            address = address,
            bins = binReminders,
            washers = washingReminders,
            showAll = showAll
        )
    )

}
