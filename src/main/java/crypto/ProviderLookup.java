/*
 * Returns a cryptographic engine instance for the given algorithm name.
 */
package crypto;

import java.security.GeneralSecurityException;

public interface ProviderLookup {
    Object getInstance(String algorithm) throws GeneralSecurityException;
}
