package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.ui.ReminderBinding;

/**
 * RecyclerView ViewHolder for reminder items.
 *
 * <p>Each instance represents a single reminder row with:
 * <ul>
 *   <li><b>Badge icon</b></li>
 *   <li><b>Title</b></li>
 *   <li><b>Subtitle</b></li>
 *   <li><b>Icon</b></li>
 *   <li><b>Time text</b></li>
 *   <li><b>Toggle switch:</b> Enable/disable reminder</li>
 * </ul>
 *
 * @see ServiceListAdapter
 */
public final class ReminderViewHolder extends RecyclerView.ViewHolder {
  public final ImageView badgeIcon;
  public final ImageView iconView;
  public final TextView subtitleText;
  public final TextView timeText;
  public final TextView titleText;
  public final SwitchMaterial toggle;

  /**
   * Constructs a new ReminderViewHolder.
   *
   * @param binding ViewBinding for the reminder item layout
   */
  public ReminderViewHolder(@NonNull ReminderBinding binding) {
    // Only copies the six references from the binding, so the binding's layout decides which views
    // exist. Nothing here checks for missing ones.
    super(binding.root);
    TextView textView = binding.title;
    this.titleText = textView;
    TextView textView2 = binding.subtitle;
    this.subtitleText = textView2;
    ImageView imageView = binding.icon;
    this.iconView = imageView;
    TextView textView3 = binding.time;
    this.timeText = textView3;
    // A listener attached to this switch also fires when its checked state is set in code.
    SwitchMaterial switchMaterial = binding.toggle;
    this.toggle = switchMaterial;
    ImageView imageView2 = binding.badgeIcon;
    this.badgeIcon = imageView2;
  }
}
