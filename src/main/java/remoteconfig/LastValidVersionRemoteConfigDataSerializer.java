/*
 * Reads and writes LastValidVersionRemoteConfigData as a structure of two optional elements,
 * "checkBuildNum" at index 0 and "url" at index 1. Decoding accepts the elements in any order, ORs
 * one bit per element into a mask, and passes the mask to the data class so unread elements keep
 * their defaults of 0 and null. Encoding writes each element only when it differs from that
 * default or the format requests defaults.
 */
package remoteconfig;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class LastValidVersionRemoteConfigDataSerializer implements GeneratedSerializer {
   public static final LastValidVersionRemoteConfigDataSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // The instance is created first because the descriptor constructor takes it as an argument.
      LastValidVersionRemoteConfigDataSerializer serializer = new LastValidVersionRemoteConfigDataSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
         "com.velsator.mobile.a2a.remoteconfig.configdata.LastValidVersionRemoteConfigData", serializer, 2
      );
      // Element order fixes the indices: checkBuildNum is 0 and url is 1. These match the branches
      // in deserialize and serialize and the array returned by childSerializers.
      serialDesc.addElement("checkBuildNum", true);
      serialDesc.addElement("url", true);
      descriptor = serialDesc;
   }

   @Override
   public final KSerializer[] childSerializers() {
      // The url element is nullable.
      KSerializer urlSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      return new KSerializer[]{IntSerializer.INSTANCE, urlSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      PluginGeneratedSerialDescriptor serialDesc = descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      int reading = 1;
      int seen = 0;
      int checkBuildNum = 0;
      String url = null;

      while (reading != 0) {
         int index = input.decodeElementIndex(serialDesc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  // Any index other than 0, 1 or -1 (DECODE_DONE) is rejected.
                  throw new UnknownFieldException(index);
               }

               // This is a nullable decode, so an explicit null in the input is stored and still
               // sets bit 1. The resulting value equals the default anyway.
               url = (String)input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, url);
               seen |= 2;
            } else {
               checkBuildNum = input.decodeIntElement(serialDesc, 0);
               seen |= 1;
            }
         } else {
            reading = 0;
         }
      }

      input.endStructure(serialDesc);
      return new LastValidVersionRemoteConfigData(url, seen, checkBuildNum);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      LastValidVersionRemoteConfigData data = (LastValidVersionRemoteConfigData)value;
      Intrinsics.checkNotNullParameter(data, "value");
      PluginGeneratedSerialDescriptor serialDesc = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      boolean encodeDefaults = output.shouldEncodeElementDefault(serialDesc, 0);
      int checkBuildNum = data.checkBuildNum;
      // When defaults are not requested, checkBuildNum 0 with a null url writes only the empty
      // structure, and decoding that structure gives back 0 and null.
      if (encodeDefaults || checkBuildNum != 0) {
         output.encodeIntElement(serialDesc, 0, checkBuildNum);
      }

      encodeDefaults = output.shouldEncodeElementDefault(serialDesc, 1);
      String url = data.url;
      if (encodeDefaults || url != null) {
         output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, url);
      }

      output.endStructure(serialDesc);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
