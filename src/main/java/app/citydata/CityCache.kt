/*
 * Keeps the zip-to-city map in memory; postalCodes reads that same map, so writes to zipCodes show
 * there at once.
 */
package app.citydata

import android.content.Context

/**
 * Zip code to lower-case city name, filled by the city repository from assets/zip_codes.csv with
 * the rows of the cities it knows.
 */
class CityCache(val context: Context) {
    val zipCodes: MutableMap<String, String> = HashMap()

    val postalCodes: Map<String, String>
        get() = zipCodes
}
