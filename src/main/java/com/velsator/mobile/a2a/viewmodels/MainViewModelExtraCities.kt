/*
 * Caches the registry's city names, then relays each addresses change to the selection handler.
 */
package com.velsator.mobile.a2a.viewmodels

internal fun MainViewModel.loadExtraCities() {
    extraCities = cityRegistry.load().cities.map {
        it.city
    }
    addressMediator.addSource(addresses) {
        addressSelectionHandler.onNewSelectedAddress(AddressSelectionEvent.ChangedAddress(it))
    }
}
