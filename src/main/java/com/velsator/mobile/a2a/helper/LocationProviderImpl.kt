/*
 * Turns an Android Location into an android.location.Address by reverse-geocoding it through a
 * LocatorRepository taken lazily from the platform Koin instance. The public method hands off to a
 * private one. That one returns null on an unsuccessful response or an empty body. Otherwise it
 * fills street, number, locality and postal fields, sets the country to Italy and copies further
 * response fields into the Address extras bundle.
 */
package com.velsator.mobile.a2a.helper

import android.location.Address
import android.location.Location
import android.os.Bundle

import com.velsator.mobile.a2a.data.repositories.LocatorRepository

import java.util.Locale

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.mp.KoinPlatform

class LocationProviderImpl : KoinComponent {

    /**
     * This is resolved on first access through getKoin, so Koin must already be started before the
     * first geocoding call.
     */
    private val repository: LocatorRepository by lazy { getKoin().get() }

    suspend fun getLastKnowLocationAddress(location: Location): Address? {
        return getAddress(location)
    }

    private suspend fun getAddress(location: Location): Address? {
        // Longitude goes first, so latitude 45.46 and longitude 9.19 are sent as "9.19,45.46".
        val coords = "${location.longitude},${location.latitude}"
        val response = repository.reverseGeocode(coords)
        if (!response.isSuccessful) return null

        val r = response.body() ?: return null

        // Costruisco l'oggetto Address
        val addr = Address(Locale.getDefault())

        addr.latitude = location.latitude
        addr.longitude = location.longitude

        // Normalizza stringhe
        var via = r.descrizioneVia
        // Null parts become empty, so number 12 with barrato "A" gives "12A", and two nulls give
        // "".
        var civicoCompleto = "${r.numeroCivico ?: ""}${r.barrato ?: ""}"

        // Se manca la via o il civico, usa il primo civico dell'elenco
        if(civicoCompleto.isEmpty() || via.isNullOrEmpty()) {
            val firstCivico = r.elencoCivici?.firstOrNull()
            // If the list is missing or empty, via trims to "" and civicoCompleto becomes "", so
            // both Address fields end up null.
            val firstCivicoVia = firstCivico?.tipoViaCivico.orEmpty() + " "+firstCivico?.dscViaCivico.orEmpty()
            via = firstCivicoVia.trim()
            val firstCivicoNum = "${firstCivico?.numeroCivico ?: ""}${firstCivico?.barrato.orEmpty()}"
            civicoCompleto = firstCivicoNum.trim()
        }

        // mappatura sicura
        addr.thoroughfare = if (via.isNullOrEmpty()) null else via
        // The house number is set only when there is a street name, so a number without a street
        // is dropped.
        addr.subThoroughfare = if (via.isNullOrEmpty()) null else civicoCompleto
        addr.locality = r.descrizioneComune
        addr.subLocality = r.localita
        addr.postalCode = r.cap?.toString()
        addr.adminArea = r.descrizioneMunicipio
        addr.countryCode = "IT"
        addr.countryName = "Italy"

        // Usa extras per dati "extra" (es. codice comune, codice via, ecc.)
        addr.extras = Bundle().apply {
            putString("codiceComune", r.codiceComune)
            putString("cdViario", r.cdViario)
            putString("descrizioneNil", r.descrizioneNil)
            putString("descrizioneQuartiere", r.descrizioneQuartiere)
            putString("place_id", r.place_id)
            putString("descrizioneFermataTp", r.descrizioneFermataTp)
            putString("tipoFermataTp", r.tipoFermataTp)
        }

        return addr
    }

    /**
     * This points the component at the platform-wide Koin context that the lazy repository lookup
     * uses.
     */
    override fun getKoin(): Koin {
        return KoinPlatform.getKoin()
    }


}
