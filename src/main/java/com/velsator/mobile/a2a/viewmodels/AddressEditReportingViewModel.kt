/*
 * Adds city loading and geocoding to AddressEditReportingViewModel. These match
 * AddressDetailEditViewModel's versions, except that the cities come from apiService and a match
 * is never labelled or saved, only published on submitResult.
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
 * Loads the cities offered for the report address; cities holds Destination until the result
 * arrives.
 */
suspend fun AddressEditReportingViewModel.retrieveCityInfo() {
    cities.value = Destination
    val result = apiService.getCityInfoList()
    val data = result.data
    // Same rule as in the detail editor: only SUCCESS with non-null data gives an Event, and a
    // missing exception is replaced by one with a fixed message.
    cities.value = if (result.status == Resource.Status.SUCCESS && data != null) {
        Event(data)
    } else {
        ErrorState(result.exception ?: Exception("retrieveCityInfo -> Result data is empty"))
    }
}

/**
 * Geocodes the form. The address found is only handed back through submitResult; nothing is
 * stored.
 */
suspend fun AddressEditReportingViewModel.reverseGeocodeAddress(
    geocoder: CityGeocoder,
    street: String,
    postalCode: String,
    city: String,
) {
    // Named arguments tie each value to the geocoder's parameter, so this function's order, with
    // postalCode before city, does not carry into the call.
    when (val result = geocoder.getFromLocationName(citta = city, indirizzo = street, civico = postalCode)) {
        is GeocodeOk -> submitResult.value = SelectAddressIntent(result.addresses.first())
        is GeocodeRetry -> submitResult.value = LoadAddressesIntent(result.addresses)
        is GeocodeFailed -> submitResult.value = SearchAddressIntent(result.errorCode, result.errorMessage)
        is GeocodeEmpty -> submitResult.value = DeleteAddressIntent()
        is GeocodeCancelled -> submitResult.value = AddAddressIntent()
    }
}
