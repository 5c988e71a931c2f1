/*
 * Models the five answers of a street lookup. Both address view models switch over them
 * exhaustively and map each one to an intent, which the sealed class lets the compiler check.
 */
package com.velsator.mobile.a2a.utils

import com.velsator.mobile.a2a.data.models.Address

/**
 * Outcome of resolving a typed street and house number to addresses ([CityGeocoder]).
 */
sealed class GeocodeResult

/**
 * The matching addresses.
 */
class GeocodeOk(addresses: List<Address?>) : GeocodeResult() {
    /**
     * Nulls are dropped once, at construction: [a, null, b] becomes [a, b], and an input of only
     * nulls leaves an empty list.
     */
    val addresses: List<Address> = addresses.filterNotNull()
}

/**
 * The street was found but not the house number: [errorCode] is the street and [errorMessage]
 * the closest numbers on it (also read as [addresses] and [message]).
 */
class GeocodeFailed(
    val errorCode: String,
    val errorMessage: ArrayList<String?>,
) : GeocodeResult() {
    val addresses: String
        get() = errorCode

    val message: ArrayList<String?>
        get() = errorMessage
}

/**
 * The street is ambiguous: [addresses] are the candidate street names to choose from.
 */
class GeocodeRetry(val addresses: ArrayList<String?>) : GeocodeResult()

/**
 * Nothing was found.
 */
object GeocodeEmpty : GeocodeResult()

/**
 * The lookup could not be made or gave no usable answer.
 */
object GeocodeCancelled : GeocodeResult()
