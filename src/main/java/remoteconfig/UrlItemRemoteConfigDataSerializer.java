/*
 * Reads and writes UrlItemRemoteConfigData as a structure of two optional strings, "company" at
 * index 0 and "url" at index 1. Decoding loops until the decoder reports completion, tracks which
 * elements were read in a bit mask, and lets the data class constructor default the rest to "".
 * Encoding leaves out a string equal to "" unless the format requests defaults. The descriptor,
 * childSerializers and both methods all depend on that index order.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class UrlItemRemoteConfigDataSerializer implements GeneratedSerializer {
   public static final UrlItemRemoteConfigDataSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // The serializer is created before the descriptor because the descriptor constructor needs
      // this instance.
      UrlItemRemoteConfigDataSerializer serializer = new UrlItemRemoteConfigDataSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
         "com.velsator.mobile.a2a.remoteconfig.configdata.UrlItemRemoteConfigData", serializer, 2
      );
      // Both elements are optional. The count of 2 given to the descriptor must match these
      // additions.
      serialDesc.addElement("company", true);
      serialDesc.addElement("url", true);
      descriptor = serialDesc;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{stringSerializer, stringSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      PluginGeneratedSerialDescriptor serialDesc = descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      int reading = 1;
      int seen = 0;
      String company = null;
      String url = null;

      while (reading != 0) {
         // Elements may arrive in any order, and a result of -1 (DECODE_DONE) stops the loop.
         int index = input.decodeElementIndex(serialDesc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  // Indices other than 0 and 1 throw UnknownFieldException.
                  throw new UnknownFieldException(index);
               }

               url = input.decodeStringElement(serialDesc, 1);
               seen |= 2;
            } else {
               company = input.decodeStringElement(serialDesc, 0);
               seen |= 1;
            }
         } else {
            reading = 0;
         }
      }

      input.endStructure(serialDesc);
      // Example: input holding only "url" leaves seen at 2, so the constructor sets company to "".
      return new UrlItemRemoteConfigData(company, seen, url);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      UrlItemRemoteConfigData data = (UrlItemRemoteConfigData)value;
      // Fails on a null value before beginStructure is called.
      Intrinsics.checkNotNullParameter(data, "value");
      PluginGeneratedSerialDescriptor serialDesc = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      boolean encodeDefaults = output.shouldEncodeElementDefault(serialDesc, 0);
      String element = data.company;
      // Skipping "" here is undone on decode, because the missing element's bit stays clear and
      // the constructor restores "".
      if (encodeDefaults || !Intrinsics.areEqual(element, "")) {
         output.encodeStringElement(serialDesc, 0, element);
      }

      encodeDefaults = output.shouldEncodeElementDefault(serialDesc, 1);
      element = data.url;
      if (encodeDefaults || !Intrinsics.areEqual(element, "")) {
         output.encodeStringElement(serialDesc, 1, element);
      }

      output.endStructure(serialDesc);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
