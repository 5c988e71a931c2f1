/*
 * Ties the visibility of a web-view fragment's progress view to the page load progress reported by
 * the WebView.
 */
package app.ui.callbacks;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.velsator.mobile.a2a.fragments.BaseWebViewFragment;

public final class ProgressWebChromeClient extends WebChromeClient {

    public final BaseWebViewFragment fragment;

    public ProgressWebChromeClient(BaseWebViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // Shows the progress view until the page has fully loaded.
    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        BaseWebViewFragment f = fragment;
        // Progress events can arrive after the fragment is detached or its view is destroyed, so
        // the method returns before touching the binding in that case.
        if (!f.isAdded() || f.getView() == null) return;

        super.onProgressChanged(view, newProgress);

        // At 100 the view is hidden; any lower value, for example 35, makes it visible again if it
        // is not already.
        if (newProgress == 100) {
            View progressView = f.getBinding().progressView;
            if (progressView != null) progressView.setVisibility(View.GONE);
        } else {
            View progressView = f.getBinding().progressView;
            if (progressView == null || progressView.getVisibility() != View.VISIBLE) {
                View shownView = f.getBinding().progressView;
                if (shownView != null) shownView.setVisibility(View.VISIBLE);
            }
        }
    }
}
