/*
 * Keeps the new-info-address view model in step with typing by copying text into it on every
 * change. Only onTextChanged acts: the before and after callbacks return at once for every mode.
 * Mode 0 stores the text in enteredCity and any other mode stores it in enteredSociety, each time
 * replacing the stored value with the field's complete current text, not just the edited part.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.velsator.mobile.a2a.fragments.NewInfoAddressFragment;
import com.velsator.mobile.a2a.viewmodels.NewInfoAddressViewModel;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NewInfoAddressTextWatcher implements TextWatcher {
    public final NewInfoAddressFragment fragment;
    public final int mode;

    public NewInfoAddressTextWatcher(NewInfoAddressFragment newInfoAddressFragment, int mode) {
        this.mode = mode;
        this.fragment = newInfoAddressFragment;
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
                // A null sequence leaves the stored value as it was.
                if (charSequence != null) {
                    KProperty[] properties = NewInfoAddressFragment.bindingProperties;
                    // The view model comes through the fragment's Lazy on each keystroke; the
                    // first access creates it and later ones return that same instance, so every
                    // watcher on the fragment writes to one object.
                    NewInfoAddressViewModel newInfoAddressViewModel = (NewInfoAddressViewModel) ((Lazy) this.fragment.viewModel).getValue();
                    String obj = charSequence.toString();
                    newInfoAddressViewModel.getClass();
                    Intrinsics.checkNotNullParameter(obj, "address");
                    // The whole text is written, so deleting every character stores an empty
                    // string rather than clearing to null.
                    newInfoAddressViewModel.enteredCity = obj;
                    return;
                }
                return;
            default:
                if (charSequence != null) {
                    KProperty[] properties = NewInfoAddressFragment.bindingProperties;
                    NewInfoAddressViewModel newInfoAddressViewModel2 = (NewInfoAddressViewModel) ((Lazy) this.fragment.viewModel).getValue();
                    String obj2 = charSequence.toString();
                    newInfoAddressViewModel2.getClass();
                    Intrinsics.checkNotNullParameter(obj2, "number");
                    newInfoAddressViewModel2.enteredSociety = obj2;
                    return;
                }
                return;
        }
    }
}
