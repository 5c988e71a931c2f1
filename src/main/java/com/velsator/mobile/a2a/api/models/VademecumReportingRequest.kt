/*
 * Carries the reporting request's string fields and attachment list as one serializable value.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

/**
 * VademecumReportingAttachment must itself be serializable for this annotation to compile.
 */
@Serializable
data class VademecumReportingRequest(
    val codComune: String,
    val codTarget: String,
    val codTipoRichiesta: String,
    val codServizio: String,
    val email: String,
    val nome: String,
    val cognome: String,
    val note: String,
    val allegati: List<VademecumReportingAttachment>
)
