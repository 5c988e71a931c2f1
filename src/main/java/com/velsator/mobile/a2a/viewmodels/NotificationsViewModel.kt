/*
 * View model of the notifications screen: one Result2 flow holds loading, success or error, each
 * with the LocationData loaded so far. The requests run in the package-level setAddress and
 * getNotificationDetail, imported under aliases because an unqualified call inside this class
 * would resolve to the member of the same name. The methods here only choose the address and
 * launch those functions in viewModelScope.
 */
package com.velsator.mobile.a2a.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.addresses.ErrorResult
import app.addresses.LoadingResult
import app.addresses.LocationData
import app.addresses.Result2
import app.addresses.SuccessResult
import app.storage.AddressPrefs
import com.velsator.mobile.a2a.api.models.NotificationDetailResponse
import com.velsator.mobile.a2a.api.models.NotificationResponse
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.data.repositories.NewsRepository
import com.velsator.mobile.a2a.viewmodels.getNotificationDetail as loadNotificationDetail
import com.velsator.mobile.a2a.viewmodels.setAddress as loadNotifications
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The notifications of the selected address and the detail of the one opened. setAddress and
 * getNotificationDetail fill _state; each result keeps the data loaded before it.
 */
class NotificationsViewModel(@JvmField val repository: NewsRepository) : ViewModel(), KoinComponent {

    /**
     * Public because the functions outside the class that fill it must write to it. It starts as
     * loading with no data.
     */
    @JvmField
    val _state = MutableStateFlow<Result2>(LoadingResult(null))

    val notificationList: StateFlow<Result2> = _state.asStateFlow()

    /** The address whose notifications are shown: the last one set, else the saved main address. */
    @JvmField
    var address: Address? = null

    /**
     * These three hold the arguments of the last getNotifications call, which retry replays.
     */
    private var notificationId: String? = null
    private var city: String? = null
    private var onDetail: ((NotificationDetailResponse) -> Unit)? = null

    /**
     * Ends a loading or error state, keeping the data already loaded.
     */
    fun reset() {
        // Any state becomes SuccessResult. With no data yet, an empty LocationData is used, so
        // this never yields null data.
        _state.update { prev -> SuccessResult((prev.data as LocationData?)?.copy() ?: LocationData()) }
    }

    /**
     * Loads the notifications of the address. A notification opened from a push also has its
     * [notificationId] and [city]: its detail is then loaded too, for the address moved to that city,
     * and handed to [onDetail].
     */
    fun getNotifications(
        notificationId: String?,
        city: String?,
        onDetail: ((NotificationDetailResponse) -> Unit)? = null,
    ) {
        this.notificationId = notificationId
        this.city = city
        this.onDetail = onDetail
        // An address already set wins over the saved main one, so after setAddress a retry reloads
        // that address.
        val address = this.address ?: mainAddress()
        // Without any address, the state turns into an error that keeps prev.data, and nothing is
        // requested.
        if (address == null) {
            _state.update { prev -> ErrorResult(Exception("Nessun indirizzo salvato"), prev.data) }
            return
        }
        // The detail needs both id and city. The copy only swaps the city, while the list below
        // still loads for the unmodified address.
        if (notificationId != null && city != null) {
            getNotificationDetail(notificationId, address.copy(city = city), onDetail)
        }
        // Detail and list run in separate coroutines, so they may finish in either order.
        setAddress(address)
    }

    /** Loads again what the last getNotifications loaded. */
    fun retry() {
        getNotifications(notificationId, city, onDetail)
    }

    fun getNotificationDetail(notification: NotificationResponse) {
        // A notification without an id is ignored, and no success callback is passed on this path.
        val id = notification.id ?: return
        getNotificationDetail(id, this.address ?: mainAddress(), null)
    }

    /**
     * Loads a notification's detail in the view model's scope; without an address the news token
     * kept from an earlier request is used.
     */
    fun getNotificationDetail(notificationId: String, address: Address?, onSuccess: ((NotificationDetailResponse) -> Unit)?) {
        viewModelScope.launch { loadNotificationDetail(notificationId, address, onSuccess) }
    }

    /** Loads the notifications of [address] in the view model's scope. */
    fun setAddress(address: Address) {
        this.address = address
        viewModelScope.launch { loadNotifications(address) }
    }

    /** Drops the opened detail, keeping the notifications and the state's kind. */
    fun clearDetail() {
        _state.update { prev ->
            val data = (prev.data as LocationData?)?.copy(notificationDetailResponse = null)
            // A SuccessResult with null data becomes an empty LocationData, as in reset. Loading
            // and error states may keep null data.
            when (prev) {
                is LoadingResult -> LoadingResult(data)
                is ErrorResult -> ErrorResult(prev.exception, data)
                else -> SuccessResult(data ?: LocationData())
            }
        }
    }

    /**
     * Example: with saved labels Casa and Ufficio and MAIN_ADDRESS set to Ufficio, Ufficio is
     * returned. If the stored label matches none, the first address is used. A null or empty list
     * gives null.
     */
    private fun mainAddress(): Address? {
        val prefs = get<AddressPrefs>()
        val addresses = prefs.addresses ?: return null
        val label = prefs.prefs.getString("MAIN_ADDRESS", null)
        return addresses.firstOrNull { it.label == label } ?: addresses.firstOrNull()
    }
}
