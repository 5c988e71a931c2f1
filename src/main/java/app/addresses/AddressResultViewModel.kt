/*
 * Carries an address from the edit screen back to the form that asked for it through two LiveData
 * slots, one per form, and derives a view state for the second form from the second slot.
 */
package app.addresses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.velsator.mobile.a2a.data.models.Address

/**
 * Activity-wide: hands the address picked on the address edit screen back to the form that opened
 * it. primaryResult serves the reports form, secondaryResult the BiciclaMi form; each form clears
 * its result once the report is sent.
 */
class AddressResultViewModel : ViewModel() {

    @JvmField
    val primaryResult = MutableLiveData<Address?>()

    @JvmField
    val secondaryResult = MutableLiveData<Address?>()

    /**
     * Ready with the city of the address picked for the BiciclaMi form, Empty before one is
     * picked or after it is cleared.
     */
    val addressState: LiveData<AddressState> = secondaryResult.map { address ->
        if (address != null) AddressState.Ready(address.city) else AddressState.Empty
    }

    /**
     * Ready carries only the city name, so two picks in the same city map to equal states.
     */
    sealed class AddressState {
        data class Ready(val cityName: String) : AddressState()

        object Empty : AddressState()
    }
}
