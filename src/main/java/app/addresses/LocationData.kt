package app.addresses

import com.velsator.mobile.a2a.api.models.NotificationDetailResponse
import com.velsator.mobile.a2a.api.models.NotificationResponse
import com.velsator.mobile.a2a.api.models.Service

/**
 * Data of the notifications screen: the notification list and the notification opened in detail.
 */
data class LocationData(
    val notifications: List<NotificationResponse>? = null,
    val notificationDetailResponse: NotificationDetailResponse? = null,
) {
    val listOfNotifications: List<NotificationResponse>
        get() = notifications.orEmpty()

    /**
     * The services the notifications are about, each once, in order of first appearance.
     */
    val listOfCategories: List<Service>?
        get() = notifications?.flatMap { it.services.orEmpty() }?.distinct()

    val detailNotification: NotificationDetailResponse?
        get() = notificationDetailResponse
}
