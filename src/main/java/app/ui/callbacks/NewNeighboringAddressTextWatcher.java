/*
 * Mirrors typed text into the new-neighboring-address view model as the user edits. Only
 * onTextChanged does anything; the other two callbacks return immediately in every mode. Mode 0
 * overwrites enteredCity and any other mode overwrites enteredSociety with the field's full
 * current text, so the view model always holds exactly what the field shows after each change.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.velsator.mobile.a2a.fragments.NewNeighboringAddressFragment;
import com.velsator.mobile.a2a.viewmodels.NewNeighboringAddressViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NewNeighboringAddressTextWatcher implements TextWatcher {
    public final NewNeighboringAddressFragment fragment;
    public final int mode;

    public NewNeighboringAddressTextWatcher(NewNeighboringAddressFragment newNeighboringAddressFragment, int mode) {
        this.mode = mode;
        this.fragment = newNeighboringAddressFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.mode) {
            case 0:
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                // A null sequence is ignored and the previous value is kept.
                if (charSequence != null) {
                    KProperty[] properties = NewNeighboringAddressFragment.bindingProperties;
                    // The fragment's getViewModel accessor is called on every change, so the
                    // watcher holds no view model reference of its own.
                    NewNeighboringAddressViewModel viewModel = this.fragment.getViewModel();
                    String obj = charSequence.toString();
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter(obj, "address");
                    // An emptied field stores an empty string, never null.
                    viewModel.enteredCity = obj;
                    return;
                }
                return;
            default:
                if (charSequence != null) {
                    KProperty[] properties = NewNeighboringAddressFragment.bindingProperties;
                    NewNeighboringAddressViewModel viewModel2 = this.fragment.getViewModel();
                    String obj2 = charSequence.toString();
                    viewModel2.getClass();
                    Intrinsics.checkNotNullParameter(obj2, "number");
                    viewModel2.enteredSociety = obj2;
                    return;
                }
                return;
        }
    }
}
