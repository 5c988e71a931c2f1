/*
 * Extension that posts a barcode error report and tracks it in reportStatus. The status is LOADING
 * while the request runs, then SUCCESS or ERROR.
 */
package com.velsator.mobile.a2a.viewmodels

import com.velsator.mobile.a2a.BuildConfig

/**
 * Sends the user's message about a barcode, with the photo kept in [BarcodeScannerReportingViewModel.barcode]
 * if one was taken, for the city with istatCode. reportStatus tells whether the server took it.
 */
suspend fun BarcodeScannerReportingViewModel.sendReport(description: String, reportBarcode: String) {
    reportStatus.value = ScannerReportingStatus.LOADING
    val response = apiService.sendErrorReport(
        source = istatCode.orEmpty(),
        barCode = reportBarcode,
        error = description,
        comment = barcode,
        appVersion = BuildConfig.VERSION_NAME,
    )
    // A null response and any non-2xx code both end as ERROR, so the form cannot tell a network
    // failure from a refusal.
    reportStatus.value = if (response?.isSuccessful == true) {
        ScannerReportingStatus.SUCCESS
    } else {
        ScannerReportingStatus.ERROR
    }
}
