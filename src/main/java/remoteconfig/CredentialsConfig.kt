/*
 * Decodes the credentials the clients need from one remote-config value. Every nested group and
 * field has its own default, so anything absent from the JSON decodes as empty strings instead of
 * failing.
 */
package remoteconfig

import kotlinx.serialization.Serializable

/**
 * The remote-config value "credentials_config": the credentials each client sends, as configured.
 * Every part is optional; a missing value reads as empty.
 */
@Serializable
data class CredentialsConfig(
    val basic: UserCredentials = UserCredentials(),
    val bike: UserCredentials = UserCredentials(),
    val junker: JunkerCredentials = JunkerCredentials(),
    val key: String = "",
    val vademecum: AppCredentials = AppCredentials(),
    val device: String = "",
    val segnalazioni: AppCredentials = AppCredentials(),
    @JvmField val endpoints: Endpoints = Endpoints(),
    val news: NewsCredentials = NewsCredentials(),
) {
    /**
     * One login shape, used by both basic and bike.
     */
    @Serializable
    data class UserCredentials(val username: String = "", val password: String = "")

    @Serializable
    data class JunkerCredentials(val apiKey: String = "")

    /**
     * The shared shape of vademecum and segnalazioni, a pair of applicazione and chiave.
     */
    @Serializable
    data class AppCredentials(val applicazione: String = "", val chiave: String = "")

    /** The address locator's login: primary is the user name, secondary the password. */
    @Serializable
    data class Endpoints(@JvmField val primary: String = "", @JvmField val secondary: String = "")

    /**
     * Holds the news client id, empty when unset.
     */
    @Serializable
    data class NewsCredentials(val clientId: String = "")
}
