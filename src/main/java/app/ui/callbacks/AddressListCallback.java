package app.ui.callbacks;

import android.os.Bundle;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.fragments.AddressListFragment;

import app.addresses.AddressListState;
import app.listing.adapters.AddressAdapter;
import app.ui.AddressListBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Callbacks for AddressListFragment, chosen by kind. Kind 0 renders an AddressListState, kind 1
 * opens the detail screen for a tapped index, and any other value shows a notice alert.
 */
public final class AddressListCallback implements Function1 {
    public final int kind;
    public final AddressListFragment fragment;

    public AddressListCallback(AddressListFragment addressListFragment, int i) {
        this.kind = i;
        this.fragment = addressListFragment;
    }

    @Override
    public Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        AddressListFragment addressListFragment = this.fragment;
        switch (this.kind) {
            case 0:
                AddressListState state = (AddressListState) arg;
                KProperty[] delegatedProperties = AddressListFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(addressListFragment, "this$0");
                List list = state.addresses;
                AddressListCallback addressListCallback = new AddressListCallback(addressListFragment, 1);
                // With more than one address, the second action is a FragmentActionLambda over the
                // list. With zero or one address it falls back to kind 2, the alert.
                Function1 addressListCallback2 = list.size() > 1 ? new FragmentActionLambda(addressListFragment, list, 1) : new AddressListCallback(addressListFragment, 2);
                AddressAdapter addressAdapter = new AddressAdapter(list, state.mainLabel, addressListCallback, addressListCallback2);
                KProperty kProperty = AddressListFragment.delegatedProperties[0];
                ((AddressListBinding) addressListFragment.binding.getValue(addressListFragment, kProperty)).addressList.setAdapter(addressAdapter);
                return unit;
            case 1:
                int intValue = (Integer) arg;
                KProperty[] delegatedProperties2 = AddressListFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(addressListFragment, "this$0");
                Bundle bundle = new Bundle();
                // The index travels under the "addressIndex" key, and any reader of this bundle
                // must use the same key.
                bundle.putInt("addressIndex", intValue);
                F.e_2.a(addressListFragment).m(R.id.action_addressListFragment_to_addressDetailFragment, bundle, null);
                return unit;
            default:
                ((Integer) arg).intValue();
                KProperty[] delegatedProperties3 = AddressListFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(addressListFragment, "this$0");
                B3.a_2 alertDialogBuilder = new B3.a_2(addressListFragment.requireContext());
                i.b_2 alertParams = (i.b_2) alertDialogBuilder.d;
                alertParams.d = "Attenzione";
                alertParams.f = "Puoi modificare l'indirizzo entrando nella relativa schermata di dettaglio.";
                alertDialogBuilder.l("OK", new DismissClickListener(2));
                alertDialogBuilder.d().show();
                return unit;
        }
    }
}
