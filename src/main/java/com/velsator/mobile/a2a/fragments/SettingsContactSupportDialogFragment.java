/*
 * Shows the contact-support content as a Compose dialog. onCreateView returns a ComposeView
 * hosting the support composable, built with this fragment. onStart runs once the dialog exists
 * and clears its window background, so only the composed content is visible.
 */
package com.velsator.mobile.a2a.fragments;

import app.ui.callbacks.SupportContentComposable;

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

public final class SettingsContactSupportDialogFragment extends DialogFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        ComposeView composeView = new ComposeView(context);
        SupportContentComposable errorContent = new SupportContentComposable(this, 1);
        composeView.setContent((kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(2061918784, true, errorContent));
        return composeView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog is null when the fragment is not shown as a dialog, and the window can be
        // null too, so both are checked.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // set background transparent
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }
}
