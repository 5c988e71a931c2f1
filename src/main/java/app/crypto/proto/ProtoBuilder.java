package app.crypto.proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.J_2;
import com.google.crypto.tink.shaded.protobuf.r_2;

public final class ProtoBuilder extends r_2 implements J_2 {
    @Override
    public final GeneratedMessageLite b() {
        return b;
    }

    @Override
    public final Object clone() {
        return e_3();
    }

    public ProtoBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
