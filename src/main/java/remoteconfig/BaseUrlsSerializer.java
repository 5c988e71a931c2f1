/*
 * Converts BaseUrls to and from a kotlinx.serialization format as a structure of three optional
 * nullable string elements: test, prep and prod. The static block builds the one shared instance
 * and its descriptor. deserialize walks the elements the decoder reports and records which ones
 * were present in a bitmask handed to the BaseUrls constructor. serialize writes each element back
 * unless it is null and the encoder skips defaults. Indexes 0, 1 and 2 must stay consistent across
 * the descriptor, childSerializers, both methods and the constructor's bit checks.
 */
package remoteconfig;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class BaseUrlsSerializer implements GeneratedSerializer {
    public static final BaseUrlsSerializer instance;

    /**
     * Built in the static block, where the element order defines the indexes that every other
     * method uses.
     */
    public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One nullable string serializer per element, in descriptor order, so the library can
        // describe each element's type.
        return new kotlinx.serialization.KSerializer[] { BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer) };
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder dec = decoder.beginStructure(desc);
    
        int seen = 0;
        // Each local starts null and is passed back as the previous value when its element is
        // decoded, so a repeated key is decoded against the earlier result.
        String test = null, prep = null, prod = null;
    
        boolean decoding = true;

        while (decoding) {
            // Elements may arrive in any order and any of them may be missing; -1 signals the end
            // of the structure.
            int index = dec.decodeElementIndex(desc);
            if (index == -1) {
                decoding = false;
            } else if (index == 0) {
                test = dec.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, test);
                seen |= 0x00000001;
            } else if (index == 1) {
                prep = dec.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, prep);
                seen |= 0x00000002;
            } else if (index == 2) {
                prod = dec.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, prod);
                seen |= 0x00000004;
            } else {
                // An index outside 0..2 means the decoder reported an element that this descriptor
                // does not declare.
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
    
        // endStructure must follow the loop so the decoder finishes this structure before the
        // object is built.
        dec.endStructure(desc);
    
        return new BaseUrls(test, prep, seen, prod);
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object o) {
        BaseUrls value = (BaseUrls) o;

        Intrinsics.checkNotNullParameter(value, "value");

        kotlinx.serialization.descriptors.SerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(desc);

        // Null is this element's default, so it is written only when it holds a value or the
        // encoder asks for defaults; for example, test == null with defaults off leaves the key
        // out entirely.
        if (output.shouldEncodeElementDefault(desc, 0) || value.test != null) {
            output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.test);
        }

        if (output.shouldEncodeElementDefault(desc, 1) || value.prep != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.prep);
        }

        if (output.shouldEncodeElementDefault(desc, 2) || value.prod != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.prod);
        }

        output.endStructure(desc);
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // BaseUrls has no type parameters, so there are no parameter serializers to supply.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    public @Override
    kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        BaseUrlsSerializer instance$ = new BaseUrlsSerializer();
        instance = instance$;

        // The instance is created first because the descriptor keeps a reference to it; 3 is the
        // element count and must match the addElement calls below.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor$ = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.velsator.mobile.a2a.remoteconfig.configdata.BaseUrls", instance$, 3);
        // Passing true marks each element optional, which lets deserialize accept input that lacks
        // it.
        descriptor$.addElement("test", true);
        descriptor$.addElement("prep", true);
        descriptor$.addElement("prod", true);

        descriptor = descriptor$;
    }
}
