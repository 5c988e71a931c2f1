/*
 * Hands out the single LastValidVersionRemoteConfigDataSerializer instance through serializer().
 */
package remoteconfig;

import kotlinx.serialization.KSerializer;

public final class LastValidVersionRemoteConfigDataCompanion {
   public final KSerializer serializer() {
      return LastValidVersionRemoteConfigDataSerializer.INSTANCE;
   }
}
