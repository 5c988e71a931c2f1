/*
 * View model of the services map. updateAddress marks loading and runs setAddressServices on the
 * IO dispatcher, and the screen reads the internal state fields through their public aliases.
 * visibleServices combines the full service list with typeFilter, so markers and cards always show
 * the filtered list.
 */
package com.velsator.mobile.a2a.viewmodels

import android.location.Geocoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.addresses.GeoType
import app.screens.ScreenTracker
import com.velsator.mobile.a2a.api.ApiManager
import com.velsator.mobile.a2a.api.models.GeoItem
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.utils.Destination
import com.velsator.mobile.a2a.utils.ViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The services around the selected address, for the map screen. The type filter narrows the
 * services shown on the map; null shows them all.
 */
class ServiceMapViewModel(
    val vademecumApi: ApiManager,
    val geocoder: Geocoder,
    @JvmField val tracker: ScreenTracker,
) : ViewModel() {

    internal val loadingState = MutableLiveData<ViewState<Nothing?>>()
    internal val _infoState = MutableLiveData<List<GeoType>>()
    internal val _servicesState = MutableLiveData<List<GeoItem>>()

    /**
     * Destination while the services load, Event once they are in.
     */
    @JvmField
    val selectedService: LiveData<ViewState<Nothing?>> = loadingState

    /**
     * The service types for the filter chips, "Tutto" first.
     */
    @JvmField
    val services: LiveData<List<GeoType>> = _infoState

    /**
     * Holds a tipoGeolocalizzato value to match, or null to match all.
     */
    @JvmField
    val typeFilter = MutableLiveData<String?>()

    /** The services of the chosen type, as the markers and cards show them. */
    @JvmField
    val visibleServices = MediatorLiveData<List<GeoItem>>()

    /** The list a marker's index points into: the services shown. */
    @JvmField
    val items: LiveData<List<GeoItem>> = visibleServices

    init {
        // A new list comes with a new chip row, which starts on "Tutto": clearing the filter shows it whole.
        visibleServices.addSource(_servicesState) { typeFilter.value = null }
        // Setting typeFilter in the first source fires this one, so both a new list and a new
        // filter end in filterServices. A null set again over null still emits. Neither source
        // fires while visibleServices has no active observer.
        visibleServices.addSource(typeFilter) { visibleServices.value = filterServices() }
    }

    /**
     * Reads both values directly, so it sees the latest list and filter whichever source fired.
     * Example: filter "bin" keeps only items whose tipoGeolocalizzato is "bin". A list not loaded
     * yet gives an empty list.
     */
    private fun filterServices(): List<GeoItem> {
        val type = typeFilter.value
        val all = _servicesState.value.orEmpty()
        return if (type == null) all else all.filter { it.tipoGeolocalizzato == type }
    }

    /**
     * The lookup runs off the main thread: it may fill in missing item addresses with the
     * platform geocoder.
     */
    fun updateAddress(address: Address) {
        // Set on the caller's thread before the launch, because setValue must run on the main
        // thread and the coroutine runs on IO.
        loadingState.value = Destination
        viewModelScope.launch(Dispatchers.IO) { setAddressServices(address) }
    }
}
