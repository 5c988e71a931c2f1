/*
 * Reads the remote config value junker_config, falling back to a default JunkerRemoteConfigData
 * when decoding returns null.
 */
package app.cities

import remoteconfig.JunkerRemoteConfigData
import remoteconfig.JunkerRemoteConfigDataSerializer

/** The cities where the waste dictionary and barcode scanner are offered, each with its company. */
class CityLookup {
    fun load(): JunkerRemoteConfigData =
        decodeRemoteConfig("junker_config", JunkerRemoteConfigDataSerializer.INSTANCE)
            ?: JunkerRemoteConfigData()
}
