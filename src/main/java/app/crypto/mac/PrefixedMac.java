package app.crypto.mac;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

/**
 * MAC built from a primitive set. Tags are computed with the primary entry and prepended with its
 * identifier. Verification tries the entries whose prefix matches the tag, then the raw entries.
 *
 * <p>An important property of this class is that it <i>does not</i> examine/inspect the key
 * material in any way during verification or computation. It just passes them into the matching
 * primitive as is.
 */
public final class PrefixedMac implements v5.k_2 {

    /**
     * Kept as given; the wrapper has already checked that each MAC entry's identifier equals its
     * key's output prefix.
     */
    public final v5.i_2 primitiveSet;
    public final i5.e_2 verifyMonitor;
    public final i5.e_2 computeMonitor;

    public PrefixedMac(v5.i_2 primitiveSet) {
        this.primitiveSet = primitiveSet;
        boolean noAnnotations = ((F5.a_2) primitiveSet.c).a.isEmpty();
        i5.e_2 noOpMonitor = C5.r_2.a;
        // Both branches end up with the no-op monitor.
        if (!noAnnotations) {
            C5.h_2 registeredClient = (C5.h_2) C5.i_2.b.a.get();
            C5.h_2 client = registeredClient == null ? C5.i_2.c : registeredClient;
            C5.r_2.a(primitiveSet);
            this.computeMonitor = noOpMonitor;
            this.verifyMonitor = noOpMonitor;
        } else {
            this.computeMonitor = noOpMonitor;
            this.verifyMonitor = noOpMonitor;
        }
    }

    @Override
    public final void a(final byte[] mac, final byte[] data) throws GeneralSecurityException {
        // Tags start with a 5-byte key prefix.
        if (mac.length <= 5) {
            // A tag of exactly 5 bytes has nothing after the prefix, so it is rejected too, and
            // raw keys are never tried for it.
            throw new GeneralSecurityException("tag too short");
        }
        // For a 21-byte tag the first 5 bytes select entries and the remaining 16 go to the
        // primitive.
        final byte[] prefix = Arrays.copyOf(mac, 5);
        final byte[] macNoPrefix = Arrays.copyOfRange(mac, 5, mac.length);
        final List<v5.l_2> entries = (List<v5.l_2>) primitiveSet.g(prefix);
        for (final v5.l_2 entry : entries) {
            byte[] dataToMac;
            // LEGACY entries verify over data combined with legacySuffix; compute in b() must
            // build the same input or LEGACY tags never match.
            if (entry.e.equals(OutputPrefixType.LEGACY)) {
                dataToMac = app.ui.reports.K_2.a(data, PrefixedMacWrapper.legacySuffix);
            } else {
                dataToMac = data;
            }
            try {
                ((v5.k_2) entry.b).a(macNoPrefix, dataToMac);
                // If there is no exception, the MAC is valid and we can return.
                int verifiedLength = dataToMac.length;
                return;
            } catch (GeneralSecurityException e) {
                // A failing candidate is only logged; the next entry with the same prefix, then
                // the raw keys, still get a chance.
                PrefixedMacWrapper.logger.info("tag prefix matches a key, but cannot verify: " + e);
            }
        }
        // Let's try all RAW keys.
        final List<v5.l_2> rawEntries =
                (List<v5.l_2>) primitiveSet.g(v5.b_2.a);
        // Raw entries get the whole tag, prefix bytes included, and the data without legacySuffix.
        for (final v5.l_2 entry : rawEntries) {
            try {
                ((v5.k_2) entry.b).a(mac, data);
                // If there is no exception, the MAC is valid and we can return.
                int verifiedLength = data.length;
                return;
            } catch (GeneralSecurityException e) {
                // Do nothing.
            }
        }
        // nothing works.
        throw new GeneralSecurityException("invalid MAC");
    }

    @Override
    public final byte[] b(byte[] data) throws GeneralSecurityException {
        byte[] dataToMac;
        // Only the primary entry computes tags; its output prefix type decides whether
        // legacySuffix is applied, as in verification.
        if (((v5.l_2) primitiveSet.e).e.equals(OutputPrefixType.LEGACY)) {
            dataToMac = app.ui.reports.K_2.a(data, PrefixedMacWrapper.legacySuffix);
        } else {
            dataToMac = data;
        }

        try {
            byte[] identifier = ((v5.l_2) primitiveSet.e).c;
            // The result is the primary identifier followed by the primitive's tag, matching the
            // 5-byte split done in a(). The identifier is copied so the entry's bytes are not
            // shared with the result.
            byte[] mac = app.ui.reports.K_2.a(
                    identifier == null ? null : Arrays.copyOf(identifier, identifier.length), (((v5.k_2) ((v5.l_2) this.primitiveSet.e).b).b(dataToMac)));
            int keyId = ((v5.l_2) primitiveSet.e).f;
            int dataLength = dataToMac.length;
            return mac;
        } catch (GeneralSecurityException e) {
            // Rethrown unchanged; callers see the primitive's own exception.
            throw e;
        }
    }
}
