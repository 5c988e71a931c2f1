/*
 * Reads the remote config value last_valid_version_config, falling back to a default
 * LastValidVersionRemoteConfigData when decodeRemoteConfig returns null.
 */
package app.cities

import remoteconfig.LastValidVersionRemoteConfigData
import remoteconfig.LastValidVersionRemoteConfigDataSerializer

/** The oldest build still supported, and the store page to update from. */
class CityService2 {
    fun currentConfig(): LastValidVersionRemoteConfigData =
        decodeRemoteConfig("last_valid_version_config", LastValidVersionRemoteConfigDataSerializer.INSTANCE)
            ?: LastValidVersionRemoteConfigData()
}
