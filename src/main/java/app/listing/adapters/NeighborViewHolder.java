package app.listing.adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velsator.mobile.a2a.R;

/**
 * RecyclerView ViewHolder for neighbor items.
 *
 * <p>Each instance represents a single neighbor row with:
 * <ul>
 *   <li><b>Neighbor name:</b> text of the row</li>
 *   <li><b>Delete icon:</b> icon next to the name</li>
 * </ul>
 */
public final class NeighborViewHolder extends RecyclerView.ViewHolder {
  /**
   * Both views are resolved once at construction from item_delete_icon and item_neighbor_text.
   * Rebound rows reuse these references instead of searching the view tree again.
   */
  public final ImageView deleteIcon;
  public final TextView neighborText;

  /**
   * Constructs a new NeighborViewHolder.
   *
   * @param itemView The view for this holder
   */
  public NeighborViewHolder(@NonNull View itemView) {
    super(itemView);
    View viewById = itemView.findViewById(R.id.item_neighbor_text);
    Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
    this.neighborText = (TextView) viewById;
    View viewById2 = itemView.findViewById(R.id.item_delete_icon);
    Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
    this.deleteIcon = (ImageView) viewById2;
  }
}
