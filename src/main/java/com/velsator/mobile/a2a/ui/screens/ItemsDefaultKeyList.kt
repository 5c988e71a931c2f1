/*
 * Reads items at the given index, which throws when out of range, and returns null.
 */
package com.velsator.mobile.a2a.ui.screens

class ItemsDefaultKeyList(
    private val keySelector: ItemsDefaultKeySelector,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        val item: Any? = items.get(index)

        return null
    }
}
