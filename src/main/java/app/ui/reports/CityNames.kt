/*
 * Orders city names for the lists: names in the main group come first in the group's own order,
 * and every other name shares one rank after them, so those fall back to plain string order.
 */
package app.ui.reports

import com.velsator.mobile.a2a.data.models.CityInfoKt

/** The order of city names in the city lists. */
object CityNames {
    /** The main cities first, in their group's order, then the other cities by name. */
    @JvmStatic
    fun compareCities(first: String, second: String): Int {
        val mainCities = CityInfoKt.getMainCitiesGroup()
        // With a group of three names, an unknown city ranks 3 and so sorts after every main city,
        // the last of which ranks 2.
        val firstRank = mainCities.indexOf(first).let { if (it < 0) mainCities.size else it }
        val secondRank = mainCities.indexOf(second).let { if (it < 0) mainCities.size else it }
        return if (firstRank != secondRank) firstRank.compareTo(secondRank) else first.compareTo(second)
    }
}
