package app.listing.adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velsator.mobile.a2a.R;

/**
 * RecyclerView ViewHolder for VADEMECUM alphabetical list items.
 *
 * <p>Each instance represents a single VADEMECUM row with:
 * <ul>
 *   <li>[nameText]: the waste item name (`oggetto`)</li>
 *   <li>[descriptionText]: the geolocation type (`tipoGeolocalizzato`)</li>
 *   <li>[iconView]: the item icon</li>
 * </ul>
 *
 * @see VademecumAdapter
 */
public final class VademecumViewHolder extends RecyclerView.ViewHolder {
  public final ImageView iconView;
  public final TextView nameText;
  public final TextView descriptionText;

  /**
   * All three views are resolved once here from item_vademecum. Each ID must name a view of the
   * declared type, or its cast throws ClassCastException.
   */
  public VademecumViewHolder(@NonNull View itemView) {
    super(itemView);
    View viewById = itemView.findViewById(R.id.item_vademecum_name);
    Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
    this.nameText = (TextView) viewById;
    View viewById2 = itemView.findViewById(R.id.item_vademecum_description);
    Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
    this.descriptionText = (TextView) viewById2;
    View viewById3 = itemView.findViewById(R.id.item_vademecum_icon);
    Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
    this.iconView = (ImageView) viewById3;
  }
}
