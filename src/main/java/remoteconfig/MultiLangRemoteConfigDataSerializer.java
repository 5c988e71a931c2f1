/*
 * Encodes and decodes MultiLangRemoteConfigData as a structure with two optional list elements,
 * "urls" at index 0 and "cities" at index 1. Both directions take their list serializers from
 * MultiLangRemoteConfigData.childSerializers, using the same index as the descriptor element.
 * Decoding collects whichever lists arrive, in any order, and a two-bit mask tells the data class
 * which ones to keep. Encoding skips a list equal to the empty default unless the format wants
 * defaults.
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

public final class MultiLangRemoteConfigDataSerializer implements GeneratedSerializer {
   /**
    * This is initialized at declaration, ahead of the static block, so the descriptor receives a
    * non-null serializer.
    */
   public static final MultiLangRemoteConfigDataSerializer INSTANCE = new MultiLangRemoteConfigDataSerializer();
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
         "com.velsator.mobile.a2a.remoteconfig.configdata.MultiLangRemoteConfigData", INSTANCE, 2
      );
      // Both elements are optional. The count of 2 passed to the descriptor must equal the number
      // of elements added.
      serialDesc.addElement("urls", true);
      serialDesc.addElement("cities", true);
      descriptor = serialDesc;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer[] serializers = MultiLangRemoteConfigData.childSerializers;
      // Copies the two shared entries into a new array, so the static array stays untouched if a
      // caller writes to the result.
      return new KSerializer[]{serializers[0], serializers[1]};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      PluginGeneratedSerialDescriptor serialDesc = descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      KSerializer[] serializers = MultiLangRemoteConfigData.childSerializers;
      List urls = null;
      int reading = 1;
      int seen = 0;
      List cities = null;

      while (reading != 0) {
         int index = input.decodeElementIndex(serialDesc);
         if (index != -1) {
            if (index != 0) {
               // Only indices 0 and 1 are known. A result of -1 (DECODE_DONE) ends the loop, and
               // anything else throws UnknownFieldException.
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               // The list read so far, which is null before the first read, is passed as the
               // previous value to the list serializer.
               cities = (List)input.decodeSerializableElement(serialDesc, 1, serializers[1], cities);
               seen |= 2;
            } else {
               urls = (List)input.decodeSerializableElement(serialDesc, 0, serializers[0], urls);
               seen |= 1;
            }
         } else {
            reading = 0;
         }
      }

      input.endStructure(serialDesc);
      return new MultiLangRemoteConfigData(seen, urls, cities);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      MultiLangRemoteConfigData data = (MultiLangRemoteConfigData)value;
      Intrinsics.checkNotNullParameter(data, "value");
      PluginGeneratedSerialDescriptor serialDesc = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      MultiLangRemoteConfigDataCompanion companion = MultiLangRemoteConfigData.Companion;
      boolean encodeDefaults = output.shouldEncodeElementDefault(serialDesc, 0);
      KSerializer[] serializers = MultiLangRemoteConfigData.childSerializers;
      List elements = data.urlList;
      // Example: with defaults not requested, an empty urlList and a one-item citiesList write
      // only "cities". Decoding that sets only bit 1, so urlList comes back as EmptyList.
      if (encodeDefaults || !Intrinsics.areEqual(elements, EmptyList.INSTANCE)) {
         KSerializer urlsSerializer = serializers[0];
         output.encodeSerializableElement(serialDesc, 0, urlsSerializer, elements);
      }

      encodeDefaults = output.shouldEncodeElementDefault(serialDesc, 1);
      elements = data.citiesList;
      if (encodeDefaults || !Intrinsics.areEqual(elements, EmptyList.INSTANCE)) {
         KSerializer citiesSerializer = serializers[1];
         output.encodeSerializableElement(serialDesc, 1, citiesSerializer, elements);
      }

      output.endStructure(serialDesc);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
