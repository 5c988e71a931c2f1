package app.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.velsator.mobile.a2a.data.models.Address
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The app's stored settings: the saved addresses, the Info Sosta addresses, the main address and
 * the flags the screens keep. [prefs], [sharedPreferences] and [preferences] are one store;
 * [encryptedPreferences] and [encryptedPrefs] are the store of the user's contact data.
 */
class AddressPrefs(context: Context) {

    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmField
    val sharedPreferences: SharedPreferences = prefs

    @JvmField
    val preferences: SharedPreferences = prefs

    // Keys and values are encrypted, with a master key kept in the device's key store.
    @JvmField
    val encryptedPreferences: SharedPreferences = EncryptedSharedPreferences.create(
        context,
        ENCRYPTED_PREFS_NAME,
        MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
    )

    @JvmField
    val encryptedPrefs: SharedPreferences = encryptedPreferences

    /**
     * The saved addresses, null when none was ever saved. Each read decodes a new mutable list.
     */
    var addresses: List<Address>?
        get() = readAddresses(KEY_ADDRESSES)
        set(value) = writeAddresses(KEY_ADDRESSES, value)

    /**
     * The Info Sosta addresses, stored like [addresses].
     */
    var services: List<Address>?
        get() = readAddresses(KEY_SERVICES)
        set(value) = writeAddresses(KEY_SERVICES, value)

    val servicesMap: List<Address>?
        get() = services

    /**
     * How many times the notice about requests was acknowledged; it is shown while this is 0.
     */
    var ackRichieste: Int
        get() = prefs.getInt(KEY_ACK_RICHIESTE, 0)
        set(value) = prefs.edit().putInt(KEY_ACK_RICHIESTE, value).apply()

    fun storeAddresses(list: List<Address>?) {
        addresses = list
    }

    fun storeServices(list: List<Address>?) {
        services = list
    }

    fun getValue(): List<Address>? = services

    fun saveMainAddress(label: String) {
        prefs.edit().putString(KEY_MAIN_ADDRESS, label).apply()
    }

    fun injectCityName(cityName: String?) {
        prefs.edit().putString(KEY_GPS_CITY_NAME, cityName).apply()
    }

    fun getGPSAddressJsonForReportList(): String? = prefs.getString(KEY_GPS_ADDRESS_JSON, null)

    fun getIsNetSuiteCityGeocodingAllowed(): Boolean = prefs.getBoolean(KEY_CITY_GEOCODING_ALLOWED, true)

    fun setBicilamiHasBeenOffered(offered: Boolean) {
        prefs.edit().putBoolean(KEY_BICICLAMI_OFFERED, offered).apply()
    }

    private fun readAddresses(key: String): List<Address>? =
        prefs.getString(key, null)?.let { Json.decodeFromString(addressList, it) }

    private fun writeAddresses(key: String, list: List<Address>?) {
        val editor = prefs.edit()
        if (list == null) editor.remove(key) else editor.putString(key, Json.encodeToString(addressList, list))
        editor.apply()
    }

    private companion object {
        const val PREFS_NAME = "puliamo_preferences"
        const val ENCRYPTED_PREFS_NAME = "puliamo_secure_preferences"
        const val KEY_ADDRESSES = "ADDRESSES"
        const val KEY_SERVICES = "INFO_SOSTA_ADDRESSES"
        const val KEY_MAIN_ADDRESS = "MAIN_ADDRESS"
        const val KEY_ACK_RICHIESTE = "ACK_RICHIESTE"
        const val KEY_GPS_CITY_NAME = "GPS_CITY_NAME"
        const val KEY_GPS_ADDRESS_JSON = "GPS_ADDRESS_JSON_FOR_REPORT_LIST"
        const val KEY_CITY_GEOCODING_ALLOWED = "CITY_GEOCODING_ALLOWED"
        const val KEY_BICICLAMI_OFFERED = "BICICLAMI_HAS_BEEN_OFFERED"
        val addressList = ListSerializer(Address.serializer())
    }
}
