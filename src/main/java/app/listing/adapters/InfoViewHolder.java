/*
 * Caches the date text, description and icon of an info row. Each view is found once by ID in the
 * constructor, so later binding reads fields instead of searching the view tree.
 */
package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsator.mobile.a2a.R;

public final class InfoViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateText;
    public final TextView description;
    public final ImageView icon;

    public InfoViewHolder(View itemView) {
        super(itemView);
        // Each lookup is cast directly, so a view of another type under one of these IDs would
        // throw ClassCastException here.
        View viewById = itemView.findViewById(R.id.item_info_date_text);
        this.dateText = (TextView) viewById;
        View viewById2 = itemView.findViewById(R.id.item_info_description);
        this.description = (TextView) viewById2;
        View viewById3 = itemView.findViewById(R.id.item_info_icon);
        this.icon = (ImageView) viewById3;
    }
}
