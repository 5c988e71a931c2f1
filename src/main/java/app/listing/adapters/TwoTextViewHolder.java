package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.RouteCardBinding;

/**
 * RecyclerView ViewHolder showing two text views.
 */
public final class TwoTextViewHolder extends RecyclerView.ViewHolder {
  public final TextView subtitleText;
  public final TextView titleText;

  /**
   * Constructs a new TwoTextViewHolder.
   *
   * @param binding [RouteCardBinding] for the list item layout
   */
  public TwoTextViewHolder(@NonNull RouteCardBinding binding) {
    super((ConstraintLayout) binding.root);
    TextView textView = binding.title;
    this.titleText = textView;
    // The binding's icon field must hold a TextView here. BinViewHolder reads the same field as an
    // ImageView.
    this.subtitleText = (TextView) binding.icon;
  }
}
