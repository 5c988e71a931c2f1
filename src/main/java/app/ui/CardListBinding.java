/*
 * Binds list cards that have a title, a subtitle and one extra view exposed as both divider and
 * toggleButton. The caller passes the variant, and getRoot casts the stored root by it: 0 and 1 as
 * ConstraintLayout, any other value as CardView.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardListBinding implements ViewBinding {
    // Selects which layout this binding wraps
    public final int variant;
    public final ViewGroup root;
    public final View divider;
    // ClickHandler reads layout_address_selector's dropdown indicator as toggleButton
    public final View toggleButton;
    public final TextView title;
    public final TextView subtitle;

    /**
     * Nothing checks that the root fits the variant; a mismatch only shows up as
     * ClassCastException when getRoot runs.
     */
    public CardListBinding(ViewGroup viewGroup, View view, TextView textView, TextView textView2, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.divider = view;
        this.toggleButton = view;
        this.title = textView;
        this.subtitle = textView2;
    }

    @Override // ViewBinding
    public final View getRoot() {
        int i = this.variant;
        ViewGroup viewGroup = this.root;
        switch (i) {
            case 0:
                return (ConstraintLayout) viewGroup;
            case 1:
                return (ConstraintLayout) viewGroup;
            default:
                return (CardView) viewGroup;
        }
    }
}
