/*
 * Gives CassonettiRemoteConfigData callers the shared serializer instance used to encode and
 * decode it.
 */
package remoteconfig;

import kotlinx.serialization.KSerializer;

public final class CassonettiRemoteConfigDataCompanion {
    public final KSerializer serializer() {
        return CassonettiRemoteConfigDataSerializer.instance;
    }
}
