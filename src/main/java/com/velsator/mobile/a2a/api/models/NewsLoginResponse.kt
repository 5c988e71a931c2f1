package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

/**
 * Response to a news login, carrying the session token.
 */
@Serializable
data class NewsLoginResponse(val token: String)
