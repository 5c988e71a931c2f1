/*
 * Runnable that hands a base64 JPEG to the page in the fragment's WebView by calling the page's
 * PictureCallback function with a data URL. It is posted to the WebView so that evaluateJavascript
 * runs on the UI thread. Both modes build the same script; mode 0 comes from the bitmap path and
 * mode 1 from the Uri path.
 */
package app.ui.callbacks;

import android.webkit.WebView;

import com.velsator.mobile.a2a.fragments.CompostaggioJunkerFragment;

public final class PictureCallbackRunnable implements Runnable {
    public final int mode;
    public final CompostaggioJunkerFragment fragment;
    public final String encodedImage;

    public PictureCallbackRunnable(CompostaggioJunkerFragment compostaggioJunkerFragment, String str, int i) {
        this.mode = i;
        this.fragment = compostaggioJunkerFragment;
        this.encodedImage = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.encodedImage;
        CompostaggioJunkerFragment compostaggioJunkerFragment = this.fragment;
        switch (this.mode) {
            case 0:
                int i = CompostaggioJunkerFragment.REQUEST_CODE_DEFAULT;
                WebView webView = compostaggioJunkerFragment.webView;
                // If the fragment has no WebView at run time, the picture is dropped.
                if (webView != null) {
                    // The encoded text sits inside a single-quoted JavaScript string. Base64 made
                    // without line wrapping contains no quotes or newlines, so the literal stays
                    // intact. The null callback discards the evaluation result.
                    webView.evaluateJavascript("javascript:PictureCallback('data:image/jpeg;base64," + str + "');", null);
                    return;
                }
                return;
            default:
                int i2 = CompostaggioJunkerFragment.REQUEST_CODE_DEFAULT;
                WebView webView2 = compostaggioJunkerFragment.webView;
                if (webView2 != null) {
                    webView2.evaluateJavascript("javascript:PictureCallback('data:image/jpeg;base64," + str + "');", null);
                    return;
                }
                return;
        }
    }
}
