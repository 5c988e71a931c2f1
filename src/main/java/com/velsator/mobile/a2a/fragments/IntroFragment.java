/*
 * Once the walkthrough indicator is attached, the fragment observes the destination LiveData of
 * the lazily obtained onboarding view model. It forwards each value to a fragment callback, and
 * the observer is bound to the view lifecycle, so it stops when the view is destroyed.
 */
package com.velsator.mobile.a2a.fragments;

import app.ui.callbacks.FragmentCallback;
import app.ui.callbacks.ObserverAdapter;

import kotlin.Lazy;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.velsator.mobile.a2a.viewmodels.OnboardingViewModel;

public final class IntroFragment extends WalkthroughFragment {
    public static final int initialPosition = 0;

    @Override
    public final void onIndicatorAttached() {
        LiveData destination = ((OnboardingViewModel) ((Lazy) this.onboardingViewModel).getValue()).destination;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        FragmentCallback callback = new FragmentCallback(this, 2);
        destination.observe(viewLifecycleOwner, new ObserverAdapter(3, callback));
    }
}
