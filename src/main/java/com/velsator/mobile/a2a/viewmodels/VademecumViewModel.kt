/*
 * Feeds a vademecum screen from two sources: a paged list for an address, built from the local
 * repository, and a one-shot remote search. loadListForAddress stores the address and sends each
 * PagingData into a replaying shared flow, which getVademecumListFlow exposes. search reads that
 * stored address, so it signals Denied until address is set. Search results reach listMediator
 * either directly as signals or through listState, which the mediator observes from init.
 */
package com.velsator.mobile.a2a.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.addresses.LocationStateSignal
import app.addresses.AddressCoroutineExceptionHandler
import app.citydata.CityValidator
import app.screens.ScreenTracker
import app.ui.callbacks.FragmentCallback
import app.vademecum.VademecumRepository
import com.velsator.mobile.a2a.api.ApiVademecumSearchManager
import com.velsator.mobile.a2a.api.models.ApiResponse
import com.velsator.mobile.a2a.api.models.VademecumItem
import com.velsator.mobile.a2a.data.models.Address
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.UiModel

class VademecumViewModel(
    private val vademecumApi: ApiVademecumSearchManager,
    private val localStore: VademecumRepository,
    val listItemsMapper: CityValidator,
    val dispatchers: ScreenTracker,
) : ViewModel() {

    /**
     * With replay = 1, a collector that subscribes late still gets the most recent PagingData at
     * once.
     */
    private val queryFlow = MutableSharedFlow<PagingData<UiModel>>(replay = 1)

    /**
     * Holds the running collection; collectLatest keeps it alive, so each new load cancels the
     * previous one first.
     */
    private var loadJob: Job? = null

    fun getVademecumListFlow(): Flow<PagingData<UiModel>> {
        return queryFlow
    }

    fun loadListForAddress(newLocationAddress: Address?) {
        // A failed first load is retried once with the stored address.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(AddressCoroutineExceptionHandler(this)) {
            // For a null address the old job is still cancelled, and the last emitted PagingData
            // stays replayed.
            if (newLocationAddress != null) {
                address = newLocationAddress
                // cachedIn keeps loaded pages in viewModelScope, so re-collecting does not reload
                // them.
                Pager(PagingConfig(
                    pageSize = ApiConstants.VADEMECUM_LIST_PER_PAGE_LIMIT)
                ) { localStore.vademecumPagingSource(newLocationAddress) }
                    .flow
                    .cachedIn(viewModelScope)
                    .collectLatest { queryFlow.emit(it) }
            }
        }
    }

    @JvmField
    var address: Address? = null
    @JvmField
    var firstLoad = true
    @JvmField
    val listMediator = SignalLiveData<LocationStateSignal>()
    private val listState = MutableLiveData<List<VademecumItem>?>()

    init {
        // FragmentCallback kind 9 groups each published list, or signals Unavailable for none.
        val grouping = FragmentCallback(this, 9)
        // Every value posted to listState, including null, is handed to grouping.
        listMediator.addSource(listState) { grouping.invoke(it) }
    }

    fun search(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Found is posted from Main before any network work, so the screen changes state
            // first.
            withContext(Dispatchers.Main) {
                listMediator.postValue(LocationStateSignal.Found)
            }
            // Read once into a local so the null check and the request use the same address.
            val currentAddress = address
            if (currentAddress == null) {
                listMediator.postValue(LocationStateSignal.Denied)
                return@launch
            }

            // Every search is sent with this fixed country code.
            val countryCode = "IT"
            val response = vademecumApi.search(countryCode, currentAddress, query)
            // A null response and an unsuccessful one both end in Unavailable.
            if (response == null) {
                listMediator.postValue(LocationStateSignal.Unavailable)
                return@launch
            }
            if (response.isSuccessful) {
                val body = response.body()
                val list = (body as ApiResponse<*>?)?.risultato as List<VademecumItem>?
                if (list.isNullOrEmpty()) {
                    // An empty list is published as null, just like a missing one.
                    listState.postValue(null)
                } else {
                    // ordina e raggruppa per iniziale; viene pubblicata la lista originale
                    val sortedList = list
                        .sortedWith(Comparator { item1: VademecumItem, item2: VademecumItem ->
                            item1.oggetto.compareTo(
                                item2.oggetto,
                                ignoreCase = true
                            )
                        })
                    sortedList.groupBy { Character.toUpperCase(it.oggetto.first()) }
                    // listState receives the list in the order the server returned it.
                    listState.postValue(list)
                }
            } else {
                listMediator.postValue(LocationStateSignal.Unavailable)
                return@launch
            }
        }
    }
}
