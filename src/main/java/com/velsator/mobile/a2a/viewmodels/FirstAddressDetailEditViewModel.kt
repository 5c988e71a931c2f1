/*
 * Two steps of the first-address edit screen. One loads the city list into cityInfo. The other
 * geocodes a typed address and turns the geocoder's outcome into an intent on addressSaved, saving
 * the address only on a clear match.
 */
package com.velsator.mobile.a2a.viewmodels

import app.addresses.AddAddressIntent
import app.addresses.DeleteAddressIntent
import app.addresses.LoadAddressesIntent
import app.addresses.SearchAddressIntent
import app.addresses.SelectAddressIntent
import com.velsator.mobile.a2a.utils.CityGeocoder
import com.velsator.mobile.a2a.utils.Destination
import com.velsator.mobile.a2a.utils.ErrorState
import com.velsator.mobile.a2a.utils.Event
import com.velsator.mobile.a2a.utils.GeocodeCancelled
import com.velsator.mobile.a2a.utils.GeocodeEmpty
import com.velsator.mobile.a2a.utils.GeocodeFailed
import com.velsator.mobile.a2a.utils.GeocodeOk
import com.velsator.mobile.a2a.utils.GeocodeRetry
import com.velsator.mobile.a2a.utils.Resource

/**
 * cityInfo is first set to Destination, then replaced by an Event with the data on success, or by
 * ErrorState when the call fails or returns no data.
 */
suspend fun FirstAddressDetailEditViewModel.retrieveCityInfo() {
    cityInfo.value = Destination

    val result = cityRepository.getCityInfoList()

    if (result.status == Resource.Status.SUCCESS) {
        val data = result.data
        if (data != null) {
            cityInfo.value = Event(data)
        } else {
            cityInfo.value = ErrorState(Exception("retrieveCityInfo -> Result data is empty"))
        }
    } else {
        cityInfo.value = ErrorState(result.exception)
    }
}

suspend fun FirstAddressDetailEditViewModel.reverseGeocodeAddress(
    geocoder: CityGeocoder,
    currentAddress: String,
    city: String,
    postalCode: String,
) {
    val result = geocoder.getFromLocationName(
        indirizzo = currentAddress,
        citta = city,
        civico = postalCode,
    )

    when (result) {
        is GeocodeOk -> {
            // first() throws if GeocodeOk carries an empty list.
            val place = result.addresses.first()

            // An empty label becomes "Indirizzo N", with N one past the stored count: with 2 saved
            // addresses it is "Indirizzo 3", and with no list yet it is "Indirizzo 1".
            place.label = label.ifEmpty { "Indirizzo ${(addressRepository.addressesLiveData.value?.size ?: 0) + 1}" }

            // Only this outcome saves an address; every other branch just posts an intent for the
            // screen.
            addressRepository.addAddress(place)

            addressSaved.value = SelectAddressIntent(place)
        }

        is GeocodeRetry -> {
            // Retry and failure pass the candidate addresses on without saving any, and failure
            // also carries the geocoder's message.
            addressSaved.value = LoadAddressesIntent(result.addresses)
        }

        is GeocodeFailed -> {
            addressSaved.value = SearchAddressIntent(result.addresses, result.message)
        }

        // Empty and cancelled outcomes carry no data.
        GeocodeEmpty -> {
            addressSaved.value = DeleteAddressIntent()
        }

        GeocodeCancelled -> {
            addressSaved.value = AddAddressIntent()
        }
    }
}
