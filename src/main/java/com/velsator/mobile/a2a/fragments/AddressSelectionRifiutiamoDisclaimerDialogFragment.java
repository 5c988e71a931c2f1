/*
 * Shows a dialog drawn with Compose. onCreateView returns a ComposeView whose content is the
 * disclaimer composable, built with this fragment. onStart runs after the dialog exists and clears
 * the window background, so only the composed content is visible.
 */
package com.velsator.mobile.a2a.fragments;

import app.ui.callbacks.DisclaimerComposable;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.DialogFragment;

public final class AddressSelectionRifiutiamoDisclaimerDialogFragment extends DialogFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        ComposeView composeView = new ComposeView(context);
        DisclaimerComposable disclaimerContent = new DisclaimerComposable(this, 1);
        composeView.setContent((kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(433642648, true, disclaimerContent));
        return composeView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can be null, for example when the fragment is not shown as a dialog, and
        // getWindow can also be null, so both are checked before use.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // set background transparent
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }
}
