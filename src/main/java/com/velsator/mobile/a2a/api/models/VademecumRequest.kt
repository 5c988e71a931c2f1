/*
 * Holds six string fields for kotlinx serialization, and only lingua may be null.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class VademecumRequest(
    val token: String,
    val lingua: String?,
    val comune: String,
    val societa: String,
    val latitudine: String,
    val longitudine: String
)
