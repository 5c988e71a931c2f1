package app.crypto.mac;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Mac;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.PrimitiveWrapper;
import com.google.crypto.tink.mac.MacKey;
import com.google.crypto.tink.util.Bytes;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

/**
 * This wrapper computes cryptographic tag or MAC using the primary MAC in the set and
 * prepends the tag with the primary entry's identifier.
 *
 * <p>Verifying of a tag is done as follows:
 *
 * <ol>
 *   <li>if the tag has a prefix equal to the identifier of the primary key, then strip
 *       the tag of the prefix, and try to verify using the primary primitive.
 *   <li>if the tag has a prefix equal to the identifier of a key in the set different from
 *       the primary, then strip the tag of the prefix, and try to verify with this primitive.
 *   <li>if no key is found, which is matching the tag prefix, then try all RAW keys in the keyset.
 *   <li>else throw a {@link GeneralSecurityException}.
 * </ol>
 */
public final class PrefixedMacWrapper implements PrimitiveWrapper<Mac, Mac> {
    public static final Logger logger = Logger.getLogger(PrefixedMacWrapper.class.getName());
    /**
     * Shared by compute and verify for LEGACY entries; changing it makes every existing LEGACY tag
     * fail.
     */
    public static final byte[] legacySuffix = new byte[]{0x00};

    public static final PrefixedMacWrapper instance = new PrefixedMacWrapper();

    @Override
    public final Mac wrap(final PrimitiveSet<Mac> primitiveSet) throws GeneralSecurityException {
        // Every entry of every key is checked, not just the primary, so a mismatch fails here
        // instead of at verification time.
        for (List<PrimitiveSet.Entry<Mac>> entries : primitiveSet.getAll()) {
            for (PrimitiveSet.Entry<Mac> entry : entries) {
                Key key = entry.getKey();
                if (key instanceof MacKey) {
                    MacKey macKey = (MacKey) key;
                    byte[] identifier = entry.getIdentifier();
                    Bytes prefix = Bytes.copyFrom(identifier == null ? null : Arrays.copyOf(identifier, identifier.length));
                    // For D5.n_2 keys the entry identifier must equal the key's output prefix; any
                    // mismatch rejects the whole set.
                    if (!prefix.equals(macKey.getOutputPrefix())) {
                        throw new GeneralSecurityException(
                                "Mac Key with parameters " + macKey.getParameters() + " has wrong output prefix (" + macKey.getOutputPrefix()
                                        + ") instead of (" + prefix + ")");
                    }
                }
            }
        }
        return new PrefixedMac(primitiveSet);
    }

    @Override
    public final Class<Mac> getPrimitiveClass() {
        // Input and output primitive type are both v5.k_2; the wrapper returns the same interface
        // it wraps.
        return Mac.class;
    }

    @Override
    public final Class<Mac> getInputPrimitiveClass() {
        return Mac.class;
    }
}
