/*
 * Compares the selected address's label with the main label and writes the Boolean result into an
 * AddressListViewModel's mainAddressState. Each branch takes its own input from the call and reads
 * the other input's current value from the view model, so both sources produce the same
 * comparison.
 */
package app.addresses;

import androidx.lifecycle.MediatorLiveData;
import com.velsator.mobile.a2a.data.models.Address;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the view model's main-address flag to whether the selected address carries the main label.
 * Type 0 reacts to a new selected address, any other type to a new main label.
 */
public final class AddressStateObserver implements Function1 {
    /**
     * Selects the branch in invoke; only 0 is special, so 1 and any other value behave the same.
     */
    public final int type;
    public final AddressListViewModel viewModel;

    public AddressStateObserver(AddressListViewModel addressListViewModel, int i) {
        this.type = i;
        this.viewModel = addressListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                Address address = (Address) obj;
                AddressListViewModel addressListViewModel = this.viewModel;
                // Intrinsics.areEqual treats two nulls as equal, so a null label matches a null
                // main label and yields TRUE.
                boolean isMain = Intrinsics.areEqual(address.getLabel(), addressListViewModel.repository.mainAddressLiveData.getValue());
                MediatorLiveData mainState = addressListViewModel.mainAddressState;
                if (isMain) {
                    // The value is written only when it changes, so mediator observers are not
                    // notified of a repeated TRUE or FALSE.
                    if (!Intrinsics.areEqual(mainState.getValue(), Boolean.TRUE)) {
                        mainState.setValue(Boolean.TRUE);
                    }
                } else if (!Intrinsics.areEqual(mainState.getValue(), Boolean.FALSE)) {
                    mainState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                AddressListViewModel addressListViewModel2 = this.viewModel;
                Address address2 = (Address) addressListViewModel2.selectedAddress.getValue();
                // With no selection yet the compared label is null. Then only a null main label
                // counts as a match; for example, main label "Home" with no selection yields
                // FALSE.
                boolean isSelectedMain = Intrinsics.areEqual(str, address2 != null ? address2.getLabel() : null);
                MediatorLiveData mainState2 = addressListViewModel2.mainAddressState;
                if (isSelectedMain) {
                    if (!Intrinsics.areEqual(mainState2.getValue(), Boolean.TRUE)) {
                        mainState2.setValue(Boolean.TRUE);
                    }
                } else if (!Intrinsics.areEqual(mainState2.getValue(), Boolean.FALSE)) {
                    mainState2.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
        }
    }
}
