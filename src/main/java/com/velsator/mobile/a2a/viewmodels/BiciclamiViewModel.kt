package com.velsator.mobile.a2a.viewmodels

import android.content.Context
import android.location.Location
import app.addresses.EmptySuccessResult
import app.addresses.GenericErrorResult
import app.addresses.ReadyResult as NoStreetNumberResult
import app.analytics.logEvent

/**
 * Any exception from cityGeocoder leaves savedAddress null, so sendReport then uses
 * selectedAddress with GPS coordinates.
 */
suspend fun BiciclamiViewModel.getConvertedAddress(addr: android.location.Address) {
    try {
        // An empty conversion list gives a null address, which also sets NoStreetNumberResult
        // because isNullOrEmpty is true on null.
        val address = cityGeocoder.convertAddresses(addr.locality, listOf(addr)).firstOrNull()
        // an address without a street number is still used, but the form is told about it
        if (address?.number.isNullOrEmpty()) {
            formState.value = NoStreetNumberResult
        }
        savedAddress.value = address
    } catch (e: Exception) {
        savedAddress.value = null
    }
}

suspend fun BiciclamiViewModel.requestCurrentLocation(context: Context, location: Location) {
    handleLocation(geocoder, location)
}

suspend fun BiciclamiViewModel.sendReport(
    consent: Boolean,
    damageType: String,
    rememberData: Boolean,
) {
    // With no saved address, coordinates come from gpsAddress and fall back to 0.0, 0.0. If
    // selectedAddress is also null, nothing is sent and response stays null.
    val response = if (savedAddress.value == null) {
        selectedAddress.value?.let { address ->
            apiService.sendBiciclami(
                controlla = address.society,
                comune = address.city,
                indirizzo = address.addressLine,
                lat = gpsAddress.value?.latitude ?: 0.0,
                lng = gpsAddress.value?.longitude ?: 0.0,
                nome = name,
                cognome = surname,
                mail = email,
                tel = phone,
                consenso = if (consent) "1" else "0",
                tipo = damageType,
                note = notes,
            )
        }
    } else {
        (selectedAddress.value ?: savedAddress.value)?.let { address ->
            apiService.sendBiciclami(
                controlla = address.society,
                comune = address.city,
                indirizzo = address.addressLine,
                lat = savedAddress.value?.lat ?: 0.0,
                lng = savedAddress.value?.lng ?: 0.0,
                nome = name,
                cognome = surname,
                mail = email,
                tel = phone,
                consenso = if (consent) "1" else "0",
                tipo = damageType,
                note = notes,
            )
        }
    }
    // A null response or null body ends in GenericErrorResult below.
    val responseBody = response?.body()

    (selectedAddress.value ?: savedAddress.value)?.let { address ->
        repository.logEvent(
            event = "addBiciclami",
            comune = address.city,
            indirizzo = address.addressLine,
            motivazioneSegnalazione = type,
            recapitoTelefonico = notes.isNotEmpty(),
            responseCode = response?.code()?.toString(),
            codiceRisposta = responseBody?.codice,
            messaggio = responseBody?.messaggio,
            note = Y8.l_2.a(responseBody?.messaggio),
            tipo = damageTypes[type],
        )
    }

    responseBody?.let {
        // Only codice "00" counts as success, so contact data is stored or cleared only after an
        // accepted report.
        if (it.codice == "00") {
            with(preferences) {
                if (rememberData) {
                    encryptedPreferences.edit().putString("USER_BICICLAMI_NAME", name).apply()
                    encryptedPreferences.edit().putString("USER_BICICLAMI_SURNAME", surname).apply()
                    encryptedPreferences.edit().putString("USER_BICLAMI_EMAIL", email).apply()
                    encryptedPreferences.edit().putString("USER_BICICLAMI_PHONE", phone).apply()
                    encryptedPreferences.edit().putBoolean("USER_BICICLAMI_REMEMBERME", true).apply()
                } else {
                    // Opting out overwrites the fields with empty strings and sets the flag to
                    // false instead of removing the keys.
                    encryptedPreferences.edit().putString("USER_BICICLAMI_NAME", "").apply()
                    encryptedPreferences.edit().putString("USER_BICICLAMI_SURNAME", "").apply()
                    encryptedPreferences.edit().putString("USER_BICLAMI_EMAIL", "").apply()
                    encryptedPreferences.edit().putString("USER_BICICLAMI_PHONE", "").apply()
                    encryptedPreferences.edit().putBoolean("USER_BICICLAMI_REMEMBERME", false).apply()
                }
            }
            formState.value = EmptySuccessResult()
        } else formState.value = GenericErrorResult(Exception("Report send error"))
    } ?: run { formState.value = GenericErrorResult(Exception("Report send error")) }
}
