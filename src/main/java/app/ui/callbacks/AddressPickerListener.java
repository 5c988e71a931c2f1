/*
 * Handles a tap in the item dialogs that AddressEditObserver opens for lookup results. The tapped
 * position indexes the same list that supplied the dialog's labels, and that string is written
 * into the house-number field or the street field. The dialog is then dismissed. The int given at
 * construction picks the field.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.content.DialogInterface;
import android.widget.TextView;

import com.velsator.mobile.a2a.fragments.AddressEditReportingFragment;

import java.util.ArrayList;

public final class AddressPickerListener implements DialogInterface.OnClickListener {
    public final int $r8$classId;
    public final AddressEditReportingFragment this$0;
    /**
     * Must be the list the dialog's items came from, so that which is a valid index. A different
     * list could give the wrong entry or throw IndexOutOfBoundsException.
     */
    public final ArrayList $items;

    public AddressPickerListener(AddressEditReportingFragment addressEditReportingFragment, ArrayList arrayList, int classId) {
        this.$r8$classId = classId;
        this.this$0 = addressEditReportingFragment;
        this.$items = arrayList;
    }

    // 0: house number picked, default: street picked
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ArrayList arrayList = this.$items;
        AddressEditReportingFragment addressEditReportingFragment = this.this$0;
        switch (this.$r8$classId) {
            case 0:
                KProperty[] properties = AddressEditReportingFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(addressEditReportingFragment, "this$0");
                TextView editText = addressEditReportingFragment.getBinding2().houseNumberInputLayout.getEditText();
                // If the layout has no EditText, the pick is dropped silently.
                if (editText != null) {
                    editText.setText((CharSequence) arrayList.get(which));
                }
                // Dismissal runs whether or not the text was set, so the dialog closes after every
                // pick.
                dialogInterface.dismiss();
                return;
            default:
                KProperty[] properties2 = AddressEditReportingFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(addressEditReportingFragment, "this$0");
                TextView editText2 = addressEditReportingFragment.getBinding2().streetInputLayout.getEditText();
                if (editText2 != null) {
                    editText2.setText((CharSequence) arrayList.get(which));
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
