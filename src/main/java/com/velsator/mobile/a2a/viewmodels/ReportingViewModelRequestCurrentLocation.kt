/*
 * Loads the known cities and starts a location request whose callback gets their names. If the
 * city fetch does not succeed, an error state is published and no location is requested.
 */
package com.velsator.mobile.a2a.viewmodels

import android.content.Context
import app.ui.callbacks.FragmentCallback
import com.velsator.mobile.a2a.utils.Resource
import app.location.LocationHelper
import app.addresses.ErrorState

internal suspend fun ReportingViewModel.requestCurrentLocation(
    locationRequester: LocationHelper,
    context: Context
) {
    val list = arrayListOf<String>()
    val result = reportRepository.getCityInfoList()
    if (result.status == Resource.Status.SUCCESS) {
        // A successful result with null data still starts the request, but with an empty city
        // list.
        result.data?.let {
            list.addAll(it.map { city -> city.city })
        }
        locationRequester.requestLocation(
            { }, ReportingLocationCallback(
                this,
                context,
                list
            ), FragmentCallback(this, 8)
        )
    } else {
        submitResult.setValue(ErrorState(Exception("List is null")))
    }
}
