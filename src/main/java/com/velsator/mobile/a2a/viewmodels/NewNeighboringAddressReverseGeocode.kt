/*
 * Turns a reverse-geocoding result, searched with enteredStreet, into a loadingState intent for
 * NewNeighboringAddressViewModel. On GeocodeOk the first returned address is attached as a
 * neighbor of neighboringAddress. That address is then written back at its position in the
 * repository's address list before the new address is selected. Other outcomes each map straight
 * to one intent.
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
import com.velsator.mobile.a2a.utils.CityGeocoder

internal suspend fun NewNeighboringAddressViewModel.reverseGeocodeAddress(
    geocoder: CityGeocoder,
    latitude: String,
    longitude: String,
) {
    when (val result = geocoder.getFromLocationName(enteredStreet, latitude, longitude)) {
        is GeocodeOk -> {
            val address = result.addresses.first()
            // If neighboringAddress or the live address list is null, a successful result changes
            // nothing and emits no intent.
            neighboringAddress?.let {
                repository.addressesLiveData.value?.let { addresses ->
                    addresses.indexOf(it).let { index ->
                        it.addNeighbor(address)
                        // The index was looked up before addNeighbor changed the address.
                        repository.replaceAddressAt(it, index)
                        loadingState.value = SelectAddressIntent(address)
                    }
                }
            }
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
