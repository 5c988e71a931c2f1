package app.listing.adapters;

import J2.h0_2;

import android.view.View;

/**
 * Holder with no bound child views, wrapping only the given view.
 */
public final class EmptyViewHolder extends h0_2 {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
