/*
 * Binds a ScrollView root that holds a top and a bottom ConstraintLayout section, all passed in by
 * the caller.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ScrollContentBinding implements ViewBinding {
    public final ScrollView scrollView;
    public final ConstraintLayout topContent;
    public final ConstraintLayout bottomContent;

    /**
     * Both sections are ConstraintLayouts, so argument order alone decides which one is top and
     * which is bottom.
     */
    public ScrollContentBinding(ScrollView scrollView, ConstraintLayout constraintLayout,
                                ConstraintLayout constraintLayout2) {
        this.scrollView = scrollView;
        this.topContent = constraintLayout;
        this.bottomContent = constraintLayout2;
    }

    @Override
    public final View getRoot() {
        return scrollView;
    }
}
