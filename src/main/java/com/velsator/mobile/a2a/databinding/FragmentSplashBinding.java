/*
 * Binds the splash fragment layout, exposing its single Lottie animation view alongside the root.
 */
package com.velsator.mobile.a2a.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velsator.mobile.a2a.R;

/**
 * The views of fragment_splash.
 */
public final class FragmentSplashBinding implements ViewBinding {
    private final View rootView;
    public final LottieAnimationView splashAnimationView;

    private FragmentSplashBinding(View rootView, LottieAnimationView splashAnimationView) {
        this.rootView = rootView;
        this.splashAnimationView = splashAnimationView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A single required child needs no labeled block: one lookup, one null check, and a
     * NullPointerException naming splashAnimationView if it is absent, so an instance never holds
     * a null animation view.
     */
    public static FragmentSplashBinding bind(View rootView) {
        LottieAnimationView splashAnimationView = ViewBindings.findChildViewById(rootView, R.id.splashAnimationView);
        if (splashAnimationView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.splashAnimationView));
        }
        return new FragmentSplashBinding(rootView, splashAnimationView);
    }
}
