/*
 * Reports an empty scan to the page in the fragment's WebView.
 */
package app.util

import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.velsator.mobile.a2a.R

/** Tells the page of [fragment]'s WebView that the scanner read no code: its QRCallback gets "". */
class ErrorRunnable(private val fragment: Fragment, private val kind: Int) : Runnable {
    override fun run() {
        // Skipped when the fragment has no view or no webview. evaluateJavascript must be called
        // on the main thread, and the null callback drops the script's result.
        fragment.view?.findViewById<WebView>(R.id.webview)?.evaluateJavascript("javascript:QRCallback('');", null)
    }
}
