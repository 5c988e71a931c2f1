/*
 * Holds a report request as a kotlinx.serialization payload, where defaults on some fields decide
 * whether they show up in the encoded output.
 */
package com.velsator.mobile.a2a.api.models

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is needed because EncodeDefault is experimental API, and it lets foto and target
 * override the format's encodeDefaults setting.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class InvioSegnalazioneAmbienteAppRequest(
    val codServizio: String,
    val cognome: String,
    val comune: String,
    val email: String,
    // Left out of the payload when there is no photo
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val foto: String? = null,
    val indirizzo: String,
    val latitudine: Double,
    val longitudine: Double,
    val nome: String,
    val note: String,
    val privacy: String,
    val societa: String,
    // Always sent, even when it holds the default
    @EncodeDefault
    val target: String = "cittadino",
    val tipo: String,
    val token: String? = null
)
