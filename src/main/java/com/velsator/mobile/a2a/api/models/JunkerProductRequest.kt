/*
 * Serializable payload that pairs an AppInfo with a required barcode string.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class JunkerProductRequest(
    val appInfo: AppInfo,
    val barcode: String
)
