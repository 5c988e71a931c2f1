/*
 * Loads one notification's detail for an address and publishes it through the view model's shared
 * state flow. The state first becomes loading while keeping earlier data, then becomes success
 * with the detail merged into any existing LocationData, or becomes error carrying the exception
 * and the prior data.
 */
package com.velsator.mobile.a2a.viewmodels

import app.addresses.ErrorResult
import app.addresses.LoadingResult
import app.addresses.LocationData
import app.addresses.SuccessResult
import com.velsator.mobile.a2a.api.models.NotificationDetailResponse
import com.velsator.mobile.a2a.data.models.Address
import kotlinx.coroutines.flow.update

suspend fun NotificationsViewModel.getNotificationDetail(
    notificationId: String,
    address: Address?,
    onSuccess: ((NotificationDetailResponse) -> Unit)?
) {
    _state.update { prev -> LoadingResult(prev.data) }

    try {
        val result = repository.getNotificationDetails(notificationId, address)
        // A response that is not successful is turned into an exception, so the catch block below
        // reports it as an ErrorResult.
        if (!result.isSuccessful) {
            throw Exception(result.message() + " " + result.code())
        }
        result.body()?.let {
            val notificationDetailResponse = it as NotificationDetailResponse
            // Because of the also block, onSuccess runs only after the state already holds the
            // SuccessResult.
            return _state.update { prev ->
                SuccessResult((prev.data as LocationData?)?.copy(notificationDetailResponse = notificationDetailResponse)
                    ?: LocationData(notificationDetailResponse = notificationDetailResponse)
                )
            }
            .also { onSuccess?.invoke(notificationDetailResponse) }
        } ?: throw Exception("Empty response body " + result.code())

    } catch (e: Exception) {
        return _state.update { prev ->
            ErrorResult(e, prev.data)
        }
    }
}
