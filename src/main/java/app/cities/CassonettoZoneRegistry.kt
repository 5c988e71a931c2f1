/*
 * Reads the remote config value cassonetti_config with its serializer, falling back to a default
 * CassonettiRemoteConfigData when decodeRemoteConfig returns null.
 */
package app.cities

import remoteconfig.CassonettiRemoteConfigData
import remoteconfig.CassonettiRemoteConfigDataSerializer

/** The cities with smart waste containers, each with the deep link of the containers' app. */
class CassonettoZoneRegistry {
    fun load(): CassonettiRemoteConfigData =
        decodeRemoteConfig("cassonetti_config", CassonettiRemoteConfigDataSerializer.instance)
            ?: CassonettiRemoteConfigData()
}
