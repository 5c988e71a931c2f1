/*
 * Exposes the single BaseUrlsSerializer instance so BaseUrls values can be encoded and decoded.
 */
package remoteconfig;

import kotlinx.serialization.KSerializer;

public final class BaseUrlsCompanion {
    public final KSerializer serializer() {
        return BaseUrlsSerializer.instance;
    }
}
