/*
 * Receives results from the fragment's activity-result launchers and passes them on to the page in
 * its WebView. The mode selects the input type: 0 a content Uri, which is read fully into memory,
 * 1 a Bitmap, which is compressed to JPEG, and any other mode a barcode scan result. Image data is
 * base64-encoded and delivered by posting a PictureCallbackRunnable to the WebView; scan outcomes
 * are posted as a result or error runnable, so the page is updated on the UI thread. Any
 * exception, checked or unchecked, leaves a unchanged through rethrow.
 */
package app.ui.callbacks;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultCallback;

import app.io.StreamUtils;
import app.util.ErrorRunnable;
import app.util.ResultRunnable;

import com.journeyapps.barcodescanner.ScanIntentResult;

import com.velsator.mobile.a2a.fragments.CompostaggioJunkerFragment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class PictureResultCallback implements ActivityResultCallback {
    public final int mode;
    public final CompostaggioJunkerFragment fragment;

    public PictureResultCallback(CompostaggioJunkerFragment compostaggioJunkerFragment, int i) {
        this.mode = i;
        this.fragment = compostaggioJunkerFragment;
    }

    /** The fragment's launchers hand their result here. */
    @Override
    public final void onActivityResult(Object obj) {
        a(obj);
    }

    public final void a(Object obj) {
        try {
            CompostaggioJunkerFragment compostaggioJunkerFragment = this.fragment;
            switch (this.mode) {
                case 0:
                    Uri uri = (Uri) obj;
                    int i = CompostaggioJunkerFragment.REQUEST_CODE_DEFAULT;
                    // A null Uri, as when nothing was chosen, ends here without touching the page.
                    if (uri != null) {
                        ContentResolver contentResolver = compostaggioJunkerFragment.requireContext().getContentResolver();
                        InputStream openInputStream = contentResolver.openInputStream(uri);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // If the resolver returns no stream, the output stays empty and an empty
                        // string is still sent.
                        if (openInputStream != null) {
                            StreamUtils.copy(openInputStream, byteArrayOutputStream);
                        }
                        // Flag 2 is Base64.NO_WRAP, which keeps the result on one line so it can
                        // be embedded in the script.
                        String encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
                        WebView webView = compostaggioJunkerFragment.webView;
                        if (webView != null) {
                            webView.post(new PictureCallbackRunnable(compostaggioJunkerFragment, encodeToString, 1));
                            return;
                        }
                        return;
                    }
                    return;
                case 1:
                    Bitmap bitmap = (Bitmap) obj;
                    int i2 = CompostaggioJunkerFragment.REQUEST_CODE_DEFAULT;
                    if (bitmap != null) {
                        ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                        // Quality 100 is the highest JPEG setting, which keeps the most detail at
                        // the cost of a larger payload.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream2);
                        String encodeToString2 = Base64.encodeToString(byteArrayOutputStream2.toByteArray(), 2);
                        WebView webView2 = compostaggioJunkerFragment.webView;
                        if (webView2 != null) {
                            webView2.post(new PictureCallbackRunnable(compostaggioJunkerFragment, encodeToString2, 0));
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    ScanIntentResult pickerResult = (ScanIntentResult) obj;
                    int i3 = CompostaggioJunkerFragment.REQUEST_CODE_DEFAULT;
                    // Null contents means the scan produced no code, and that case goes to the
                    // error runnable instead. Without a WebView, either outcome is dropped.
                    if (pickerResult.getContents() != null) {
                        WebView webView3 = compostaggioJunkerFragment.webView;
                        if (webView3 != null) {
                            webView3.post(new ResultRunnable(11, compostaggioJunkerFragment, pickerResult));
                            return;
                        }
                        return;
                    }
                    WebView webView4 = compostaggioJunkerFragment.webView;
                    if (webView4 != null) {
                        webView4.post(new ErrorRunnable(compostaggioJunkerFragment, 7));
                        return;
                    }
                    return;
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions from stream access without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
