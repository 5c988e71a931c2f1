/*
 * Loads the city list from the API once, keeps it in memory, and fills the shared zip-code map in
 * cityCache from the bundled CSV asset. getCityInfo and getSociety both go through getCityInfoList
 * and then look up a city by name, ignoring case. Failures come back as ERROR Resources instead of
 * being thrown.
 */
package com.velsator.mobile.a2a.data.repositories

import app.citydata.CityCache
import com.velsator.mobile.a2a.api.ApiManager
import com.velsator.mobile.a2a.api.models.Token
import com.velsator.mobile.a2a.data.models.CityInfo
import com.velsator.mobile.a2a.utils.Resource
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import app.storage.AddressPrefs
import timber.log.Timber

class CityRepository(
    private val apiClient: ApiManager,
    private val cityCache: CityCache,
    addressPrefs: AddressPrefs,
) {
    /**
     * Stays null until a fetch succeeds. An empty list is not used as a cache hit, so the next
     * call fetches again.
     */
    private var cities: List<CityInfo>? = null

    suspend fun getCityInfo(city: String): Resource<CityInfo> {
        val result = getCityInfoList()
        return if (result.status == Resource.Status.SUCCESS) {
            val cityInfo =
                result.data?.firstOrNull { it.city.equals(city, ignoreCase = true) }
            if (cityInfo != null)
                Resource<CityInfo>(Resource.Status.SUCCESS, cityInfo, null)
            else
                Resource<CityInfo>(Resource.Status.ERROR, null, Exception("City Info is null"))
        } else {
            Resource<CityInfo>(Resource.Status.ERROR, null, result.error)
        }
    }

    suspend fun getCityInfoList(): Resource<List<CityInfo>> {
        cities?.let {
            if (it.isNotEmpty()) {
                return Resource(Resource.Status.SUCCESS, it, null)
            }
        }

        val response = try {
            apiClient.service.getCityInfoList(ApiManager.getCredentials(), Token(ApiManager.getToken()))
        } catch (e: Exception) {
            // Any exception from the request returns from the whole function at once, so the CSV
            // step and caching are skipped.
            return Resource(Resource.Status.ERROR, null, e)
        }
        // A null body or null risultato gives the error Resource. A non-null empty list still
        // succeeds.
        return response.body()?.risultato?.let { cityInfoList ->
            val zipCodes = cityCache.zipCodes
            // The map is cleared before reading, so it only holds entries from this load. If the
            // asset fails to open, it stays empty and the call still succeeds.
            zipCodes.clear()
            // Names are lowercased so they match the lowercased third CSV column.
            val validCityNames = cityInfoList.map { it.city.lowercase(Locale.getDefault()) }
            try {
                val csvFile = InputStreamReader(cityCache.context.resources.assets.open("zip_codes.csv"))
                try {
                    try {
                        val reader = BufferedReader(csvFile)
                        while (true) {
                            val line = reader.readLine() ?: break
                            // For example, "12345,x,Springfield" gives three parts. "12345,x,"
                            // loses its trailing empty field, has two parts and is skipped.
                            val parts =
                                line.split(",".toRegex()).dropLastWhile { s -> s.isEmpty() }
                                    .toTypedArray()
                            if (parts.size >= 3) {
                                val zipCode = parts[0].trim { it <= ' ' }.lowercase(Locale.getDefault())
                                val secondColumn = parts[1]
                                val cityName = parts[2].trim { it <= ' ' }.lowercase(Locale.getDefault())
                                // Only zip codes of cities returned by the API are kept
                                if (validCityNames.contains(cityName))
                                    // If a zip code appears more than once, the later line
                                    // overwrites the earlier one.
                                    zipCodes[zipCode] = cityName
                            }
                        }
                    } catch (e: IOException) {
                        // A read error ends the loop but keeps the entries already added.
                        Timber.e(e)
                    }
                } finally {
                    try {
                        csvFile.close()
                    } catch (e: IOException) {
                        Timber.e(e)
                    }
                }
            } catch (e: IOException) {
                Timber.e(e)
            }

            // The list is cached even when the CSV step logged an error.
            cities = cityInfoList
            Resource<List<CityInfo>>(Resource.Status.SUCCESS, cityInfoList, null)
        } ?: Resource<List<CityInfo>>(Resource.Status.ERROR, null, Exception("City Info List is empty"))
    }

    suspend fun getSociety(city: String): Resource<String> {
        val result = getCityInfoList()
        return if (result.status == Resource.Status.SUCCESS) {
            val society =
                result.data
                    ?.firstOrNull { it.city.equals(city, ignoreCase = true) }
                    ?.society
            if (society != null)
                Resource<String>(Resource.Status.SUCCESS, society, null)
            else
                Resource<String>(Resource.Status.ERROR, null, Exception("City Info Society is null"))
        } else {
            Resource<String>(Resource.Status.ERROR, null, result.error)
        }
    }
}
