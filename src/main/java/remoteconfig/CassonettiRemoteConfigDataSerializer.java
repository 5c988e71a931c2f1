/*
 * Encodes and decodes CassonettiRemoteConfigData as a four-element structure: a nullable list of
 * CassonettiServices under cities, then the nullable strings viewTitle, viewMessage and cta.
 * Decoding reads elements in whatever order the decoder yields them, sets one bit per element seen
 * and hands the mask to the data class, which nulls out anything absent. Encoding writes each
 * non-null element, or every element when the encoder asks for defaults. In both directions the
 * list element goes through CassonettiRemoteConfigData.serializers[0], so list handling lives in
 * one place.
 */
package remoteconfig;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class CassonettiRemoteConfigDataSerializer implements GeneratedSerializer {
    public static final CassonettiRemoteConfigDataSerializer instance;

    public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        // Index 0 wraps the shared list serializer as nullable, and indexes 1 to 3 are nullable
        // strings, matching the descriptor order.
        return new kotlinx.serialization.KSerializer[] { BuiltinSerializersKt.getNullable(CassonettiRemoteConfigData.serializers[0]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE) };
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder dec = decoder.beginStructure(desc);

        // Read once so that list decoding in the loop uses the same serializer that serialize
        // writes with.
        kotlinx.serialization.KSerializer[] serializers = CassonettiRemoteConfigData.serializers;

        int seen = 0;
        List cities = null;
        String viewTitle = null, viewMessage = null, cta = null;

        boolean decoding = true;

        while (decoding) {
            int index = dec.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                // The cast holds because serializers[0] is an ArrayListSerializer, which yields a
                // list; the current value is passed in as the previous one.
                cities = (List) dec.decodeNullableSerializableElement(desc, 0, serializers[0], cities);
                // Each binary literal maps bit n to element n; for example, decoding only cities
                // and cta gives seen = 0b1001.
                seen |= 0b0001;
            } else if (index == 1) {
                viewTitle = (String) dec.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, viewTitle);
                seen |= 0b0010;
            } else if (index == 2) {
                viewMessage = (String) dec.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, viewMessage);
                seen |= 0b0100;
            } else if (index == 3) {
                cta = (String) dec.decodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, cta);
                seen |= 0b1000;
            } else {
                // Reached only for an index past 3, which the descriptor does not declare.
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }

        // Closes the structure before the object is built so the decoder can finish reading it.
        dec.endStructure(desc);

        return new CassonettiRemoteConfigData(seen, cities, viewTitle, viewMessage, cta);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object o) {
        CassonettiRemoteConfigData value = (CassonettiRemoteConfigData) o;

        Intrinsics.checkNotNullParameter(value, "value");

        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);

        CassonettiRemoteConfigDataCompanion companion = CassonettiRemoteConfigData.Companion;

        // A null list is left out unless the encoder asks for defaults, but an empty non-null list
        // is still written, because only null counts as the default.
        if (output.shouldEncodeElementDefault(desc, 0) || value.cities != null) {
            output.encodeNullableSerializableElement(desc, 0, CassonettiRemoteConfigData.serializers[0], value.cities);
        }

        if (output.shouldEncodeElementDefault(desc, 1) || value.viewTitle != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.viewTitle);
        }

        if (output.shouldEncodeElementDefault(desc, 2) || value.viewMessage != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.viewMessage);
        }

        if (output.shouldEncodeElementDefault(desc, 3) || value.cta != null) {
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.cta);
        }

        output.endStructure(desc);
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // The data class is not generic, so this returns the empty array.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public @Override
    kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        CassonettiRemoteConfigDataSerializer instance$ = new CassonettiRemoteConfigDataSerializer();
        instance = instance$;

        // 4 is the element count and must match the four addElement calls; the instance exists
        // first because the descriptor refers to it.
        PluginGeneratedSerialDescriptor descriptor$ = new PluginGeneratedSerialDescriptor("com.velsator.mobile.a2a.remoteconfig.configdata.CassonettiRemoteConfigData", instance$, 4);
        // Each element is marked optional, so any subset may be missing from the input.
        descriptor$.addElement("cities", true);
        descriptor$.addElement("viewTitle", true);
        descriptor$.addElement("viewMessage", true);
        descriptor$.addElement("cta", true);

        descriptor = descriptor$;
    }
}
