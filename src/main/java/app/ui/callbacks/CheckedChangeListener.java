/*
 * Checked-state listener whose owner type depends on the mode. Mode 0 expects an address edit
 * fragment and copies the new state into its view model's saved flag. Mode 1 expects an address
 * detail fragment and sets or clears the selected address as the main one in the repository. Any
 * other mode expects a Chip and forwards the event to the listener stored inside it. An owner of
 * the wrong type makes the cast fail.
 */
package app.ui.callbacks;

import kotlin.reflect.KProperty;

import android.widget.CompoundButton;
import java.lang.reflect.Field;

import app.addresses.AddressListViewModel;

import com.google.android.material.chip.Chip;
import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.fragments.AddressDetailEditFragment;
import com.velsator.mobile.a2a.fragments.AddressDetailFragment;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Object owner;

    public CheckedChangeListener(Object obj, int i) {
        this.mode = i;
        this.owner = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Object obj = this.owner;
        switch (this.mode) {
            case 0:
                KProperty[] kPropertyArr = AddressDetailEditFragment.delegatedProperties;
                AddressDetailEditFragment addressDetailEditFragment = (AddressDetailEditFragment) obj;
                addressDetailEditFragment.getViewModel().addressSaved.setValue(z);
                return;
            case 1:
                KProperty[] kPropertyArr2 = AddressDetailFragment.delegatedProperties;
                AddressDetailFragment addressDetailFragment = (AddressDetailFragment) obj;
                AddressListViewModel viewModel = addressDetailFragment.getViewModel();
                // The state is read from the button itself rather than from z; when no address is
                // selected, the change is ignored.
                boolean isChecked = compoundButton.isChecked();
                Address address = (Address) viewModel.selectedAddress.getValue();
                if (address != null) {
                    viewModel.repository.setMainAddress(address, isChecked);
                    return;
                }
                return;
            default:
                // Forwards to the chip's listener only when one is set.
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chipListener((Chip) obj);
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }

    /** The listener the app set on the chip, which the chip keeps to itself. */
    private static CompoundButton.OnCheckedChangeListener chipListener(Chip chip) {
        try {
            // The lookup is by field name, so a Chip class without this declared field, or one
            // whose access is refused, ends in the catch below. It returns null there, and the
            // event is then dropped.
            Field field = Chip.class.getDeclaredField("onCheckedChangeListener");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
