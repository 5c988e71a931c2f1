package com.velsator.mobile.a2a.viewmodels

import androidx.lifecycle.ViewModel
import app.addresses.LoadingResult
import app.addresses.LocationData
import app.addresses.Result2
import app.addresses.SuccessResult
import com.velsator.mobile.a2a.data.repositories.NewsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The notifications of the selected address and the detail of the one opened. setAddress and
 * getNotificationDetail fill _state; each result keeps the data loaded before it.
 */
class NotificationsViewModel(@JvmField val repository: NewsRepository) : ViewModel() {

    @JvmField
    val _state = MutableStateFlow<Result2>(LoadingResult(null))

    val notificationList: StateFlow<Result2> = _state.asStateFlow()

    /**
     * Ends a loading or error state, keeping the data already loaded.
     */
    fun reset() {
        _state.update { prev -> SuccessResult((prev.data as LocationData?)?.copy() ?: LocationData()) }
    }
}
