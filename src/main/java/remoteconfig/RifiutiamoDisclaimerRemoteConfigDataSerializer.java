/*
 * Serializes RifiutiamoDisclaimerRemoteConfigData as a structure of two optional string elements,
 * "expireDate" at index 0 and "url" at index 1. Decoding reads the elements in whatever order the
 * input gives, ORs one bit per element into a mask, and hands the mask to the data class, which
 * substitutes "" for anything unread. Encoding writes a string only when it is non-empty or the
 * format asks for defaults, so empty strings round-trip as omitted elements.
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

public final class RifiutiamoDisclaimerRemoteConfigDataSerializer implements GeneratedSerializer {
   public static final RifiutiamoDisclaimerRemoteConfigDataSerializer INSTANCE;
   public static final PluginGeneratedSerialDescriptor descriptor;

   static {
      // The serializer is built before the descriptor, which takes it as an argument.
      RifiutiamoDisclaimerRemoteConfigDataSerializer serializer = new RifiutiamoDisclaimerRemoteConfigDataSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
         "com.velsator.mobile.a2a.remoteconfig.configdata.RifiutiamoDisclaimerRemoteConfigData", serializer, 2
      );
      // Insertion order sets the indices used below: expireDate is 0 and url is 1.
      serialDesc.addElement("expireDate", true);
      serialDesc.addElement("url", true);
      descriptor = serialDesc;
   }

   @Override
   public final KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      // The same non-nullable string serializer serves both elements.
      return new KSerializer[]{stringSerializer, stringSerializer};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      PluginGeneratedSerialDescriptor serialDesc = descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      int reading = 1;
      int seen = 0;
      String expireDate = null;
      String url = null;

      while (reading != 0) {
         int index = input.decodeElementIndex(serialDesc);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  // Any index other than 0, 1 or -1 (DECODE_DONE) throws UnknownFieldException.
                  throw new UnknownFieldException(index);
               }

               // A repeated element simply overwrites the earlier value, and its mask bit is
               // already set.
               url = input.decodeStringElement(serialDesc, 1);
               seen |= 2;
            } else {
               expireDate = input.decodeStringElement(serialDesc, 0);
               seen |= 1;
            }
         } else {
            reading = 0;
         }
      }

      input.endStructure(serialDesc);
      return new RifiutiamoDisclaimerRemoteConfigData(expireDate, seen, url);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      RifiutiamoDisclaimerRemoteConfigData data = (RifiutiamoDisclaimerRemoteConfigData)value;
      Intrinsics.checkNotNullParameter(data, "value");
      PluginGeneratedSerialDescriptor serialDesc = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      boolean encodeDefaults = output.shouldEncodeElementDefault(serialDesc, 0);
      String element = data.expireDate;
      // Example: with defaults off, expireDate "" and a set url write only url. Decoding then sets
      // just bit 1, and expireDate falls back to "".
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
