/*
 * Binds a screen made of a ConstraintLayout root with one RecyclerView; the caller supplies both
 * views and getRoot returns the ConstraintLayout.
 */
package app.ui;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView list;

    public RecyclerBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        this.rootLayout = constraintLayout;
        this.list = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
