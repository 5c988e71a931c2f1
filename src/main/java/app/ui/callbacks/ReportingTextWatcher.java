/*
 * Forwards edits of the reporting form's text fields to the fragment's ReportingViewModel, with
 * one watcher per field. kind selects the field: note (0), name (1), surname (2), or email (any
 * other value). After each edit the text is passed to the matching validate method first and only
 * then stored on the view model. Only afterTextChanged does any work.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.velsator.mobile.a2a.fragments.ReportingFragment;
import com.velsator.mobile.a2a.viewmodels.ReportingViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.Nullable;

public final class ReportingTextWatcher implements TextWatcher {

    /**
     * Fixed at construction; 0, 1 and 2 map to note, name and surname, and every other value maps
     * to email.
     */
    public final int kind;
    /**
     * The view model is fetched from this fragment on every edit, not cached in the watcher.
     */
    public final ReportingFragment fragment;

    public ReportingTextWatcher(ReportingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final void afterTextChanged(@Nullable Editable s) {
        // A null Editable makes every branch return without touching the view model.
        ReportingFragment f = this.fragment;
        int kind = this.kind;
        switch (kind) {
            case 0:
                if (s != null) {
                    KProperty[] bindingProperties = ReportingFragment.properties;
                    ReportingViewModel r = f.getViewModel();
                    String note = s.toString();
                    r.getClass();
                    Intrinsics.checkNotNullParameter(note, "note");
                    // Validation runs on the new note before r.note is overwritten, so while it
                    // runs the field still holds the previous text.
                    r.validateNote(note);
                    r.note = note;
                } else {
                    return;
                }
                break;
            case 1:
                if (s != null) {
                    KProperty[] bindingProperties = ReportingFragment.properties;
                    ReportingViewModel r = f.getViewModel();
                    String name = s.toString();
                    r.getClass();
                    Intrinsics.checkNotNullParameter(name, "name");
                    // Validates the name before storing it, in the same order as the note branch.
                    r.validateName(name);
                    r.name = name;
                } else {
                    return;
                }
                break;
            case 2:
                if (s != null) {
                    KProperty[] bindingProperties = ReportingFragment.properties;
                    ReportingViewModel r = f.getViewModel();
                    String surname = s.toString();
                    r.getClass();
                    Intrinsics.checkNotNullParameter(surname, "surname");
                    // Validates the surname before storing it, in the same order as the other
                    // branches.
                    r.validateSurname(surname);
                    r.surname = surname;
                } else {
                    return;
                }
                break;
            // Kind 3 and any other unlisted kind land here and update the email field.
            default:
                if (s != null) {
                    KProperty[] bindingProperties = ReportingFragment.properties;
                    ReportingViewModel r = f.getViewModel();
                    String email = s.toString();
                    r.getClass();
                    Intrinsics.checkNotNullParameter(email, "email");
                    // Validates the email before storing it, in the same order as the other
                    // branches.
                    r.validateEmail(email);
                    r.email = email;
                } else {
                    return;
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Nothing happens before the change; all handling is in afterTextChanged.
        int kind_var = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Nothing happens during the change; the final text is handled in afterTextChanged.
        int kind_var = this.kind;
    }

    private final void noOpFirst(int start, int before, int count, CharSequence s) {
    }

    private final void noOpSecond(int start, int before, int count, CharSequence s) {
    }

    private final void noOpThird(int start, int before, int count, CharSequence s) {
    }

    private final void noOpFourth(int start, int before, int count, CharSequence s) {
    }

    private final void noOpFifth(int start, int before, int count, CharSequence s) {
    }

    private final void noOpSixth(int start, int before, int count, CharSequence s) {
    }

    private final void noOpSeventh(int start, int before, int count, CharSequence s) {
    }

    private final void noOpEighth(int start, int before, int count, CharSequence s) {
    }
}
