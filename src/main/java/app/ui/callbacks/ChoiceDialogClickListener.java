/*
 * Copies the tapped entry of a string list into a text field of the new-neighboring-address form,
 * then dismisses the dialog. Mode 0 targets the street field and any other mode the city field.
 * The tapped position indexes choices directly, so the list must be in the same order as the items
 * the dialog shows.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.widget.TextView;

import com.velsator.mobile.a2a.fragments.NewNeighboringAddressFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import java.util.ArrayList;

public final class ChoiceDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Entries are cast to CharSequence when selected, so each element must be a CharSequence.
     */
    public final ArrayList choices;
    public final NewNeighboringAddressFragment fragment;
    public final int mode;

    public ChoiceDialogClickListener(NewNeighboringAddressFragment newNeighboringAddressFragment, ArrayList arrayList, int mode) {
        this.mode = mode;
        this.fragment = newNeighboringAddressFragment;
        this.choices = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ArrayList arrayList = this.choices;
        NewNeighboringAddressFragment newNeighboringAddressFragment = this.fragment;
        switch (this.mode) {
            case 0: {
                KProperty[] properties = NewNeighboringAddressFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(newNeighboringAddressFragment, "this$0");
                TextView textView = newNeighboringAddressFragment.getBinding().streetLayout.getEditText();
                if (textView != null) {
                    // When the layout has no edit text, the choice is dropped but the dialog still
                    // closes.
                    textView.setText((CharSequence) arrayList.get(which));
                }
                // Dismissing after the write means the field already holds the choice once the
                // dialog is gone.
                dialogInterface.dismiss();
                break;
            }
            default: {
                KProperty[] properties = NewNeighboringAddressFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(newNeighboringAddressFragment, "this$0");
                TextView textView2 = newNeighboringAddressFragment.getBinding().cityLayout.getEditText();
                if (textView2 != null) {
                    textView2.setText((CharSequence) arrayList.get(which));
                }
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
