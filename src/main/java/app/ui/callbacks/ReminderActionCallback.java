/*
 * Serves two screens through one Function2, with the branch chosen by kind. Kinds 0 and 1 react to
 * a reminder switch on the reminders screen, for pickup and washing reminders respectively.
 * Switching one on opens the edit bottom sheet, while switching one off disables the reminder at
 * once. Any other kind reacts to a chip tap on the service map by setting the type filter and
 * scrolling the chip list. The host is cast to the fragment type its kind expects, so a mismatch
 * throws ClassCastException.
 */
package app.ui.callbacks;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velsator.mobile.a2a.data.models.Reminder;
import com.velsator.mobile.a2a.fragments.RemindersFragment;
import com.velsator.mobile.a2a.fragments.ServiceMapFragment;
import com.velsator.mobile.a2a.views.ReminderType;

import app.addresses.GeoType;
import app.timer.ReminderEditArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ReminderActionCallback implements Function2 {
    public final int kind;
    /**
     * Holds a RemindersFragment for kinds 0 and 1 and a ServiceMapFragment for any other kind.
     */
    public final Fragment host;

    public ReminderActionCallback(Fragment host, int i) {
        this.kind = i;
        this.host = host;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Unit unit = Unit.INSTANCE;
        Fragment host = this.host;
        switch (this.kind) {
            case 0:
                Reminder reminder = (Reminder) arg1;
                boolean booleanValue = ((Boolean) arg2).booleanValue();
                KProperty[] delegatedProperties = RemindersFragment.delegatedProperties;
                RemindersFragment remindersFragment = (RemindersFragment) host;
                Intrinsics.checkNotNullParameter(remindersFragment, "this$0");
                Intrinsics.checkNotNullParameter(reminder, "reminder");
                // Turning the switch on does not enable anything directly: the bottom sheet
                // collects the time and day offset first. Turning it off calls setReminderEnabled
                // with false straight away.
                if (booleanValue) {
                    ReminderEditArgs reminderEditArgs = new ReminderEditArgs(reminder, remindersFragment, booleanValue, ReminderType.PICKUP);
                    ReminderEditDialogFragment reminderEditDialogFragment = new ReminderEditDialogFragment(reminder.getCityService(), reminderEditArgs);
                    // Shown in the child fragment manager under the tag "reminderEditDialog", so
                    // it is tied to the reminders fragment's lifecycle.
                    reminderEditDialogFragment.show(remindersFragment.getChildFragmentManager(), "reminderEditDialog");
                } else {
                    remindersFragment.getViewModel().setReminderEnabled(reminder, booleanValue);
                }
                return unit;
            case 1:
                Reminder reminder2 = (Reminder) arg1;
                boolean booleanValue2 = ((Boolean) arg2).booleanValue();
                KProperty[] delegatedProperties2 = RemindersFragment.delegatedProperties;
                RemindersFragment remindersFragment2 = (RemindersFragment) host;
                Intrinsics.checkNotNullParameter(remindersFragment2, "this$0");
                Intrinsics.checkNotNullParameter(reminder2, "reminder");
                if (booleanValue2) {
                    // Only the ReminderType differs from the pickup branch: here it is WASHING.
                    ReminderEditArgs reminderEditArgs2 = new ReminderEditArgs(reminder2, remindersFragment2, booleanValue2, ReminderType.WASHING);
                    ReminderEditDialogFragment reminderEditDialogFragment2 = new ReminderEditDialogFragment(reminder2.getCityService(), reminderEditArgs2);
                    reminderEditDialogFragment2.show(remindersFragment2.getChildFragmentManager(), "reminderEditDialog");
                } else {
                    remindersFragment2.getViewModel().setReminderEnabled(reminder2, booleanValue2);
                }
                return unit;
            default:
                GeoType geoType = (GeoType) arg1;
                int intValue = (Integer) arg2;
                ServiceMapFragment serviceMapFragment = (ServiceMapFragment) host;
                Intrinsics.checkNotNullParameter(serviceMapFragment, "this$0");
                Intrinsics.checkNotNullParameter(geoType, "geoType");
                String str = geoType.typeName;
                // A chip named "Tutto" clears the filter by setting it to null. Any other chip
                // sets its own name as the filter, so a chip named X filters by "X".
                if (Intrinsics.areEqual(str, "Tutto")) {
                    serviceMapFragment.getServicesViewModel().typeFilter.setValue(null);
                } else {
                    serviceMapFragment.getServicesViewModel().typeFilter.setValue(str);
                }
                // The filter is already set by this point. If chipList is null, there is no scroll
                // and null is returned in place of Unit.
                RecyclerView recyclerView = serviceMapFragment.chipList;
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(intValue);
                } else {
                    unit = null;
                }
                return unit;
        }
    }
}
