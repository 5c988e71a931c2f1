/*
 * Holds the empty-state text of the today pickups section, which TodaySectionAdapter creates for
 * its empty layout and fills in onBindEmptyViewHolder.
 */
package app.listing.adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velsator.mobile.a2a.R;

public final class TodayEmptyViewHolder extends RecyclerView.ViewHolder {
  public final TextView emptyText;

  public TodayEmptyViewHolder(@NonNull View view) {
    super(view);
    View viewById = view.findViewById(R.id.today_service_empty_state);
    // A layout lacking this id fails here at construction, not later at bind.
    Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
    this.emptyText = (TextView) viewById;
  }
}
