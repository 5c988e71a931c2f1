/*
 * Binds a ConstraintLayout root holding a title TextView and a ViewPager2; the caller supplies all
 * three views and getRoot returns the ConstraintLayout.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView title;
    public final ViewPager2 pager;

    public ViewPagerBinding(ConstraintLayout constraintLayout, TextView textView, ViewPager2 viewPager2) {
        this.rootLayout = constraintLayout;
        this.title = textView;
        this.pager = viewPager2;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
