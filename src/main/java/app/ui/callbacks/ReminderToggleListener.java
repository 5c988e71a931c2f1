/*
 * Click listener bound to one reminder and one fixed target state. Each click asks the reminders
 * view model to set that reminder's enabled flag to the target value. Unlike the switch handling
 * in ReminderActionCallback, enabling here opens no edit sheet.
 */
package app.ui.callbacks;

import android.view.View;

import com.velsator.mobile.a2a.data.models.Reminder;
import com.velsator.mobile.a2a.fragments.RemindersFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ReminderToggleListener implements View.OnClickListener {
    public final RemindersFragment fragment;
    public final Reminder reminder;
    /**
     * The value to apply on click, not the reminder's current state, so repeated clicks keep
     * applying the same value.
     */
    public final boolean enabled;

    public ReminderToggleListener(RemindersFragment remindersFragment, Reminder reminder, boolean enabled) {
        this.fragment = remindersFragment;
        this.reminder = reminder;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View view) {
        KProperty[] delegatedProperties = RemindersFragment.delegatedProperties;
        RemindersFragment remindersFragment = this.fragment;
        Intrinsics.checkNotNullParameter(remindersFragment, "this$0");
        Reminder reminder = this.reminder;
        Intrinsics.checkNotNullParameter(reminder, "$reminder");
        // Both arguments are checked first, so a null fragment or reminder throws
        // NullPointerException before the view model is reached.
        remindersFragment.getViewModel().setReminderEnabled(reminder, this.enabled);
    }
}
