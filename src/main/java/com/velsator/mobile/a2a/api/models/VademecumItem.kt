/*
 * Holds one vademecum entry decoded with kotlinx.serialization. The fields comune, oggetto and
 * societa are required text, and the rest may be null.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.Serializable

/**
 * Under default Json settings, keys whose fields have defaults may be left out. tipoGeolocalizzato
 * has no default, so its key must be present, even if its value is null.
 */
@Serializable
data class VademecumItem(
    val codImmagine: String? = null,
    val colore: String? = null,
    val comune: String,
    val oggetto: String,
    val societa: String,
    val testo: String? = null,
    val testo_Link: String? = null,
    val tipoGeolocalizzato: String?,
    val tipoRaccolta: String? = null,
    val tipoServizio: String? = null,
    val url_Link: String? = null,
)
