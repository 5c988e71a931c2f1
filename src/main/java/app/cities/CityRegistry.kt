/*
 * Reads cities_config, or a default RemoteConfigData when decoding returns null.
 */
package app.cities

import remoteconfig.RemoteConfigData

/** The cities whose bulky-waste pickup is booked on their company's web page, and those pages. */
class CityRegistry {
    fun load(): RemoteConfigData =
        decodeRemoteConfig("cities_config", RemoteConfigData.serializer()) ?: RemoteConfigData()
}
