/*
 * Clears the Today screen, then loads services for an address and for each of its neighbours, one
 * request after another. It posts the map from address to services and then renders it.
 */
package com.velsator.mobile.a2a.viewmodels

import app.addresses.AddressDeletedEvent
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.data.models.CityService as Report
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the services of [address] and of its neighbors, stores them and updates the UI.
 */
internal suspend fun TodayViewModel.loadDataFor(address: Address, date : Date) {
    val servicesMap = mutableMapOf<Address, List<Report>?>()

    withContext(Dispatchers.Main) {
        val aDeleted = AddressDeletedEvent()

        uiState.postValue(aDeleted)
    }

    val response = reportRepositoryToday.loadServicesForAddress(address)

    // A null result still adds the address as a key, so every requested address appears in the
    // map.
    servicesMap[address] = response.data

    val neighbors = address.neighbors
    if (!neighbors.isNullOrEmpty()) {
        neighbors.forEach {
            val neighborResponse = reportRepositoryToday.loadServicesForAddress(it)
            servicesMap[it] = neighborResponse.data
        }
    }

    // The map is posted and previousAddress is set before updateUI runs.
    servicesByAddress.postValue(servicesMap)
    previousAddress = address

    //Update UI:
    updateUI(address, date, servicesMap)

}
