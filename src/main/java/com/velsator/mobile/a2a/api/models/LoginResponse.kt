package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

/**
 * Login response payload carrying the session token.
 */
@Serializable
data class LoginResponse(
    val token: String,
)
