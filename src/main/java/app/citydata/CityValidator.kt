/*
 * Looks cities up in the remote city list and in the scanner configuration, and remembers for each
 * city whether the scan overlay was shown. Each lookup decodes its configuration afresh. A name
 * matches when the remote name, with dashes turned to spaces, equals the trimmed input, ignoring
 * case.
 */
package app.citydata

import app.cities.CityLookup
import app.cities.decodeRemoteConfig
import app.storage.AddressPrefs
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import remoteconfig.CityItemRemoteConfigData

/**
 * Tells whether a city is among those of [CityLookup]. Remote names use "-" for spaces and are
 * compared ignoring case.
 */
class CityValidator(private val lookup: CityLookup) : KoinComponent {
    private val prefs: AddressPrefs by inject()

    fun findCity(name: String?): CityItemRemoteConfigData? {
        // Null, empty or whitespace-only names give null without loading the list.
        if (name.isNullOrBlank()) return null
        // Entries of other types are skipped and the first match wins, so "San-Donato" matches "
        // san donato ", but an input of "San-Donato" matches no entry.
        return lookup.load().citiesList
            .filterIsInstance<CityItemRemoteConfigData>()
            .firstOrNull { it.city.replace("-", " ").equals(name.trim(), ignoreCase = true) }
    }

    /** True when the city is listed with the company that serves it. */
    fun isValid(city: String?): Boolean = !findCity(city)?.company.isNullOrEmpty()

    /**
     * The entry of `junker_config` for the city, where the barcode scanner is offered; its code is
     * the ISTAT code the scanner's requests carry, null when the entry has none.
     */
    fun findByCity(city: String): ScannerCity? {
        // A missing or undecodable junker_config, or one without the city, gives null; matching
        // works as in findCity.
        if (city.isBlank()) return null
        return decodeRemoteConfig<ScannerCities>("junker_config", ScannerCities.serializer())?.cities
            ?.firstOrNull { it.name.replace("-", " ").equals(city.trim(), ignoreCase = true) }
    }

    /**
     * True the first time it is asked for a city, so the overlay presenting the scan icon is shown
     * once in each city.
     */
    fun shouldShowScanDiscovery(city: String): Boolean {
        // The key uses the trimmed lower-case name, so "Milano " and "milano" share one flag.
        val key = KEY_SCAN_DISCOVERY_SHOWN + city.trim().lowercase()
        if (prefs.prefs.getBoolean(key, false)) return false
        // apply updates the in-memory preferences at once, so a second call right after this one
        // already returns false.
        prefs.prefs.edit().putBoolean(key, true).apply()
        return true
    }

    private companion object {
        const val KEY_SCAN_DISCOVERY_SHOWN = "SCAN_DISCOVERY_SHOWN_"
    }
}

/** A city of `junker_config` with its company and the ISTAT code of the municipality. */
@Serializable
class ScannerCity(
    val name: String = "",
    val company: String = "",
    @SerialName("istat") val code: String? = null,
)

/**
 * Decodes to an empty list when the cities field is missing.
 */
@Serializable
class ScannerCities(val cities: List<ScannerCity> = emptyList())
