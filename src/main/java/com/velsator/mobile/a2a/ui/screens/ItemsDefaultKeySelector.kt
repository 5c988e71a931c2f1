/*
 * Function object that returns null for every item, null included.
 */
package com.velsator.mobile.a2a.ui.screens

object ItemsDefaultKeySelector : (Any?) -> Any? {
    override operator fun invoke(item: Any?): Any? {
        return null
    }
}
