/*
 * The Today screen's state for one address; the given lists are copied into new ArrayLists, and
 * null pickups stay null rather than becoming an empty list.
 */
package app.addresses

import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.data.models.CityService

/**
 * The Today screen's content for [address]: the day's pickups and washings, and whether the city
 * has washings at all.
 */
class LoadedState(
    @JvmField val address: Address,
    servicesByAddress: List<CityService>?,
    washings: List<CityService>,
    hasWashingService: Boolean,
) : UiEvent() {
    @JvmField
    val pickups: ArrayList<CityService>? = servicesByAddress?.let { ArrayList(it) }

    @JvmField
    val washings: ArrayList<CityService> = ArrayList(washings)

    @JvmField
    val showWashings: Boolean = hasWashingService
}
