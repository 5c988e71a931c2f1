/*
 * Binds route cards in two layouts that share a title and an icon view. variant records which
 * layout was used, so getRoot can cast the root as MaterialCardView for 0 and as ConstraintLayout
 * otherwise.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

public final class RouteCardBinding implements ViewBinding {
    // Selects which layout this binding wraps
    public final int variant;
    public final ViewGroup root;
    public final TextView title;
    public final View icon;

    /**
     * The caller chooses the variant, and icon receives a TextView. With variant 0 the root must
     * be a MaterialCardView, or getRoot throws ClassCastException.
     */
    public RouteCardBinding(ViewGroup viewGroup, TextView textView, TextView textView2, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.title = textView;
        this.icon = textView2;
    }

    @Override // ViewBinding
    public final View getRoot() {
        int i = this.variant;
        ViewGroup viewGroup = this.root;
        switch (i) {
            case 0:
                return (MaterialCardView) viewGroup;
            case 1:
                return (ConstraintLayout) viewGroup;
            default:
                return (ConstraintLayout) viewGroup;
        }
    }

    /**
     * Fixes variant 1 with an ImageView icon, so getRoot's ConstraintLayout cast matches the root
     * passed here.
     */
    public RouteCardBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.variant = 1;
        this.root = constraintLayout;
        this.icon = imageView;
        this.title = textView;
    }
}
