/*
 * Defines a protobuf-lite message with one int field, ivSize_, under field number 1. Loading the
 * class registers the shared DEFAULT_INSTANCE with GeneratedMessageLite. The runtime then creates,
 * builds and parses messages through dynamicMethod, which hands out fresh instances, ProtoBuilder
 * objects and a parser it creates once. setDefaultIvSize writes the field directly, bypassing the
 * builder path.
 */
package app.crypto.proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class IvSizeParams extends GeneratedMessageLite {
    private static final IvSizeParams DEFAULT_INSTANCE = new IvSizeParams();
    public static final int IV_SIZE_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private int ivSize_;

    static {
        // Must run at class load so the runtime can find DEFAULT_INSTANCE by class when parsing or
        // building; it is the same object that getDefaultInstance and case 5 return.
        GeneratedMessageLite.registerDefaultInstance(IvSizeParams.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Dispatches on the ordinal of the requested operation
        switch (methodToInvoke.ordinal()) {
            // A new empty message that the runtime fills while parsing or building.
            case 3:
                return new IvSizeParams();
            case 4:
                // The builder is seeded with the default instance; newBuilder's cast to
                // ProtoBuilder depends on this case.
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"ivSize_"});
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, so a parser published inside the
                // lock is seen fully built by other threads, and the second read under the lock
                // stops two threads that both saw null from each creating one.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (IvSizeParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                // Returns 1 as the memoized is-initialized flag, so the runtime treats every
                // instance as initialized; case 1, which would store that flag, does nothing.
                return (byte) 1;
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static IvSizeParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setDefaultIvSize(IvSizeParams message) {
        // Writes 16 straight into the given object, not a builder or copy, so that instance
        // changes in place; a null message throws NullPointerException.
        message.ivSize_ = 16;
    }

    public final int getIvSize() {
        return this.ivSize_;
    }
}
