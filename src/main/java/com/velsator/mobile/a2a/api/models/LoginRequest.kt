package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

/**
 * Login request payload.
 *
 * A timeout of 60 is the default and is left out when encoding.
 */
@Serializable
data class LoginRequest(
    val type: String,
    val username: String,
    val password: String,
    val timeout: Int? = 60,
)
