package com.velsator.mobile.a2a.utils

import android.location.Geocoder
import com.velsator.mobile.a2a.api.ApiManager
import com.velsator.mobile.a2a.api.models.ApiAddress
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.data.models.CityInfo
import com.velsator.mobile.a2a.data.repositories.CityRepository
import app.citydata.CityCache
import com.velsator.mobile.a2a.utils.GeocodeCancelled
import com.velsator.mobile.a2a.utils.GeocodeEmpty
import com.velsator.mobile.a2a.utils.GeocodeFailed
import com.velsator.mobile.a2a.utils.GeocodeOk
import com.velsator.mobile.a2a.utils.GeocodeResult
import com.velsator.mobile.a2a.utils.GeocodeRetry
import com.velsator.mobile.a2a.utils.Resource
import java.io.IOException
import java.util.Locale
import kotlin.math.abs
import timber.log.Timber
import org.koin.core.component.KoinComponent

class CityGeocoder : KoinComponent {

    /**
     * Resolved from Koin on first use, once, even under concurrent access.
     */
    private val geocoder: Geocoder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }
    private val apiService: ApiManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }
    private val cityRepository: CityRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }
    private val postalCodeCache: CityCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }

    suspend fun geocoderResponse(
        indirizzo: String,
        civico: String,
        citta: String
    ): GeocodeResult {
        return try {

            // Query is "street, number city", for example "Via Roma, 5 Milano", with up to 100
            // results.
            val addresses = geocoder.getFromLocationName("$indirizzo, $civico $citta", 100)
            if (addresses == null) {
                Exception("retrieved address is null")
                return GeocodeCancelled
            }
            val addressList = convertAddresses(citta, addresses)
            selectAddresses(addressList, indirizzo, civico)
        } catch (ie: IOException) {
            GeocodeCancelled
        }
    }

    suspend fun getFromLocationName(
        citta: String,
        indirizzo: String,
        civico: String
    ): GeocodeResult {

        // first we need to retrieve city info, because the association city/society
        // is indispensable to create the address object

        val cityInfoResult: Resource<CityInfo> = cityRepository.getCityInfo(citta)
        val cityInfo: CityInfo? = cityInfoResult.data
        val foundCityInfo: Boolean =
            cityInfoResult.status == Resource.Status.SUCCESS && cityInfo != null
        val isIItaliana = cityInfo?.hasStradario() ?: false
        // The platform geocoder is used when the city lookup fails or the city has no hasStradario
        // directory.
        if (!foundCityInfo || !isIItaliana) {
            return geocoderResponse(indirizzo, civico, citta)
        }

        // if the city info was found and the city has a street directory,
        // then we try to retrieve the addresses from the API

        val response = try {
            apiService.getAddresses(citta, indirizzo)
        } catch (e: Exception) {
            return GeocodeCancelled
        }
        // A missing body or result list is reported as cancelled rather than empty.
        val risultato = response?.body()?.risultato ?: return GeocodeCancelled
        val addresses = risultato.map { address: ApiAddress ->
            val society = cityInfo?.society ?: let {
                // if the city info has no society, we try to retrieve it using the city name
                val societyResult: Resource<String> = cityRepository.getSociety(citta)
                if (societyResult.status != Resource.Status.SUCCESS) null
                else societyResult.data
            }
            if (society != null) Address(address, null, citta, society) else null
        }.toMutableList()
        return selectAddresses(addresses, indirizzo, civico)
    }

    suspend fun convertAddresses(
        searchCity: String, addresses: List<android.location.Address>
    ): List<Address> {
        val addressList = ArrayList<Address>()
        for (address in addresses) {
            val locality = address.locality
            val postalCode = address.postalCode
            val thoroughfare = address.thoroughfare
            val featureName: String? =
                if (address.featureName == address.thoroughfare || address.featureName == locality)
                    null
                else address.featureName ?: address.subThoroughfare
            val subAdmArea = address.subAdminArea
            // Results without locality, postal code or street cannot build an Address and are
            // skipped.
            if (locality == null || postalCode == null || thoroughfare == null) continue

            // the city known for the postal code, falling back to the locality
            val matchingCity = postalCodeCache.postalCodes[postalCode] ?: locality

            // skip addresses whose locality or sub-admin area does not match the searched city
            if (!searchCity.contains(locality, ignoreCase = true) &&
                !searchCity.equals(matchingCity, ignoreCase = true) &&
                (subAdmArea == null || (!subAdmArea.lowercase(Locale.getDefault())
                    .contains(matchingCity.lowercase(Locale.getDefault())) &&
                        !locality.lowercase(Locale.getDefault())
                            .contains(matchingCity.lowercase(Locale.getDefault()))))
            ) {
                continue
            }

            // Society is looked up per result; a failed lookup or empty society drops the address.
            val societyResult: Resource<String> = cityRepository.getSociety(searchCity)
            if (societyResult.status != Resource.Status.SUCCESS) continue
            val society: String = societyResult.data?.takeIf { it.isNotEmpty() } ?: continue
            val city: String =
                address.extras?.getString("codiceComune") ?: ""
            addressList.add(Address(address, searchCity, featureName, null, society, city))
        }
        return addressList
    }

    companion object {

        /**
         * Selects or filters a list of addresses based on the given street name and house number.
         *
         * This function attempts to refine a list of `Address` objects by matching the provided
         * street name and number to a specific address within the list. If no exact match is found,
         * it may return possible alternatives.
         *
         * @param addresses A list of `Address` objects to filter or select from.
         * @param toponym The street name to match against the addresses.
         * @param number The house number to match, if available.
         * @return A `GeocodeResult` representing the outcome:
         *   - `GeocodeOk` with the matching addresses.
         *   - `GeocodeEmpty` if the input list is empty.
         *   - `GeocodeFailed` if the street is valid but the number cannot be matched reliably.
         *   - `GeocodeRetry` with the candidate street names if the street is ambiguous.
         */
        private fun selectAddresses(
            addresses: List<Address?>,
            toponym: String,
            number: String
        ): GeocodeResult {

            // if no address is found, return an empty result
            if (addresses.isEmpty()) {
                return GeocodeEmpty
            }

            if (addresses.size == 1) {
            }

            // otherwise, filter the results based on the toponym
            val streetLabels = ArrayList<String?>()
            // LinkedHashMap keeps streets in first-seen order, so GeocodeRetry lists them as they
            // arrived.
            val streetMap: MutableMap<String?, ArrayList<Address?>> =
                LinkedHashMap()
            for (address in addresses) {
                val street = address!!.street
                var groupedAddresses = streetMap[street]
                if (groupedAddresses == null) {
                    groupedAddresses = ArrayList()
                    streetMap[street] = groupedAddresses
                }
                groupedAddresses.add(address)
            }
            streetLabels.addAll(streetMap.keys)
            val filtered = ArrayList<String?>()
            for (street in streetLabels) {
                // This match is case-sensitive.
                if (street?.contains(toponym) == true) filtered.add(street)
            }
            // A street picked from the list is matched by its own name, even where it is part of
            // another street's name ("via roma" in "via romagna"), or the same list comes back.
            if (filtered.size > 1 && toponym in streetMap) return matchHouseNumber(number, streetMap[toponym]!!)
            // One matching street sends only its addresses to number matching. Several matches, or
            // no match among several streets, ask the caller to choose. A single street falls
            // through to matching all addresses.
            if (filtered.isNotEmpty()) {
                if (filtered.size > 1) {
                    return GeocodeRetry(filtered)
                } else if (filtered.size == 1) {
                    // NOTE: should never return null, since filtered contains an existing key
                    val addr = streetMap[filtered.last()]
                    // filter addresses based on house number
                    return matchHouseNumber(number, addr!!)
                }
            } else if (streetLabels.size > 1) {
                return GeocodeRetry(streetLabels)
            }
            // otherwise, filter all addresses based on house number
            return matchHouseNumber(number, addresses)
        }

        private fun matchHouseNumber(
            housenum: String, addresses: List<Address?>
        ): GeocodeResult {

            val number = try {
                var length = housenum.length
                var pos1 = 0
                var pos2 = length - 1
                var padding = true
                // trim leading and trailing characters up to ' '
                while (if (padding) pos1 <= pos2 else pos2 >= pos1) {
                    val isPadding = if (padding) housenum[pos1] <= ' ' else housenum[pos2] <= ' '
                    if (padding) {
                        if (!isPadding) padding = false else pos1++
                    } else {
                        if (!isPadding) break
                        pos2--
                    }
                }
                val e = pos2 + 1
                housenum.subSequence(pos1, e).toString().toInt()
            } catch (e: NumberFormatException) {
                // if the housenumber cannot be converted to an integer,
                // we assume it is the first housenumber
                Timber.e(e)
                // An unparseable house number is treated as 1, so distances are measured from the
                // start of the street.
                1
            }

            // we first check if there is a perfect match
            var min = 1000000
            for (address in addresses) {
                if (address!!.number.isEmpty()) continue
                // The trimmed input must equal the whole number, ignoring case; "12" against
                // "12/A" is left to the numeric comparison below.
                if (address.number.equals(housenum.trim(), true)) {
                    val tmp = ArrayList<Address?>()
                    tmp.add(address)
                    return GeocodeOk(tmp)
                }
                val addressNum: List<String> = address.number.split("/")
                if (addressNum.isEmpty()) continue
                try {
                    val matchNum = addressNum[0].toInt()
                    // Only the part before "/" counts: typing 15 against "12/B" and "18" gives
                    // distance 3 for both, so min is 3.
                    val dist = abs(number - matchNum)
                    if (dist < min) {
                        min = dist
                    }
                } catch (e: NumberFormatException) {
                    Timber.e(e)
                }
            }

            // no number was found
            if (min == 1000000) {
                return GeocodeOk(addresses)
            }
            val bestMatch = ArrayList<Address?>()
            val allMatches = ArrayList<String?>()
            // Addresses without a usable number are kept alongside the closest ones, since they
            // cannot be ruled out.
            for (address in addresses) {
                if (address!!.number.isEmpty()) {
                    bestMatch.add(address)
                    continue
                }
                val addressNum: List<String> = address.number.split("/")
                if (addressNum.isEmpty()) {
                    bestMatch.add(address)
                    continue
                }
                try {
                    val matchNum = addressNum[0].toInt()
                    val dist = abs(number - matchNum)
                    if (dist == min) {
                        bestMatch.add(address)
                        allMatches.add(address.number)
                    }
                } catch (e: NumberFormatException) {
                    bestMatch.add(address)
                }
            }
            // min 0 means an exact numeric match. Otherwise bestMatch holds at least the address
            // that set min, and its street is reported with every number at that distance.
            return if (min == 0) {
                GeocodeOk(bestMatch)
            } else {
                GeocodeFailed(bestMatch[0]!!.street, allMatches)
            }
        }
    }
}
