/*
 * Unpacks a CardButtonBinding into fields that OnboardingAdapter.onBindViewHolder reads, and uses
 * the binding root as the item view.
 */
package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.CardButtonBinding;

/**
 * RecyclerView ViewHolder for onboarding items.
 *
 * <p>Holds the views of one onboarding page taken from its binding.
 *
 * @see OnboardingAdapter
 */
public final class OnboardingViewHolder extends RecyclerView.ViewHolder {
  public final ConstraintLayout artworkContainer;
  public final ImageView endImage;
  public final TextView messageText;
  public final ImageView startImage;
  public final TextView titleText;

  public OnboardingViewHolder(@NonNull CardButtonBinding binding) {
    // The cast requires the binding root to be a ConstraintLayout, otherwise construction throws
    // ClassCastException.
    super((ConstraintLayout) binding.root);
    // The binding's field names differ from the holder's: button becomes artworkContainer,
    // subtitle becomes messageText, detail becomes endImage, and icon becomes startImage.
    ConstraintLayout value = (ConstraintLayout) binding.button;
    this.artworkContainer = value;
    TextView textView = binding.subtitle;
    this.messageText = textView;
    TextView textView2 = binding.title;
    this.titleText = textView2;
    ImageView imageView = (ImageView) binding.detail;
    this.endImage = imageView;
    ImageView imageView2 = binding.icon;
    this.startImage = imageView2;
  }
}
