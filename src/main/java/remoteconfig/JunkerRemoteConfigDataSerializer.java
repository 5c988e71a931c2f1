/*
 * Converts JunkerRemoteConfigData to and from any kotlinx.serialization format as a structure with
 * one optional element, "cities". Decoding loops over element indices, records in a bit mask
 * whether the list arrived, and lets the data class constructor supply the empty-list default.
 * Encoding omits the list when it equals that empty default, unless the format asks for defaults.
 * Both directions share the descriptor and the data class's childSerializers array, whose index 0
 * must line up with the descriptor's element 0.
 */
package remoteconfig;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class JunkerRemoteConfigDataSerializer implements GeneratedSerializer {
   /**
    * This is declared before the static block, so it is already set when it is passed into the
    * descriptor below.
    */
   public static final JunkerRemoteConfigDataSerializer INSTANCE = new JunkerRemoteConfigDataSerializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
         "com.velsator.mobile.a2a.remoteconfig.configdata.JunkerRemoteConfigData", INSTANCE, 1
      );
      // The element is optional, so input without "cities" decodes without error. The element
      // count of 1 given to the descriptor must match the number of elements added here.
      serialDesc.addElement("cities", true);
      descriptor = serialDesc;
   }

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{JunkerRemoteConfigData.childSerializers[0]};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      PluginGeneratedSerialDescriptor serialDesc = descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      KSerializer[] serializers = JunkerRemoteConfigData.childSerializers;
      int reading = 1;
      int seen = 0;
      List cities = null;

      while (reading != 0) {
         // A result of -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any index other than
         // 0 throws UnknownFieldException.
         int index = input.decodeElementIndex(serialDesc);
         if (index != -1) {
            if (index != 0) {
               throw new UnknownFieldException(index);
            }

            cities = (List)input.decodeSerializableElement(serialDesc, 0, serializers[0], cities);
            seen = 1;
         } else {
            reading = 0;
         }
      }

      input.endStructure(serialDesc);
      return new JunkerRemoteConfigData(
         seen,
         cities
      );
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      JunkerRemoteConfigData data = (JunkerRemoteConfigData)value;
      Intrinsics.checkNotNullParameter(data, "value");
      PluginGeneratedSerialDescriptor serialDesc = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      JunkerRemoteConfigDataCompanion companion = JunkerRemoteConfigData.Companion;
      boolean encodeDefaults = output.shouldEncodeElementDefault(serialDesc, 0);
      List cities = data.citiesList;
      // Any empty list counts as the default here, not just EmptyList.INSTANCE, because List
      // equality compares contents. Decoding the omitted element gives EmptyList back.
      if (encodeDefaults || !Intrinsics.areEqual(cities, EmptyList.INSTANCE)) {
         KSerializer serializer = JunkerRemoteConfigData.childSerializers[0];
         output.encodeSerializableElement(serialDesc, 0, serializer, cities);
      }

      output.endStructure(serialDesc);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
