package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.RouteCardBinding;

/**
 * RecyclerView ViewHolder for a bin row with a description and an icon.
 *
 * @see ProductAdapter
 */
public final class BinViewHolder extends RecyclerView.ViewHolder {
  public final TextView descriptionText;

  public final ImageView iconView;

  /**
   * Reads binding.title as the description and casts binding.icon to ImageView. ProductAdapter
   * builds this binding with an ImageView in that slot.
   */
  public BinViewHolder(@NonNull RouteCardBinding binding) {
    super((ConstraintLayout) binding.root);
    TextView textView = binding.title;
    this.descriptionText = textView;
    this.iconView = (ImageView) binding.icon;
  }
}
