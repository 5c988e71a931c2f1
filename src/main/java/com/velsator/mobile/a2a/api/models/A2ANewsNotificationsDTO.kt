/*
 * Declares the serializable kinds of news articles and notifications, each entry holding the
 * server's type text, and the lenient JSON setup for the server's client. Both enums include a
 * NOT_HANDLED entry.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonBuilder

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

/** The JSON settings of the news server's client: its answers carry keys that the models leave out. */
fun configureJson(builder: JsonBuilder): Any {
    // Without it, decoding throws a SerializationException on the first key a model lacks.
    builder.ignoreUnknownKeys = true
    // Unit is returned only to fit the Any result type.
    return Unit
}
