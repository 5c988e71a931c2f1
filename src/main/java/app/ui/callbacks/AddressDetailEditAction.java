package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import com.velsator.mobile.a2a.fragments.AddressDetailEditFragment;

/**
 * Parameterless action for the address edit screen, returning the unit value. Mode 0 saves through
 * the view model. Any other mode calls o() on what F.e_2.a returns for the fragment.
 */
public final class AddressDetailEditAction implements Function0 {
    public final int mode;
    public final AddressDetailEditFragment fragment;

    public AddressDetailEditAction(AddressDetailEditFragment addressDetailEditFragment, int i) {
        this.mode = i;
        this.fragment = addressDetailEditFragment;
    }

    @Override
    public final Object c() {
        Unit unit = Unit.INSTANCE;
        AddressDetailEditFragment addressDetailEditFragment = this.fragment;
        switch (this.mode) {
            case 0:
                KProperty[] kPropertyArr = AddressDetailEditFragment.$$delegatedProperties;
                addressDetailEditFragment.getViewModel().save();
                return unit;
            default:
                KProperty[] kPropertyArr2 = AddressDetailEditFragment.$$delegatedProperties;
                F.e_2.a(addressDetailEditFragment).o();
                return unit;
        }
    }
}
