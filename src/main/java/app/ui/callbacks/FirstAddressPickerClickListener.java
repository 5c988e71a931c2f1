/*
 * Writes the entry picked in a list dialog into one of the two pickers of the first address form,
 * then closes the dialog. Both branches run the same steps; kind 0 writes firstPickerLayout and
 * any other kind writes secondPickerLayout. The entry is taken from items by the tapped index, so
 * items must hold the dialog's entries in the same order.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.widget.TextView;

import com.velsator.mobile.a2a.databinding.FragmentStartAddressBinding;
import com.velsator.mobile.a2a.fragments.FirstAddressDetailEditFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a pick from a list dialog. which indexes items, and kind 0 fills the first picker while
 * any other kind fills the second.
 */
public final class FirstAddressPickerClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final FirstAddressDetailEditFragment fragment;

    /**
     * A raw list: each element is cast to CharSequence when picked, so a non-text element throws
     * ClassCastException on click.
     */
    public final ArrayList items;



    /**
     * The list reference is stored, not copied, so changes made to it later are seen at click
     * time.
     */
    public FirstAddressPickerClickListener(FirstAddressDetailEditFragment fragment, ArrayList items, int kind) {

        this.kind = kind;

        this.fragment = fragment;

        this.items = items;

    }



    @Override

    public final void onClick(DialogInterface dialog, int which) {

        FirstAddressDetailEditFragment f = fragment;

        // which must be a valid index into items, or get() throws IndexOutOfBoundsException. The
        // dialog is closed only after the text is set.
        switch (kind) {

            case 0: {

                FirstAddressDetailEditFragment this$0 = (FirstAddressDetailEditFragment) f;

                // Throws NullPointerException if the listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                ArrayList streets = (ArrayList) items;

                FragmentStartAddressBinding firstAddressBinding = this$0.binding;

                // An unassigned binding throws before anything is written or dismissed.
                if (firstAddressBinding == null) {

                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    // The call above always throws, so this line never runs; it only ends the
                    // branch.
                    throw null;

                }

                TextView text = firstAddressBinding.firstPickerLayout.getEditText();

                // If the picker layout has no edit text, the choice is dropped, but the dialog
                // still closes.
                if (text != null) {

                    // With items ["Via Roma", "Via Milano"] and which 1, the first picker shows
                    // "Via Milano".
                    text.setText((CharSequence) streets.get(which));

                }

                dialog.dismiss();

                break;

            }

            // Covers every kind other than 0, so 1 and -1 both fill the second picker.
            default: {

                FirstAddressDetailEditFragment this$02 = (FirstAddressDetailEditFragment) f;

                Intrinsics.checkNotNullParameter(this$02, "this$0");

                ArrayList streets = (ArrayList) items;

                FragmentStartAddressBinding firstAddressBinding = this$02.binding;

                if (firstAddressBinding == null) {

                    Intrinsics.throwUninitializedPropertyAccessException("binding");

                    throw null;

                }

                TextView text = firstAddressBinding.secondPickerLayout.getEditText();

                if (text != null) {

                    text.setText((CharSequence) streets.get(which));

                }

                dialog.dismiss();

                break;

            }

        }

    }

}
