package crypto;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;

public final class TruncatedMac implements v5.k_2 {
    public final G5.a_2 mac;
    public final int tagSize;

    public TruncatedMac(G5.a_2 mac, int tagSize) throws GeneralSecurityException {
        this.mac = mac;
        this.tagSize = tagSize;
        // Tags shorter than 10 bytes are rejected.
        if (tagSize < 10) throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        // One tag over empty input is computed during construction, so any exception from mac.b
        // for this tagSize is thrown here.
        mac.b(tagSize, new byte[0]);
    }

    // Verifies the tag over the data.
    @Override
    public final void a(byte[] tag, byte[] data) throws GeneralSecurityException {
        // MessageDigest.isEqual compares in constant time. A tag of any other length never
        // matches.
        if (!MessageDigest.isEqual(b(data), tag)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }

    // Computes a tag of tagSize bytes over the data.
    @Override
    public final byte[] b(byte[] data) throws GeneralSecurityException {
        return mac.b(tagSize, data);
    }
}
