/*
 * Decodes the credentials configuration afresh on every load, ignoring JSON fields that the class
 * doesn't declare.
 */
package app.config

import app.location.RemoteConfigStore
import kotlinx.serialization.json.Json
import remoteconfig.CredentialsConfig

/** Reads the remote-config value "credentials_config"; an empty or unreadable value gives the defaults. */
class ConfigLoader {

    /**
     * Any exception, whether from the store or from the decode, gives the default instance instead
     * of reaching the caller.
     */
    fun load(): CredentialsConfig = try {
        val raw = RemoteConfigStore.getString("credentials_config")
        if (raw.isEmpty()) CredentialsConfig()
        else Json { ignoreUnknownKeys = true }.decodeFromString(CredentialsConfig.serializer(), raw)
    } catch (e: Exception) {
        CredentialsConfig()
    }
}
