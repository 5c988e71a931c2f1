/*
 * Adds the city loading and geocoding steps to AddressDetailEditViewModel. retrieveCityInfo
 * publishes a ViewState on cities. reverseGeocodeAddress asks CityGeocoder, stores a matched
 * address through addressRepository, and publishes one intent per outcome on geocodeResult.
 */
package com.velsator.mobile.a2a.viewmodels

import app.addresses.AddAddressIntent
import app.addresses.DeleteAddressIntent
import app.addresses.LoadAddressesIntent
import app.addresses.SearchAddressIntent
import app.addresses.SelectAddressIntent
import com.velsator.mobile.a2a.data.models.Address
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
 * Loads the cities the address form offers; cities holds Destination until the result arrives.
 */
suspend fun AddressDetailEditViewModel.retrieveCityInfo() {
    cities.value = Destination
    val result = reportRepository.getCityInfoList()
    val data = result.data
    // Success needs both the SUCCESS status and non-null data; a SUCCESS with null data also
    // becomes an error.
    cities.value = if (result.status == Resource.Status.SUCCESS && data != null) {
        Event(data)
    } else {
        // When the result has no exception, a new one with a fixed message is created, so the
        // ErrorState here always carries an exception.
        ErrorState(result.exception ?: Exception("retrieveCityInfo -> Result data is empty"))
    }
}

/**
 * Geocodes the form. A match replaces the address being edited, or is added as a new one, and
 * becomes the main address when the main-address switch is on.
 */
suspend fun AddressDetailEditViewModel.reverseGeocodeAddress(
    geocoder: CityGeocoder,
    street: String,
    city: String,
    postalCode: String,
) {
    when (val result = geocoder.getFromLocationName(citta = city, indirizzo = street, civico = postalCode)) {
        is GeocodeOk -> {
            val place: Address = result.addresses.first()
            // An empty label becomes a number one past the saved count. With two addresses saved,
            // the label is Indirizzo 3; with no list loaded yet, it is Indirizzo 1.
            place.label = label.ifEmpty { "Indirizzo ${(addressRepository.addressesLiveData.value?.size ?: 0) + 1}" }
            val editing = editingAddress
            val index = originalIndex
            // Editing needs both the address and its index; if either one is null, the match is
            // added as a new address.
            if (editing != null && index != null) {
                // The edited address keeps its reminders and neighbours.
                place.reminders = editing.reminders
                place.neighbors = editing.neighbors
                addressRepository.replaceAddressAt(place, index)
            } else {
                addressRepository.addAddress(place)
            }
            // Only a true value sets the main address, and false or null leaves it alone; this
            // step runs after the add or replace.
            if (addressSaved.value == true) {
                addressRepository.setMainAddress(place, true)
            }
            // Published last, after the repository calls return, carrying the same place that was
            // stored.
            geocodeResult.value = SelectAddressIntent(place)
        }
        is GeocodeRetry -> geocodeResult.value = LoadAddressesIntent(result.addresses)
        is GeocodeFailed -> geocodeResult.value = SearchAddressIntent(result.errorCode, result.errorMessage)
        is GeocodeEmpty -> geocodeResult.value = DeleteAddressIntent()
        is GeocodeCancelled -> geocodeResult.value = AddAddressIntent()
    }
}
