/*
 * Zero-argument callback that a Kotlin caller can invoke like a lambda, with each instance bound
 * to one address edit fragment. The mode passed to the constructor is the only switch, invoke
 * reads the fragment at call time, and both paths return Unit, so callers get nothing back beyond
 * the side effect.
 */
package app.ui.callbacks;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import com.velsator.mobile.a2a.fragments.AddressDetailEditFragment;

/**
 * Parameterless action for the address edit screen, returning the unit value. Mode 0 saves through
 * the view model. Any other mode navigates up from the fragment.
 */
public final class AddressDetailEditAction implements Function0 {
    public final int mode;
    public final AddressDetailEditFragment fragment;

    public AddressDetailEditAction(AddressDetailEditFragment addressDetailEditFragment, int i) {
        this.mode = i;
        this.fragment = addressDetailEditFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AddressDetailEditFragment addressDetailEditFragment = this.fragment;
        switch (this.mode) {
            case 0:
                KProperty[] kPropertyArr = AddressDetailEditFragment.delegatedProperties;
                addressDetailEditFragment.getViewModel().submitAddress();
                return unit;
            default:
                KProperty[] kPropertyArr2 = AddressDetailEditFragment.delegatedProperties;
                // findNavController walks up from the fragment to its navigation host, so this
                // path fails if the fragment is no longer hosted when invoked; navigateUp then
                // returns to the parent destination.
                NavHostFragment.findNavController(addressDetailEditFragment).navigateUp();
                return unit;
        }
    }
}
