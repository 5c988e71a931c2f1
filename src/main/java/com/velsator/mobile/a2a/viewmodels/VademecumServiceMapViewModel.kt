/*
 * View model of the dictionary's service map. setAddressAndService records the address, marks
 * loading and runs loadInfoFor on the IO dispatcher. The screen reads the internal loadingState
 * and _servicesState through viewState and items.
 */
package com.velsator.mobile.a2a.viewmodels

import android.location.Geocoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.screens.ScreenTracker
import com.velsator.mobile.a2a.api.ApiManager
import com.velsator.mobile.a2a.api.models.GeoItem
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.utils.Destination
import com.velsator.mobile.a2a.utils.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The places of one service type around an address, for the map opened from the waste
 * dictionary.
 */
class VademecumServiceMapViewModel(
    val vademecumApi: ApiManager,
    val geocoder: Geocoder,
    @JvmField val tracker: ScreenTracker,
) : ViewModel() {

    /**
     * The address of the last setAddressAndService call, or null before the first call.
     */
    @JvmField
    var address: Address? = null

    internal val loadingState = MutableLiveData<ViewState<Nothing?>>()
    internal val _servicesState = MutableLiveData<List<GeoItem>>()

    /**
     * Destination while the places load, Event once they are in.
     */
    @JvmField
    val viewState: LiveData<ViewState<Nothing?>> = loadingState

    @JvmField
    val items: LiveData<List<GeoItem>> = _servicesState

    /**
     * The lookup runs off the main thread: it may fill in missing item addresses with the
     * platform geocoder.
     */
    fun setAddressAndService(address: Address, service: String) {
        this.address = address
        // Set on the calling thread before the launch, because setValue needs the main thread and
        // loadInfoFor runs on IO.
        loadingState.value = Destination
        viewModelScope.launch(Dispatchers.IO) { loadInfoFor(address, service) }
    }
}
