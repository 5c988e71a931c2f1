package app.crypto.mac;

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
public final class PrefixedMacWrapper implements v5.n_2 {
    public static final Logger logger = Logger.getLogger(PrefixedMacWrapper.class.getName());
    /**
     * Shared by compute and verify for LEGACY entries; changing it makes every existing LEGACY tag
     * fail.
     */
    public static final byte[] legacySuffix = new byte[]{0x00};

    public static final PrefixedMacWrapper instance = new PrefixedMacWrapper();

    @Override
    public final Object b(final v5.i_2 primitiveSet) throws GeneralSecurityException {
        // Every entry of every key is checked, not just the primary, so a mismatch fails here
        // instead of at verification time.
        for (List<v5.l_2> entries : ((ConcurrentHashMap<?, List<v5.l_2>>) primitiveSet.d).values()) {
            for (v5.l_2 entry : entries) {
                v5.b_2 key = entry.h;
                if (key instanceof D5.n_2) {
                    D5.n_2 macKey = (D5.n_2) key;
                    byte[] identifier = entry.c;
                    J5.a_2 prefix = J5.a_2.a(identifier == null ? null : Arrays.copyOf(identifier, identifier.length));
                    // For D5.n_2 keys the entry identifier must equal the key's output prefix; any
                    // mismatch rejects the whole set.
                    if (!prefix.equals(macKey.b())) {
                        throw new GeneralSecurityException(
                                "Mac Key with parameters " + macKey.c() + " has wrong output prefix (" + macKey.b()
                                        + ") instead of (" + prefix + ")");
                    }
                }
            }
        }
        return new PrefixedMac(primitiveSet);
    }

    @Override
    public final Class a() {
        // Input and output primitive type are both v5.k_2; the wrapper returns the same interface
        // it wraps.
        return v5.k_2.class;
    }

    @Override
    public final Class c() {
        return v5.k_2.class;
    }
}
