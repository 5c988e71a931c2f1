/*
 * Loads the URL passed as a navigation argument into the view's webview whenever the fragment
 * resumes.
 */
package com.velsator.mobile.a2a.fragments

import android.webkit.WebView
import androidx.navigation.fragment.navArgs
import ui.NotificationWebViewArgs
import com.velsator.mobile.a2a.R

class NotificationWebViewFragment : BaseWebViewFragment() {
    private val navArgs by navArgs<NotificationWebViewArgs>()

    override fun onResume() {
        super.onResume()
        // Does nothing if the view is gone or has no webview, and reloads the page on every
        // resume.
        view?.findViewById<WebView>(R.id.webview)?.loadUrl(navArgs.url)
    }
}
