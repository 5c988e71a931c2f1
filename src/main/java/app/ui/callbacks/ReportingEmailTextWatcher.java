/*
 * Validates text typed into the reporting form's fields and reports the outcome to the form's view
 * model. One class serves five fields, chosen by id: 0 email, 1 email confirmation, 2 item to
 * report, 3 name, and any other value surname. After each edit the text is checked. A valid value
 * is stored on the view model and the field's correct status is posted to submitState; an invalid
 * value posts the field's error status and leaves the stored value unchanged.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.velsator.mobile.a2a.fragments.ReportingVademecumFragment;
import com.velsator.mobile.a2a.viewmodels.ReportingVademecumViewModel;
import com.velsator.mobile.a2a.viewmodels.ReportingVademecumViewModel.ReportingStatus;

import app.util.EmailValidation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ReportingEmailTextWatcher implements TextWatcher {
    /**
     * Chooses which field this watcher validates; it never changes after construction.
     */
    public final int id;
    public final ReportingVademecumFragment fragment;

    public ReportingEmailTextWatcher(ReportingVademecumFragment reportingVademecumFragment, int id) {
        this.id = id;
        this.fragment = reportingVademecumFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        ReportingVademecumFragment reportingVademecumFragment = this.fragment;
        switch (this.id) {
            case 0: {
                KProperty[] delegatedProperties = ReportingVademecumFragment.$$delegatedProperties;
                ReportingVademecumViewModel viewModel = reportingVademecumFragment.getViewModel();
                String text = String.valueOf(editable);
                // Empty text is rejected before the pattern runs. Only text that
                // EmailValidation.EMAIL_PATTERN matches as a whole (matches, not find) is stored
                // as the email.
                if (text.length() == 0 || !EmailValidation.EMAIL_PATTERN.matcher(text).matches()) {
                    // setValue notifies observers at once and must be called on the main thread,
                    // which is where TextWatcher callbacks run.
                    viewModel.submitState.setValue(ReportingStatus.EMAIL_ERROR);
                    return;
                } else {
                    viewModel.email = text;
                    viewModel.submitState.setValue(ReportingStatus.EMAIL_CORRECT);
                    return;
                }
            }
            case 1: {
                KProperty[] delegatedProperties = ReportingVademecumFragment.$$delegatedProperties;
                ReportingVademecumViewModel viewModel = reportingVademecumFragment.getViewModel();
                String text = String.valueOf(editable);
                if (text.length() == 0 || !Intrinsics.areEqual(text, viewModel.email)) {
                    viewModel.submitState.setValue(ReportingStatus.EMAIL_CONFIRMATION_ERROR);
                    return;
                } else {
                    viewModel.emailConfirmation = text;
                    viewModel.submitState.setValue(ReportingStatus.EMAIL_CONFIRMATION_CORRECT);
                    return;
                }
            }
            case 2: {
                KProperty[] delegatedProperties = ReportingVademecumFragment.$$delegatedProperties;
                ReportingVademecumViewModel viewModel = reportingVademecumFragment.getViewModel();
                String text = String.valueOf(editable);
                // Item, name and surname only need to be non-empty, so a single space already
                // counts as valid.
                if (text.length() == 0) {
                    viewModel.submitState.setValue(ReportingStatus.ITEM_TO_REPORT_ERROR);
                    return;
                } else {
                    viewModel.itemToReport = text;
                    viewModel.submitState.setValue(ReportingStatus.ITEM_TO_REPORT_CORRECT);
                    return;
                }
            }
            case 3: {
                KProperty[] delegatedProperties = ReportingVademecumFragment.$$delegatedProperties;
                ReportingVademecumViewModel viewModel = reportingVademecumFragment.getViewModel();
                String text = String.valueOf(editable);
                if (text.length() == 0) {
                    viewModel.submitState.setValue(ReportingStatus.NAME_ERROR);
                    return;
                } else {
                    viewModel.name = text;
                    viewModel.submitState.setValue(ReportingStatus.NAME_CORRECT);
                    return;
                }
            }
            default: {
                KProperty[] delegatedProperties = ReportingVademecumFragment.$$delegatedProperties;
                ReportingVademecumViewModel viewModel = reportingVademecumFragment.getViewModel();
                String text = String.valueOf(editable);
                if (text.length() == 0) {
                    viewModel.submitState.setValue(ReportingStatus.SURNAME_ERROR);
                    return;
                } else {
                    viewModel.surname = text;
                    viewModel.submitState.setValue(ReportingStatus.SURNAME_CORRECT);
                    return;
                }
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Neither of the other two TextWatcher callbacks does anything for any id.
        switch (this.id) {}
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.id) {}
    }
}
