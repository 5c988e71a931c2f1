/*
 * Shows a composting web page for the selected address inside a WebView and connects it to native
 * features. At construction three activity-result launchers are registered: content picking,
 * picture preview and scanning. Each routes its result to a PictureResultCallback with its own
 * index. Once the view exists it enables JavaScript and DOM storage and exposes a bridge to page
 * scripts. It then finds the zone whose city matches the address and loads a URL built from the
 * production base URL and that zone's ids. Finally it logs a screen view for the city.
 */
package com.velsator.mobile.a2a.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.activity.result.contract.ActivityResultContracts.TakePicturePreview
import com.journeyapps.barcodescanner.ScanContract
import com.velsator.mobile.a2a.R
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.viewmodels.MainViewModel
import app.ui.callbacks.PictureResultCallback
import app.ui.callbacks.WebAppBridge
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.cities.CompostingZoneRegistry
import app.screens.ScreenTracker

class CompostaggioJunkerFragment : BaseWebViewFragment(), KoinComponent {
    private val tracker: ScreenTracker by inject()
    private val repository: CompostingZoneRegistry by inject()
    private val addressViewModel: MainViewModel by activityViewModel()
    var address: Address? = null
    /**
     * Stays null if the layout has no webview id; then none of the setup below runs.
     */
    @JvmField
    var webView: WebView? = null
    /**
     * Registered as field initializers, which happens before the fragment is created, as
     * registerForActivityResult requires.
     */
    val permissionLauncher =
        registerForActivityResult(GetContent(), PictureResultCallback(this, 0)::onActivityResult)
    val cameraLauncher =
        registerForActivityResult(TakePicturePreview(), PictureResultCallback(this, 1)::onActivityResult)
    val filePickerLauncher =
        registerForActivityResult(ScanContract(), PictureResultCallback(this, 2)::onActivityResult)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_webview, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        address = addressViewModel.selectedAddress.value
        webView =
            view.findViewById<WebView>(R.id.webview)?.apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it to a browser.
                webViewClient = WebViewClient()
                // Page scripts reach the bridge object under the global name AndroidBridge.
                addJavascriptInterface(WebAppBridge(this@CompostaggioJunkerFragment), "AndroidBridge")
                // With no selected address, no URL is loaded and the WebView stays empty.
                address?.let { current ->
                    val zoneInfo = repository.load()
                    val baseUrl = zoneInfo.baseUrls?.prod
                    // Zone cities use dashes where the address city has spaces
                    val matchedZone =
                        zoneInfo.zones?.firstOrNull { zone ->
                            val cityFromApi = zone.city?.replace(oldValue = "-", newValue = " ")
                            current.city.equals(cityFromApi, ignoreCase = true)
                        }

                    val areaId = matchedZone?.areaId
                    val serviceId = matchedZone?.serviceId
                    // A URL is built only when all three parts are present. The base is
                    // concatenated directly, so it must end with a path separator. For serviceId 5
                    // and areaId 12 the result is the base followed by
                    // "JunkerActions/Intro.aspx?SVC_ID=5&AREA_ID=12".
                    val finalUrl =
                        if (baseUrl != null && areaId != null && serviceId != null) {
                            baseUrl +
                                "JunkerActions/Intro.aspx?" +
                                "SVC_ID=$serviceId&AREA_ID=$areaId"
                        } else {
                            null
                        }
                    finalUrl?.let { loadUrl(it) }
                }
            }
        // The city is read again from the view model, not from the address field, so logging
        // happens even when the WebView was not found.
        addressViewModel.selectedAddress.value?.let {
            tracker.logScreen(
                mapOf("Comune" to it.city),
                "CompostaggioView",
            )
        }
    }

    companion object {
        const val REQUEST_CODE_DEFAULT = 0
    }
}
