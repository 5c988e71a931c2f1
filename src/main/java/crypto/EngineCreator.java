/*
 * Creates a cryptographic engine for an algorithm name and a given security Provider.
 */
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface EngineCreator {
    Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
