/*
 * View model made only of wiring. content comes straight from the repository, and every list it
 * emits goes to one InfoSostaListObserver, which fills loadingState.
 */
package com.velsator.mobile.a2a.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.data.repositories.AddressRepository
import com.velsator.mobile.a2a.utils.ViewState

/**
 * The addresses followed for parking information. content is the stored list; loadingState
 * carries the list rows, each address with its washing service, reloaded for every new list
 * while it is observed.
 */
class InfoSostaListViewModel(@JvmField val repository: AddressRepository) : ViewModel() {

    val content: LiveData<List<Address>?> = repository.servicesByAddress

    @JvmField
    val loadingState = MediatorLiveData<ViewState<*>>()

    init {
        // One observer instance is made per view model and reused for every emitted list.
        val observer = InfoSostaListObserver(this)
        loadingState.addSource(content) { observer.invoke(it) }
    }
}
