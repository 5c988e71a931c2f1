/*
 * Holds the three views of an address row so the adapter can fill them without repeated lookups;
 * all three are taken from a CardListBinding.
 */
package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.CardListBinding;

public final class AddressViewHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView serviceDescription;
    public final TextView street;

    /**
     * Binding fields are reused under other roles: subtitle becomes the street, title the service
     * text, and divider is cast to ImageView for the icon.
     */
    public AddressViewHolder(CardListBinding cardListBinding) {
        super((ConstraintLayout) cardListBinding.root);
        this.street = cardListBinding.subtitle;
        this.serviceDescription = cardListBinding.title;
        this.icon = (ImageView) cardListBinding.divider;
    }
}
