package com.velsator.mobile.a2a.fragments

import android.location.Location
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class MapIdleDistanceChecker(
    private val fragment: ServiceMapFragment,
    private val jobRef: Ref.ObjectRef<*>
) : (Double, Double) -> Unit {

    /**
     * Distance is in metres from PAIR (latitude, longitude); a null PAIR does nothing. Moving
     * 0.05° of latitude is about 5.6 km, which is over 4000 m, so services are fetched on the IO
     * scope. Smaller moves hide the chip.
     */
    override fun invoke(lat: Double, lon: Double) {
        fragment.PAIR?.let {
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
