/*
 * Holds a card row's child views, taken once from a CardButtonBinding, so the adapter can set
 * text, icon and button listener without looking views up again on every bind.
 */
package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.ui.CardButtonBinding;

public final class GeoViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final TextView descriptionView;
    public final MaterialButton directionsButton;

    public GeoViewHolder(CardButtonBinding binding) {
        super((MaterialCardView)binding.root);
        // The holder's names differ from the binding's: titleView takes the binding's detail view,
        // and descriptionView takes its title view.
        this.titleView = (TextView)binding.detail;
        this.subtitleView = binding.subtitle;
        this.iconView = binding.icon;
        this.descriptionView = binding.title;
        this.directionsButton = (MaterialButton)binding.button;
    }

}
