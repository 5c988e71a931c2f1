/*
 * Registers an in-memory JCA provider named "AndroidKeyStore", since Robolectric has none. Its AES
 * key generator keeps each key it makes in a shared map under the spec's alias, and its key store
 * serves keys from that same map, so the master key of the encrypted preferences is made once and
 * found again. useDeviceKeyStore installs it and empties the map.
 */
package com.velsator.mobile.a2a

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * A stand-in for the device's key store, which Robolectric doesn't have: the "AndroidKeyStore"
 * provider, whose AES key generator keeps each key it makes in memory under the spec's alias, for
 * the key store to give back. The encrypted preferences' master key lives here.
 */
class DeviceKeyStore : Provider("AndroidKeyStore", "1", "the device key store's stand-in") {
    init {
        // The JCA creates these classes by name through reflection, so each needs a no-argument
        // constructor.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesKeys::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        /**
         * Passwords are ignored; a key is found only by its alias.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineAliases() = Collections.enumeration(keys.keys)
        override fun engineSize() = keys.size
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) { keys[alias] = key }
        /**
         * Only Key objects are stored, so raw key bytes and certificates are refused.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
    }

    class AesKeys : KeyGeneratorSpi() {
        private lateinit var spec: KeyGenParameterSpec
        /**
         * Only a KeyGenParameterSpec is accepted; any other spec fails the cast, and the other two
         * init forms throw.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
        /**
         * getInstance without a provider name takes the first provider offering AES by priority,
         * and this provider was added last. The key has the spec's size and is kept under the
         * spec's alias.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES").apply { init(spec.keySize) }.generateKey().also { keys[spec.keystoreAlias] = it }
    }

    companion object {
        /**
         * The JCA makes new SPI instances per getInstance, so the keys live in the companion to be
         * shared by all of them. The map is concurrent so that other threads can use it.
         */
        val keys = ConcurrentHashMap<String, Key>()
    }
}

/** Puts the key store's stand-in in place, empty like a new device's, for this test's sandbox. */
fun useDeviceKeyStore() {
    // addProvider ignores a provider whose name is already installed, so any earlier one is
    // removed first.
    Security.removeProvider("AndroidKeyStore")
    // With the map empty, a new master key is made on the first use, as on a new device.
    DeviceKeyStore.keys.clear()
    Security.addProvider(DeviceKeyStore())
}
