/*
 * Loads the composting configuration from Remote Config on every call, with a default instance
 * when the value is missing or undecodable.
 */
package app.cities

import remoteconfig.CompostingRemoteConfigData

/** The composting service's base URLs and the zones it serves. */
class CompostingZoneRegistry {
    fun load(): CompostingRemoteConfigData =
        decodeRemoteConfig("composting_zones_config", CompostingRemoteConfigData.serializer())
            ?: CompostingRemoteConfigData()
}
