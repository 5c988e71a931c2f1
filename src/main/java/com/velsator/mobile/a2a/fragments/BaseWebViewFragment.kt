/*
 * Hosts a WebView that is set up once its view exists. The root layout gets window-inset padding,
 * JavaScript is turned on, a progress chrome client bound to this fragment is attached, and a
 * default WebViewClient keeps navigation inside the view. The class is open so that subclasses
 * reuse this setup.
 */
package com.velsator.mobile.a2a.fragments

import app.ui.callbacks.ProgressWebChromeClient
import app.ui.callbacks.WindowInsetsPaddingListener
import app.ui.reports.applyWindowInsetsPadding
import utils.viewBinding
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.databinding.FragmentWebviewBinding
import kotlin.reflect.KProperty

/**
 * Fragment hosting a [WebView], bound through View Binding.
 */
open class BaseWebViewFragment : Fragment(R.layout.fragment_webview) {

    val binding: FragmentWebviewBinding by viewBinding(FragmentWebviewBinding::bind)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every step uses safe calls, so a missing layout or webview in the binding skips that
        // step silently. Subclasses must call super before touching the webview.
        binding.layout?.applyWindowInsetsPadding(
            WindowInsetsPaddingListener(
                4
            )
        )
        // Enable JS by default
        binding.webview?.settings?.javaScriptEnabled = true
        // Chrome client bound to this fragment
        binding.webview?.webChromeClient = ProgressWebChromeClient(this)
        // Load pages inside the WebView
        binding.webview?.webViewClient = WebViewClient()
    }

    companion object {
        @JvmField
        val propertyDelegates: Array<KProperty<*>> = arrayOf(BaseWebViewFragment::binding)
    }
}
