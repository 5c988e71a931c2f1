/*
 * Returns the shared UrlItemRemoteConfigDataSerializer singleton through serializer().
 */
package remoteconfig;

import kotlinx.serialization.KSerializer;

public final class UrlItemRemoteConfigDataCompanion {
   public final KSerializer serializer() {
      return UrlItemRemoteConfigDataSerializer.INSTANCE;
   }
}
