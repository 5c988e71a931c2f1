/*
 * Fetches georeferenced services near an address and keeps only those whose type matches the
 * requested service. Missing street addresses are filled by reverse geocoding. Nothing is
 * reordered and no type list is built; only the services and a cleared loading event are posted.
 */
package com.velsator.mobile.a2a.viewmodels

import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.utils.Event
import java.util.Locale
import timber.log.Timber

suspend fun VademecumServiceMapViewModel.loadInfoFor(address: Address, service : String) {

    val response = vademecumApi.getGeoreferencedServices(address.society, address.city, address.lat, address.lng, 10)
    // A null or failed response, or a missing body, posts nothing.
    if (response?.isSuccessful == true) {
        val body = response.body()
        body?.run {
            //Types match ignoring case and their last character; failures count as no match.
            val services = this.risultato?.filter {
                var matches = false
                try {
                    // Both strings drop their last character before a case-insensitive compare, so
                    // "Vetro" matches "vetri" through "Vetr". An empty string throws on substring,
                    // and the swallowed exception leaves the item excluded.
                    val type = it.tipoGeolocalizzato.substring(0, it.tipoGeolocalizzato.length - 1)
                    val wanted = service.substring(0, service.length - 1)
                    matches = type.equals(wanted, true)
                } catch (e: Exception) {
                }
                matches
            }
            //Fill in missing addresses from the coordinates.
            services?.forEach { item ->
                if(item.indirizzo.isNullOrEmpty()) {
                    val lat = item.latitudine.toDoubleOrNull()
                    val lng = item.longitudine.toDoubleOrNull()
                    if (lat != null && lng != null) {
                        try {
                            val address = geocoder.getFromLocation(lat, lng, 1)?.firstOrNull()
                            address?.let {
                                item.indirizzo = it.thoroughfare + ", " + it.featureName
                            }
                        } catch (ex: java.lang.Exception) {
                            Timber.e(ex)
                        }
                    }
                }
                else item.indirizzo = item.indirizzo?.let { it.replaceFirstChar { c -> c.titlecase(Locale.getDefault()) } }
            }

            //Return it back.
            _servicesState.postValue(services ?: listOf())
            loadingState.postValue(Event(null))
        }

    }
}
