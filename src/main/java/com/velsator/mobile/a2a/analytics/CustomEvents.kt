package com.velsator.mobile.a2a.analytics

/**
 * Analytics events: addPromemoria, newAddress, filterNotificationService and selectNews.
 */
enum class CustomEvents { ADD_PROMEMORIA, NEW_ADDRESS, FILTER_NOTIFICATION_SERVICE, SELECT_NEWS }
