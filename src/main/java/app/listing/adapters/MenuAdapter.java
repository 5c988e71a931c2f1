/*
 * Shows drawer menu destinations, one row per DrawerItem, with a label, icon, an optional second
 * label, a highlight for the chosen row and a divider under the last row. Clicks go through
 * DispatchClickListener in mode 1, which calls onSelect with the row position. selectedPosition is
 * read on every bind but set only from outside the adapter, so callers change it and then rebind
 * rows to move the highlight.
 */
package app.listing.adapters;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.addresses.DrawerItem;
import app.ui.SummaryBinding;
import app.ui.callbacks.FragmentActionLambda;

import com.velsator.mobile.a2a.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List destinations;
    public final FragmentActionLambda onSelect;

    /**
     * While null no row is highlighted; a value outside 0 to size minus one also highlights
     * nothing.
     */
    public Integer selectedPosition;

    public MenuAdapter(List<DrawerItem> list, FragmentActionLambda function1) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        this.destinations = list;
        this.selectedPosition = null;
        this.onSelect = function1;
    }

    @Override
    public final int getItemCount() {
        return this.destinations.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        MenuDestinationHolder holder = (MenuDestinationHolder) baseViewHolder;
        List list = this.destinations;
        DrawerItem drawerItem = (DrawerItem) list.get(position);
        String str = drawerItem.title;

        holder.labelView.setText(str);
        ImageView imageView = holder.imageView;
        imageView.setImageResource(drawerItem.iconRes);
        // The item's selected flag drives newLabelView, not the row highlight; both branches set
        // visibility because holders are recycled.
        if (drawerItem.selected) {
            holder.newLabelView.setVisibility(0);
        } else {
            holder.newLabelView.setVisibility(8);
        }
        Integer num = this.selectedPosition;
        // Example: selectedPosition 2 selects and tints only the row at position 2; every other
        // row clears its tint to undo state left from recycling.
        boolean isSelected = num != null && position == num.intValue();
        View view = holder.itemView;
        view.setSelected(isSelected);
        if (isSelected) {
            Resources resources = view.getContext().getResources();
            int azure500 = R.color.azure500;
            imageView.setImageTintList(ColorStateList.valueOf(ResourcesCompat.getColor(resources, azure500, null)));
        } else {
            imageView.setImageTintList(null);
        }
        // getLastIndex is size minus one, so with five items only position 4 shows the divider.
        if (position == CollectionsKt.getLastIndex(list)) {
            holder.dividerView.setVisibility(0);
        } else {
            holder.dividerView.setVisibility(8);
        }
        // The listener keeps the position of this bind.
        view.setOnClickListener(new DispatchClickListener(position, 1, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_destination, parent, false);
        // id tracks the current lookup so the exception below names the first missing view.
        int id = R.id.item_destination_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.item_destination_label_new;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.item_destination_name;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.item_divider;
                    View view2 = ViewBindings.findChildViewById(view, id);
                    if (view2 != null) {
                        return new MenuDestinationHolder(new SummaryBinding((ConstraintLayout) view, imageView, textView, textView2, view2));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
