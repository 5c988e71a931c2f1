package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

/** One notification as the news server's notification-detail route gives it. */
@Serializable
data class NotificationDetailResponse(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val date: String? = null,
) {
    /** The date as NotificationResponse shows it. */
    fun formattoDisplayDate(): String? = NotificationResponse(date = date).formattoDisplayDate()
}
