/*
 * Encodes and decodes City as three optional nullable strings under the keys city, service_id and
 * area_id, which map by index 0, 1 and 2 to the fields city, serviceId and areaId. The static
 * block creates the single instance and its descriptor. deserialize gathers the present elements
 * and a presence mask for the City constructor, and serialize writes back each non-null element,
 * or all of them when the encoder asks for defaults. Indexes must agree across the descriptor,
 * childSerializers, both methods and the constructor's bit tests.
 */
package remoteconfig;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class CitySerializer implements GeneratedSerializer {
    public static final CitySerializer instance;

    public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Nullable string serializers, one per element in descriptor order.
        return new kotlinx.serialization.KSerializer[] { BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer) };
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder dec = decoder.beginStructure(desc);
    
        int seen = 0;
        String city = null, serviceId = null, areaId = null;
    
        boolean decoding = true;

        while (decoding) {
            // Elements come in input order, not declaration order; -1 means the structure is done.
            int index = dec.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                city = dec.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, city);
                // For example, input holding only city and area_id gives seen = 0b101 = 5, so
                // serviceId stays null.
                seen |= 0x00000001;
            } else if (index == 1) {
                serviceId = dec.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, serviceId);
                seen |= 0x00000002;
            } else if (index == 2) {
                areaId = dec.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, areaId);
                seen |= 0x00000004;
            } else {
                // Reached only for an index past 2, which the descriptor does not declare.
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
    
        // Finishes the structure before the City is constructed.
        dec.endStructure(desc);
    
        return new City(city, serviceId, seen, areaId);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object o) {
        City value = (City) o;

        Intrinsics.checkNotNullParameter(value, "value");

        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);

        // A null value is the default, so it is omitted unless the encoder asks for defaults.
        if (output.shouldEncodeElementDefault(desc, 0) || value.city != null) {
            output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.city);
        }

        if (output.shouldEncodeElementDefault(desc, 1) || value.serviceId != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.serviceId);
        }

        if (output.shouldEncodeElementDefault(desc, 2) || value.areaId != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.areaId);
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
        CitySerializer instance$ = new CitySerializer();
        instance = instance$;

        // 3 is the element count; the instance is created first because the descriptor refers to
        // it.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor$ = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.velsator.mobile.a2a.remoteconfig.configdata.City", instance$, 3);
        descriptor$.addElement("city", true);
        // The underscore keys are what the input carries; they connect to serviceId and areaId
        // only by index.
        descriptor$.addElement("service_id", true);
        descriptor$.addElement("area_id", true);

        descriptor = descriptor$;
    }
}
