/*
 * Holds the seven views of one reminder row, stored by the constructor exactly as given, with
 * getRoot returning the ConstraintLayout.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The views of item_reminder, looked up by ServiceListAdapter: item_reminder_bell is badgeIcon,
 * item_reminder_header the title, item_reminder_switch the toggle and item_reminder_text the time.
 */
public final class ReminderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView badgeIcon;
    public final TextView title;
    public final ImageView icon;
    public final TextView subtitle;
    public final SwitchMaterial toggle;
    public final TextView time;

    /**
     * Nothing is found or checked here. badgeIcon and icon are both ImageView, and title, subtitle
     * and time are all TextView. Swapping two of them in a call still compiles but wires the wrong
     * view to the field.
     */
    public ReminderBinding(ConstraintLayout root, ImageView badgeIcon, TextView title, ImageView icon,
                           TextView subtitle, SwitchMaterial toggle, TextView time) {
        this.root = root;
        this.badgeIcon = badgeIcon;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.toggle = toggle;
        this.time = time;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
