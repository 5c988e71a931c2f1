/*
 * Builds the daily view for one address. The screen sets currentAddress and selectedDate, then
 * calls loadData. When the address is unchanged, loadData reuses the cached servicesByAddress map
 * and hands it to updateUI; otherwise it starts a fresh loadDataFor. updateUI picks out pickups
 * and washings for the date, adds one washing entry per neighbour, and posts a LoadedState to
 * uiState. One loadJob is shared, so a new load or an address change cancels the previous one.
 */
package com.velsator.mobile.a2a.viewmodels

import app.addresses.AddressSavedEvent
import app.addresses.LoadedState
import app.addresses.UiEvent as UiState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.screens.ScreenTracker
import app.storage.AddressPrefs
import app.ui.reports.formatAddress
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.data.models.CityService
import com.velsator.mobile.a2a.data.repositories.AddressRepository
import com.velsator.mobile.a2a.data.repositories.CityRepository
import app.cities.CityService2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Date

class TodayViewModel(
    @JvmField internal val reportRepositoryToday: AddressRepository,
    private val cityRepository: CityRepository,
    @JvmField val sessionStore: AddressPrefs,
    @JvmField val serviceRepository: CityService2,
    private val dispatcherProvider: ScreenTracker,
) : ViewModel() {

    private var loadJob: Job? = null
    @JvmField var currentAddress: Address? = null
    /**
     * Compared with currentAddress using equals in loadData; only an equal pair lets the cached
     * map be reused.
     */
    internal var previousAddress: Address? = null
    @JvmField var selectedDate: Date? = null

    val dateLabel = MutableLiveData<String>()
    /**
     * Keys include neighbour addresses; a null list under a key is allowed and gives no services.
     */
    val servicesByAddress = MutableLiveData<Map<Address, List<CityService>?>?>()
    @JvmField val uiState = MutableLiveData<UiState>()

    /**
     * Does nothing unless both currentAddress and selectedDate are set; the locals keep the
     * checked non-null values.
     */
    fun loadData() {
        val address = currentAddress
        val date = selectedDate
        if (address != null && date != null) {
            // dateLabel receives the formatted address, not a date.
            dateLabel.postValue(address.formatAddress())
            val servicesByAddressMap = servicesByAddress.value
            val addressesAreEqual = previousAddress == currentAddress
            // Reuse the already loaded services when the address did not change. This runs on the
            // main thread, so a later reload cancels it before it starts and posts after it.
            if (addressesAreEqual && !servicesByAddressMap.isNullOrEmpty()) {
                loadJob?.cancel()
                loadJob = GlobalScope.launch(Dispatchers.Main) {
                    updateUI(address, date, servicesByAddressMap)
                }
            } else {
                loadJob?.cancel()
                // GlobalScope jobs are not tied to the ViewModel's lifetime; only the explicit
                // cancel calls stop them.
                loadJob = GlobalScope.launch {
                    loadDataFor(address, date)
                }
            }
        }
    }

    internal suspend fun updateUI(
        address: Address,
        date: Date,
        servicesByAddressMap: Map<Address, List<CityService>?>?
    ) {
        // The city lookup also runs on the cached path; missing data counts as no washing service.
        val hasWashingService = cityRepository.getCityInfo(address.city).data?.hasWashing() ?: false
        if (servicesByAddressMap != null) {
            // A key missing from the map leaves both p and w null.
            val p: List<CityService>? = servicesByAddressMap[address]?.filter {
                it.isPickup() && it.isPerformedOn(date)
            } // Servizi con esclusione dei lavaggi
            val w: List<CityService>? = servicesByAddressMap[address]?.filter {
                it.isWashing && it.isPerformedOn(date)
            } // Filtra i lavaggi specifici per l'indirizzo
            var wiResult = mutableListOf<CityService>()
            // Example: two washings on the date are relabelled with the address street and both
            // added; with none, a single placeholder CityService carries street, number and city.
            if (!w.isNullOrEmpty()) {
                // This changes objects held in servicesByAddress, so the relabelling stays in the
                // cached map.
                w?.forEach { it.indirizzo = address.street }
                wiResult.addAll(w ?: emptyList())
            } else {
                wiResult.add(
                    CityService(
                        street = address.street, civico = address.number, comune = address.city
                    )
                )
            }
            // Each neighbour adds exactly one entry: its first washing on the date, relabelled
            // with the neighbour's street, number and city, or else a placeholder.
            address.neighbors?.forEach { neighbour ->
                val foundService =
                    servicesByAddressMap[neighbour]?.find { it.isWashing && it.isPerformedOn(date) }
                // The elvis fallback runs only when foundService is null, because the let block
                // ends with add, which returns a non-null Boolean.
                foundService?.let {
                    it.indirizzo = neighbour.street
                    it.civico = neighbour.number
                    it.comune = neighbour.city
                    wiResult.add(it)
                } ?: wiResult.add(
                    CityService(
                        street = neighbour.street,
                        civico = neighbour.number,
                        comune = neighbour.city,
                    )
                )
            }
            uiState.postValue(
                LoadedState(
                    address = address,
                    servicesByAddress = p,
                    wiResult,
                    hasWashingService = hasWashingService
                )
            )
        } else {
            // A null map yields AddressSavedEvent instead of a LoadedState.
            uiState.postValue(AddressSavedEvent())
        }
    }


    /**
     * Cancels the pending load before swapping the address; previousAddress is left unchanged for
     * the next reuse check.
     */
    fun setCurrentAddress(address: Address) {
        loadJob?.cancel()
        currentAddress = address
    }

}
