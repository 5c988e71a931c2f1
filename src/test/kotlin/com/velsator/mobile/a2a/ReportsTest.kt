/*
 * Tests the report, request and BiciclaMi forms, the hand-corrected address and the support dialog
 * on Robolectric. Each test starts the app from its launcher, with one address stored in Milano
 * and a simulated GPS fix. The forms are filled through their views, a dropdown is picked through
 * the popup's list, and photos come back as a camera thumbnail or a gallery content URI. What was
 * sent is read from the received.jsonl file that useStandInServer's server writes, one JSON object
 * per line, through its route and body.
 */
package com.velsator.mobile.a2a

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.storage.AddressPrefs
import com.google.android.material.textfield.TextInputLayout
import com.velsator.mobile.a2a.activities.MainActivity
import com.velsator.mobile.a2a.data.models.Address
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Reports and requests, the address corrected by hand, BiciclaMi and the support dialog, from the
 * launcher with a stored address in Milano, against the stand-in server. The location comes from
 * Android's LocationManager, the photo from the camera's result or the gallery's picture.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReportsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    /** Starts the app from its launcher at [lat], [lng] (via Roma 5, Milano) and lands on Today. */
    private fun start(lat: Double = 45.46598, lng: Double = 9.18828) {
        // The server and permissions are set inside start, before the app is launched, rather than
        // in a @Before method.
        useStandInServer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        // The fix is simulated on the GPS provider with the current time, at the given
        // coordinates.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; time = System.currentTimeMillis()
        })
        // The stored address matches the default coordinates, so the located address and the
        // stored one are the same place.
        AddressPrefs(app).storeAddresses(listOf(Address("Casa", 45.46598, 9.18828, "Milano", "via roma", "5", "AMSA")))
        main = startMainActivityFromLauncher()
    }

    /**
     * Koin is stopped after each test, so the next launch can start its own global context.
     */
    @After
    fun koin() = stopKoin()

    private fun click(id: Int) {
        val view = main.findViewById<View>(id)
        // A user can't tap a disabled view, so the test fails here with the view's resource name
        // instead of clicking it.
        assertTrue(main.resources.getResourceEntryName(id), view.isEnabled)
        view.performClick()
    }

    /** Opens the report or request form from the choice's item [id]; it is ready once it has the located address and the stand-in's types. */
    private fun openForm(id: Int) {
        click(id)
        // The form is ready only once it shows an address and its type field has suggestions.
        main.waitForScreen(R.id.reportingFragment)
        waitUntil { text(R.id.reporting_address_view).isNotBlank() && hasTypes() }
    }

    /**
     * A field without an adapter counts as having no types.
     */
    private fun hasTypes() = (main.findViewById<AutoCompleteTextView>(R.id.type_field_autofill).adapter?.count ?: 0) > 0

    /** Back from the form to the choice of report or request. */
    private fun back() {
        // The back press goes through the dispatcher, so the app's own back callbacks run.
        main.onBackPressedDispatcher.onBackPressed()
        main.waitForScreen(R.id.reportingAndRequestFragment)
    }

    private fun type(id: Int, text: String) = main.findViewById<TextInputLayout>(id).editText!!.setText(text)
    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
    private fun check(id: Int) { main.findViewById<CompoundButton>(id).isChecked = true }
    /**
     * This reads the message of the latest dialog, and the cast fails if that dialog is not an
     * AlertDialog.
     */
    private fun message() = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Picks the [index]th suggestion of a dropdown field, as a tap on its list does. */
    private fun choose(id: Int, index: Int = 0) {
        val field = main.findViewById<AutoCompleteTextView>(id)
        // The dropdown must be shown before its list view exists.
        field.showDropDown()
        // AutoCompleteTextView keeps its popup in the private field mPopup, which is read through
        // reflection.
        val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(field)
        val list = (popup as ListPopupWindow).listView!!
        // The row's view is built from the adapter at that position, so the click carries the same
        // view and position as a tap would.
        list.performItemClick(list.adapter.getView(index, null, list), index, 0)
    }

    /** The photo card's chooser, then the camera, whose result hands back a thumbnail, or the gallery, whose result is the picture's address. */
    private fun photo(card: Int, fromGallery: Boolean = false) {
        // The chooser's first item is the camera and its second is the gallery.
        val chooser = dialogShownBy { click(card) } as AlertDialog
        chooser.listView.performItemClick(null, if (fromGallery) 1 else 0, 0)
        val picker = shadowOf(main).nextStartedActivityForResult
        // A 40 by 30 bitmap serves as the camera's thumbnail in the "data" extra, and as the
        // gallery picture once encoded as PNG.
        val thumbnail = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        val result = if (!fromGallery) Intent().putExtra("data", thumbnail) else {
            val png = ByteArrayOutputStream().also { thumbnail.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            val picture = Uri.parse("content://media/external/images/media/1")
            // Reads of this URI through the content resolver now return the PNG bytes.
            shadowOf(app.contentResolver).registerInputStreamSupplier(picture) { png.inputStream() }
            Intent().setData(picture)
        }
        // The result is handed back to the activity as RESULT_OK for the intent it started.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, result)
    }

    /** Fills the report or request form, consents, sends it and waits for the dialog that answers. */
    private fun sendForm(note: String, rememberMe: Boolean = false) {
        choose(R.id.type_field_autofill)
        type(R.id.reporting_name_field, "Ada")
        type(R.id.reporting_surname_field, "Lovelace")
        type(R.id.reporting_email_field, "ada@example.org")
        type(R.id.reporting_note_field, note)
        check(R.id.reporting_policy_switch)
        // The switch is set either way, so a choice remembered from an earlier send does not
        // decide this one.
        main.findViewById<CompoundButton>(R.id.reporting_rememberme_switch).isChecked = rememberMe
        // The form is sent only with the policy switch on, and dialogShownBy waits for the
        // answering dialog.
        dialogShownBy { click(R.id.reporting_send_button) }
    }

    /**
     * The file is read again on each call, so a count taken before a send can be compared with one
     * taken after.
     */
    private fun receivedLines() = File(System.getProperty("standin.dir", "target/standin"), "received.jsonl").readLines().map(::JSONObject)

    /** The last report the stand-in received on [route]. */
    private fun received(route: String): JSONObject = receivedLines().last { it.getString("route") == route }.getJSONObject("body")

    @Test
    fun theChoiceOpensTheRequestOrTheReportForm() {
        start()
        main.openDrawerItem("Segnalazioni e Richieste")
        openForm(R.id.layout_request_item)
        // Both forms share the reporting screen, and only the title and the button's text tell
        // them apart.
        assertEquals("Richieste di informazioni", main.binding.toolbar.title)
        assertEquals("Invia richiesta", text(R.id.reporting_send_button))
        back()
        openForm(R.id.layout_reporting_item)
        assertEquals("Segnalazioni sui servizi", main.binding.toolbar.title)
        assertEquals("Invia segnalazione", text(R.id.reporting_send_button))
    }

    @Test
    fun aReportWithPhotoGoesOutFromTheLocatedAddress() {
        start()
        main.openDrawerItem("Segnalazioni e Richieste")
        openForm(R.id.layout_reporting_item)
        // The address comes from the simulated fix, in upper case with its house number.
        assertEquals("Indirizzo: VIA ROMA, 5 - Milano", text(R.id.reporting_address_view))
        photo(R.id.reporting_photo_card)
        sendForm("Sacchi in strada")
        assertEquals("Grazie per la segnalazione.", message())
        // The form is ready for another report: no spinner, its fields enabled
        assertEquals(View.GONE, main.findViewById<View>(R.id.city_label_not_available).visibility)
        assertTrue(main.findViewById<View>(R.id.reporting_name_field).isEnabled)
        // The last body received on the route is the one just sent.
        val report = received("addSegnalazioneAmbienteApp")
        assertEquals("S1", report.getString("codServizio"))
        assertEquals("segnalazione", report.getString("tipo"))
        assertEquals("VIA ROMA, 5 - Milano", report.getString("indirizzo"))
        // The four fields are joined into one string, so a single assertion covers them.
        assertEquals("Ada Lovelace ada@example.org Sacchi in strada", listOf("nome", "cognome", "email", "note").joinToString(" ") { report.getString(it) })
        // Only the presence of the photo is checked, not its bytes.
        assertTrue(report.getString("foto").isNotEmpty())
    }

    @Test
    fun aPictureFromTheGalleryIsTheReportsPhoto() {
        start()
        main.openDrawerItem("Segnalazioni e Richieste")
        openForm(R.id.layout_reporting_item)
        photo(R.id.reporting_photo_card, fromGallery = true)
        // The image view is shown only once the gallery's picture has been read through the
        // content resolver.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.reporting_photo_image_view).visibility)
    }

    @Test
    fun aReportWithoutAPhotoIsNotSent() {
        start()
        main.openDrawerItem("Segnalazioni e Richieste")
        openForm(R.id.layout_reporting_item)
        // The count is taken before the send; the same count afterwards means nothing reached the
        // server.
        val before = receivedLines().size
        sendForm("Sacchi in strada")
        assertEquals(main.getString(R.string.no_photo_report_dialog_message), message())
        assertEquals(before, receivedLines().size)
    }

    @Test
    fun aRequestIsSentAndRemembersItsSender() {
        start()
        main.openDrawerItem("Segnalazioni e Richieste")
        openForm(R.id.layout_request_item)
        // With rememberMe on, the sender's data must be filled in when the form opens again.
        sendForm("Quando passa il vetro?", rememberMe = true)
        assertEquals("Ti risponderemo al più presto.", message())
        val request = received("addSegnalazioneAmbienteApp")
        assertEquals("R1 richiesta informazioni Quando passa il vetro?", listOf("codServizio", "tipo", "note").joinToString(" ") { request.getString(it) })
        assertEquals("VIA ROMA, 5 - Milano", request.getString("indirizzo"))
        back()
        openForm(R.id.layout_request_item)
        // Reopening the form after going back shows the remembered name.
        assertEquals("Ada", main.findViewById<TextInputLayout>(R.id.reporting_name_field).editText!!.text.toString())
        assertTrue(main.findViewById<CompoundButton>(R.id.reporting_rememberme_switch).isChecked)
        // The sender is kept encrypted: the store's file holds neither the name nor the mail.
        val stored = app.getSharedPreferences("puliamo_secure_preferences", Context.MODE_PRIVATE).all.toString()
        // This reads the raw file of the encrypted store, and neither the name nor the mail may
        // appear in it. The dump is the failure message.
        assertFalse(stored, "Ada" in stored || "ada@example.org" in stored)
    }

    @Test
    fun theAddressCorrectedByHandIsTheReportsAddress() {
        start()
        main.openDrawerItem("Segnalazioni e Richieste")
        openForm(R.id.layout_request_item)
        click(R.id.reporting_address_edit)
        // Saving the edited address geocodes it, and the screen returns to the form only once the
        // address is found.
        main.waitForScreen(R.id.addressEditReportingFragment)
        type(R.id.city_field, "Milano")
        type(R.id.street_field, "piazza duomo")
        type(R.id.number_field, "2")
        click(R.id.save_button)
        // The stand-in finds the address, and the form shows it.
        main.waitForScreen(R.id.reportingFragment)
        waitUntil { text(R.id.reporting_address_view).isNotBlank() && hasTypes() }
        assertEquals(R.id.reportingFragment, main.getNavController().currentDestination?.id)
        // A hand-typed address is shown with a different prefix than a located one, and as typed,
        // in lower case.
        assertEquals("Indirizzo della segnalazione: piazza duomo, 2 - Milano", text(R.id.reporting_address_view))
        sendForm("Quando passa il vetro?")
        // The body carries the typed address, not the located one.
        assertEquals("piazza duomo, 2 - Milano", received("addSegnalazioneAmbienteApp").getString("indirizzo"))
    }

    @Test
    fun aBiciclaMiReportGoesOutFromMilano() {
        start()
        main.openDrawerItem("BiciclaMi")
        // The BiciclaMi screen is opened from the drawer without the choice, so the test waits for
        // its address and types here.
        waitUntil { text(R.id.biciclami_address_view).isNotBlank() && hasTypes() }
        assertEquals("Indirizzo: VIA ROMA, 5 - Milano", text(R.id.biciclami_address_view))
        // The second suggestion is picked, and it is sent as indicazione "02".
        choose(R.id.type_field_autofill, 1)
        photo(R.id.biciclami_photo_card)
        type(R.id.biciclami_name_field, "Ada")
        type(R.id.biciclami_surname_field, "Lovelace")
        type(R.id.biciclami_email_field, "ada@example.org")
        type(R.id.biciclami_phone_field, "0212345")
        check(R.id.biciclami_policy_switch)
        dialogShownBy { click(R.id.biciclami_send_button) }
        assertEquals("Grazie per la segnalazione.", message())
        val report = received("addSegnalazioneBiciclami")
        assertEquals("02 Milano VIA ROMA, 5 - Milano 0212345", listOf("indicazione", "comune", "indirizzo", "telefono").joinToString(" ") { report.getString(it) })
        // The BiciclaMi body carries the photo under foto1.
        assertTrue(report.getString("foto1").isNotEmpty())
    }

    @Test
    fun outsideMilanoTheFormStaysLocked() {
        // These coordinates are outside Milano, so the screen shows its city error.
        start(45.54088, 10.21) // via Garibaldi 1, Brescia
        main.openDrawerItem("BiciclaMi")
        waitUntil { text(R.id.biciclami_address_view).isNotBlank() }
        assertEquals(main.getString(R.string.city_not_valid), text(R.id.biciclami_address_error))
        // With the button disabled, click() would fail its enabled check, so only the state is
        // asserted.
        assertFalse(main.findViewById<View>(R.id.biciclami_send_button).isEnabled)
    }

    /** Taps the support dialog's button labelled [label]. */
    private fun support(label: String) = latestDialogComposeNodes().clickText(label)

    @Test
    fun theSupportDialogOpensEachOfItsActions() {
        start()
        main.openDrawerItem("Impostazioni")
        main.findViewById<View>(R.id.settings_list).clickShownText("Scrivi al supporto")
        // The dialog is in Compose and is shown later, so the test waits for its text, which must
        // match exactly, typographic apostrophe included.
        waitUntil { "Segnalazioni relative all’App" in latestDialogComposeNodes().texts() }
        support("Segnalazioni relative all’App")
        // The started activity carries the mail intent in its EXTRA_INTENT.
        val mail = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("support@acme.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        support("Altre segnalazioni/domande")
        // The other action opens its page as the data of the started intent.
        assertEquals("https://www.second-utility.example/cittadini?fua=true", shadowOf(main).nextStartedActivity.dataString)
        support("Segnalazione di immondizia abbandonata")
        // The abandoned-waste action leads to the reporting form.
        main.waitForScreen(R.id.reportingFragment)
        assertEquals(R.id.reportingFragment, main.getNavController().currentDestination?.id)
    }
}
