package app.listing.adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velsator.mobile.a2a.R;

/**
 * RecyclerView view holder for VADEMECUM section headers.
 *
 * <p>Stores only the header text view used to display the section letter.
 */
public final class CalendarHeaderViewHolder extends RecyclerView.ViewHolder {
  public final TextView headerText;

  /**
   * The adapter writes a single character, the section letter, into this text view on every header
   * bind.
   */
  public CalendarHeaderViewHolder(@NonNull View itemView) {
    super(itemView);
    View viewById = itemView.findViewById(R.id.item_calendar_header_text);
    Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
    this.headerText = (TextView) viewById;
  }
}
