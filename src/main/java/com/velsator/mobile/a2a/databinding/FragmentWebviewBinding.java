/*
 * Binds the webview fragment's root view. Nothing here is required, so bind never throws, and the
 * web view and the progress bar are null when the layout lacks them. The container is the root
 * view itself, and layout and progressView are second names for the container and the progress
 * bar.
 */
package com.velsator.mobile.a2a.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.mobile.a2a.R;

/**
 * The views of fragment_webview.
 */
public final class FragmentWebviewBinding implements ViewBinding {
    private final View rootView;
    @Nullable public final WebView webview;
    public final View webviewContainer;
    // BaseWebViewFragment reads webview_container as layout
    public final View layout;
    @Nullable public final View webviewProgressBar;
    // ProgressWebChromeClient reads webview_progress_bar as progressView
    @Nullable public final View progressView;

    private FragmentWebviewBinding(View rootView, WebView webview, View webviewContainer,
                                   View webviewProgressBar) {
        this.rootView = rootView;
        this.webview = webview;
        this.webviewContainer = webviewContainer;
        this.layout = webviewContainer;
        this.webviewProgressBar = webviewProgressBar;
        this.progressView = webviewProgressBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentWebviewBinding bind(View rootView) {
        WebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
        View webviewContainer = rootView;
        // No null check here: a missing webview_progress_bar leaves both webviewProgressBar and
        // progressView null rather than failing the bind.
        View webviewProgressBar = ViewBindings.findChildViewById(rootView, R.id.webview_progress_bar);
        return new FragmentWebviewBinding(rootView, webview, webviewContainer, webviewProgressBar);
    }
}
