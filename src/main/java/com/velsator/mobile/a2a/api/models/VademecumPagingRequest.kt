/*
 * Serializable paging request holding a token, an optional language, location and page values.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

/**
 * Coordinates, page and size are strings, and only lingua may be null.
 */
@Serializable
data class VademecumPagingRequest(
    val token: String,
    val lingua: String?,
    val comune: String,
    val societa: String,
    val latitudine: String,
    val longitudine: String,
    val page: String,
    val size: String
)
