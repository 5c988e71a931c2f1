package app.crypto.mac;

import com.google.crypto.tink.Mac;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.internal.MonitoringUtil;
import com.google.crypto.tink.internal.MutableMonitoringRegistry;
import com.google.crypto.tink.monitoring.MonitoringClient;
import com.google.crypto.tink.subtle.Bytes;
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
public final class PrefixedMac implements Mac {

    /**
     * Kept as given; the wrapper has already checked that each MAC entry's identifier equals its
     * key's output prefix.
     */
    public final PrimitiveSet<Mac> primitiveSet;
    public final MonitoringClient.Logger verifyMonitor;
    public final MonitoringClient.Logger computeMonitor;

    public PrefixedMac(PrimitiveSet<Mac> primitiveSet) {
        this.primitiveSet = primitiveSet;
        boolean noAnnotations = !primitiveSet.hasAnnotations();
        MonitoringClient.Logger noOpMonitor = MonitoringUtil.DO_NOTHING_LOGGER;
        // Both branches end up with the no-op monitor.
        if (!noAnnotations) {
            MonitoringClient registeredClient = MutableMonitoringRegistry.globalInstance().getMonitoringClient();
            MonitoringClient client = registeredClient;
            MonitoringUtil.getMonitoringKeysetInfo(primitiveSet);
            this.computeMonitor = noOpMonitor;
            this.verifyMonitor = noOpMonitor;
        } else {
            this.computeMonitor = noOpMonitor;
            this.verifyMonitor = noOpMonitor;
        }
    }

    @Override
    public final void verifyMac(final byte[] mac, final byte[] data) throws GeneralSecurityException {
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
        final List<PrimitiveSet.Entry<Mac>> entries = primitiveSet.getPrimitive(prefix);
        for (final PrimitiveSet.Entry<Mac> entry : entries) {
            byte[] dataToMac;
            // LEGACY entries verify over data combined with legacySuffix; compute in b() must
            // build the same input or LEGACY tags never match.
            if (entry.getOutputPrefixType().equals(OutputPrefixType.LEGACY)) {
                dataToMac = Bytes.concat(data, PrefixedMacWrapper.legacySuffix);
            } else {
                dataToMac = data;
            }
            try {
                entry.getPrimitive().verifyMac(macNoPrefix, dataToMac);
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
        final List<PrimitiveSet.Entry<Mac>> rawEntries =
                primitiveSet.getRawPrimitives();
        // Raw entries get the whole tag, prefix bytes included, and the data without legacySuffix.
        for (final PrimitiveSet.Entry<Mac> entry : rawEntries) {
            try {
                entry.getPrimitive().verifyMac(mac, data);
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
    public final byte[] computeMac(byte[] data) throws GeneralSecurityException {
        byte[] dataToMac;
        // Only the primary entry computes tags; its output prefix type decides whether
        // legacySuffix is applied, as in verification.
        if (primitiveSet.getPrimary().getOutputPrefixType().equals(OutputPrefixType.LEGACY)) {
            dataToMac = Bytes.concat(data, PrefixedMacWrapper.legacySuffix);
        } else {
            dataToMac = data;
        }

        try {
            byte[] identifier = primitiveSet.getPrimary().getIdentifier();
            // The result is the primary identifier followed by the primitive's tag, matching the
            // 5-byte split done in a(). The identifier is copied so the entry's bytes are not
            // shared with the result.
            byte[] mac = Bytes.concat(
                    identifier == null ? null : Arrays.copyOf(identifier, identifier.length), this.primitiveSet.getPrimary().getPrimitive().computeMac(dataToMac));
            int keyId = primitiveSet.getPrimary().getKeyId();
            int dataLength = dataToMac.length;
            return mac;
        } catch (GeneralSecurityException e) {
            // Rethrown unchanged; callers see the primitive's own exception.
            throw e;
        }
    }
}
