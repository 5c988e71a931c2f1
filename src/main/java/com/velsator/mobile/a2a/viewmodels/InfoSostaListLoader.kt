/*
 * Pairs each address with the first washing service loaded for it, or with null, making one
 * repository call per address in turn. A null address list publishes an empty list.
 */
package com.velsator.mobile.a2a.viewmodels

import com.velsator.mobile.a2a.utils.Event
import app.addresses.AddressItem
import com.velsator.mobile.a2a.data.models.Address

internal suspend fun InfoSostaListViewModel.loadSostaList(addresses: List<Address>?) {

    val result = addresses?.map { address ->
        val services = repository.loadServicesForAddress(address).data
        AddressItem(address, services
            ?.find { it.isWashing })
    } ?: emptyList()

    loadingState.value = Event(result)
}
