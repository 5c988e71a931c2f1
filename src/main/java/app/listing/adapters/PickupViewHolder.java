package app.listing.adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velsator.mobile.a2a.R;

/**
 * RecyclerView ViewHolder for pickup items.
 *
 * <p>Each instance represents a single pickup row with:
 * <ul>
 *   <li><b>Title:</b> the pickup subject</li>
 *   <li><b>Subtitle:</b> the pickup time</li>
 *   <li><b>Icon:</b> the waste category icon</li>
 *   <li><b>Info text:</b> shown only for clickable rows</li>
 * </ul>
 *
 * @see TodaySectionAdapter
 */
public final class PickupViewHolder extends RecyclerView.ViewHolder {
  /**
   * All four views are resolved once at construction. infoText is only shown or hidden by the
   * adapter, together with whether the row accepts clicks.
   */
  public final ImageView iconView;
  public final TextView infoText;
  public final TextView subtitleText;
  public final TextView titleText;

  /**
   * Constructs a new PickupViewHolder.
   *
   * @param itemView The view for this holder
   */
  public PickupViewHolder(@NonNull View itemView) {
    super(itemView);
    View viewById = itemView.findViewById(R.id.item_pickup_title);
    Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
    this.titleText = (TextView) viewById;
    View viewById2 = itemView.findViewById(R.id.item_pickup_subtitle);
    Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
    this.subtitleText = (TextView) viewById2;
    View viewById3 = itemView.findViewById(R.id.item_pickup_icon);
    Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
    this.iconView = (ImageView) viewById3;
    // item_pickup_info must be a TextView in the pickup layout, or the cast below throws
    // ClassCastException.
    View viewById4 = itemView.findViewById(R.id.item_pickup_info);
    Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(...)");
    this.infoText = (TextView) viewById4;
  }
}
