/*
 * Asks the API for the services offered in a comune for the current reporting type, then publishes
 * either that list or an error state.
 */
package com.velsator.mobile.a2a.viewmodels

import com.velsator.mobile.a2a.api.models.ElencoServiziPuliamoRequest
import com.velsator.mobile.a2a.api.models.ElencoServiziPuliamoResponse
import app.addresses.ReportTypesErrorState as UnknownError

internal suspend fun ReportingViewModel.loadReportTypes(serviceCode: String) {
    // The same two tipo strings are sent by postReport when it submits a report.
    val reportType = when (reportingType) {
        ReportingViewModel.ReportingType.SEGNALAZIONI_AMBIENTE -> "segnalazione"
        ReportingViewModel.ReportingType.SEGNALAZIONI_GENERICHE -> "richiesta informazioni"
    }
    val response = apiService.getAreaSupportedServiceList(
        ElencoServiziPuliamoRequest(
            comune = serviceCode,
            tipo = reportType
        )
    )
    if (response.isSuccessful) {
        // A successful reply, even one with a null body, replaces the service list that postReport
        // searches by label, and clears any earlier error.
        descriptionError.setValue(response.body() as List<ElencoServiziPuliamoResponse>?)
        submitResult.setValue(null)
    } else {
        submitResult.setValue(UnknownError)
    }

}
