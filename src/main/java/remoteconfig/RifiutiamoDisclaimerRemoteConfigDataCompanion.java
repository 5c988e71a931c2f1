/*
 * Exposes the single RifiutiamoDisclaimerRemoteConfigDataSerializer instance through serializer().
 */
package remoteconfig;

import kotlinx.serialization.KSerializer;

public final class RifiutiamoDisclaimerRemoteConfigDataCompanion {
   public final KSerializer serializer() {
      return RifiutiamoDisclaimerRemoteConfigDataSerializer.INSTANCE;
   }
}
