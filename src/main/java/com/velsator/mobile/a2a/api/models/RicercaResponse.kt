/*
 * Holds one result of an address lookup as a plain serializable value, with no logic of its own;
 * its fields are filled by kotlinx.serialization when a response is decoded.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

/**
 * None of the properties has a default, so with the default Json settings every key must be
 * present in the input or decoding throws. The nullable ones may hold null, and can be left out
 * only when explicitNulls is false. Point, Poligono and CivicoAdiacente need serializers too.
 */
@Serializable
data class RicercaResponse(
    val origine: String,
    val indirizzoCompleto: String,
    val codiceComune: String?,
    val localita: String,
    val descrizioneComune: String,
    val tipoVia: String?,
    val descrizioneVia: String,
    val centroidViaWGS84: Point?,
    val numeroCivico: Int?,
    val barrato: String?,
    val cap: Int?,
    val municipio: Int?,
    val tempoLatenza: Int?,
    val codiceArcoApprossimato: Int?,
    val tipoCivico: String?,
    val civiciAdiacenti: List<CivicoAdiacente>?,
    val poligono: Poligono?,
    val statoVia: String?,
    val note: String?,
    val progTronco: String?,
    val centroidCivico: Point?,
    val centroidCivicoWGS84: Point?,
    val codiceNil: Int?,
    val descrizioneNil: String?,
    val differenziata: String?,
    val indifferenziata: String?,
    val idCivico: String?,
    val indirizzo: String?,
    val centroAllargato: Boolean?,
    val quartiere: String?,
    val codiceUt: String?,
    val descrizioneUt: String?,
    val codiceUtComplessa: List<String>?,
    val descrizioneUtComplessa: List<String>?,
    val lottoNeve: Int?,
    val codiceProvincia: String?,
    val descrizioneProvincia: String?,
    val codiceRegione: String?,
    val descrizioneRegione: String?,
    val progTroncoApprossimato: String?,
    val origineCivicoApprossimato: String?,
    val codiceArco: Int?,
    val civicoApprossimato: Int?,
    val limiteVelocita: Int?
)
