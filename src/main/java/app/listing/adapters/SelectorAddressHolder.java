/*
 * Holds one row of the address selector section, keeping the label and street TextViews found by
 * ID when created.
 */
package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.velsator.mobile.a2a.R;

import kotlin.jvm.internal.Intrinsics;

public final class SelectorAddressHolder extends RecyclerView.ViewHolder {
    public final TextView labelText;
    public final TextView streetText;

    public SelectorAddressHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Each lookup is checked at once, so a layout lacking either ID fails here; the street
        // view is looked up first, so it is the one reported if both are absent.
        View findViewById = itemView.findViewById(R.id.item_selector_address_street);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.streetText = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.item_address_selector_label);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.labelText = (TextView) findViewById2;
    }
}
