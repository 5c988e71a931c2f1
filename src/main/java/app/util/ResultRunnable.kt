/*
 * Passes the scanned text into the WebView page as a JavaScript call.
 */
package app.util

import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.journeyapps.barcodescanner.ScanIntentResult
import com.velsator.mobile.a2a.R
import org.json.JSONObject

/** Hands the code read by the scanner to the page of [fragment]'s WebView, through its QRCallback. */
class ResultRunnable(private val kind: Int, private val fragment: Fragment, private val result: ScanIntentResult) : Runnable {
    override fun run() {
        // JSONObject.quote turns the code into one JavaScript string literal, escaping quotes and
        // backslashes, so a"b arrives as "a\"b" and can't break out of the call. The script needs
        // the main thread.
        fragment.view?.findViewById<WebView>(R.id.webview)
            ?.evaluateJavascript("javascript:QRCallback(${JSONObject.quote(result.contents)});", null)
    }
}
