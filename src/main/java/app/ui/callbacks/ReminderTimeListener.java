/*
 * Copies each time-picker change into the edit dialog's hour and minute, which the save button
 * reads and otherwise replaces with the current time.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TimePicker;

public final class ReminderTimeListener implements TimePicker.OnTimeChangedListener {
    public final ReminderEditDialogFragment this$0;

    public ReminderTimeListener(ReminderEditDialogFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        ReminderEditDialogFragment this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.minute = minute;
        this$0.hour = hourOfDay;
    }
}
