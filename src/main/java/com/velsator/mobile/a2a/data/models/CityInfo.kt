package com.velsator.mobile.a2a.data.models

import app.di.WasteIconTables
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents city information with services, languages, and publication status.
 *
 * @property city City name.
 * @property state State.
 * @property society Company.
 * @property lingue List of content languages.
 * @property pubblicato Publication flag ("1" for published).
 * @property stradario Street directory flag ("1" for available).
 * @property ingombranti Bulky waste value, if any.
 * @property raccolteLavaggio Pickup/washing service flag:
 * ```
 * 1 - pickup
 * 2 - washing
 * 3 - both
 * ```
 * @property services List of available waste services.
 */
@Serializable
data class CityInfo(
    @SerialName("comune")
    var city: String,
    @SerialName("stato")
    var state: String,
    @SerialName("societa")
    var society: String,
    private var lingue: List<ContentLanguage>,
    private var pubblicato: String,
    private var stradario: String,
    private var ingombranti: String?,
    private var raccolteLavaggio: String?,
    @SerialName("tipiServizio")
    var services: List<ServiceType>,
) {
    /**
     * Only the exact string "1" counts; "0", other text or blank all mean false.
     */
    fun isPublished() = pubblicato == "1"
    fun hasStradario() = stradario == "1"
    fun hasPickup(): Boolean {
        // Flag "3" counts as both services. Otherwise any service with tipoRaccolta "2" whose
        // servizio is not a parking-ban label also counts as pickup, so a null flag can still
        // yield true.
        return raccolteLavaggio == "1" || raccolteLavaggio == "3"
                || services.firstOrNull { it.tipoRaccolta == "2" && !WasteIconTables.parkingBanLabels.contains(it.servizio) } != null
    }

    fun hasWashing(): Boolean {
        // Mirrors hasPickup(): tipoRaccolta "2" services whose servizio is a parking-ban label
        // count as washing, so both methods can be true.
        return raccolteLavaggio == "2" || raccolteLavaggio == "3"
                || services.firstOrNull { it.tipoRaccolta == "2" && WasteIconTables.parkingBanLabels.contains(it.servizio) } != null
    }

    fun isMainCity(): Boolean {
        return CityInfoKt.getMainCitiesGroup().contains(city);
    }
}
