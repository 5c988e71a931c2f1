/*
 * Decodes the remote-config lists of cities and company pages. Each element is read with the
 * shared serializer of its item type, through the private forwarding objects below.
 */
package remoteconfig

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The cities served through a company's web page, and each company's page. Both lists default to
 * empty.
 */
@Serializable
class RemoteConfigData(
    @JvmField
    val cities: List<@Serializable(with = CityItemSerializer::class) CityItemRemoteConfigData> = emptyList(),
    @JvmField
    val urls: List<@Serializable(with = UrlItemSerializer::class) UrlItemRemoteConfigData> = emptyList(),
)

/**
 * Forwards to the same city-item serializer the companion returns, so the list annotation can name
 * a class. The cast supplies the element type.
 */
@Suppress("UNCHECKED_CAST")
private object CityItemSerializer :
    KSerializer<CityItemRemoteConfigData> by (CityItemRemoteConfigDataSerializer.instance as KSerializer<CityItemRemoteConfigData>)

/**
 * Does the same forwarding for the page items.
 */
@Suppress("UNCHECKED_CAST")
private object UrlItemSerializer :
    KSerializer<UrlItemRemoteConfigData> by (UrlItemRemoteConfigDataSerializer.INSTANCE as KSerializer<UrlItemRemoteConfigData>)
