/*
 * Applies window insets to a view's padding, as a Kotlin function of the view, the WindowInsets
 * and a PaddingSnapshot of extra padding. Mode selects the edges: most modes set bottom padding to
 * the system bottom inset plus the snapshot's bottom and keep the other sides; modes 3, 5 and 11
 * also zero the top; modes 12, 16 and every mode above 18 set only the top from the top inset plus
 * the snapshot's top; mode 18 sets both. Each result is the inset plus the snapshot value, not
 * plus the current padding, so repeated inset passes leave the padding unchanged.
 */
package app.ui.callbacks;

import android.view.View;
import android.view.WindowInsets;

import com.velsator.mobile.a2a.activities.MainActivity;
import com.velsator.mobile.a2a.fragments.AddressDetailFragment;
import com.velsator.mobile.a2a.fragments.AddressListFragment;
import com.velsator.mobile.a2a.fragments.BarcodeScannerReportingFragment;
import com.velsator.mobile.a2a.fragments.BaseWebViewFragment;
import com.velsator.mobile.a2a.fragments.BiciclamiFragment;
import com.velsator.mobile.a2a.fragments.CalendarFragment;
import com.velsator.mobile.a2a.fragments.InfoSostaDetailFragment;
import com.velsator.mobile.a2a.fragments.InfoSostaFragment;
import com.velsator.mobile.a2a.fragments.RemindersFragment;
import com.velsator.mobile.a2a.fragments.ReportingFragment;
import com.velsator.mobile.a2a.fragments.TodayFragment;
import com.velsator.mobile.a2a.fragments.VademecumFragment;
import app.ui.reports.PaddingSnapshot;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class WindowInsetsPaddingListener implements Function3 {
    public final int mode;

    public WindowInsetsPaddingListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        View view = (View) p0;
        WindowInsets windowInsets = (WindowInsets) p1;
        // The three arguments arrive untyped and are cast before the switch; a wrong type throws
        // ClassCastException whatever the mode.
        PaddingSnapshot paddingSnapshot = (PaddingSnapshot) p2;
        switch (mode) {
            case 0: {
                KProperty[] properties = AddressDetailFragment.delegatedProperties;
                // Each check throws, naming the parameter, if an argument is null, so no padding
                // is touched on null input.
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Intrinsics.checkNotNullParameter(paddingSnapshot, "padding");
                // Example: a 48 px navigation bar inset and a snapshot bottom of 16 give 64 px of
                // bottom padding, and the same 64 on every later pass.
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), windowInsets.getSystemWindowInsetBottom() + paddingSnapshot.bottom);
                return unit;
            }
            case 1: {
                KProperty[] properties = AddressDetailFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Intrinsics.checkNotNullParameter(paddingSnapshot, "padding");
                // Same bottom-only rule as mode 0.
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), windowInsets.getSystemWindowInsetBottom() + paddingSnapshot.bottom);
                return unit;
            }
            case 2: {
                KProperty[] properties = AddressListFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Intrinsics.checkNotNullParameter(paddingSnapshot, "padding");
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), windowInsets.getSystemWindowInsetBottom() + paddingSnapshot.bottom);
                return unit;
            }
            case 3: {
                KProperty[] properties = BarcodeScannerReportingFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Intrinsics.checkNotNullParameter(paddingSnapshot, "padding");
                // Top padding is forced to 0, discarding any top padding from the layout, while
                // the bottom follows the inset rule.
                view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), windowInsets.getSystemWindowInsetBottom() + paddingSnapshot.bottom);
                return unit;
            }
            case 4: {
                KProperty[] properties = BaseWebViewFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Intrinsics.checkNotNullParameter(paddingSnapshot, "padding");
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), windowInsets.getSystemWindowInsetBottom() + paddingSnapshot.bottom);
                return unit;
            }
            case 5: {
                KProperty[] properties = BiciclamiFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Intrinsics.checkNotNullParameter(paddingSnapshot, "padding");
                // Same as mode 3: top zeroed, bottom set to the inset plus the snapshot.
                view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), windowInsets.getSystemWindowInsetBottom() + paddingSnapshot.bottom);
                return unit;
            }
            case 6: {
                KProperty[] properties = CalendarFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(view, "calendarList");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Intrinsics.checkNotNullParameter(paddingSnapshot, "padding");
                // Bottom-only rule, so the last list rows can scroll clear of the navigation bar
                // area.
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), windowInsets.getSystemWindowInsetBottom() + paddingSnapshot.bottom);
                return unit;
            }
            case 7: {
                KProperty[] properties = InfoSostaDetailFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Intrinsics.checkNotNullParameter(paddingSnapshot, "padding");
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), windowInsets.getSystemWindowInsetBottom() + paddingSnapshot.bottom);
                return unit;
            }
            case 8: {
                KProperty[] properties = InfoSostaDetailFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Intrinsics.checkNotNullParameter(paddingSnapshot, "padding");
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), windowInsets.getSystemWindowInsetBottom() + paddingSnapshot.bottom);
                return unit;
            }
            case 9: {
                KProperty[] properties = InfoSostaFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Intrinsics.checkNotNullParameter(paddingSnapshot, "padding");
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), windowInsets.getSystemWindowInsetBottom() + paddingSnapshot.bottom);
                return unit;
            }
            case 10: {
                KProperty[] properties = RemindersFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Intrinsics.checkNotNullParameter(paddingSnapshot, "padding");
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), windowInsets.getSystemWindowInsetBottom() + paddingSnapshot.bottom);
                return unit;
            }
            case 11: {
                KProperty[] properties = ReportingFragment.properties;
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Intrinsics.checkNotNullParameter(paddingSnapshot, "padding");
                // Same as mode 3: top zeroed and bottom from the inset.
                view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), windowInsets.getSystemWindowInsetBottom() + paddingSnapshot.bottom);
                return unit;
            }
            case 12: {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Intrinsics.checkNotNullParameter(paddingSnapshot, "padding");
                // Only the top changes: a 24 px status bar inset and a snapshot top of 8 give 32;
                // the current bottom padding is kept.
                view.setPadding(view.getPaddingLeft(), windowInsets.getSystemWindowInsetTop() + paddingSnapshot.top, view.getPaddingRight(), view.getPaddingBottom());
                return unit;
            }
            case 13: {
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Intrinsics.checkNotNullParameter(paddingSnapshot, "padding");
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), windowInsets.getSystemWindowInsetBottom() + paddingSnapshot.bottom);
                return unit;
            }
            case 14: {
                KProperty[] properties = TodayFragment.delegates;
                Intrinsics.checkNotNullParameter(view, "v");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Intrinsics.checkNotNullParameter(paddingSnapshot, "padding");
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), windowInsets.getSystemWindowInsetBottom() + paddingSnapshot.bottom);
                return unit;
            }
            case 15: {
                KProperty[] properties = VademecumFragment.delegates;
                Intrinsics.checkNotNullParameter(view, "listView");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Intrinsics.checkNotNullParameter(paddingSnapshot, "padding");
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), windowInsets.getSystemWindowInsetBottom() + paddingSnapshot.bottom);
                return unit;
            }
            case 16: {
                Intrinsics.checkNotNullParameter(view, "appBarLayout");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Intrinsics.checkNotNullParameter(paddingSnapshot, "padding");
                // Same top-only rule as mode 12, so the app bar content sits below the status bar.
                view.setPadding(view.getPaddingLeft(), windowInsets.getSystemWindowInsetTop() + paddingSnapshot.top, view.getPaddingRight(), view.getPaddingBottom());
                return unit;
            }
            case 17: {
                Intrinsics.checkNotNullParameter(view, "viewPager");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Intrinsics.checkNotNullParameter(paddingSnapshot, "padding");
                // Bottom-only rule, as in the list modes.
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), windowInsets.getSystemWindowInsetBottom() + paddingSnapshot.bottom);
                return unit;
            }
            case 18: {
                int unsetFlags = MainActivity.UNSET_FLAGS;
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Intrinsics.checkNotNullParameter(paddingSnapshot, "padding");
                int top = windowInsets.getSystemWindowInsetTop() + paddingSnapshot.top;
                int bottom = windowInsets.getSystemWindowInsetBottom() + paddingSnapshot.bottom;
                // Both edges are recomputed: insets of 24 top and 48 bottom with a snapshot of 8
                // and 16 give 32 and 64, while left and right are kept.
                view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
                return unit;
            }
            default: {
                int unsetFlags = MainActivity.UNSET_FLAGS;
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(windowInsets, "insets");
                Intrinsics.checkNotNullParameter(paddingSnapshot, "padding");
                int top = windowInsets.getSystemWindowInsetTop() + paddingSnapshot.top;
                // Every mode above 18 lands here and updates the top only, like modes 12 and 16,
                // keeping the current bottom padding.
                view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
                return unit;
            }
        }
    }
}
