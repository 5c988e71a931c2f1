/*
 * Dialog item listener that writes the chosen entry from a list into one of two text fields on the
 * address edit screen and then closes the dialog. The mode picks the field: 0 targets the city
 * field and any other value targets the street field. The list passed in must be the one that
 * backs the dialog's rows, so that the clicked index matches the entry read here.
 */
package app.ui.callbacks;

import kotlin.reflect.KProperty;

import android.content.DialogInterface;
import android.widget.TextView;

import com.velsator.mobile.a2a.fragments.AddressDetailEditFragment;

import java.util.ArrayList;

public final class AddressPickerClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AddressDetailEditFragment fragment;
    public final ArrayList items;

    public AddressPickerClickListener(AddressDetailEditFragment addressDetailEditFragment, ArrayList arrayList, int i) {
        this.mode = i;
        this.fragment = addressDetailEditFragment;
        this.items = arrayList;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList arrayList = this.items;
        AddressDetailEditFragment addressDetailEditFragment = this.fragment;
        switch (this.mode) {
            case 0:
                KProperty[] kPropertyArr = AddressDetailEditFragment.delegatedProperties;
                TextView editText = addressDetailEditFragment.getBinding().cityLayout.getEditText();
                // The layout may hold no EditText, in which case nothing is written, but the
                // dialog is still dismissed.
                if (editText != null) {
                    editText.setText((CharSequence) arrayList.get(i));
                }
                dialogInterface.dismiss();
                return;
            default:
                KProperty[] kPropertyArr2 = AddressDetailEditFragment.delegatedProperties;
                TextView editText2 = addressDetailEditFragment.getBinding().streetLayout.getEditText();
                if (editText2 != null) {
                    editText2.setText((CharSequence) arrayList.get(i));
                }
                dialogInterface.dismiss();
                return;
        }
    }
}
