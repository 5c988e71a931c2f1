package app.listing.adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velsator.mobile.a2a.R;

/**
 * RecyclerView ViewHolder for section headers.
 *
 * <p>Holds the header title text view.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
  /**
   * Resolved once from header_text at construction, so binding a header never repeats the view
   * lookup.
   */
  public final TextView headerText;

  /**
   * Constructs a new HeaderViewHolder.
   *
   * @param itemView The view for this holder
   */
  public HeaderViewHolder(@NonNull View itemView) {
    super(itemView);
    View viewById = itemView.findViewById(R.id.header_text);
    Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
    this.headerText = (TextView) viewById;
  }
}
