/*
 * Binds the last-valid-version dialog layout, whose one required view is its button. inflate
 * creates the layout and passes it straight to bind, so a layout without
 * dialog_last_valid_version_button fails during inflate with the missing-view error.
 */
package com.velsator.mobile.a2a.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.mobile.a2a.R;

/**
 * The views of last_valid_version_alert_dialog.
 */
public final class LastValidVersionAlertDialogBinding implements ViewBinding {
    private final View rootView;
    public final View dialogLastValidVersionButton;

    private LastValidVersionAlertDialogBinding(View rootView, View dialogLastValidVersionButton) {
        this.rootView = rootView;
        this.dialogLastValidVersionButton = dialogLastValidVersionButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LastValidVersionAlertDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must add the returned root to
        // its dialog itself; with no parent, the root's own layout_ attributes are not applied.
        return bind(inflater.inflate(R.layout.last_valid_version_alert_dialog, null, false));
    }

    public static LastValidVersionAlertDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.dialog_last_valid_version_button;
            View dialogLastValidVersionButton = ViewBindings.findChildViewById(rootView, id);
            if (dialogLastValidVersionButton == null) {
                break missingId;
            }
            return new LastValidVersionAlertDialogBinding(rootView, dialogLastValidVersionButton);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
