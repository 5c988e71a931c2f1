/*
 * Fetches the notification list for an address and stores it in the shared state, with the same
 * loading, success and error sequence as the detail load. Existing LocationData is copied with
 * only its notifications replaced, so a detail loaded earlier is kept.
 */
package com.velsator.mobile.a2a.viewmodels

import app.addresses.ErrorResult
import app.addresses.LoadingResult
import app.addresses.LocationData
import app.addresses.SuccessResult
import com.velsator.mobile.a2a.api.models.NotificationResponse
import com.velsator.mobile.a2a.data.models.Address
import kotlinx.coroutines.flow.update

suspend fun NotificationsViewModel.setAddress(address: Address) {
    _state.update { prev -> LoadingResult(prev.data) }

    try {
        val result = repository.getNotifications(address)
        if (!result.isSuccessful) {
            throw Exception(result.message() + " " + result.code())
        }
        (result.body() as List<NotificationResponse>?)?.let {
            val notificationResponse = it
            return _state.update { prev ->
                SuccessResult((prev.data as LocationData?)?.copy(notifications = notificationResponse)
                    ?: LocationData(notifications = notificationResponse)
                )
            }
        } ?: throw Exception("Empty response body " + result.code())

    } catch (e: Exception) {
        return _state.update { prev ->
            ErrorResult(e, prev.data)
        }
    }
}
