/*
 * Loads the multilingual city configuration from Remote Config on every call, using its own
 * serializer, and falls back to a default instance.
 */
package app.cities

import remoteconfig.MultiLangRemoteConfigData
import remoteconfig.MultiLangRemoteConfigDataSerializer

/** The cities with a multilingual page, and each company's page address. */
class RemoteCityRegistry {
    fun load(): MultiLangRemoteConfigData =
        decodeRemoteConfig("multi_lang_config", MultiLangRemoteConfigDataSerializer.INSTANCE)
            ?: MultiLangRemoteConfigData()
}
