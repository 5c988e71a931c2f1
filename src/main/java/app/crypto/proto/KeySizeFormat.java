/*
 * Defines a protobuf-lite message with an int key size (field 2) and an int version (field 3),
 * held in plain int fields that start at 0. Loading the class registers the shared
 * DEFAULT_INSTANCE. The protobuf runtime then calls dynamicMethod to get new instances,
 * KeySizeFormatBuilder objects, field info and a parser it creates once. parseFrom decodes
 * serialized bytes against the default instance, and setKeySize writes the key size directly into
 * an existing message. The version is stored and parsed, but only the key size has a getter here.
 */
package app.crypto.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class KeySizeFormat extends GeneratedMessageLite {
    private static final KeySizeFormat DEFAULT_INSTANCE = new KeySizeFormat();
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    public static final int VERSION_FIELD_NUMBER = 3;
    private int keySize_;
    private int version_;

    static {
        GeneratedMessageLite.registerDefaultInstance(KeySizeFormat.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Dispatches on the ordinal of the requested operation
        switch (methodToInvoke.ordinal()) {
            case 3:
                return new KeySizeFormat();
            case 4:
                return new KeySizeFormatBuilder(DEFAULT_INSTANCE);
            case 2:
                // Names the two Java fields that back the serialized key size and version.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The same once-only parser creation as in IvSizeParams: the volatile PARSER and
                // the re-read under the class lock ensure that only one parser is published.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeySizeFormat.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                // Marks every instance as initialized; case 1 ignores requests to store the flag.
                return (byte) 1;
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public static KeySizeFormat parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Decoding is handed to the runtime with DEFAULT_INSTANCE as the template. Malformed bytes
        // raise InvalidProtocolBufferException, and fields absent from data stay 0.
        return (KeySizeFormat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeySizeFormatBuilder newBuilder() {
        // The cast holds because createBuilder goes through case 4 of dynamicMethod, which returns
        // a KeySizeFormatBuilder.
        return (KeySizeFormatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setKeySize(KeySizeFormat message, int value) {
        // Sets the field on the passed object itself. Any int is accepted, including 0 or
        // negatives.
        message.keySize_ = value;
    }
}
