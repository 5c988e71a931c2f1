/*
 * Text watcher shared by two unrelated widgets, with id deciding both the behaviour and the type
 * of the stored listener. With id 0 the listener is a BarcodeScannerReportingFragment, and each
 * finished edit updates its view model's message and message status. With any other id the
 * listener is a SearchView, and onTextChanged updates it and forwards the query to a
 * DebouncingQueryTextListener.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import com.velsator.mobile.a2a.fragments.BarcodeScannerReportingFragment;
import com.velsator.mobile.a2a.listeners.DebouncingQueryTextListener;
import com.velsator.mobile.a2a.viewmodels.BarcodeScannerReportingViewModel;
import com.velsator.mobile.a2a.viewmodels.ScannerReportingStatus;

import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.reflect.KProperty;

public final class SearchTextWatcher implements TextWatcher {
    public final int id;
    /**
     * Cast to BarcodeScannerReportingFragment or SearchView depending on id, so a mismatched
     * pairing fails with ClassCastException at the first callback that uses it.
     */
    public final Object listener;

    public SearchTextWatcher(Object obj, int id) {
        this.id = id;
        this.listener = obj;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.id) {
            case 0:
                KProperty[] delegatedProperties = BarcodeScannerReportingFragment.$$delegatedProperties;
                BarcodeScannerReportingViewModel viewModel =
                        (BarcodeScannerReportingViewModel)
                                ((Lazy) ((BarcodeScannerReportingFragment) this.listener).viewModel$delegate)
                                        .getValue();
                // The message is stored even when it is empty: an empty edit stores "" and posts
                // MESSAGE_ERROR, while "x" is stored and posts MESSAGE_CORRECT.
                String message = viewModel.message = String.valueOf(editable);
                MutableLiveData reportingStatus = viewModel.reportingStatus;
                if (message.length() == 0) {
                    reportingStatus.setValue(ScannerReportingStatus.MESSAGE_ERROR);
                } else {
                    reportingStatus.setValue(ScannerReportingStatus.MESSAGE_CORRECT);
                }
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.id) {}
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.id) {
            case 0:
                break;
            default:
                SearchView searchView = (SearchView) this.listener;
                boolean isEmpty = TextUtils.isEmpty(searchView.a1 = searchView.r.getText());
                searchView.x(!isEmpty);
                boolean buttonEnabled = searchView.Y0;
                // 8 is View.GONE and 0 is View.VISIBLE. y is shown, and w hidden, only when Y0 is
                // true, Q is false and the text is empty; any non-empty text hides y and leaves w
                // untouched.
                int visibility = 8;
                if (buttonEnabled && !searchView.Q && isEmpty) {
                    searchView.w.setVisibility(8);
                    visibility = 0;
                }
                searchView.y.setVisibility(visibility);
                searchView.t();
                searchView.w();
                // onQueryTextChange runs only when M is set and the text differs from Z0, and M
                // must then hold a DebouncingQueryTextListener for the cast. Z0 takes the new text
                // on both paths, so the same text twice in a row reaches the listener only once.
                if ((searchView.M == null) || TextUtils.equals(charSequence, searchView.Z0)) {
                    searchView.Z0 = charSequence.toString();
                    return;
                } else {
                    ((DebouncingQueryTextListener) searchView.M)
                            .onQueryTextChange(charSequence.toString());
                    searchView.Z0 = charSequence.toString();
                    return;
                }
        }
    }
}
