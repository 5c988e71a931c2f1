/*
 * Returns the shared MultiLangRemoteConfigDataSerializer singleton from serializer().
 */
package remoteconfig;

import kotlinx.serialization.KSerializer;

public final class MultiLangRemoteConfigDataCompanion {
   public final KSerializer serializer() {
      return MultiLangRemoteConfigDataSerializer.INSTANCE;
   }
}
