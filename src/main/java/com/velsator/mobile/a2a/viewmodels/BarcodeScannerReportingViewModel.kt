package com.velsator.mobile.a2a.viewmodels

import com.velsator.mobile.a2a.BuildConfig

/**
 * Sends the user's message about a barcode, for the city with istatCode. reportStatus tells
 * whether the server took it.
 */
suspend fun BarcodeScannerReportingViewModel.sendReport(description: String, reportBarcode: String) {
    val response = apiService.sendErrorReport(
        source = istatCode.orEmpty(),
        barCode = reportBarcode,
        error = description,
        comment = this.reportBarcode,
        appVersion = BuildConfig.VERSION_NAME,
    )
    reportStatus.value = if (response?.isSuccessful == true) {
        ScannerReportingStatus.MESSAGE_CORRECT
    } else {
        ScannerReportingStatus.MESSAGE_ERROR
    }
}
