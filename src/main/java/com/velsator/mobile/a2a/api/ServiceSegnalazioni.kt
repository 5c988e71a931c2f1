package com.velsator.mobile.a2a.api

import app.koin.EnvironmentApi
import com.velsator.mobile.a2a.api.models.ElencoServiziPuliamoRequest
import com.velsator.mobile.a2a.api.models.InvioSegnalazioneAmbienteAppRequest

class ServiceSegnalazioni {

    /**
     * Must be assigned before either call; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var api:EnvironmentApi

    suspend fun getAreaSupportedServiceList(request: ElencoServiziPuliamoRequest) = safeApiCall {
        api.listPuliamoServices(buildAuthHeader(),request)
    }

    suspend fun sendGenericReport(request: InvioSegnalazioneAmbienteAppRequest) = safeApiCall {
        api.addEnvironmentReport(buildAuthHeader(), request)
    }

    /**
     * Rebuilt on every call from remote config, never cached.
     */
    private fun buildAuthHeader(): String = ApiManager.getCredentials()

}
