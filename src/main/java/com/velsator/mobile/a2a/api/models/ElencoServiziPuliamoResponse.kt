/*
 * Serializable response pairing a service code and description with a list of Anagrafica entries.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class ElencoServiziPuliamoResponse (
    val anagrafica: List<Anagrafica>,
    val codServizio: String,
    val descServizio: String
)
