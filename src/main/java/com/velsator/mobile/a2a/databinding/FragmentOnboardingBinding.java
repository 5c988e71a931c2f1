/*
 * Wraps the onboarding fragment layout so callers reach its skip button and its ViewPager2 without
 * their own lookups; bind finds both under the given root and throws when either is absent.
 */
package com.velsator.mobile.a2a.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velsator.mobile.a2a.R;

/**
 * The views of fragment_onboarding.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
    private final View rootView;
    public final View onboardingSkipButton;
    public final ViewPager2 onboardingViewpager;

    /**
     * Reached only from bind, once both views are known to be non-null.
     */
    private FragmentOnboardingBinding(View rootView, View onboardingSkipButton, ViewPager2 onboardingViewpager) {
        this.rootView = rootView;
        this.onboardingSkipButton = onboardingSkipButton;
        this.onboardingViewpager = onboardingViewpager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Both lookups run before any check, so when both views are missing the ternary reports
     * onboarding_skip_button, which is tested first; the ViewPager2 id appears in the message only
     * when the skip button was found.
     */
    public static FragmentOnboardingBinding bind(View rootView) {
        View onboardingSkipButton = ViewBindings.findChildViewById(rootView, R.id.onboarding_skip_button);
        ViewPager2 onboardingViewpager = ViewBindings.findChildViewById(rootView, R.id.onboarding_viewpager);
        if (onboardingSkipButton == null || onboardingViewpager == null) {
            int missing = onboardingSkipButton == null ? R.id.onboarding_skip_button : R.id.onboarding_viewpager;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missing));
        }
        return new FragmentOnboardingBinding(rootView, onboardingSkipButton, onboardingViewpager);
    }
}
