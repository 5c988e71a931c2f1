/*
 * Holds one Civico record as flat values for kotlinx.serialization, with no logic of its own.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a default, so a missing key decodes to that default, while an
 * explicit null stays null.
 */
@Serializable
data class Civico(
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
    val descrizioneTipoCivico: String? = ""
)
