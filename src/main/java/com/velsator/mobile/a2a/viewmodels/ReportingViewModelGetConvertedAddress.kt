/*
 * Turns a GPS-derived Address into the view model's converted address, and clears that address
 * when conversion fails.
 */
package com.velsator.mobile.a2a.viewmodels

import android.location.Address

internal suspend fun ReportingViewModel.convertGpsAddress(address: Address) {
    try {
        convertedAddress.setValue(
            validationUtils.convertAddresses(address.locality, listOf(address)).first()
        )
    } catch (e: Exception) {
        convertedAddress.setValue(null)
    }
}
