/*
 * Firebase Analytics helpers on ScreenTracker. logEvent gathers its named arguments into an
 * ordered map, has AnalyticsParams.normalize drop nulls and trim, turns the result into a Bundle
 * with ScreenTracker.toBundle, logs it to the FirebaseAnalytics held by firebaseLazy, then writes
 * event and bundle to the debug log. @JvmOverloads lets Java callers pass only a leading subset of
 * the parameters.
 */
package app.analytics

import app.screens.ScreenTracker
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

/**
 * Logs [event] to Firebase Analytics with the given parameters, each under its own name; the
 * parameters left null are not sent.
 */
@JvmOverloads
fun ScreenTracker.logEvent(
    event: String,
    comune: String? = null,
    indirizzo: String? = null,
    motivazioneSegnalazione: String? = null,
    motivazioneRichiesta: String? = null,
    recapitoTelefonico: Boolean? = null,
    responseCode: String? = null,
    codiceRisposta: String? = null,
    messaggio: String? = null,
    nota: String? = null,
    note: String? = null,
    segnalazione: String? = null,
    url: String? = null,
    oggetto: String? = null,
    barcode: String? = null,
    tipo: String? = null,
    icona: String? = null,
    tipoGeolocalizzato: String? = null,
    idNotizia: String? = null,
    servizio: String? = null,
    idNotifica: String? = null,
    titolo: String? = null,
    cta: String? = null,
) {
    // linkedMapOf keeps this order through normalize; with 22 names here its 25-parameter cap is
    // never reached, and recapitoTelefonico is sent as the string true or false.
    val params = linkedMapOf<String, Any?>(
        "comune" to comune,
        "indirizzo" to indirizzo,
        "motivazioneSegnalazione" to motivazioneSegnalazione,
        "motivazioneRichiesta" to motivazioneRichiesta,
        "recapitoTelefonico" to recapitoTelefonico,
        "responseCode" to responseCode,
        "codiceRisposta" to codiceRisposta,
        "messaggio" to messaggio,
        "nota" to nota,
        "note" to note,
        "segnalazione" to segnalazione,
        "url" to url,
        "oggetto" to oggetto,
        "barcode" to barcode,
        "tipo" to tipo,
        "icona" to icona,
        "tipoGeolocalizzato" to tipoGeolocalizzato,
        "idNotizia" to idNotizia,
        "servizio" to servizio,
        "idNotifica" to idNotifica,
        "titolo" to titolo,
        "cta" to cta,
    )
    // normalize yields only non-null string values, so the Bundle holds strings alone.
    val bundle = ScreenTracker.toBundle(AnalyticsParams.normalize(params))
    (firebaseLazy.value as FirebaseAnalytics).logEvent(event, bundle)
    Timber.d("EVENT NAME: %s\nEVENT DATA: %s", event, bundle)
}

/** Logs a screen_view for [screenName], its screen class being the name followed by "Class". */
fun logScreenView(tracker: ScreenTracker, screenName: String) {
    // No extra parameters are sent with the screen view.
    tracker.logScreen(emptyMap<String, String>(), screenName)
}
