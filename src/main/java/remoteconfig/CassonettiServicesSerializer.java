/*
 * Encodes and decodes CassonettiServices as a structure of two optional nullable strings, city at
 * index 0 and deepLink at index 1. The static block creates the single instance, which
 * CassonettiRemoteConfigData wraps in its list serializer, and the descriptor listing both
 * elements. Decoding collects the present elements into a two-bit mask for the constructor.
 * Encoding skips null elements unless the encoder asks for defaults.
 */
package remoteconfig;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class CassonettiServicesSerializer implements GeneratedSerializer {
    public static final CassonettiServicesSerializer instance;

    public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Two nullable string serializers, in descriptor order.
        return new kotlinx.serialization.KSerializer[] { BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer) };
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder dec = decoder.beginStructure(desc);
    
        int seen = 0;
        String city = null, deepLink = null;
    
        boolean decoding = true;
    
        while (decoding) {
            // -1 ends the loop; elements may come in either order or be missing.
            int index = dec.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The current value is passed as the previous one, so a repeated key is decoded
                // against the earlier result.
                city = dec.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, city);
                seen |= 0x00000001;
            } else if (index == 1) {
                deepLink = dec.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, deepLink);
                seen |= 0x00000002;
            } else {
                // Any index past 1 is not declared in the descriptor.
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
    
        // Lets the decoder finish this structure, for example one entry of the cities list, before
        // the next one is read.
        dec.endStructure(desc);
    
        return new CassonettiServices(city, seen, deepLink);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object o) {
        CassonettiServices value = (CassonettiServices) o;

        Intrinsics.checkNotNullParameter(value, "value");

        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);

        // For example, with deepLink set, city null and defaults off, only deepLink is written.
        if (output.shouldEncodeElementDefault(desc, 0) || value.city != null) {
            output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.city);
        }

        if (output.shouldEncodeElementDefault(desc, 1) || value.deepLink != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.deepLink);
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
        CassonettiServicesSerializer instance$ = new CassonettiServicesSerializer();
        instance = instance$;

        // 2 is the element count; the instance is created first because the descriptor refers to
        // it, and both elements below are marked optional.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor$ = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.velsator.mobile.a2a.remoteconfig.configdata.CassonettiServices", instance$, 2);
        descriptor$.addElement("city", true);
        descriptor$.addElement("deepLink", true);

        descriptor = descriptor$;
    }
}
