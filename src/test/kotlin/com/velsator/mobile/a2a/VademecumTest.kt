/*
 * Drives the Dove lo butto? waste dictionary of MainActivity against the test server.
 * openDictionary stores an address, starts from the launcher and waits for the list; it must run
 * first, since it sets main, which every other helper reads. Searches replace the list's adapter,
 * so the waits compare adapter identity. The barcode scanner is fed a generated barcode picture
 * through the camera. Reports sent from the forms are read back from the server's received
 * endpoint, so their JSON bodies can be checked.
 */
package com.velsator.mobile.a2a

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.recyclerview.widget.RecyclerView
import app.storage.AddressPrefs
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.velsator.mobile.a2a.activities.MainActivity
import com.velsator.mobile.a2a.data.models.Address
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/**
 * From the launcher and the drawer, on the stand-in's data: the waste dictionary, an item's
 * places, the report of a missing item, the barcode scanner and the report of an unknown product.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VademecumTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var origin: String
    private lateinit var main: MainActivity

    @Before
    fun standIn() {
        origin = useStandInServer()
    }

    @After
    fun koin() = stopKoin()

    private val milano = Address("Casa", 45.46598, 9.18828, "Milano", "via roma", "5", "AMSA")

    /** From the launcher with a stored [address] to MainActivity, then the drawer's "Dove lo butto?", until its list has come. */
    private fun openDictionary(address: Address = milano) {
        AddressPrefs(app).storeAddresses(listOf(address))
        main = startMainActivityFromLauncher()
        main.openDrawerItem("Dove lo butto?")
        assertEquals(R.id.doveLoButtoFragment, destination())
        waitUntilTheListHasLoaded()
    }

    /**
     * Looked up on each access, so it finds the list of the dictionary screen shown now, also
     * after coming back to it.
     */
    private val list get() = main.findViewById<RecyclerView>(R.id.vademecum_list)

    /** Waits until the list shows the dictionary's answer from the stand-in (another than [before]): its items by letter, laid out. */
    private fun waitUntilTheListHasLoaded(before: RecyclerView.Adapter<*>? = null) = waitUntil {
        // Each condition has a role. The sectioned adapter means the dictionary's answer is in,
        // the identity check against before means it is a new answer, and childCount means rows
        // are laid out. Without before, a search would pass at once on the previous results.
        list.adapter is SectionedRecyclerViewAdapter && list.adapter !== before && list.childCount > 0
    }

    private fun texts(view: View = main.window.decorView) = view.shownTexts()

    /** Taps the shown text [label] (or the row it is in) in [root], once it is shown. */
    private fun tap(label: String, root: View = main.window.decorView) = root.clickShownTextOnceShown(label)

    /** Types [query] in the search bar and waits for the list of its results. */
    private fun search(query: String) {
        val before = list.adapter
        // submit is false, so the query is typed rather than submitted, and the list changes only
        // when the new results arrive.
        main.findViewById<SearchView>(R.id.vademecum_search_bar).setQuery(query, false)
        waitUntilTheListHasLoaded(before)
    }

    private fun type(field: Int, text: String) =
        main.findViewById<TextInputLayout>(field).editText!!.setText(text)

    private fun destination() = main.getNavController().currentDestination?.id

    /**
     * Returns the texts of the latest dialog only while it is showing, and an empty list
     * otherwise.
     */
    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) }.orEmpty()

    /** The last report the stand-in took on [route]. */
    private fun received(route: String): JSONObject =
        JSONArray(URL("$origin/standin/received?route=$route").readText()).let { it.getJSONObject(it.length() - 1).getJSONObject("body") }

    /** Shows [code] to the camera stand-in, printed black on white, and waits for the scanner's answer: another screen or a dialog. */
    private fun showCode(code: String, format: BarcodeFormat = BarcodeFormat.EAN_13) {
        // The picture adds 20 white pixels on every side: a 400 by 200 matrix gives a 440 by 240
        // picture with the code starting at (20, 20).
        val matrix = MultiFormatWriter().encode(code, format, 400, 200)
        val picture = Bitmap.createBitmap(matrix.width + 40, matrix.height + 40, Bitmap.Config.ARGB_8888)
        picture.eraseColor(Color.WHITE)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height)
            if (matrix.get(x, y)) picture.setPixel(x + 20, y + 20, Color.BLACK)
        // The dialog seen before the scan is kept, so the wait can tell a newly shown dialog from
        // one left over.
        val before = ShadowDialog.getLatestDialog()
        ProcessCameraProvider.showToCamera(picture)
        // The scanner answers either by navigating away or by showing a dialog, so the wait
        // accepts both.
        waitUntil { destination() != R.id.barcodeScannerFragment || ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } }
    }

    private fun openScanner() {
        ProcessCameraProvider.showToCamera(null)
        // Granted before the scan icon is clicked, so the scanner screen opens with camera access
        // already allowed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        main.findViewById<View>(R.id.scan_icon).performClick()
        main.waitForScreen(R.id.barcodeScannerFragment)
        assertEquals(R.id.barcodeScannerFragment, destination())
    }

    @Test
    fun dictionaryListsItemsByLetterAndSearchesAfterATypingPause() {
        openDictionary()
        // The first shown text is dropped; then come a letter header and its first item, twice.
        assertEquals(listOf("A", "Accendino", "B", "Barattolo di latta"), texts().drop(1).take(4))
        // The city has a scanner: its icon shows with the first-time hint over the window.
        assertTrue(main.findViewById<View>(R.id.scan_icon).isShown)
        val decor = main.window.decorView as ViewGroup
        // The first-time hint is a TapTargetView added straight to the window's decor view, so it
        // is looked for among the decor's children.
        assertTrue((0 until decor.childCount).any { decor.getChildAt(it) is TapTargetView })

        val before = list.adapter
        main.findViewById<SearchView>(R.id.vademecum_search_bar).setQuery("bott", false)
        // A short run of the main looper right after typing leaves the old list in place, because
        // the search waits for a pause in typing.
        runMainLooper(3)
        assertTrue("Accendino" in texts())
        waitUntilTheListHasLoaded(before)
        // After two leading texts come the B header and the matches, and the results end with the
        // row that reports a missing item.
        assertEquals(listOf("B", "Bottiglia di plastica", "Bottiglia di vetro", "Vetro", "Non trovi un rifiuto? Segnalalo."),
            texts().drop(2))
    }

    @Test
    fun itemShowsThePlacesOfItsTypeItsInfoCardAndItsLink() {
        openDictionary()
        search("vetro")
        tap("Bottiglia di vetro")
        main.waitForScreen(R.id.vademecumServiceMapFragment)
        assertEquals(R.id.vademecumServiceMapFragment, destination())
        // The places come from the stand-in.
        waitUntil { "Indicazioni" in texts() }
        val shown = texts()
        // The item's name comes first on the places screen.
        assertEquals("Bottiglia di vetro", shown.first())
        assertTrue(shown.toString(), shown.containsAll(listOf("Piazza Duomo 2", "Via Romagna 3", "Indicazioni")))
        // The toolbar's info item shows the item's info card, and hides it again.
        assertFalse("Senza tappo." in shown)
        // The info card is hidden until the toolbar item is clicked, and each click toggles it.
        main.findViewById<View>(R.id.menu_vademecum_info).performClick()
        assertTrue("Senza tappo." in texts())
        main.findViewById<View>(R.id.menu_vademecum_info).performClick()
        assertFalse("Senza tappo." in texts())

        // An item without places nearby: its card's main action opens the item's link.
        main.onBackPressedDispatcher.onBackPressed()
        // Going back builds a new list, so the wait runs without a before adapter.
        main.waitForScreen(R.id.doveLoButtoFragment)
        waitUntilTheListHasLoaded()
        search("divano")
        tap("Divano")
        // Divano has no places nearby, so its card's main action, Apri, opens the item's link in
        // another app.
        tap("Apri")
        assertEquals("https://www.provider.example/it/ingombranti", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun mainActionOpensTheCollectionPageInTheCitiesThatHaveOne() {
        // The same item in Brescia: here Apri opens the city's collection page instead of the
        // item's link.
        openDictionary(Address("Casa", 45.54088, 10.21, "Brescia", "via garibaldi", "1", "APRICA"))
        search("divano")
        tap("Divano")
        tap("Apri")
        assertEquals("https://collection-info.example/cittadini/brescia/raccolta-differenziata",
            shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun missingItemIsReportedWithTheCityCodeOnceTheFormIsRight() {
        openDictionary()
        search("bott")
        tap("Non trovi un rifiuto? Segnalalo.")
        main.waitForScreen(R.id.reportingVademecumFragment)
        assertEquals(R.id.reportingVademecumFragment, destination())

        // An empty form is refused with an error for each field and the general message.
        tap("Invia")
        waitUntil { "Completa tutti i campi" in texts() }
        assertTrue(texts().containsAll(listOf("Indica il rifiuto", "Nome non valido", "Email non valida", "Completa tutti i campi")))
        type(R.id.item_name_field, "Ombrello rotto")
        type(R.id.name_field, "Mario")
        type(R.id.surname_field, "Rossi")
        type(R.id.email_field, "mario.rossi@example.com")
        // The confirmation differs from the email only in its ending, .it against .com. This gives
        // the single mismatch error and keeps the form open.
        type(R.id.email_to_confirm_field, "mario.rossi@example.it")
        main.findViewById<View>(R.id.policy_switch).performClick()
        tap("Invia")
        waitUntil { texts().any { it.startsWith("Le email") } }
        assertEquals(listOf("Le email non coincidono"), texts().filter { it.startsWith("Le email") })
        assertEquals(R.id.reportingVademecumFragment, destination())

        type(R.id.email_to_confirm_field, "mario.rossi@example.com")
        // The photo button starts an activity for result. The test answers it with RESULT_OK and
        // an 8 by 8 bitmap in the data extra, the way a camera returns a thumbnail.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        tap("Foto del rifiuto")
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        tap("Invia")
        // Sent, the form closes back to the dictionary.
        main.waitForScreen(R.id.doveLoButtoFragment)
        val report = received("addSegnalazione")
        // The report carries the city code and the item name after the fixed prefix Non ho
        // trovato:, with the photo attached as JPEG.
        assertEquals("015146", report.getString("codComune"))
        assertEquals("mario.rossi@example.com", report.getString("email"))
        assertEquals("Non ho trovato: Ombrello rotto", report.getString("note"))
        assertEquals("image/jpeg", report.getJSONArray("allegati").getJSONObject(0).getString("contentType"))
        assertEquals(R.id.doveLoButtoFragment, destination())
    }

    @Test
    fun scannedProductShowsItsPartsWithTheirBins() {
        openDictionary()
        openScanner()
        // The server knows this code's product, so the scanner moves on to its success screen.
        showCode("8001234000028")
        main.waitForScreen(R.id.barcodeScannerSuccessFragment)
        assertEquals(R.id.barcodeScannerSuccessFragment, destination())
        assertTrue(texts().containsAll(listOf("Yogurt bianco 2 x 125 g", "Vasetto", "Plastica e metalli", "Fascia", "Carta")))
    }

    @Test
    fun codeTheServerRefusesGivesTheNotValidDialog() {
        openDictionary()
        openScanner()
        // The server refuses this code, so the scanner stays on its screen and shows the dialog.
        showCode("12345", BarcodeFormat.CODE_128)
        assertEquals(listOf("Codice non valido", "Il codice letto non è valido.", "Chiudi"), dialogTexts())
    }

    @Test
    fun unknownProductIsReportedWithItsMessage() {
        openDictionary()
        openScanner()
        showCode("8001234000097")
        // The dialog texts come in order: title, message, then the buttons.
        assertEquals(listOf("Prodotto non trovato", "Vuoi segnalare il prodotto?", "Chiudi", "Segnala"), dialogTexts())
        // The tap is looked for in the dialog's own window, not in the activity's.
        tap("Segnala", ShadowDialog.getLatestDialog().window!!.decorView)
        main.waitForScreen(R.id.barcodeScannerReportingFragment)
        assertEquals(R.id.barcodeScannerReportingFragment, destination())
        // The report form shows the scanned code.
        assertTrue("8001234000097" in texts())

        type(R.id.reporting_message_field, "Manca il prodotto")
        tap("Invia")
        // Sent: the form closes back to the scanner.
        main.waitForScreen(R.id.barcodeScannerFragment)
        // The error report holds the scanned code, the typed message and, under appInfo, the same
        // city code as the missing-item report.
        val report = received("a2a_error_report")
        assertEquals("8001234000097", report.getString("barcode"))
        assertEquals("Manca il prodotto", report.getString("message"))
        assertEquals("015146", report.getJSONObject("appInfo").getString("istat"))
        assertEquals(R.id.barcodeScannerFragment, destination())
    }
}
