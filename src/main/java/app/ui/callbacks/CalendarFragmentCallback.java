/*
 * One Function1 serves three calendar-fragment callbacks, and the kind fixed at construction
 * chooses which. Kind 0 receives a map from addresses to lists. It shows the selected address and
 * asks the calendar view model to load the list for that address. Kind 1 receives a Date, stores
 * it as the current date and leaves the screen. Every other kind receives an Address and reloads
 * today's data for it. Each branch reaches its view models through the fragment's lazy holders and
 * returns Unit.
 */
package app.ui.callbacks;

import android.view.View;

import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.fragments.CalendarFragment;
import com.velsator.mobile.a2a.viewmodels.CalendarViewModel;
import com.velsator.mobile.a2a.viewmodels.MainViewModel;
import com.velsator.mobile.a2a.viewmodels.TodayViewModel;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.ui.reports.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CalendarFragmentCallback implements Function1 {
    /**
     * Only 0 and 1 have their own branches; any other value takes the default (address) branch.
     */
    public final int kind;
    public final CalendarFragment fragment;

    public CalendarFragmentCallback(CalendarFragment obj, int i) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CalendarFragment this$0 = this.fragment;
        switch (this.kind) {
            case 0:
                Map map = (Map) obj;
                KProperty<?>[] kPropertyArr = CalendarFragment.delegatedProperties;
                Address address = (Address) ((MainViewModel) this$0.mainViewModel.getValue()).selectedAddress.getValue();
                // With no selected address this case does nothing at all: the header and the empty
                // view are left as they were.
                if (address != null) {
                    this$0.getBinding().header.addressText.setText(AppUtils.formatAddress(address));
                    // This is a linear search where the first entry whose key has the selected
                    // address's label wins. areEqual treats two null labels as equal. Example: for
                    // selected label "Home" and keys labelled "Work", "Home", the second entry is
                    // used.
                    Iterator it = ((Iterable<Map.Entry>) map.entrySet()).iterator();
                    Object next2;
                    // Find the entry whose address has the same label as the selected one
                    while (true) {
                        if (it.hasNext()) {
                            next2 = it.next();
                            if (Intrinsics.areEqual(((Address) ((Map.Entry) next2).getKey()).getLabel(), address.getLabel())) {
                                break;
                            }
                        } else {
                            next2 = null;
                            break;
                        }
                    }
                    Map.Entry entry = (Map.Entry) next2;
                    if (entry != null) {
                        List list = (List) entry.getValue();
                        if (list != null) {
                            ((CalendarViewModel) this$0.calendarViewModelLazy.getValue()).getCalendar(list);
                            break;
                        }
                    }
                    // This is reached only when no label matches or the matched list is null; a
                    // found list leaves the switch through the break above.
                    this$0.getBinding().emptyView.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case 1:
                Date date = (Date) obj;
                KProperty<?>[] kPropertyArr2 = CalendarFragment.delegatedProperties;
                ((MainViewModel) this$0.mainViewModel.getValue()).setCurrentDate(date);
                this$0.requireActivity().onBackPressed();
                break;
            default:
                Address address2 = (Address) obj;
                KProperty<?>[] kPropertyArr3 = CalendarFragment.delegatedProperties;
                TodayViewModel value = (TodayViewModel) this$0.todayViewModel.getValue();
                // A null address fails here with a NullPointerException before the view model is
                // touched; the address is set before loadData is called.
                Intrinsics.checkNotNull(address2);
                value.setCurrentAddress(address2);
                ((TodayViewModel) this$0.todayViewModel.getValue()).loadData();
                break;
        }
        return unit;
    }
}
