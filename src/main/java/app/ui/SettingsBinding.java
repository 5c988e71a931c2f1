/*
 * Holds the views of a settings screen with a CoordinatorLayout root, including a list, a floating
 * action button and a switch. All views are passed to the constructor with no lookups or checks,
 * and getRoot returns the CoordinatorLayout.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;
    public final FrameLayout container;
    public final View header;
    public final View overlay;
    public final ExtendedFloatingActionButton fab;
    public final TextView emptyText;
    public final SwitchMaterial toggle;
    public final FrameLayout footer;
    public final RecyclerView list;
    public final TextView summary;

    /**
     * Several parameters share a type: two FrameLayouts for container and footer, two Views for
     * header and overlay, and two TextViews for emptyText and summary. Only position tells each
     * pair apart, so a swapped pair compiles unnoticed.
     */
    public SettingsBinding(CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, View view, View view2,
                           ExtendedFloatingActionButton extendedFloatingActionButton, TextView textView,
                           SwitchMaterial switchMaterial, FrameLayout frameLayout2, RecyclerView recyclerView,
                           TextView textView2) {
        this.rootLayout = coordinatorLayout;
        this.container = frameLayout;
        this.header = view;
        this.overlay = view2;
        this.fab = extendedFloatingActionButton;
        this.emptyText = textView;
        this.toggle = switchMaterial;
        this.footer = frameLayout2;
        this.list = recyclerView;
        this.summary = textView2;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
