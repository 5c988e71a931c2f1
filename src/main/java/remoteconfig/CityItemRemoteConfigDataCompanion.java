/*
 * Hands out the single shared serializer for the city items of the remote config to callers that
 * ask the companion for it.
 */
package remoteconfig;

import kotlinx.serialization.KSerializer;

public final class CityItemRemoteConfigDataCompanion {
    public final KSerializer serializer() {
        return CityItemRemoteConfigDataSerializer.instance;
    }
}
