/*
 * Reads the service at the given index, throwing when out of range, and returns null.
 */
package com.velsator.mobile.a2a.ui.screens

import com.velsator.mobile.a2a.api.models.Service

class PickerListItemsKeySelector(
    private val items: List<Service>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        val item: Service? = items.get(index)
        return null
    }
}
