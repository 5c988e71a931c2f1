/*
 * Returns count fresh random bytes from a SecureRandom kept per thread, so no two threads share
 * one generator.
 */
package crypto;

import java.security.SecureRandom;

public abstract class RandomBytes {
    public static final ThreadLocal<SecureRandom> secureRandom = ThreadLocal.withInitial(SecureRandom::new);

    public static byte[] randomBytes(int count) {
        byte[] rand = new byte[count];
        ((SecureRandom) secureRandom.get()).nextBytes(rand);

        return rand;
    }
}
