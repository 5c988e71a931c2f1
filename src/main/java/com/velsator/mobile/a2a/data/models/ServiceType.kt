/*
 * Immutable serializable pair of strings; with no @SerialName, servizio and tipoRaccolta are the
 * serialized keys.
 */
package com.velsator.mobile.a2a.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ServiceType(
    val servizio: String,
    val tipoRaccolta: String,
)
