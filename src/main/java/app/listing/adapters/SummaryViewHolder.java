/*
 * Copies title, subtitle, icon and badge views from a SummaryBinding into final fields, and the
 * binding root becomes the item view.
 */
package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.SummaryBinding;

/**
 * RecyclerView ViewHolder for summary card.
 */
public final class SummaryViewHolder extends RecyclerView.ViewHolder {
  public final ImageView badgeIcon;
  public final ImageView iconView;
  public final TextView subtitleText;
  public final TextView titleText;

  public SummaryViewHolder(@NonNull SummaryBinding binding) {
    super(binding.root);
    TextView textView = binding.title;
    this.titleText = textView;
    TextView textView2 = binding.subtitle;
    this.subtitleText = textView2;
    // Only icon is cast explicitly, so a non-ImageView in that slot throws ClassCastException at
    // construction.
    this.iconView = (ImageView) binding.icon;
    ImageView imageView2 = binding.badgeIcon;
    this.badgeIcon = imageView2;
  }
}
