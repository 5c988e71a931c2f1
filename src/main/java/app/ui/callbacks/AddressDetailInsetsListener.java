/*
 * Called with a view, its window insets and a padding snapshot, it lifts the view's bottom margin
 * by the bottom system window inset plus a fixed dimension. It returns Unit so it can serve as a
 * Kotlin three-argument function.
 */
package app.ui.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.fragment.app.Fragment;

import app.ui.reports.PaddingSnapshot;
import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.fragments.AddressDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class AddressDetailInsetsListener implements Function3 {

    public final AddressDetailFragment fragment;



    public AddressDetailInsetsListener(AddressDetailFragment fragment) {

        this.fragment = fragment;

    }



    @Override

    public final Object invoke(Object p1, Object p2, Object p3) {

        ViewGroup.MarginLayoutParams layoutParams;

        View v = (View) p1;

        WindowInsets insets = (WindowInsets) p2;

        PaddingSnapshot newPadding = (PaddingSnapshot) p3;

        KProperty[] kPropertyArr = AddressDetailFragment.delegatedProperties;

        Fragment host = this.fragment;

        Intrinsics.checkNotNullParameter(host, "this$0");

        Intrinsics.checkNotNullParameter(v, "v");

        Intrinsics.checkNotNullParameter(insets, "insets");

        Intrinsics.checkNotNullParameter(newPadding, "padding");

        // Only margin-based layout params can carry a bottom margin. For any other kind, both
        // steps below are skipped and the view keeps its current layout.
        ViewGroup.LayoutParams layoutParams2 = v.getLayoutParams();

        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {

            layoutParams = (ViewGroup.MarginLayoutParams) layoutParams2;

        } else {

            layoutParams = null;

        }

        if (layoutParams != null) {

            int dimensionPixelSize = host.getResources().getDimensionPixelSize(R.dimen.extended_fab_bottom_padding);

            // With a 48 px bottom inset and a 16 px dimension, the margin becomes 64 px. The
            // margin is replaced rather than added to, so repeated inset passes do not pile up.
            layoutParams.bottomMargin = insets.getSystemWindowInsetBottom() + dimensionPixelSize;

        }

        if (layoutParams != null) {

            // The params object was changed in place, so it is set back on the view to make it
            // request a new layout with the changed margin.
            v.setLayoutParams(layoutParams);

        }

        return Unit.INSTANCE;

    }

}
