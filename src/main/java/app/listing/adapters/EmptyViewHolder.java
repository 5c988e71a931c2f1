/*
 * Wraps a given view as a RecyclerView row holder that looks up no child views.
 */
package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
