/*
 * Handles a pick in a list dialog on the new-info address screen. The chosen street is taken from
 * the items list and written into the first picker field for kind 0, or the second for any other
 * kind. The dialog is then closed.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.widget.TextView;

import com.velsator.mobile.a2a.fragments.NewInfoAddressFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NewInfoAddressPickerListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final NewInfoAddressFragment fragment;

    public final ArrayList items;



    public NewInfoAddressPickerListener(NewInfoAddressFragment fragment, ArrayList items, int kind) {

        this.kind = kind;

        this.fragment = fragment;

        this.items = items;

    }



    @Override

    public final void onClick(DialogInterface dialog, int which) {

        // which is the tapped row's index, so items must list the streets in the same order as the
        // dialog rows. An index past the end of items throws IndexOutOfBoundsException.
        ArrayList streets = items;

        NewInfoAddressFragment this$0 = fragment;

        switch (kind) {

            case 0:

                KProperty[] kPropertyArr = NewInfoAddressFragment.bindingProperties;

                Intrinsics.checkNotNullParameter(this$0, "this$0");

                TextView editText = this$0.getBinding().firstPickerLayout.getEditText();

                // If the picker layout has no edit text, no text is set, but the dialog is still
                // dismissed.
                if (editText != null) {

                    editText.setText((CharSequence) streets.get(which));

                }

                dialog.dismiss();

                break;

            default:

                KProperty[] kPropertyArr2 = NewInfoAddressFragment.bindingProperties;

                Intrinsics.checkNotNullParameter(this$0, "this$0");

                TextView editText2 = this$0.getBinding().secondPickerLayout.getEditText();

                if (editText2 != null) {

                    editText2.setText((CharSequence) streets.get(which));

                }

                dialog.dismiss();

                break;

        }

    }

}
