/*
 * Serializable notification payload with all-optional fields; it formats its timestamp as day and
 * month text and maps its type string to A2ANotificationType.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

@Serializable
data class NotificationResponse(
    val id: String? = null,
    val uuid: String? = null,
    val title: String? = null,
    val type: String? = null,
    val date: String? = null,
    val services: List<Service>? = null,
) {
    fun formattoDisplayDate(): String? {
        return try {
            val inputFormat = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.getDefault())
            val outputFormat = java.text.SimpleDateFormat("dd MMMM", java.util.Locale.getDefault())
            val parsedDate = inputFormat.parse(date)
            outputFormat.format(parsedDate)
        } catch (e: Exception) {
            // Any exception while parsing or formatting returns the raw date unchanged, so a null
            // or differently shaped date never fails the call.
            date
        }
    }

    /**
     * An unmatched or null type falls back to NOT_HANDLED.
     */
    val notificationType: A2ANotificationType
        get() = A2ANotificationType.entries.find { it.value == type } ?: A2ANotificationType.NOT_HANDLED
}
