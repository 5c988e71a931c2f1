/*
 * Handles a click on a chip row. It records the clicked position as the adapter's single selection
 * and redraws the row that held the selection before. It then sets the clicked chip's checked
 * state and passes the item and its position to the adapter's listener. The adapter's selection
 * field is the state shared across rows.
 */
package app.listing.adapters;

import app.addresses.GeoType;
import app.ui.callbacks.ReminderActionCallback;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final ItemListAdapter owner;
    public final int position;
    public final ChipHolder holder;
    public final GeoType listener;

    public SelectionClickListener(ItemListAdapter owner, int position, ChipHolder holder, GeoType listener) {
        this.owner = owner;
        this.position = position;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        ItemListAdapter adapter = this.owner;
        ChipHolder chipHolder = this.holder;
        GeoType item = this.listener;
        int clickedPosition = this.position;
        Integer selected = clickedPosition;
        Integer previous = (Integer)adapter.selection;
        // The old selection must be read before this overwrite, because it is the only record of
        // which row to redraw.
        adapter.selection = selected;
        boolean unchanged = selected.equals(previous);
        boolean checked = true;
        // refresh the previously selected row so its chip gets unchecked
        if (!unchanged && previous != null) {
            int previousPosition = previous.intValue();
            adapter.notifyItemRangeChanged(previousPosition, 1, null);
        }

        Integer current = (Integer)adapter.selection;
        // True only when the stored selection equals the clicked position, which holds right after
        // the assignment above. Clicking position 3 twice therefore keeps the chip checked and
        // redraws no other row.
        boolean isChecked = current == null || clickedPosition != current.intValue() ? false : checked;
        chipHolder.chip.setChecked(isChecked);
        // The listener is called on every click, including a repeat click on the row that is
        // already selected.
        Integer selectedPosition = clickedPosition;
        ((ReminderActionCallback)adapter.listener).invoke(item, selectedPosition);
    }
}
