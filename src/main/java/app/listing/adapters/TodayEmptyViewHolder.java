package app.listing.adapters;

import J2.h0_2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velsator.mobile.a2a.R;

/**
 * Holds the empty-state text view. TodaySectionAdapter sets its message when the pickup list is
 * empty.
 */
public final class TodayEmptyViewHolder extends h0_2 {
  public final TextView emptyText;

  public TodayEmptyViewHolder(@NonNull View view) {
    super(view);
    View viewById = view.findViewById(R.id.today_service_empty_state);
    o8.g_2.d(viewById, "findViewById(...)");
    this.emptyText = (TextView) viewById;
  }
}
