/*
 * Holds a card row built from a CardListBinding, keeping its subtitle, title and divider views;
 * the divider is cast to RecyclerView and the root to CardView.
 */
package app.listing.adapters;


import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CardListBinding;

public final class CardListHolder extends RecyclerView.ViewHolder {
	public final TextView subtitle;
	public final TextView title;
	public final RecyclerView divider;

	public CardListHolder(CardListBinding binding) {
		super((CardView) binding.root);
		this.subtitle = binding.subtitle;
		this.divider = (RecyclerView) binding.divider;
		this.title = binding.title;
	}
}
