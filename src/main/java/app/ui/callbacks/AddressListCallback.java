/*
 * Serves the address list screen through one Function1 whose branch is chosen by kind. Kind 0
 * receives an AddressListState and installs an AddressAdapter on the list. It builds a kind 1
 * instance for row taps and, when there is at most one address, a kind 2 instance for the second
 * action. Kind 1 takes a row index and navigates to the detail screen, and any other kind shows a
 * notice dialog. Every branch returns Unit.
 */
package app.ui.callbacks;

import android.os.Bundle;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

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
                // list. With zero or one address (for example a single saved address), it is a
                // kind 2 callback that only shows the notice dialog.
                Function1 addressListCallback2 = list.size() > 1 ? new FragmentActionLambda(addressListFragment, list, 1) : new AddressListCallback(addressListFragment, 2);
                AddressAdapter addressAdapter = new AddressAdapter(list, state.mainLabel, addressListCallback, addressListCallback2);
                KProperty kProperty = AddressListFragment.delegatedProperties[0];
                ((AddressListBinding) addressListFragment.getBinding()).addressList.setAdapter(addressAdapter);
                return unit;
            case 1:
                // A null argument throws NullPointerException when unboxed, so the adapter must
                // always pass a row index.
                int intValue = (Integer) arg;
                KProperty[] delegatedProperties2 = AddressListFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(addressListFragment, "this$0");
                Bundle bundle = new Bundle();
                // The detail screen receives the tapped row position under the key "addressIndex",
                // so the order of rows in the list determines which address opens.
                bundle.putInt("addressIndex", intValue);
                NavHostFragment.findNavController(addressListFragment).navigate(R.id.action_addressListFragment_to_addressDetailFragment, bundle, null);
                return unit;
            default:
                ((Integer) arg).intValue();
                KProperty[] delegatedProperties3 = AddressListFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(addressListFragment, "this$0");
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(addressListFragment.requireContext());
                MaterialAlertDialogBuilder alertParams = alertDialogBuilder;
                alertParams.setTitle("Attenzione");
                alertParams.setMessage("Puoi modificare l'indirizzo entrando nella relativa schermata di dettaglio.");
                alertDialogBuilder.setPositiveButton("OK", new DismissClickListener(2));
                alertDialogBuilder.create().show();
                return unit;
        }
    }
}
