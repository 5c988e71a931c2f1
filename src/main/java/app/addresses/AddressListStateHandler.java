package app.addresses;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Publishes a new AddressListState once both the address list and the main label are known.
 * Type 0 reacts to a new address list, any other type to a new main label.
 */
public final class AddressListStateHandler implements Function1 {
    public final int type;
    public final AddressStateViewModel viewModel;

    public AddressListStateHandler(AddressStateViewModel addressStateViewModel, int i) {
        this.type = i;
        this.viewModel = addressStateViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        AddressStateViewModel addressStateViewModel = this.viewModel;
        switch (i) {
            case 0:
                List list = (List) obj;
                // A null list is ignored, and no state is built until the main label also holds a
                // value.
                if (list != null) {
                    String str = (String) addressStateViewModel.labels.getValue();
                    if (str == null) {
                        return Unit.INSTANCE;
                    }
                    addressStateViewModel.state.setValue(new AddressListState(str, list));
                }
                return Unit.INSTANCE;
            default:
                String str2 = (String) obj;
                // This is the mirror rule: a null label is ignored, and nothing is built before
                // the list has a value, so either source may arrive first.
                if (str2 != null) {
                    List list2 = (List) addressStateViewModel.addresses.getValue();
                    if (list2 == null) {
                        return Unit.INSTANCE;
                    }
                    addressStateViewModel.state.setValue(new AddressListState(str2, list2));
                }
                return Unit.INSTANCE;
        }
    }
}
