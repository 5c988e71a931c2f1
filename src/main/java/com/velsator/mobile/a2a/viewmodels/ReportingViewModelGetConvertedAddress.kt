package com.velsator.mobile.a2a.viewmodels

import android.location.Address

internal suspend fun ReportingViewModel.getConvertedAddress(address: Address) {
    // Any exception, including first() on an empty conversion result, ends with null in
    // convertedAddress.
    try {
        convertedAddress.l(
            validationUtils.convertAddresses(address.locality, listOf(address)).first()
        )
    } catch (e: Exception) {
        convertedAddress.l(null)
    }
}
