package app.citydata

import app.cities.CityLookup
import remoteconfig.CityItemRemoteConfigData

/**
 * Tells whether a city is among those of [CityLookup]. Remote names use "-" for spaces and are
 * compared ignoring case.
 */
class CityValidator(private val lookup: CityLookup) {
    fun findCity(name: String?): CityItemRemoteConfigData? {
        if (name.isNullOrBlank()) return null
        return lookup.load().citiesList
            .filterIsInstance<CityItemRemoteConfigData>()
            .firstOrNull { it.city.replace("-", " ").equals(name.trim(), ignoreCase = true) }
    }

    /** True when the city is listed with the company that serves it. */
    fun isValid(city: String?): Boolean = !findCity(city)?.company.isNullOrEmpty()
}
