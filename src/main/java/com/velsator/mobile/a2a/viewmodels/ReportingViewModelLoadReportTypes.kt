package com.velsator.mobile.a2a.viewmodels

import com.velsator.mobile.a2a.api.models.ElencoServiziPuliamoRequest
import state.UnknownError

internal suspend fun ReportingViewModel.loadReportTypes(serviceCode: String) {
    // These strings match the tipoSegnalazione values in sendReport.
    val reportType = when (reportingType) {
        ReportingViewModel.ReportingType.SEGNALAZIONI_AMBIENTE -> "segnalazione"
        ReportingViewModel.ReportingType.SEGNALAZIONI_GENERICHE -> "richiesta informazioni"
    }
    val response = apiService.getAreaSupportedServiceList(
        ElencoServiziPuliamoRequest(
            area = serviceCode,
            tipo = reportType
        )
    )
    // A successful body goes to descriptionError with null for submitResult; any other status
    // gives UnknownError.
    if (response.response.isSuccessful) {
        descriptionError.l(response.body)
        submitResult.l(null)
    } else {
        submitResult.l(UnknownError)
    }

}
