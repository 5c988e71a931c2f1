/*
 * Encodes and decodes CityItemRemoteConfigData as two optional, non-nullable string elements, with
 * the city field carried under the serial name "name" and company under "company". Decoding reads
 * each present element as a plain string and passes a presence mask to the constructor, which
 * fills in "" for anything missing. Encoding treats "" as the default, so an empty field is
 * dropped unless the encoder asks for defaults. An encode-then-decode round trip therefore gives
 * back an equal object.
 */
package remoteconfig;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class CityItemRemoteConfigDataSerializer implements GeneratedSerializer {
    public static final CityItemRemoteConfigDataSerializer instance;

    public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Plain rather than nullable string serializers, because neither element is declared
        // nullable.
        return new kotlinx.serialization.KSerializer[] { stringSerializer, stringSerializer };
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder dec = decoder.beginStructure(desc);
    
        int seen = 0;
        String city = null, company = null;
    
        boolean decoding = true;
    
        while (decoding) {
            int index = dec.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // Reads a non-null string, unlike the nullable element decoding the other
                // serializers use.
                city = dec.decodeStringElement(desc, 0);
                seen |= 0x00000001;
            } else if (index == 1) {
                company = dec.decodeStringElement(desc, 1);
                seen |= 0x00000002;
            } else {
                // Any index past 1 is not declared in the descriptor.
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
    
        dec.endStructure(desc);
    
        return new CityItemRemoteConfigData(city, seen, company);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object o) {
        CityItemRemoteConfigData value = (CityItemRemoteConfigData) o;

        Intrinsics.checkNotNullParameter(value, "value");

        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);

        // "" is the default here, so for example city = "" with defaults off leaves the name key
        // out, and decoding then restores "".
        if (output.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.city, "")) {
            output.encodeStringElement(desc, 0, value.city);
        }

        if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.company, "")) {
            output.encodeStringElement(desc, 1, value.company);
        }

        output.endStructure(desc);
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public @Override
    kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        CityItemRemoteConfigDataSerializer instance$ = new CityItemRemoteConfigDataSerializer();
        instance = instance$;

        // The instance is created first because the descriptor refers to it; 2 is the element
        // count.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor$ = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.velsator.mobile.a2a.remoteconfig.configdata.CityItemRemoteConfigData", instance$, 2);
        // Element 0 is keyed name in the input, even though it fills the city field; changing this
        // string changes the key that is looked up.
        descriptor$.addElement("name", true);
        descriptor$.addElement("company", true);

        descriptor = descriptor$;
    }
}
