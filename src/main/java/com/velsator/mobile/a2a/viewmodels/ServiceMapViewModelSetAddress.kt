/*
 * Fetches georeferenced services near a saved address and publishes them to the service map. For
 * Milano the list is reordered, missing street addresses are filled by reverse geocoding, and a
 * type list headed by a catch-all "Tutto" entry is built from the result. The types, the services
 * and a cleared loading event are posted in that order.
 */
package com.velsator.mobile.a2a.viewmodels

import app.addresses.GeoType
import com.velsator.mobile.a2a.api.models.GeoItem
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.utils.Event
import java.util.Locale
import timber.log.Timber
import java.io.IOException

internal suspend fun ServiceMapViewModel.setAddressServices(address: Address) {
    // A null or unsuccessful response, or a missing body, skips every post below, so all three
    // states keep their previous values.
    val response = vademecumApi.getGeoreferencedServices(address.society, address.city, address.lat, address.lng, 8)
    if(response?.isSuccessful == true){
        val body = response.body()
        body?.run {
            // Mutable copy, so the moves below leave risultato itself unchanged.
            var services: MutableList<GeoItem>? = this.risultato?.toMutableList()
            //Milano: recycling centres first, paper and glass last.
            if(address.city.equals("Milano", true)) {
                //Move recycling-points to the top
                val recycleFirst = this.risultato?.filter { it.tipoGeolocalizzato == "Riciclerie" }
                if (recycleFirst != null) {
                    services?.removeAll(recycleFirst)
                    // Removing and re-inserting at index 0 moves matching items to the front in
                    // their original order, and equal duplicates are all re-added.
                    services?.addAll(0, recycleFirst)
                }
                //Move paper to the bottom
                val recycleDrums = this.risultato?.filter { it.tipoGeolocalizzato == "Carta" }
                if (recycleDrums != null) {
                    services?.removeAll(recycleDrums)
                    services?.addAll(recycleDrums)
                }
                //Move glass to the bottom
                val recycleBottles = this.risultato?.filter { it.tipoGeolocalizzato == "Vetro" }
                if (recycleBottles != null) {
                    services?.removeAll(recycleBottles)
                    // Glass is moved after paper, so [Carta, Riciclerie, Vetro] ends as
                    // [Riciclerie, Carta, Vetro].
                    services?.addAll(recycleBottles)
                }
            }
            //Fill in missing addresses from the coordinates.
            services?.forEach { item ->
                if(item.indirizzo.isNullOrEmpty()) {
                    val lat = item.latitudine.toDoubleOrNull()
                    val lng = item.longitudine.toDoubleOrNull()
                    // Items whose coordinates do not parse as numbers are left without an address.
                    if (lat != null && lng != null) {
                        try {
                            // Only the first geocoder match is used; on an IOException the item
                            // keeps its empty address.
                            val address = geocoder.getFromLocation(lat, lng, 1)?.firstOrNull()
                            address?.let {
                                item.indirizzo = it.thoroughfare + ", " + it.featureName
                            }
                        } catch (ex: IOException) {
                            Timber.e(ex)
                        }
                    }
                } else
                    item.indirizzo = item.indirizzo?.let { it.replaceFirstChar { c -> c.titlecase(Locale.getDefault()) } }
            }
            //"Tutto" button data
            val types = services?.groupBy { it.tipoGeolocalizzato }?.map {
                // groupBy keeps first-appearance order, so the types follow the reordered list,
                // with the icon and colour taken from the first item of each type.
                GeoType(it.value.firstOrNull()?.tipoGeolocalizzato, it.value.firstOrNull()?.icona, it.value.firstOrNull()?.colore)
            }?.toMutableList()
            types?.add(0, GeoType("Tutto", "ALL", "#539027"))

            //Return it back.
            _infoState.postValue(types ?: listOf())
            _servicesState.postValue(services ?: listOf())
            loadingState.postValue(Event(null))
        }
    }
}
