/*
 * Feeds the text of one address-edit field into the fragment's view model, with the field chosen
 * by kind. Kind 1 sends the street from afterTextChanged, kind 0 sends the city from
 * onTextChanged, and any other kind sends the postal code from afterTextChanged. In each case the
 * view model validates the new value before it is stored. beforeTextChanged does nothing for any
 * kind.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.velsator.mobile.a2a.fragments.AddressEditReportingFragment;
import com.velsator.mobile.a2a.viewmodels.AddressEditReportingViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class AddressFieldWatcher implements TextWatcher {
    /**
     * Chooses the field this watcher feeds: 0 is city, 1 is street, and any other value is postal
     * code.
     */
    public final int kind;
    public final AddressEditReportingFragment fragment;

    public AddressFieldWatcher(AddressEditReportingFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    private final void handleBeforeChange(int start, int count, int after, CharSequence s) {
    }

    private final void handleAddressChange(int start, int before, int count, CharSequence s) {
    }

    private final void handleCityChange(int start, int before, int count, CharSequence s) {
    }

    private final void handleNumberChange(int start, int before, int count, CharSequence s) {
    }

    private final void handleAltChange(int start, int before, int count, CharSequence s) {
    }

    private final void handleEditable(Editable s) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Kind 0 returns here because the city is taken in onTextChanged instead.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                if (editable != null) {
                    KProperty[] delegatedProperties = AddressEditReportingFragment.delegatedProperties;
                    String value = editable.toString();
                    AddressEditReportingViewModel viewModel = this.fragment.getViewModel();
                    // getClass throws NullPointerException if getViewModel returned null, so
                    // nothing is validated or stored in that case.
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(value, "address");
                    // validateStreet runs before the assignment, so at that moment
                    // viewModel.street still holds the previous value.
                    viewModel.validateStreet(value);
                    viewModel.street = value;
                    return;
                }
                return;
            // Any kind except 0 and 1 (for example 2) lands here and writes the postal code.
            default:
                if (editable != null) {
                    KProperty[] delegatedProperties2 = AddressEditReportingFragment.delegatedProperties;
                    String value2 = editable.toString();
                    AddressEditReportingViewModel viewModel2 = this.fragment.getViewModel();
                    viewModel2.getClass();
                    Intrinsics.checkNotNullParameter(value2, "number");
                    viewModel2.validatePostalCode(value2);
                    viewModel2.postalCode = value2;
                    return;
                }
                return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                // Unlike the other fields, the city is pushed on every text change rather than
                // after it, and a null sequence is ignored.
                if (charSequence != null) {
                    KProperty[] delegatedProperties = AddressEditReportingFragment.delegatedProperties;
                    String value = charSequence.toString();
                    AddressEditReportingViewModel viewModel = this.fragment.getViewModel();
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(value, "city");
                    viewModel.validateCity(value);
                    viewModel.city = value;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
