/*
 * Returns the shared CitySerializer so City values can be encoded and decoded.
 */
package remoteconfig;

import kotlinx.serialization.KSerializer;

public final class CityCompanion {
    public final KSerializer serializer() {
        return CitySerializer.instance;
    }
}
