/*
 * Gives each thread its own javax.crypto Mac, created on that thread's first get() through the
 * shared MAC factory with params.e as the algorithm and params.f as the key. Setup failures become
 * IllegalStateException.
 */
package crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ThreadLocalMac extends ThreadLocal {

    public final e4.j params;

    public ThreadLocalMac(e4.j params) {
        super();
        this.params = params;
    }

    @Override
    public final Object initialValue() {
        e4.j params = this.params;
        try {
            Mac mac = (Mac) EngineFactory.macFactory.engine.getInstance((String) params.e);
            mac.init((SecretKeySpec) params.f);
            return mac;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
