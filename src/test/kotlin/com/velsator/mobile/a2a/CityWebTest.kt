package com.velsator.mobile.a2a

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.GravityCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.storage.AddressPrefs
import app.ui.callbacks.WebAppBridge
import com.velsator.mobile.a2a.activities.MainActivity
import com.velsator.mobile.a2a.activities.StartActivity
import com.velsator.mobile.a2a.data.models.Address
import com.velsator.mobile.a2a.fragments.CompostaggioJunkerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * J26-J29, J32 and J36: the city's web screens, opened from the drawer (or as a push's link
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

    /** Lets the app run; each 100 ms step draws the window, as a device's frames do, so the drawer slides. */
    private fun run(steps: Int = 20) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (::main.isInitialized) main.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
    }

    /** From the launcher with one stored address in [city], to the main screen. */
    private fun start(city: String, society: String) {
        AddressPrefs(app).storeAddresses(listOf(Address("Casa", 45.5, 9.2, city, "via roma", "5", society)))
        val start = Robolectric.buildActivity(StartActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        run(30)
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        run()
    }

    private fun screen(): Fragment = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun Fragment.webView() = requireView().findViewById<WebView>(R.id.webview)

    /** Opens the drawer, taps the item titled [title] and waits for its screen. */
    private fun openFromDrawer(title: String): Fragment {
        main.binding.drawerLayout.openDrawer(GravityCompat.START)
        run()
        main.findViewById<RecyclerView>(R.id.drawer_menu_list).children.single { title in texts(it) }.performClick()
        run()
        return screen()
    }

    @Test
    fun bulkyWasteBookingLoadsTheCompanyPageWithScriptsAndStorage() {
        start("Brescia", "APRICA")
        val web = openFromDrawer("Ritiro ingombranti").webView()
        assertEquals("https://www.waste-news-two.example/prenotazioni", shadowOf(web).lastLoadedUrl)
        assertTrue(web.settings.javaScriptEnabled && web.settings.domStorageEnabled)
    }

    @Test
    fun compostingLoadsTheZonePageAndAnswersItsBridge() {
        start("Como", "AMSA")
        val fragment = openFromDrawer("Compostaggio") as CompostaggioJunkerFragment
        val web = fragment.webView()
        assertEquals("https://www.waste-portal.example/JunkerActions/Intro.aspx?SVC_ID=7&AREA_ID=12", shadowOf(web).lastLoadedUrl)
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

        bridge.androidBackToApp()
        run()
        assertEquals(R.id.todayFragment, main.getNavController().currentDestination?.id)
    }

    /** Answers the activity the page's bridge started, which must be for [action], with [data]; gives its intent. */
    private fun reply(action: String, data: Intent): Intent {
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, data)
        run(2)
        return started.intent
    }

    @Test
    fun smartBinsShowTheConfiguredTextsAndOpenTheCityDeepLink() {
        start("Brescia", "APRICA")
        val view = openFromDrawer("Contenitori informatizzati").requireView() as ViewGroup
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
        val texts = root.all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.toString(), texts.containsAll(listOf("Cassonetti intelligenti", "Apri l'app dei cassonetti per conferire i rifiuti.", "Apri")))
        root.all().single { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.waste-news-two.example/cassonetti?comune=brescia", opened.action to opened.dataString)
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun otherLanguagesLoadsTheCompanyTemplateForTheCity() {
        start("Milano", "AMSA")
        assertEquals("https://www.waste-news-one.example/milano/multilingua", shadowOf(openFromDrawer("Other Languages").webView()).lastLoadedUrl)
    }

    @Test
    fun pushLinkLoadsItsUrl() {
        start("Milano", "AMSA")
        // As Today hands on a push that carries a url.
        main.getNavController().navigate(R.id.action_global_notificationWebViewFragment, Bundle().apply { putString("url", "https://www.waste-news-one.example/avviso") })
        run()
        assertEquals("https://www.waste-news-one.example/avviso", shadowOf(screen().webView()).lastLoadedUrl)
    }

    @Test
    fun privacyFromBiciclaMiLoadsThePrivacyPage() {
        start("Milano", "AMSA")
        openFromDrawer("BiciclaMi").requireView().findViewById<View>(R.id.biciclami_policy_text).performClick()
        run()
        assertEquals("https://www.provider.example/it/privacy-app", shadowOf(screen().webView()).lastLoadedUrl)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }
}
