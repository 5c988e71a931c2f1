/*
 * Serves two row layouts with one class. The constructor used decides which four view fields are
 * filled, and the other four stay null. Code holding a binding must therefore read only the fields
 * of the layout it built; both constructors set root.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The views of a summary row, for one of two layouts: item_washing_address (built by
 * ServiceListAdapter) or item_menu_destination (built by MenuAdapter). The fields of the other
 * layout are null.
 */
public final class SummaryBinding implements ViewBinding {
    public final ConstraintLayout root;
    // item_washing_address: item_delete_icon, item_washing_address_name, item_washing_icon, item_washing_subtitle
    public final ImageView badgeIcon;
    public final TextView title;
    public final ImageView icon;
    public final TextView subtitle;
    // item_menu_destination: item_destination_image, item_destination_label_new, item_destination_name, item_divider
    public final ImageView image;
    public final TextView newLabel;
    public final TextView label;
    public final View divider;

    /**
     * The two constructors are told apart by the fourth argument: an ImageView picks this washing
     * address form, and a TextView picks the menu form. A literal null there fits both, so the
     * call does not compile.
     */
    public SummaryBinding(ConstraintLayout root, ImageView badgeIcon, TextView title, ImageView icon, TextView subtitle) {
        this.root = root;
        this.badgeIcon = badgeIcon;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        // Final fields must each be assigned, so the menu fields are set to null here.
        this.image = null;
        this.newLabel = null;
        this.label = null;
        this.divider = null;
    }

    public SummaryBinding(ConstraintLayout root, ImageView image, TextView newLabel, TextView label, View divider) {
        this.root = root;
        this.badgeIcon = null;
        this.title = null;
        this.icon = null;
        this.subtitle = null;
        this.image = image;
        this.newLabel = newLabel;
        this.label = label;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
