/*
 * Decodes the composting part of the remote config. The base URLs and each zone of the list are
 * read with an existing shared serializer, which is reached through the private forwarding objects
 * below.
 */
package remoteconfig

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The composting service's base URLs and the zones it serves, each a city with its service and
 * area ids. Both default to null.
 */
@Serializable
class CompostingRemoteConfigData(
    @JvmField
    val baseUrls: @Serializable(with = BaseUrlsZoneSerializer::class) BaseUrls? = null,
    @JvmField
    val zones: List<@Serializable(with = ZoneSerializer::class) City>? = null,
)

@Suppress("UNCHECKED_CAST")
private object BaseUrlsZoneSerializer : KSerializer<BaseUrls> by (BaseUrlsSerializer.instance as KSerializer<BaseUrls>)

/**
 * Does the same forwarding for each element of the zone list, so every zone decodes as a City.
 */
@Suppress("UNCHECKED_CAST")
private object ZoneSerializer : KSerializer<City> by (CitySerializer.instance as KSerializer<City>)
