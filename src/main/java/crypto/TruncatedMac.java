package crypto;

import com.google.crypto.tink.Mac;
import com.google.crypto.tink.prf.Prf;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;

public final class TruncatedMac implements Mac {
    public final Prf mac;
    public final int tagSize;

    public TruncatedMac(Prf mac, int tagSize) throws GeneralSecurityException {
        this.mac = mac;
        this.tagSize = tagSize;
        // Tags shorter than 10 bytes are rejected.
        if (tagSize < 10) throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        // One tag over empty input is computed during construction, so any exception from mac.compute
        // for this tagSize is thrown here.
        mac.compute(new byte[0], tagSize);
    }

    // Verifies the tag over the data.
    @Override
    public final void verifyMac(byte[] tag, byte[] data) throws GeneralSecurityException {
        // MessageDigest.isEqual compares in constant time. A tag of any other length never
        // matches.
        if (!MessageDigest.isEqual(computeMac(data), tag)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }

    // Computes a tag of tagSize bytes over the data.
    @Override
    public final byte[] computeMac(byte[] data) throws GeneralSecurityException {
        return mac.compute(data, tagSize);
    }
}
