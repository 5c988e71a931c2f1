package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

/**
 * Reverse geocoding response. Every field is optional and nullable.
 * Error codes arrive as numeric strings in codiceComune, viario or idCivico.
 */
@Serializable
data class ReverseGeocodeResponse (

    val origine: String? = "",
    val codiceComune: String? = "",
    val localita: String? = "",
    val descrizioneComune: String? = "",
    val tipoVia: String? = "",
    val indirizzo: String? = "",
    val descrizioneVia: String? = "",

    val cdViario: String? = "",
    val viario: String? = "",
    val progTronco: String? = "",
    val codiceArco: String? = "",

    val elencoCivici: List<Civico?>? = emptyList(),

    val idCivico: String? = "",
    val numeroCivico: Int? = 0,
    val barrato: String? = "",
    val codiceComuneCivico: String? = "",
    val cdViarioCivico: String? = "",
    val viarioCivico: String? = "",
    val tipoViaCivico: String? = "",
    val dscViaCivico: String? = "",
    val progTroncoCivico: String? = "",
    val tipoCivico: String? = "",
    val descrizioneTipoCivico: String? = "",
    val cap: Int? = 0,

    val municipio: Int? = 0,
    val descrizioneMunicipio: String? = "",
    val limiteVelocita: Int? = 0,
    val codiceUt: String? = "",
    val descrizioneUt: String? = "",
    val codiceNil: Int? = 0,
    val descrizioneNil: String? = "",
    val quartiere: Int? = 0,
    val descrizioneQuartiere: String? = "",

    val tempoLatenza: Int? = 0,
    val centroAllargato: Boolean? = false,

    val calendario: Int? = 0,

    val differenziata: String? = "",
    val indifferenziata: String? = "",

    val lottoNeve: Int? = 0,

    val codAreaVerde: String? = "",
    val nomeAreaVerde: String? = "",

    val place_id: String? = "",

    val descrizioneFermataTp: String? = "",
    val tipoFermataTp: String? = ""
) {
    // --- Computed/Error Helper Properties ---
    // Error code taken from the first non-empty of codiceComune, viario and idCivico; 0 if none parses.
    private val error: Int
        get() {
            // Only the first non-empty field is parsed, so its code shadows the later ones.
            // Example: codiceComune "-300" gives -300 and isErrorTokenExpiredOrInvalid() is true;
            // codiceComune "" with viario "-200" gives -200. A non-numeric value still wins, so
            // codiceComune "ABC" with viario "-200" gives 0 and every isError check is false.
            val potentialError = when {
                // isNullOrEmpty treats null and the "" default alike, so a missing field falls
                // through to the next one.
                !codiceComune.isNullOrEmpty() -> codiceComune
                !viario.isNullOrEmpty() -> viario
                // When all three are null or empty, the empty string parses to null and error
                // becomes 0.
                !idCivico.isNullOrEmpty() -> idCivico
                else -> ""
            }
            // Safely convert the string code to an integer.
            return potentialError.toIntOrNull() ?: 0
        }

    /**
     * Checks if the response code indicates an EPSG error (-100).
     */
    fun isErrorEPSG(): Boolean = error == -100

    /**
     * Checks if the response code indicates a parameter error (-400).
     */
    fun isErrorSistemCallParameter(): Boolean = error == -400

    /**
     * Checks if the response code indicates a database connection error (-200).
     */
    fun isErrorDbConnection(): Boolean = error == -200

    /**
     * Checks if the response code indicates a token expiry or invalidity (-300).
     */
    fun isErrorTokenExpiredOrInvalid(): Boolean = error == -300
}
