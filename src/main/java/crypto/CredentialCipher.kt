/*
 * Static credential helpers. decode, both encode overloads and getDeviceId return their string
 * argument unchanged and ignore the mode flag, while combine builds a Basic header through OkHttp.
 */
package crypto

import okhttp3.Credentials

/**
 * Turns the configured credentials into what the clients send. The values are used as they are
 * configured.
 */
object CredentialCipher {

    /**
     * JvmStatic lets Java callers invoke these as plain static methods.
     */
    @JvmStatic
    fun decode(value: String): String = value

    @JvmStatic
    fun encode(value: String): String = value

    /** The request token from the configured key, in the form the caller's flag names. */
    @JvmStatic
    fun encode(mode: Boolean, value: String): String = value

    /** The Authorization header value for a user and password (HTTP Basic). */
    @JvmStatic
    fun combine(user: String, password: String): String = Credentials.basic(user, password)

    /** The device identifier sent in the vademecum requests, as configured. */
    @JvmStatic
    fun getDeviceId(mode: Boolean, device: String): String = device
}
