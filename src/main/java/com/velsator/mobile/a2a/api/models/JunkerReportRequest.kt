/*
 * Serializable payload with an AppInfo and a barcode, where message and photo may be null.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class JunkerReportRequest(
    val appInfo: AppInfo,
    val barcode: String,
    val message: String?,
    val photo: String?
)
