/*
 * Forwards text typed into a form's phone, type, name, surname and email inputs to the form's view
 * model. One watcher class serves all five inputs: the caseId given at construction picks the
 * field, and the fragment supplies the view model at the moment of each edit. Only
 * afterTextChanged does any work; the before and on-change callbacks do nothing.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.velsator.mobile.a2a.fragments.BiciclamiFragment;
import com.velsator.mobile.a2a.viewmodels.BiciclamiViewModel;

/**
 * Construct one instance per input. Both fields are final, so an instance keeps its field choice
 * for its whole life.
 */
public final class BiciclamiTextWatcher implements TextWatcher {
    /**
     * Selects the target field: 0 phone, 1 type, 2 name, 3 surname. Any other value, such as 4 or
     * -1, goes to email.
     */
    public final int caseId;
    /**
     * The view model is fetched from this fragment on every edit rather than held here, so each
     * change reaches whatever view model the fragment returns at that moment.
     */
    public final BiciclamiFragment fragment;

    private final void beforePhoneTextChanged(int start, int count, int after, CharSequence text) {}

    private final void onPhoneTextChanged(int start, int count, int after, CharSequence text) {}

    private final void beforeTypeTextChanged(int start, int count, int after, CharSequence text) {}

    private final void onTypeTextChanged(int start, int count, int after, CharSequence text) {}

    private final void beforeNameTextChanged(int start, int count, int after, CharSequence text) {}

    private final void onNameTextChanged(int start, int count, int after, CharSequence text) {}

    private final void beforeSurnameTextChanged(int start, int count, int after, CharSequence text) {}

    private final void onSurnameTextChanged(int start, int count, int after, CharSequence text) {}

    private final void beforeEmailTextChanged(int start, int count, int after, CharSequence text) {}

    private final void onEmailTextChanged(int start, int count, int after, CharSequence text) {}

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        BiciclamiFragment fragment = this.fragment;
        // Each case forwards the edited text to the matching form field of the view model.
        switch (this.caseId) {
            case 0:
                if (editable != null) {
                    u8.h_2[] kPropertyArr = BiciclamiFragment.delegatedProperties;
                    BiciclamiViewModel viewModel = fragment.getViewModel();
                    String text = editable.toString();
                    o8.g_2.e(text, "phone");
                    // The whole text is passed, not the change: typing 5 after 123 sends 1235. The
                    // same string is then also written to the public field.
                    viewModel.updatePhone(text);
                    viewModel.phone = text;
                }
                return;
            case 1:
                if (editable != null) {
                    u8.h_2[] kPropertyArr = BiciclamiFragment.delegatedProperties;
                    BiciclamiViewModel viewModel = fragment.getViewModel();
                    String text = editable.toString();
                    o8.g_2.e(text, "type");
                    viewModel.updateType(text);
                    viewModel.type = text;
                }
                return;
            case 2:
                if (editable != null) {
                    u8.h_2[] kPropertyArr = BiciclamiFragment.delegatedProperties;
                    BiciclamiViewModel viewModel = fragment.getViewModel();
                    String text = editable.toString();
                    o8.g_2.e(text, "name");
                    viewModel.updateName(text);
                    viewModel.name = text;
                }
                return;
            case 3:
                if (editable != null) {
                    u8.h_2[] kPropertyArr = BiciclamiFragment.delegatedProperties;
                    BiciclamiViewModel viewModel = fragment.getViewModel();
                    String text = editable.toString();
                    o8.g_2.e(text, "surname");
                    viewModel.updateSurname(text);
                    viewModel.surname = text;
                }
                return;
            // Any caseId outside 0 to 3 lands here, so the text is stored as the email.
            default:
                if (editable != null) {
                    u8.h_2[] kPropertyArr = BiciclamiFragment.delegatedProperties;
                    BiciclamiViewModel viewModel = fragment.getViewModel();
                    String text = editable.toString();
                    o8.g_2.e(text, "email");
                    viewModel.updateEmail(text);
                    viewModel.email = text;
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int caseId = this.caseId;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int caseId = this.caseId;
    }

    /**
     * The fragment is not checked for null here, so a null fragment only fails, with a
     * NullPointerException, on the first edit.
     */
    public BiciclamiTextWatcher(BiciclamiFragment biciclamiFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = biciclamiFragment;
    }
}
