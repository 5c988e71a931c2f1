/*
 * Handles the buttons of the reminder edit dialog: three selectors highlight a days-before option,
 * one saves, and one disables the reminder. Saving copies the dialog's chosen option and time into
 * the reminder held in ReminderEditArgs. It then either opens a confirmation dialog when
 * days-before is 0, or writes the reminder straight to the RemindersFragment view model. Either
 * way, it logs an analytics event and closes the edit dialog. Hour and minute come from
 * ReminderTimeListener when the time picker was moved.
 */
package app.ui.callbacks;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.analytics.CustomEvents;
import com.velsator.mobile.a2a.data.models.Reminder;
import com.velsator.mobile.a2a.fragments.RemindersFragment;
import com.velsator.mobile.a2a.views.ReminderType;

import java.util.Calendar;

import kotlin.NoWhenBranchMatchedException;

import app.analytics.AnalyticsKt;
import app.screens.ScreenTracker;
import app.timer.ReminderEditArgs;
import app.ui.dialogs.DialogButtonListener;
import app.ui.listeners.MultiClickListener;
import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ReminderButtonListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 to 2 highlight an option, 3 saves, and any other value disables.
     */
    public final int $r8$classId;
    public final ReminderEditDialogFragment this$0;

    public ReminderButtonListener(ReminderEditDialogFragment this$0, int classId) {
        this.$r8$classId = classId;
        this.this$0 = this$0;
    }

    // 0-2: days-before options, 3: save reminder, default: disable reminder
    @Override
    public final void onClick(View view) {
        ReminderEditDialogFragment this$0 = this.this$0;
        switch (this.$r8$classId) {
            case 0:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.highlightSelected(0);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.highlightSelected(1);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.highlightSelected(2);
                return;
            case 3: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The option the dialog currently holds becomes the reminder's days-before value.
                int selectedOption = this$0.selectedOption;
                Integer num = this$0.hour;
                // If the picker never fired, hour and minute are null and fall back to the current
                // time; Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE. For example, an
                // untouched picker at 18:05 stores 18 and 5.
                int intValue = num != null ? num.intValue() : Calendar.getInstance().get(11);
                Integer num2 = this$0.minute;
                int intValue2 = num2 != null ? num2.intValue() : Calendar.getInstance().get(12);
                ReminderEditArgs args = this$0.args;
                // The reminder in args is changed in place before either branch runs, so the
                // confirmation path and the direct save both see the new values.
                Reminder reminder = (Reminder) args.reminder;
                reminder.setDaysBefore(selectedOption);
                reminder.setHour(intValue);
                reminder.setMinute(intValue2);
                KProperty[] properties = RemindersFragment.delegatedProperties;
                RemindersFragment remindersFragment = (RemindersFragment) args.fragment;
                remindersFragment.getClass();
                int daysBefore = reminder.getDaysBefore();
                boolean enabled = args.enabled;
                // Zero days-before needs a confirmation dialog. Any other value is saved at once
                // with the enabled flag taken from args.
                if (daysBefore == 0) {
                    Context context = remindersFragment.getContext();
                    ReminderToggleListener toggleListener = new ReminderToggleListener(remindersFragment, reminder, enabled);
                    MultiClickListener multiClickListener = new MultiClickListener(4, remindersFragment, reminder);
                    ReminderType reminderType = (ReminderType) args.type;
                    AlertDialog alertDialog = null;
                    // The labelled block lets a successful build break out early. With a null
                    // context the block ends with alertDialog still null, so nothing is shown, yet
                    // analytics and dismissal still run.
                    buildDialog: {
                        if (context != null) {
                            // The layout is inflated without a parent, and each required child is
                            // looked up by id. viewId tracks the id being checked, so the
                            // exception below names the one that was missing.
                            View inflate = LayoutInflater.from(context).inflate(R.layout.custom_alert_dialog, null, false);
                            int viewId = R.id.alert_dialog_message;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                            if (textView != null) {
                                viewId = R.id.alert_dialog_negative;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                if (textView2 != null) {
                                    viewId = R.id.alert_dialog_positive;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                    if (textView3 != null) {
                                        LinearLayout linearLayout = (LinearLayout) inflate;
                                        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(context, R.style.PuliamoAlertDialog);
                                        alertDialogBuilder.setView(linearLayout);
                                        // The dialog cannot be cancelled, so it only closes
                                        // through one of its two buttons.
                                        alertDialogBuilder.setCancelable(false);
                                        alertDialog = alertDialogBuilder.create();
                                        // The message depends on the reminder type: ordinal 0 uses
                                        // the pickup text, ordinal 1 the washing text, and any
                                        // other ordinal throws.
                                        int ordinal = reminderType.ordinal();
                                        String message;
                                        if (ordinal != 0) {
                                            if (ordinal != 1) {
                                                throw new NoWhenBranchMatchedException();
                                            }
                                            message = context.getString(R.string.reminder_washing_alert_message);
                                        } else {
                                            message = context.getString(R.string.reminder_pickup_alert_message);
                                        }
                                        Intrinsics.checkNotNull(message);
                                        textView.setText(message);
                                        String string = context.getString(R.string.confirm);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                        textView3.setText(string);
                                        // The positive button wraps toggleListener in a
                                        // DialogButtonListener, together with the button and the
                                        // dialog; the negative button does the same with
                                        // multiClickListener.
                                        textView3.setOnClickListener(new DialogButtonListener(toggleListener, textView3, alertDialog));
                                        textView3.setVisibility(0);
                                        String string2 = context.getString(R.string.cancel);
                                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                        textView2.setText(string2);
                                        textView2.setOnClickListener(new DialogButtonListener(multiClickListener, textView2, alertDialog));
                                        textView2.setVisibility(0);
                                        break buildDialog;
                                    }
                                }
                            }
                            // Reached only when a child view is missing; it throws
                            // NullPointerException naming the resource of the failed id.
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
                        }
                    }
                    if (alertDialog != null) {
                        alertDialog.show();
                    }
                } else {
                    remindersFragment.getViewModel().setReminderEnabled(reminder, enabled);
                }
                // Logged on every save, whichever branch ran and whether or not a confirmation
                // dialog appeared. Besides the event name, the only argument filled is
                // cityService.getOggetto().
                ScreenTracker screenTracker = (ScreenTracker) ((Lazy) this$0.serviceLazy).getValue();
                CustomEvents event = CustomEvents.ADD_PROMEMORIA;
                AnalyticsKt.logEvent(screenTracker, "addPromemoria", null, null, null, null, null, null, null, null, null, null, null, null,
                        this$0.cityService.getOggetto(), null, null, null, null, null,
                        null);
                // The edit dialog closes right away, even while the confirmation dialog is still
                // waiting for an answer.
                this$0.dismiss();
                return;
            }
            // Turns the reminder off in the view model without changing its days-before or time,
            // then closes the dialog.
            default: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ReminderEditArgs args2 = this$0.args;
                args2.getClass();
                KProperty[] properties2 = RemindersFragment.delegatedProperties;
                ((RemindersFragment) args2.fragment).getViewModel().setReminderEnabled((Reminder) args2.reminder, false);
                this$0.dismiss();
                return;
            }
        }
    }
}
