/*
 * Holds one address row and exposes three of its text views taken from a CardButtonBinding,
 * keeping the binding so the adapter can reach the card root and icon for click listeners.
 */
package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.CardButtonBinding;

public final class AddressHolder extends RecyclerView.ViewHolder {
    public final CardButtonBinding binding;
    public final TextView labelView;
    public final TextView mainLabelView;
    public final TextView streetView;

    public AddressHolder(CardButtonBinding binding) {
        super((ConstraintLayout) binding.root);
        this.binding = binding;
        TextView textView = binding.title;
        this.labelView = textView;
        this.mainLabelView = (TextView) binding.detail;
        this.streetView = binding.subtitle;
    }
}
