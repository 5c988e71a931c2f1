/*
 * Holds the single empty-service card, keeping its binding for the text choice and the binding's
 * icon field, cast to MaterialButton, as the directions button.
 */
package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.ui.RouteCardBinding;

public final class EmptyGeoreferencedHolder extends RecyclerView.ViewHolder {
    public final RouteCardBinding binding;
    public final MaterialButton directionsButton;

    public EmptyGeoreferencedHolder(RouteCardBinding binding) {
        super((MaterialCardView) binding.root);
        this.binding = binding;
        this.directionsButton = (MaterialButton) binding.icon;
    }
}
