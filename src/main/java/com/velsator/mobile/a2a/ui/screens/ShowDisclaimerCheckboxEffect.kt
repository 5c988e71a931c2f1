/*
 * Writes the opposite of checkedState's current value under RIFIUTIAMO_DISCLAIMER. checkedState
 * itself stays unchanged.
 */
package com.velsator.mobile.a2a.ui.screens

import android.content.SharedPreferences.Editor as a_2
import app.storage.AddressPrefs
import androidx.compose.runtime.MutableState as G_2

internal class ShowDisclaimerCheckboxEffect(
    private val preferences: AddressPrefs,
    private val checkedState: G_2<Boolean>,
) {
    fun run() {
        val newValue: Boolean = !checkedState.value

        val editor: a_2 = preferences.sharedPreferences.edit() as a_2

        editor.putBoolean("RIFIUTIAMO_DISCLAIMER", newValue)

        // apply() commits asynchronously, so run returns before the write reaches disk.
        editor.apply()
    }
}
