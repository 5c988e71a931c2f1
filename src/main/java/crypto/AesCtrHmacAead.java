/*
 * Authenticated encryption built from a cipher primitive and a MAC in encrypt-then-MAC order.
 * Encryption writes a fresh random ctr.b-byte IV, then the ciphertext, then a tag. Decryption
 * splits off tagSize trailing bytes, checks the tag and only then decrypts. Both sides build the
 * MAC input with K_2.a from the associated data, the IV plus ciphertext, and an 8-byte length
 * field.
 */
package crypto;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import I5.a_2;
import I5.k_2;
import app.ui.reports.K_2;

public final class AesCtrHmacAead implements v5.a_2 {
    public final k_2 ctrCipher;
    public final v5.k_2 macPrimitive;
    public final int tagSize;

    public AesCtrHmacAead(k_2 ctr, v5.k_2 mac, int tagSize) {
        this.ctrCipher = ctr;
        this.macPrimitive = mac;
        this.tagSize = tagSize;
    }

    // Encrypts the plaintext and appends a tag over the associated data and ciphertext.
    @Override
    public final byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // Prepend ciphertext with IV.
        a_2 ctr = (a_2) this.ctrCipher;
        ctr.getClass();
        // Guards the int array size: the IV length plus the plaintext length must not pass
        // Integer.MAX_VALUE.
        if (plaintext.length > Integer.MAX_VALUE - ctr.b) {
            throw new GeneralSecurityException("plaintext length can not exceed " + (Integer.MAX_VALUE - ctr.b));
        }

        byte[] ciphertext = new byte[ctr.b + plaintext.length];

        byte[] iv = RandomBytes.randomBytes(ctr.b);
        System.arraycopy(iv, 0, ciphertext, 0, ctr.b);
        ctr.a(plaintext, 0, plaintext.length, ciphertext, ctr.b, iv, true);

        // Compute tag and append it to ciphertext.
        if (associatedData == null) {
            // Null associated data is treated as empty, so its length field is all zero bits.
            associatedData = new byte[0];
        }
        // Encodes the associated data length in bits as a big-endian long; for 5 bytes that is 40,
        // giving bytes 00 00 00 00 00 00 00 28.
        byte[] aad = Arrays.copyOf(ByteBuffer.allocate(8).putLong((long) associatedData.length * 8).array(), 8);
        byte[] tag = macPrimitive.b(K_2.a(associatedData, ciphertext, aad));
        return K_2.a(ciphertext, tag);
    }

    // Checks the trailing tag and decrypts the payload.
    @Override
    public final byte[] b(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        byte[] tag;
        if (ciphertext.length < tagSize) {
            throw new GeneralSecurityException("ciphertext too short");
        }

        // Split the ciphertext into its payload and tag parts.
        byte[] payload = Arrays.copyOfRange(ciphertext, 0, ciphertext.length - tagSize);
        tag = Arrays.copyOfRange(ciphertext, ciphertext.length - tagSize, ciphertext.length);

        // Validate the tag and do decryption.
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        byte[] aad = Arrays.copyOf(ByteBuffer.allocate(8).putLong((long) associatedData.length * 8).array(), 8);
        byte[] input = K_2.a(associatedData, payload, aad);
        macPrimitive.a(tag, input);

        a_2 ctr = (a_2) this.ctrCipher;
        ctr.getClass();
        // After the tag is removed, the rest must still hold a full IV.
        if (payload.length < ctr.b) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        byte[] iv = new byte[ctr.b];
        System.arraycopy(payload, 0, iv, 0, ctr.b);
        {
            byte[] output = new byte[payload.length - ctr.b];
            ctr.a(payload, ctr.b, payload.length - ctr.b, output, 0, iv, false);
            return output;
        }
    }
}
