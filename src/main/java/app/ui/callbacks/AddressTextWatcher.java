/*
 * Feeds each edit of one address field into the edit screen's view model, with the kind given at
 * construction choosing street, postal code or label. Each branch passes the new text to a
 * validate method and then stores it on the matching view model field. Only afterTextChanged does
 * any work.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.velsator.mobile.a2a.fragments.AddressDetailEditFragment;
import com.velsator.mobile.a2a.viewmodels.AddressDetailEditViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Pushes edited text into the view model once editing settles. Kind 0 is street, kind 1 is postal
 * code, and any other kind is label.
 */
public final class AddressTextWatcher implements TextWatcher {

    public final int kind;

    public final AddressDetailEditFragment fragment;



    public AddressTextWatcher(AddressDetailEditFragment fragment, int kind) {

        this.kind = kind;

        this.fragment = fragment;

    }



    @Override

    public final void afterTextChanged(Editable s) {

        // The view model is fetched from the fragment on each edit, not cached in this watcher.
        AddressDetailEditFragment f = this.fragment;

        switch (kind) {

            case 0: {

                // A null Editable skips the update entirely, leaving the stored street unchanged.
                if (s != null) {

                    KProperty[] kPropertyArr = AddressDetailEditFragment.delegatedProperties;

                    AddressDetailEditViewModel viewModel = f.getViewModel();

                    String text = s.toString();

                    // Throws NullPointerException if getViewModel returned null, before anything
                    // is validated or stored.
                    viewModel.getClass();

                    Intrinsics.checkNotNullParameter(text, "address");

                    // Validation runs before the assignment, so it receives the new text as an
                    // argument while the street field still holds the previous value.
                    viewModel.validateStreet(text);

                    viewModel.street = text;

                }

                break;

            }



            case 1: {

                if (s != null) {

                    KProperty[] kPropertyArr = AddressDetailEditFragment.delegatedProperties;

                    AddressDetailEditViewModel viewModel = f.getViewModel();

                    String text = s.toString();

                    viewModel.getClass();

                    Intrinsics.checkNotNullParameter(text, "number");

                    viewModel.validatePostalCode(text);

                    viewModel.postalCode = text;

                }

                break;

            }



            default: {

                if (s != null) {

                    KProperty[] kPropertyArr = AddressDetailEditFragment.delegatedProperties;

                    AddressDetailEditViewModel viewModel = f.getViewModel();

                    String text = s.toString();

                    viewModel.getClass();

                    Intrinsics.checkNotNullParameter(text, "label");

                    // The label branch calls validateLabelUnique, keeping the same
                    // validate-then-store order as the street and postal code branches.
                    viewModel.validateLabelUnique(text);

                    viewModel.label = text;

                }

                break;

            }

        }

    }



    /**
     * Required by TextWatcher; this watcher reacts only after the text has changed.
     */
    @Override

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }



    @Override

    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
