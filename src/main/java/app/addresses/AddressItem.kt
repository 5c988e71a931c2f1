package app.addresses

import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.data.models.CityService

/**
 * A row of the parking-information list: an address with its street-cleaning service, null when
 * it has none or its services could not be loaded.
 */
data class AddressItem(
    @JvmField val address: Address,
    @JvmField val service: CityService?,
)
