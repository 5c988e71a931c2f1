/*
 * Copies each change of one field on the first-address screen straight into that screen's view
 * model. The kind given at construction chooses the street, postal code or label field. All
 * storing happens in onTextChanged; afterTextChanged and beforeTextChanged have no effect.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.velsator.mobile.a2a.fragments.FirstAddressDetailEditFragment;
import com.velsator.mobile.a2a.viewmodels.FirstAddressDetailEditViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Unlike AddressTextWatcher, this watcher stores on every keystroke in onTextChanged and runs no
 * validation. Kind 0 is street, kind 1 is postal code, and any other kind is label.
 */
public final class FirstAddressTextWatcher implements TextWatcher {

    public final int kind;

    public final FirstAddressDetailEditFragment fragment;



    public FirstAddressTextWatcher(FirstAddressDetailEditFragment fragment, int kind) {

        this.kind = kind;

        this.fragment = fragment;

    }



    @Override

    public final void afterTextChanged(Editable s) {

        switch (kind) {

            case 0:

            case 1:

            default:

        }

    }



    @Override

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }



    @Override

    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        // s already holds the complete new text, so the whole string is stored and start, before
        // and count are not needed. Typing "Via" in three keystrokes stores "V", "Vi", then "Via".
        switch (kind) {

            case 0:

                // A null sequence skips the update, leaving the previous street value in place.
                if (s != null) {

                    FirstAddressDetailEditViewModel viewModel = fragment.getAddressViewModel();

                    String text = s.toString();

                    // Throws NullPointerException if getAddressViewModel returned null, before the
                    // field is written.
                    viewModel.getClass();

                    Intrinsics.checkNotNullParameter(text, "address");

                    viewModel.street = text;

                }

                break;



            case 1:

                if (s != null) {

                    FirstAddressDetailEditViewModel viewModel = fragment.getAddressViewModel();

                    String text = s.toString();

                    viewModel.getClass();

                    Intrinsics.checkNotNullParameter(text, "number");

                    viewModel.postalCode = text;

                }

                break;

            default:

                if (s != null) {

                    FirstAddressDetailEditViewModel viewModel = fragment.getAddressViewModel();

                    String text = s.toString();

                    viewModel.getClass();

                    Intrinsics.checkNotNullParameter(text, "label");

                    viewModel.label = text;

                }

                break;

        }

    }

}
