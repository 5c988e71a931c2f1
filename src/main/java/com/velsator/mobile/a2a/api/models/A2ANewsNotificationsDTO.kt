package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

/** The kind of a news article, by the `type` text the news server gives it. */
@Serializable
enum class A2ANewsCommunicationType(val value: String) {
    NEWS("NEWS"),
    COMUNICATI("COMUNICATI"),
    NOT_HANDLED("NOT_HANDLED")
}

/** The kind of a notification, by the `type` text the news server gives it. */
@Serializable
enum class A2ANotificationType(val value: String) {
    NEWS("NEWS"),
    AVVISO("AVVISO"),
    TERZO("TERZO"),
    NOT_HANDLED("NOT_HANDLED")
}
