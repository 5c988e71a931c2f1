/*
 * Each row gets its own instance holding the adapter and its Reminder. On a change it invokes the
 * adapter's listener as a two-argument function with that reminder and the boxed state.
 */
package app.listing.adapters;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.widget.CompoundButton;

import com.velsator.mobile.a2a.data.models.Reminder;

/**
 * Switch change listener for reminder toggle.
 *
 * <p>Passes the reminder and its new checked state to the owning adapter's listener.
 */
public final class ReminderSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final ServiceListAdapter owner;
  public final Reminder reminder;

  public ReminderSwitchListener(ServiceListAdapter owner, Reminder reminder) {
    this.owner = owner;
    this.reminder = reminder;
  }

  /**
   * CompoundButton also calls this for programmatic setChecked, so setting the switch during bind
   * while this is attached triggers the callback.
   */
  @Override
  public final void onCheckedChanged(CompoundButton compoundbutton, boolean z) {
    ServiceListAdapter serviceListAdapter = this.owner;
    Intrinsics.checkNotNullParameter(serviceListAdapter, "this$0");
    Reminder reminder = this.reminder;
    Intrinsics.checkNotNullParameter(reminder, "$reminder");
    ((Function2) serviceListAdapter.listener).invoke(reminder, Boolean.valueOf(z));
  }
}
