/*
 * Holds a calendar header row and keeps its single header TextView, found by ID at construction.
 */
package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.velsator.mobile.a2a.R;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarHeaderHolder extends RecyclerView.ViewHolder {
    public final TextView headerText;

    public CalendarHeaderHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // A layout without this ID makes the check below throw, so the holder is never built with
        // a null headerText.
        View findViewById = itemView.findViewById(R.id.item_calendar_header_text);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.headerText = (TextView) findViewById;
    }
}
