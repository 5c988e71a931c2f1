/*
 * Observer logic for the reminders screen, with the branch chosen by kind. Kind 0 takes the
 * selected Address and stores it on the view model. It then publishes the address line through
 * remindersData and starts loading. Kind 1 shows a string in the address text view, and any other
 * kind renders a ReminderState. A loaded state fills the pickup and washing lists and reveals the
 * content, while an empty state shows the shimmer placeholder.
 */
package app.ui.callbacks;

import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.fragments.RemindersFragment;
import com.velsator.mobile.a2a.viewmodels.RemindersViewModel;

import app.addresses.RemindersEmpty;
import app.addresses.RemindersLoaded;
import app.addresses.ReminderState;
import app.listing.adapters.ServiceListAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RemindersCallback implements Function1 {
    public final int kind;
    public final RemindersFragment fragment;

    public RemindersCallback(RemindersFragment remindersFragment, int i) {
        this.kind = i;
        this.fragment = remindersFragment;
    }

    @Override
    public Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        RemindersFragment remindersFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Address address = (Address) arg;
                KProperty[] delegatedProperties = RemindersFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(remindersFragment, "this$0");
                RemindersViewModel viewModel = remindersFragment.getViewModel();
                // A null address throws NullPointerException here, before the view model is
                // touched.
                Intrinsics.checkNotNull(address);
                viewModel.getClass();
                // The address is stored and its line is published before loadData is called.
                viewModel.address = address;
                viewModel.remindersData.setValue(address.getAddressLine());
                remindersFragment.getViewModel().loadData();
                return unit;
            case 1:
                String value = (String) arg;
                KProperty[] delegatedProperties2 = RemindersFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(remindersFragment, "this$0");
                remindersFragment.getBinding().addressText.setText(value);
                return unit;
            default:
                ReminderState state = (ReminderState) arg;
                KProperty[] delegatedProperties3 = RemindersFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(remindersFragment, "this$0");
                // A loaded state whose pickupReminders is null changes nothing, so any loading
                // placeholder stays on screen.
                if (state instanceof RemindersLoaded) {
                    RemindersLoaded remindersLoaded = (RemindersLoaded) state;
                    List list = remindersLoaded.pickupReminders;
                    if (list != null) {
                        ServiceListAdapter serviceListAdapter = new ServiceListAdapter(list, new ReminderActionCallback(remindersFragment, 0));
                        ArrayList arrayList = remindersLoaded.washingReminders;
                        boolean washingEnabled = remindersLoaded.washingEnabled;
                        // The washing adapter is replaced only when washing is enabled and a list
                        // exists; otherwise the previous adapter stays.
                        if (washingEnabled && arrayList != null) {
                            remindersFragment.getBinding().washingList.setAdapter(new ServiceListAdapter(arrayList, new ReminderActionCallback(remindersFragment, 1)));
                        }
                        remindersFragment.getBinding().pickupList.setAdapter(serviceListAdapter);
                        // Visibility 8 is View.GONE and 0 is View.VISIBLE. The shimmer is hidden
                        // and stopped before the content is shown.
                        remindersFragment.getBinding().loadingView.setVisibility(8);
                        remindersFragment.getBinding().loadingView.stopShimmer();
                        remindersFragment.getBinding().contentLayout.setVisibility(0);
                        // The section appears only for a non-empty enabled list. An enabled but
                        // empty list still gets its adapter yet stays hidden.
                        if (washingEnabled && arrayList != null && !arrayList.isEmpty()) {
                            remindersFragment.getBinding().washingSection.setVisibility(0);
                        } else {
                            remindersFragment.getBinding().washingSection.setVisibility(8);
                        }
                    }
                } else if (state instanceof RemindersEmpty) {
                    remindersFragment.getBinding().loadingView.setVisibility(0);
                    remindersFragment.getBinding().loadingView.startShimmer();
                    remindersFragment.getBinding().washingSection.setVisibility(8);
                    remindersFragment.getBinding().contentLayout.setVisibility(8);
                }
                return unit;
        }
    }
}
