/*
 * Holds a section header row for the day list, keeping the header TextView found by ID when
 * created.
 */
package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.velsator.mobile.a2a.R;

import kotlin.jvm.internal.Intrinsics;

public final class InfoHeaderHolder extends RecyclerView.ViewHolder {
    public final TextView headerText;

    public InfoHeaderHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // A layout lacking this ID fails the check below at construction instead of at bind.
        View findViewById = itemView.findViewById(R.id.item_info_header_text);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.headerText = (TextView) findViewById;
    }
}
