package com.velsator.mobile.a2a

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import app.storage.AddressPrefs
import app.ui.callbacks.WebAppBridge
import com.velsator.mobile.a2a.activities.MainActivity
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.fragments.CompostaggioJunkerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.concurrent.thread

/**
 * The city's web screens, opened from the drawer (or as a push's link
 * opens) with the stand-in configuration's values.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CityWebTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    @Before
    fun standIn() {
        useStandInServer()
    }

    @After
    fun koin() = stopKoin()

    /** From the launcher with one stored address in [city], to the main screen. */
    private fun start(city: String, society: String) {
        AddressPrefs(app).storeAddresses(listOf(Address("Casa", 45.5, 9.2, city, "via roma", "5", society)))
        main = startMainActivityFromLauncher()
    }

    private fun screen(): Fragment = main.currentScreen()!!

    private fun Fragment.webView() = requireView().findViewById<WebView>(R.id.webview)

    /** The address the web view was given, once given. */
    private fun WebView.loadedUrl(): String {
        waitUntil { shadowOf(this).lastLoadedUrl != null }
        return shadowOf(this).lastLoadedUrl
    }

    /** Opens the drawer, taps the item titled [title] and waits for its screen. */
    private fun openFromDrawer(title: String): Fragment {
        main.openDrawerItem(title)
        return screen()
    }

    @Test
    fun bulkyWasteBookingLoadsTheCompanyPageWithScriptsAndStorage() {
        start("Brescia", "APRICA")
        val web = openFromDrawer("Ritiro ingombranti").webView()
        assertEquals("https://www.waste-news-two.example/prenotazioni", web.loadedUrl())
        assertTrue(web.settings.javaScriptEnabled && web.settings.domStorageEnabled)
    }

    @Test
    fun compostingLoadsTheZonePageAndAnswersItsBridge() {
        start("Como", "AMSA")
        val fragment = openFromDrawer("Compostaggio") as CompostaggioJunkerFragment
        val web = fragment.webView()
        assertEquals("https://www.waste-portal.example/JunkerActions/Intro.aspx?SVC_ID=7&AREA_ID=12", web.loadedUrl())
        val bridge = shadowOf(web).getJavascriptInterface("AndroidBridge") as WebAppBridge
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        // A picture picked from the device reaches the page as a JPEG data URL.
        bridge.androidTakePicture()
        val picked = File(app.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, 1, 2, 3)) }
        reply(Intent.ACTION_GET_CONTENT, Intent().setData(Uri.fromFile(picked)))
        assertEquals("javascript:PictureCallback('data:image/jpeg;base64,${Base64.encodeToString(picked.readBytes(), Base64.NO_WRAP)}');", shadowOf(web).lastEvaluatedJavascript)

        // So does one taken with the camera, compressed to JPEG ("/9j/" is a JPEG's start in Base64).
        bridge.androidTakePictureCamera()
        reply("android.media.action.IMAGE_CAPTURE", Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        assertTrue(shadowOf(web).lastEvaluatedJavascript.startsWith("javascript:PictureCallback('data:image/jpeg;base64,/9j/"))

        // The QR scanner reads QR codes only, with the page's prompt; the code read goes to the page.
        bridge.androidReadQR()
        val scan = reply("com.google.zxing.client.android.SCAN", Intent().putExtra("SCAN_RESULT", "COMPOST-42"))
        assertEquals("QR_CODE" to "Scannerizza un QR Code", scan.getStringExtra("SCAN_FORMATS") to scan.getStringExtra("PROMPT_MESSAGE"))
        assertEquals("javascript:QRCallback(\"COMPOST-42\");", shadowOf(web).lastEvaluatedJavascript)

        // The page's way back, called like all of them on the web view's own thread, leads to Today
        // (an exception there would end the app).
        var crash: Throwable? = null
        thread { runCatching { bridge.androidBackToApp() }.onFailure { crash = it } }.join()
        assertEquals(null, crash)
        waitUntil { main.getNavController().currentDestination?.id == R.id.todayFragment }
        assertEquals(R.id.todayFragment, main.getNavController().currentDestination?.id)
    }

    /** Answers the activity the page's bridge started, which must be for [action], with [data], and waits for the page's callback; gives its intent. */
    private fun reply(action: String, data: Intent): Intent {
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        val web = screen().webView()
        val before = shadowOf(web).lastEvaluatedJavascript
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, data)
        // The page is called back with what the activity gave.
        waitUntil { shadowOf(web).lastEvaluatedJavascript != before }
        return started.intent
    }

    @Test
    fun smartBinsShowTheConfiguredTextsAndOpenTheCityDeepLink() {
        start("Brescia", "APRICA")
        val view = openFromDrawer("Contenitori informatizzati").requireView()
        waitUntil { composeNodes(view).any { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        val texts = composeNodes(view).texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Cassonetti intelligenti", "Apri l'app dei cassonetti per conferire i rifiuti.", "Apri")))
        composeNodes(view).single { it.config.getOrNull(SemanticsActions.OnClick) != null }.click()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.waste-news-two.example/cassonetti?comune=brescia", opened.action to opened.dataString)
    }

    @Test
    fun otherLanguagesLoadsTheCompanyTemplateForTheCity() {
        start("Milano", "AMSA")
        assertEquals("https://www.waste-news-one.example/milano/multilingua", openFromDrawer("Other Languages").webView().loadedUrl())
    }

    @Test
    fun pushLinkLoadsItsUrl() {
        start("Milano", "AMSA")
        // As Today hands on a push that carries a url.
        main.getNavController().navigate(R.id.action_global_notificationWebViewFragment, Bundle().apply { putString("url", "https://www.waste-news-one.example/avviso") })
        main.waitForScreen(main.getNavController().currentDestination!!.id)
        assertEquals("https://www.waste-news-one.example/avviso", screen().webView().loadedUrl())
    }

    @Test
    fun privacyFromBiciclaMiLoadsThePrivacyPage() {
        start("Milano", "AMSA")
        openFromDrawer("BiciclaMi").requireView().findViewById<View>(R.id.biciclami_policy_text).performClick()
        main.waitForScreen(main.getNavController().currentDestination!!.id)
        assertEquals("https://www.provider.example/it/privacy-app", screen().webView().loadedUrl())
    }
}
