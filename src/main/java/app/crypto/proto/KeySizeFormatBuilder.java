/*
 * Builder type for KeySizeFormat, created from its default instance by dynamicMethod and
 * newBuilder. Its overrides only call the GeneratedMessageLite.Builder versions, so all building
 * logic stays in that base class.
 */
package app.crypto.proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class KeySizeFormatBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return super.getDefaultInstanceForType();
    }

    @Override
    public final GeneratedMessageLite.Builder clone() {
        return super.clone();
    }

    public KeySizeFormatBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
