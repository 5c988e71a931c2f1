/*
 * Returns the shared UrlMultiLangRemoteConfigDataSerializer instance through serializer().
 */
package remoteconfig;

import kotlinx.serialization.KSerializer;

public final class UrlMultiLangRemoteConfigDataCompanion {
   public final KSerializer serializer() {
      return UrlMultiLangRemoteConfigDataSerializer.INSTANCE;
   }
}
