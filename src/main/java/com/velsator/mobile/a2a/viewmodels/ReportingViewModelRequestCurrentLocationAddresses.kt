/*
 * Hands a located position and the known city names to handleLocation, using the view model's
 * geocoder.
 */
package com.velsator.mobile.a2a.viewmodels

import android.content.Context
import android.location.Location

internal suspend fun ReportingViewModel.requestCurrentLocationAddresses(
    context: Context,
    location: Location,
    addresses: List<String>
) {
    handleLocation(geocoder, location, addresses)
}
