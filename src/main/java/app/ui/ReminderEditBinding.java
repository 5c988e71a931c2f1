/*
 * Holds the views of the reminder edit dialog, each set once by the constructor and never changed.
 * These are a time picker, three AppCompatButton choices named same day, one day and two days, and
 * save and cancel buttons.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The views of fragment_reminder_edit_dialog, looked up by ReminderEditDialogFragment.
 */
public final class ReminderEditBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton cancelButton;
    public final TextView header;
    public final ImageView icon;
    public final AppCompatButton oneDayButton;
    public final AppCompatButton sameDayButton;
    public final MaterialButton saveButton;
    public final TextView subtitle;
    public final TimePicker timePicker;
    public final AppCompatButton twoDaysButton;

    /**
     * After root, the parameters follow alphabetical order, so twoDaysButton comes last rather
     * than beside the other day buttons. The three day buttons share a type, and so do save and
     * cancel, so a swapped argument compiles but binds the wrong button.
     */
    public ReminderEditBinding(ConstraintLayout root, MaterialButton cancelButton, TextView header, ImageView icon,
                               AppCompatButton oneDayButton, AppCompatButton sameDayButton, MaterialButton saveButton,
                               TextView subtitle, TimePicker timePicker, AppCompatButton twoDaysButton) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.header = header;
        this.icon = icon;
        this.oneDayButton = oneDayButton;
        this.sameDayButton = sameDayButton;
        this.saveButton = saveButton;
        this.subtitle = subtitle;
        this.timePicker = timePicker;
        this.twoDaysButton = twoDaysButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
