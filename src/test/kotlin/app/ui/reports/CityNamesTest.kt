/*
 * Checks the order CityNames.compareCities gives a list of city names.
 */
package app.ui.reports

import org.junit.Assert.assertEquals
import org.junit.Test

/** The order of the city names in an address form's dropdown of cities: the main cities first, then the others by name. */
class CityNamesTest {
    @Test
    fun mainCitiesComeFirstThenTheOthersByName() {
        // Milano comes before Brescia though it sorts later by name, so the main cities keep an
        // order of their own, and the rest follow alphabetically.
        val sorted = listOf("Rovato", "Brescia", "Abbiategrasso", "Milano").sortedWith(CityNames::compareCities)
        assertEquals(listOf("Milano", "Brescia", "Abbiategrasso", "Rovato"), sorted)
    }
}
