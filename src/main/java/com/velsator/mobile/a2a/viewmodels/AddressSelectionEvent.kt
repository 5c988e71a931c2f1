package com.velsator.mobile.a2a.viewmodels

import com.velsator.mobile.a2a.data.models.Address

/**
 * What changed for the address selection of MainViewModel.
 */
sealed class AddressSelectionEvent {
    /**
     * The user picked an address; null when nothing is picked yet.
     */
    data class SelectedAddress(val address: Address?) : AddressSelectionEvent()

    /**
     * The saved addresses changed: one was added, edited or removed.
     */
    data class ChangedAddress(val addresses: List<Address>?) : AddressSelectionEvent()
}
