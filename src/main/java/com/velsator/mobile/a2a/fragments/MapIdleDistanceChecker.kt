package com.velsator.mobile.a2a.fragments

import android.location.Geocoder
import android.location.Location
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class MapIdleDistanceChecker(
    private val fragment: ServiceMapFragment,
    private val jobRef: Ref.ObjectRef<*>
) : (Double, Double) -> Unit {

    /**
     * Distance is in metres from lastPosition (latitude, longitude); a null one does nothing. Moving
     * 0.05° of latitude is about 5.6 km, which is over 4000 m, so services are fetched on the IO
     * scope. Smaller moves hide the chip.
     */
    override fun invoke(lat: Double, lon: Double) {
        fragment.lastPosition?.let {
            val results = FloatArray(1)
            Location.distanceBetween(
                it.first, it.second, lat, lon, results
            )

            if (results[0] > 4000f) {
                CoroutineScope(Dispatchers.IO).launch {
                    fetchServicesAt(jobRef, lat, lon, fragment)
                }
            } else {
                fragment.searchAreaChip?.setVisibility(View.GONE)
            }
        }
    }
}

/**
 * Offers the services around the map's new centre ([lat], [lon]): the search-area chip shows, and
 * tapping it looks them up there, in the city that the Geocoder held by [geocoderRef] finds.
 */
internal suspend fun fetchServicesAt(geocoderRef: Ref.ObjectRef<*>, lat: Double, lon: Double, fragment: ServiceMapFragment) {
    val geocoder = geocoderRef.element as Geocoder
    val place = try {
        geocoder.getFromLocation(lat, lon, 1)?.firstOrNull()
    } catch (e: IOException) {
        null
    }
    withContext(Dispatchers.Main) {
        val chip = fragment.searchAreaChip ?: return@withContext
        chip.visibility = View.VISIBLE
        chip.setOnClickListener {
            val selected = fragment.addressViewModel.value.selectedAddress.value ?: return@setOnClickListener
            fragment.lastPosition = Pair(lat, lon)
            fragment.serviceViewModel.updateAddress(selected.copy(lat = lat, lng = lon, city = place?.locality ?: selected.city))
            chip.visibility = View.GONE
        }
    }
}
