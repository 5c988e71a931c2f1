/*
 * Serializable attachment record with a name, its content and its content type.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class VademecumReportingAttachment(
    val nome: String,
    val allegato: String,
    val contentType: String
)
