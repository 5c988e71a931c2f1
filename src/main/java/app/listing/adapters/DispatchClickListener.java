/*
 * Routes a row click back to one of several adapter types, chosen by mode, passing the row
 * position stored at construction. The owner is kept as Object and cast inside onClick, so its
 * class must match the mode or the click throws ClassCastException.
 */
package app.listing.adapters;

import android.view.View;

import app.ui.callbacks.FragmentActionLambda;
import app.ui.callbacks.FragmentCallback;
import app.ui.callbacks.TodayActionHandler;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchClickListener implements View.OnClickListener {

    public final int position;

    public final Object owner;

    // selects the owner's type and which of its callbacks gets the click
    public final int mode;

    public DispatchClickListener(int position, int mode, Object sender) {
        this.mode = mode;
        this.owner = sender;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 3 belong to SectionAdapter, 1 to MenuAdapter, 2 to ItemListAdapter, 4 to
        // TodaySectionAdapter, 5 to VademecumAdapter, and every other value to ServiceListAdapter.
        switch (mode) {
            case 0:
                SectionAdapter sectionAdapterBis = (SectionAdapter) owner;
                Intrinsics.checkNotNullParameter(sectionAdapterBis, "this$0");
                // Only mode 0 passes an item rather than an index: it reads the owner's list at
                // click time, so with position 2 the callback receives items.get(2).
                Object item = sectionAdapterBis.items.get(position);
                ((FragmentCallback) sectionAdapterBis.listener).invoke(item);
                break;
            case 1:
                MenuAdapter menuAdapter = (MenuAdapter) owner;
                Intrinsics.checkNotNullParameter(menuAdapter, "this$0");
                menuAdapter.onSelect.invoke(position);
                break;
            case 2:
                ItemListAdapter itemListAdapter = (ItemListAdapter) owner;
                Intrinsics.checkNotNullParameter(itemListAdapter, "this$0");
                ((FragmentCallback) itemListAdapter.selection).invoke(position);
                break;
            case 3:
                SectionAdapter sectionAdapter = (SectionAdapter) owner;
                Intrinsics.checkNotNullParameter(sectionAdapter, "this$0");

                // Mode 3 casts the same listener field to a different callback type than mode 0,
                // matching the SectionAdapter constructor that stored it.
                FragmentActionLambda fcs = ((FragmentActionLambda) sectionAdapter.listener);
                fcs.invoke(position);
                break;
            case 4:
                TodaySectionAdapter todaySectionAdapter = (TodaySectionAdapter) owner;
                Intrinsics.checkNotNullParameter(todaySectionAdapter, "this$0");

                todaySectionAdapter.listener.invoke(position);

                break;

            case 5:
                VademecumAdapter vad = (VademecumAdapter) owner;
                Intrinsics.checkNotNullParameter(vad, "this$0");
                vad.listener.invoke(position);
                break;
            default:

                ServiceListAdapter sla = (ServiceListAdapter) owner;
                Intrinsics.checkNotNullParameter(sla, "this$0");
                ((TodayActionHandler) sla.listener).invoke(position);
        }

    }
}
