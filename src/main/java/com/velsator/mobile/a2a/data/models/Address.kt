/*
 * Models one saved address for the app: a coordinate pair, street, house number and city, tied to
 * a society, with optional neighbouring addresses, reminders and a warning. The secondary
 * constructors build it either from an API address or from a platform geocoder result. Display
 * lines, a news URL and a city slug are computed on each read. The add, remove and update helpers
 * never mutate the current lists in place; they copy, change and reassign.
 */
package com.velsator.mobile.a2a.data.models

import app.ui.reports.normalizeSpaces
import com.velsator.mobile.a2a.api.models.ApiAddress
import java.text.Normalizer
import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
data class Address constructor(
    var label: String,
    val lat: Double, val lng: Double,
    var city: String,
    val street: String,
    val number: String, // может быть пустой
    val society: String,
    var neighbors: List<Address>? = null,
    val warning: String? = null,
    val warningUrl: String? = null,
    var reminders: List<Reminder>? = null,
    var cityCode: String? = "",
    var cassonettoAppId: String? = null

) {
    /**
     * Example: street "via roma", number "5", city "Milano" gives "via roma, 5 - Milano"; with an
     * empty number it gives "via roma - Milano".
     */
    val addressLine: String
        get() = if (number.isEmpty()) {
            "$street - $city"
        } else {
            "$street, $number - $city"
        }

    val neighborAddressLine: String
        get() = if (number.isEmpty()) {
            // Unlike addressLine, the city is left out here.
            street
        } else {
            "$street, $number"
        }

    // Конструктор из ApiAddress
    constructor(apiAddress: ApiAddress, label: String?, city: String, society: String) : this(
        label = label ?: "",
        lat = apiAddress.latitudine,
        lng = apiAddress.longitudine,
        city = city,
        street = apiAddress.via.lowercase(Locale.getDefault()).normalizeSpaces(),
        number = apiAddress.numCivico,
        society = society,
        warning = apiAddress.segnalazione?.testo,
        warningUrl = apiAddress.segnalazione?.url
    )

    // Конструктор из android.location.Address
    constructor(
        address: android.location.Address,
        city: String,
        number: String?,
        label: String?,
        society: String,
        cityCode: String?,
    ) : this(
        label = label ?: "",
        lat = address.latitude,
        lng = address.longitude,
        city = city,
        street = (address.thoroughfare ?: "").normalizeSpaces(),
        number = number ?: "",
        society = society,
        cityCode = cityCode
    )


    fun addNeighbor(address: Address) {
        // A null list is treated as empty, so the first call yields a one-element list.
        val list = neighbors?.toMutableList() ?: ArrayList()
        list.add(address)
        neighbors = list
    }

    fun addReminder(reminder: Reminder) {
        val list = reminders?.toMutableList() ?: ArrayList()
        list.add(reminder)
        reminders = list
    }

    /**
     * Compares a chosen subset of fields. Reminders, cityCode and cassonettoAppId are left out,
     * whereas the generated equals includes them.
     */
    fun equalToWithoutReminder(address: Address): Boolean {
        return (label == address.label
                && lat == address.lat && lng == address.lng
                && city == address.city && street == address.street
                && number == address.number && society == address.society
                && neighbors == address.neighbors
                && warning == address.warning && warningUrl == address.warningUrl)
    }

    /**
     * Same as equalToWithoutReminder, but neighbors are ignored as well.
     */
    fun equalToWithoutReminderAndNeighbor(address: Address): Boolean {
        return (label == address.label
                && lat == address.lat && lng == address.lng
                && city == address.city && street == address.street
                && number == address.number && society == address.society
                && warning == address.warning && warningUrl == address.warningUrl)
    }

    fun removeNeighbor(address: Address) {
        val list = neighbors?.toMutableList() ?: ArrayList()
        // Ищем соседа по .equals (сравнение данных)
        val neighborToRemove = list.find { it == address }
        // Only the first match is removed. If nothing matches, neighbors is not reassigned, so a
        // null list stays null.
        if (neighborToRemove != null) {
            list.remove(neighborToRemove)
            neighbors = list
        }
    }

    fun updateReminder(reminder: Reminder, idx: Int) {
        val list = reminders?.toMutableList() ?: ArrayList()
        // An out-of-range idx makes removeAt throw; the exception is caught and printed, and
        // reminders keeps its old value.
        try {
            list.removeAt(idx)
            list.add(idx, reminder)
            reminders = list
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    val latestCommunicationsAndNewsUrl: String
        get() {
            val soc = society.lowercase(Locale.getDefault())
            // The match ignores case. Every society other than "aprica" gets the same URL as
            // "amsa".
            return if (soc == "amsa") {
                "https://www.waste-news-one.example/it/media?comune=$sluggedNewsCityNameApi"
            } else if (soc == "aprica") {
                "https://www.waste-news-two.example/it/media?comune=$sluggedNewsCityNameApi"
            } else {
                "https://www.waste-news-one.example/it/media?comune=$sluggedNewsCityNameApi"
            }
        }

    val sluggedNewsCityNameApi: String?
        get() {
            if (city == null) {
                return "milano"
            }
            // Example: "Città Sant'Angelo" is split by NFD into plain letters plus combining
            // marks. The regex then strips those marks and apostrophes, giving "Citta SantAngelo".
            // Spaces become dashes and the result is lowercased, so the slug is
            // "citta-santangelo".
            val s: String = Normalizer.normalize(city, Normalizer.Form.NFD)
            return s
                .replace("[\\p{InCombiningDiacriticalMarks}']".toRegex(), "")
                .replace(" ", "-")
                .lowercase()
        }
}
