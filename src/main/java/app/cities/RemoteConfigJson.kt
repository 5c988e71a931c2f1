/*
 * Shared decoding for the registries: reads a Remote Config string by key and turns it into an
 * object with the given serializer, or gives null.
 */
package app.cities

import app.location.RemoteConfigStore
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * One lenient Json serves every key, so JSON fields that the data class doesn't declare are
 * skipped rather than failing the decode.
 */
private val remoteConfigJson = Json { ignoreUnknownKeys = true }

/**
 * Decodes the JSON value of a Remote Config key; null when the key is empty or its value doesn't
 * decode, so each registry falls back to its default instance.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> decodeRemoteConfig(key: String, serializer: KSerializer<*>): T? {
    val raw = RemoteConfigStore.getString(key)
    // An empty string counts as no value, so no decode is attempted.
    if (raw.isEmpty()) return null
    return try {
        // The cast is unchecked: a serializer for a type other than T decodes here and only fails
        // with ClassCastException where the caller uses the result.
        remoteConfigJson.decodeFromString(serializer as KSerializer<T>, raw)
    } catch (e: SerializationException) {
        // Both failures are logged with the key and give null; any other exception reaches the
        // caller.
        Timber.w(e, "Remote Config key %s", key)
        null
    } catch (e: IllegalArgumentException) {
        Timber.w(e, "Remote Config key %s", key)
        null
    }
}
