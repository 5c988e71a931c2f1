/*
 * Covers three card layouts that share a title, subtitle, icon, button and detail view. Each
 * constructor fixes variant to 0, 1 or 2 and stores that layout's root, and getRoot uses variant
 * to cast the root back to its declared type. Because only these constructors set variant, each
 * cast in getRoot matches the root its constructor received.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardButtonBinding implements ViewBinding {
    // Selects which layout this binding wraps
    public final int variant;
    public final ViewGroup root;
    public final View button;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final View detail;

    /**
     * Variant 0: button is a ConstraintLayout and detail a TextView. This constructor differs from
     * the variant 2 one only in its third parameter's type, TextView versus ImageView, which
     * decides the overload.
     */
    public CardButtonBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView,
                             TextView textView2, TextView textView3, ImageView imageView) {
        this.variant = 0;
        this.root = constraintLayout;
        this.button = constraintLayout2;
        this.title = textView;
        this.subtitle = textView2;
        this.detail = textView3;
        this.icon = imageView;
    }

    @Override
    public final View getRoot() {
        int i2 = this.variant;
        ViewGroup viewGroup = this.root;
        switch (i2) {
            case 0:
                return (ConstraintLayout) viewGroup;
            case 1:
                return (MaterialCardView) viewGroup;
            default:
                return (ConstraintLayout) viewGroup;
        }
    }

    /**
     * Variant 1: the root is a MaterialCardView and button a MaterialButton, and title comes
     * before button in the parameter order.
     */
    public CardButtonBinding(MaterialCardView materialCardView, TextView textView, MaterialButton materialButton, ImageView imageView, TextView textView2, TextView textView3) {
        this.variant = 1;
        this.root = materialCardView;
        this.title = textView;
        this.button = materialButton;
        this.icon = imageView;
        this.subtitle = textView2;
        this.detail = textView3;
    }

    /**
     * Variant 2: detail holds an ImageView, so code reading detail must not assume a TextView.
     */
    public CardButtonBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, TextView textView2, ImageView imageView2) {
        this.variant = 2;
        this.root = constraintLayout;
        this.button = constraintLayout2;
        this.icon = imageView;
        this.title = textView;
        this.subtitle = textView2;
        this.detail = imageView2;
    }
}
