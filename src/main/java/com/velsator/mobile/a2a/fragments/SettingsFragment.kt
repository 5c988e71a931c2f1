/*
 * Inflates fragment_settings through the Fragment constructor, builds the list binding lazily from
 * the root, and renders the settings entries each time the view model's LiveData emits.
 */
package com.velsator.mobile.a2a.fragments

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.addresses.SettingsViewModel
import app.fragments.observers.ViewStateObserver
import app.ui.RecyclerBinding
import com.velsator.mobile.a2a.R
import kotlin.reflect.KProperty
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.viewBinding

/**
 * The settings hub: the list of SettingsViewModel's entries, each leading to its screen; the
 * notifications entry opens the system's notification settings of the app.
 */
class SettingsFragment : Fragment(R.layout.fragment_settings) {

    /**
     * The root must be a ConstraintLayout or this cast throws; the list is the child found by
     * settings_list.
     */
    val binding: RecyclerBinding by viewBinding { view ->
        RecyclerBinding(view as ConstraintLayout, view.findViewById(R.id.settings_list))
    }

    private val viewModel: SettingsViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and never reach a
        // stale binding.
        viewModel.settings.observe(viewLifecycleOwner, ViewStateObserver(this, 6))
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(SettingsFragment::binding)
    }
}
