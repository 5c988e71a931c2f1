/*
 * Holds the notifications screen's data and derives views from it on every read: the plain list,
 * empty while nothing is loaded; the filter categories, null until then; and the notifications of
 * one category. E.g. notifications about services with ids 2, 5 and 5 again give the categories
 * ALL_SERVICES, 2, 5.
 */
package app.addresses

import com.velsator.mobile.a2a.api.models.NotificationDetailResponse
import com.velsator.mobile.a2a.api.models.NotificationResponse
import com.velsator.mobile.a2a.api.models.Service
import com.velsator.mobile.a2a.ui.screens.ALL_SERVICES

/**
 * Data of the notifications screen: the notification list and the notification opened in detail.
 */
data class LocationData(
    val notifications: List<NotificationResponse>? = null,
    val notificationDetailResponse: NotificationDetailResponse? = null,
) {
    /**
     * Empty rather than null, so notificationsFor needs no null check.
     */
    val listOfNotifications: List<NotificationResponse>
        get() = notifications.orEmpty()

    /**
     * The services the notifications can be filtered by: every service (ALL_SERVICES) first, then
     * each service the notifications are about, once by id, in order of first appearance.
     */
    val listOfCategories: List<Service>?
        get() = notifications?.let { list -> listOf(ALL_SERVICES) + list.flatMap { it.services.orEmpty() }.distinctBy { it.id } }

    val detailNotification: NotificationDetailResponse?
        get() = notificationDetailResponse

    /**
     * The notifications about [service], each once; the service with id "-1" (every service) keeps
     * them all. A notification with no services is about none.
     */
    fun notificationsFor(service: Service): List<NotificationResponse> =
        if (service.id == ALL_SERVICES.id) listOfNotifications
        else listOfNotifications.filter { notification -> notification.services.orEmpty().any { it.id == service.id } }
}
