/*
 * Serializable record of platform, device and language values; only platformVersion may be null.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class AppInfo(
    val platform: String,
    val platformVersion: String?,
    val deviceUid: String,
    val istat: String,
    val lang: String
)
