/*
 * Stateless helper holding a single string comparison.
 */
package com.velsator.mobile.a2a.viewmodels

/**
 * Tells whether a new geocoding input differs from the one stored, so a lookup is worth making.
 */
object InputMinimumSteps {
    /**
     * With ignoreCase true, "Roma" against "roma" counts as unchanged.
     */
    fun inputForGeocodingWasChanged(input: String, stored: String, ignoreCase: Boolean): Boolean =
        !input.equals(stored, ignoreCase)
}
