/*
 * Serializable request body that carries only a client identifier.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class NewsTokenRequest(
    val client_id: String
)
