/*
 * Turns a reverse-geocoding result, searched with defaultCity, into a loadingState intent for
 * NewInfoAddressViewModel. Only GeocodeOk changes data: the first returned address is appended to
 * the services list in repository storage, and the updated list is pushed to servicesByAddress
 * before the address is selected. Every other outcome maps straight to one intent carrying
 * whatever the result holds.
 */
package com.velsator.mobile.a2a.viewmodels

import com.velsator.mobile.a2a.utils.GeocodeCancelled
import com.velsator.mobile.a2a.utils.GeocodeEmpty
import com.velsator.mobile.a2a.utils.GeocodeFailed
import com.velsator.mobile.a2a.utils.GeocodeOk
import com.velsator.mobile.a2a.utils.GeocodeRetry
import app.addresses.AddAddressIntent
import app.addresses.DeleteAddressIntent
import app.addresses.LoadAddressesIntent
import app.addresses.SearchAddressIntent
import app.addresses.SelectAddressIntent
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.utils.CityGeocoder

internal suspend fun NewInfoAddressViewModel.reverseGeocodeAddress(
    geocoder: CityGeocoder,
    latitude: String,
    longitude: String,
) {
    when (val result = geocoder.getFromLocationName(defaultCity, latitude, longitude)) {
        is GeocodeOk -> {
            val address = result.addresses.first()
            repository.storage.let { pr ->
                // Append to the stored addresses, or start a new list with this one
                pr.services = pr.services.let {
                    if (it.isNullOrEmpty()) listOf(address)
                    else mutableListOf<Address>()
                        .apply {
                            // pr.services is known to be non-empty here, so the existing entries
                            // are copied before appending.
                            pr.services?.run {
                                addAll(this)
                                add(address)
                            }
                        }
                }
                // The list is published from storage after the assignment and before the address
                // is selected.
                repository.servicesByAddress.value = pr.services
            }
            loadingState.value = SelectAddressIntent(address)

        }
        is GeocodeRetry -> {
            loadingState.value = LoadAddressesIntent(result.addresses)
        }
        is GeocodeFailed -> {
            loadingState.value = SearchAddressIntent(result.errorCode, result.errorMessage)
        }
        is GeocodeEmpty -> {
            loadingState.value = DeleteAddressIntent()
        }
        is GeocodeCancelled -> {
            loadingState.value = AddAddressIntent()
        }
    }
}
