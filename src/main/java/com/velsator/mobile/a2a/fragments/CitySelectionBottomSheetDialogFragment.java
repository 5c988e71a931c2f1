/*
 * Shows the city selection as a Compose-drawn bottom sheet. onCreate sets the frameless
 * transparent style before the dialog is created. onCreateDialog then installs a show listener
 * built with this fragment, and onCreateView hosts the city selection composable in a ComposeView.
 */
package com.velsator.mobile.a2a.fragments;

import app.ui.callbacks.BottomSheetShowListener;
import app.ui.callbacks.CitySelectionComposable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import com.velsator.mobile.a2a.R;

public final class CitySelectionBottomSheetDialogFragment extends BottomSheetDialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The listener runs when the dialog is shown, not when it is created.
        dialog.setOnShowListener(new BottomSheetShowListener(this, 0));
        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // style 2 (no frame) with the transparent bottom sheet theme
        int theme = R.style.PuliamoTransparentBackgroundBottomSheet;
        // Level 2 is Log.VERBOSE, so the message is only built when verbose logging is enabled for
        // the FragmentManager tag.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 2, " + theme);
        }
        // setStyle has to run before onCreateDialog builds the dialog, which is why it is called
        // from onCreate.
        setStyle(2, theme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        ComposeView composeView = new ComposeView(context);
        CitySelectionComposable content = new CitySelectionComposable(this, 1);
        composeView.setContent((kotlin.jvm.functions.Function2) new androidx.compose.runtime.internal.ComposableLambdaImpl(-573369410, true, content));
        return composeView;
    }
}
