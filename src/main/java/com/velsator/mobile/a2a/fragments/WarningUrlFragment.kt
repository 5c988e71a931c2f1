/*
 * Shows a web view screen with typed navigation arguments and watches the activity's selected
 * address while resumed.
 */
package com.velsator.mobile.a2a.fragments

import androidx.navigation.fragment.navArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.ui.callbacks.WarningUrlState
import app.fragments.observers.ViewStateObserver

class WarningUrlFragment : BaseWebViewFragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    val navArgs: WarningUrlState by navArgs()
    private val addressViewModel: MainViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_webview, container, false)

    override fun onResume() {
        super.onResume()

        // Removing the observers first keeps repeated resumes from stacking observers on the
        // fragment; the new observer also receives the current value right away.
        addressViewModel.selectedAddress.removeObservers(this)
        addressViewModel.selectedAddress.observe(this, ViewStateObserver(this, 8))
    }
}
