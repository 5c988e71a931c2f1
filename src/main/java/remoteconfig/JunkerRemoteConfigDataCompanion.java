/*
 * Gives callers the shared JunkerRemoteConfigDataSerializer singleton through serializer().
 */
package remoteconfig;

import kotlinx.serialization.KSerializer;

public final class JunkerRemoteConfigDataCompanion {
   public final KSerializer serializer() {
      return JunkerRemoteConfigDataSerializer.INSTANCE;
   }
}
