/*
 * Binds the calendar layout: a required list, an empty-state view and a header that is itself
 * bound with AddressItemBinding. bind checks the three ids in order and throws, naming the first
 * one missing. The header's own child views are then bound by AddressItemBinding.bind, whose
 * failures lie outside this method's id check. list and emptyView are aliases of calendarList and
 * emptyStateCalendar and refer to the same objects.
 */
package com.velsator.mobile.a2a.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.mobile.a2a.R;

import app.ui.AddressItemBinding;

/**
 * The views of fragment_calendar.
 */
public final class FragmentCalendarBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView calendarList;
    // ViewStateObserver reads calendar_list as list
    public final RecyclerView list;
    public final View emptyStateCalendar;
    // ViewStateObserver and CalendarFragmentCallback read empty_state_calendar as emptyView
    public final View emptyView;
    /**
     * Holds the nested binding that AddressItemBinding.bind builds from the view found under
     * R.id.header, not that view itself.
     */
    public final AddressItemBinding header;

    private FragmentCalendarBinding(View rootView, RecyclerView calendarList, View emptyStateCalendar,
                                    AddressItemBinding header) {
        this.rootView = rootView;
        this.calendarList = calendarList;
        this.list = calendarList;
        this.emptyStateCalendar = emptyStateCalendar;
        this.emptyView = emptyStateCalendar;
        this.header = header;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up calendar_list, empty_state_calendar and header in that order. A null at any step
     * leaves the block with id set to that view, so the later lookups and the nested bind never
     * run.
     */
    public static FragmentCalendarBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.calendar_list;
            RecyclerView calendarList = ViewBindings.findChildViewById(rootView, id);
            if (calendarList == null) {
                break missingId;
            }
            id = R.id.empty_state_calendar;
            View emptyStateCalendar = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateCalendar == null) {
                break missingId;
            }
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // Runs only after the header view has been found; any exception it throws propagates
            // unchanged out of this bind.
            AddressItemBinding header = AddressItemBinding.bind(headerView);
            return new FragmentCalendarBinding(rootView, calendarList, emptyStateCalendar, header);
        }
        // Reached only through a break; the message names the first of the three ids that returned
        // null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
