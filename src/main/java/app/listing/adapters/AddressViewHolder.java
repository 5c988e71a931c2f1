package app.listing.adapters;

import J2.h0_2;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.CardListBinding;

public final class AddressViewHolder extends h0_2 {
    public final ImageView icon;
    public final TextView serviceDescription;
    public final TextView street;

    /**
     * The street comes from the binding's subtitle and the description from its title. The icon is
     * its divider field, cast to ImageView.
     */
    public AddressViewHolder(CardListBinding cardListBinding) {
        super((ConstraintLayout) cardListBinding.root);
        this.street = cardListBinding.subtitle;
        this.serviceDescription = cardListBinding.title;
        this.icon = (ImageView) cardListBinding.divider;
    }
}
