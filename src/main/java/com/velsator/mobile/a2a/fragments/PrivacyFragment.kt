/*
 * Shows the privacy page in the inherited web view and logs "PrivacySettingView" on each resume,
 * using the tracker held by a fragment-scoped view model.
 */
package com.velsator.mobile.a2a.fragments

import android.webkit.WebView
import app.addresses.ScreenTrackedViewModel as PrivacyViewModel
import com.velsator.mobile.a2a.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.analytics.logScreenView

class PrivacyFragment : BaseWebViewFragment() {

    private val viewModel by viewModel<PrivacyViewModel>()

    override fun onResume() {
        super.onResume()

        logScreenView(viewModel.tracker, "PrivacySettingView")

        // A fixed address is used, so the page reloads on every resume.
        view?.findViewById<WebView>(R.id.webview)?.loadUrl("https://www.provider.example/it/privacy-app")
    }
}
