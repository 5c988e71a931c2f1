/*
 * Holds the title text of the today pickups section header, which TodaySectionAdapter creates and
 * fills in onBindHeaderViewHolder.
 */
package app.listing.adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velsator.mobile.a2a.R;

public final class TodayHeaderViewHolder extends RecyclerView.ViewHolder {
  public final TextView headerText;

  public TodayHeaderViewHolder(@NonNull View view) {
    super(view);
    View viewById = view.findViewById(R.id.today_service_header);
    // A header layout without this id fails here at construction, not at bind time.
    Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
    this.headerText = (TextView) viewById;
  }
}
