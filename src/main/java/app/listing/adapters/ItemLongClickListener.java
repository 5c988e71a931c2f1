/*
 * Long-press handler for address rows. It passes the row position recorded at bind time to the
 * adapter's listener.
 */
package app.listing.adapters;

import android.view.View;

import kotlin.Function;

import app.ui.callbacks.FragmentActionLambda;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ItemListAdapter adapter;
    public final int position;

    public ItemLongClickListener(ItemListAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        ItemListAdapter adapter = this.adapter;
        Function listener = adapter.listener;
        ((FragmentActionLambda) listener).invoke(Integer.valueOf(this.position));
        // Returning true consumes the long press, so no regular click fires after it.
        return true;
    }
}
