/*
 * Runs one of two address-detail actions, chosen by mode, as a Kotlin no-argument function. Mode 0
 * subscribes the fragment to the view model's selectedAddress LiveData with an
 * AddressDetailObserver in mode 2, so each emitted address redraws the detail view. Any other mode
 * serializes the currently selected address to JSON and navigates to the new-neighboring-address
 * destination with that string under the key that NewNeighboringAddressFragmentArgs.fromBundle
 * reads back.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.fragments.AddressDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.serialization.json.Json;

public final class AddressDetailActions implements Function0 {
    public final int mode;
    public final AddressDetailFragment fragment;

    public AddressDetailActions(AddressDetailFragment addressDetailFragment, int mode) {
        this.mode = mode;
        this.fragment = addressDetailFragment;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        AddressDetailFragment addressDetailFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                KProperty[] properties = AddressDetailFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(addressDetailFragment, "this$0");
                // The observer is bound to the view lifecycle owner, so LiveData stops delivering
                // once the fragment's view is destroyed and resumes for a recreated view.
                addressDetailFragment.getViewModel().selectedAddress.observe(addressDetailFragment.getViewLifecycleOwner(), new AddressDetailObserver(addressDetailFragment, 2));
                return unit;
            }
            default: {
                KProperty[] properties = AddressDetailFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(addressDetailFragment, "this$0");
                Address address = (Address) addressDetailFragment.getViewModel().selectedAddress.getValue();
                // With no selected address nothing navigates, and null is returned instead of
                // Unit, so callers cannot assume a non-null result.
                if (address != null) {
                    Bundle bundle = new Bundle();
                    // The address travels as a JSON string rather than a parcel, so the receiving
                    // side must decode it with the same Address serializer.
                    bundle.putString("parentAddress", Json.Default.encodeToString(Address.Companion.serializer(), address));
                    Unit unit2 = Unit.INSTANCE;
                    NavHostFragment.findNavController(addressDetailFragment).navigate(R.id.action_global_newNeighboringAddressFragment, bundle, null);
                    return unit2;
                }
                return null;
            }
        }
    }
}
