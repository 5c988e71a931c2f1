/*
 * Returns the shared CassonettiServicesSerializer so CassonettiServices values can be encoded and
 * decoded.
 */
package remoteconfig;

import kotlinx.serialization.KSerializer;

public final class CassonettiServicesCompanion {
    public final KSerializer serializer() {
        return CassonettiServicesSerializer.instance;
    }
}
