/*
 * Routes address events into MainViewModel's LiveData: a pick sets the drawer menu and then
 * addressMediator, and a changed address list keeps the selection on the same label when it can.
 * Used as a plain function value.
 */
package app.addresses

import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.viewmodels.AddressSelectionEvent
import com.velsator.mobile.a2a.viewmodels.MainViewModel

/**
 * Keeps MainViewModel's selection in step: a picked address reaches addressMediator together with
 * the drawer menu built for its city, and a change to the saved addresses re-selects the address
 * with the same label, or the first one when it is gone. kind 0 receives the picked address.
 */
class AddressSelectionHandler(private val viewModel: MainViewModel, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Any other kind ignores the value; a non-null value that is not an Address fails this
        // cast with a ClassCastException.
        if (kind == 0) onNewSelectedAddress(AddressSelectionEvent.SelectedAddress(value as Address?))
    }

    fun onNewSelectedAddress(event: AddressSelectionEvent) {
        when (event) {
            is AddressSelectionEvent.SelectedAddress -> {
                // A null pick changes nothing.
                val address = event.address ?: return
                @Suppress("UNCHECKED_CAST")
                viewModel.menuItems.value = viewModel.buildMenuItems(address, true) as List<DrawerItem>
                viewModel.addressMediator.value = address
            }
            is AddressSelectionEvent.ChangedAddress -> {
                val addresses = event.addresses
                if (addresses.isNullOrEmpty()) return
                val current = viewModel.selectedAddress.value
                // e.g. with Home selected and the list now Work, Home, Home is kept; if no address
                // is labelled Home, Work is taken.
                val match = addresses.firstOrNull { it.label == current?.label } ?: addresses.first()
                // Set only when the match differs from the current value by equals, so observers
                // are not woken for the same address.
                if (match != current) viewModel.selectedAddress.value = match
            }
        }
    }
}
