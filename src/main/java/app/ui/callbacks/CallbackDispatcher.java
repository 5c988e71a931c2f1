/*
 * Handles ViewPager2 page events in one of four modes chosen by kind. Kinds 0 and 1 pass the
 * selected page to a map view on the given fragment. Kind 2 recolours the status bar from the
 * walkthrough page data. Kind 3, made by the no-argument constructor, keeps a list of callbacks
 * and forwards all three event types to each of them in order. Only kind 3 reacts to scroll and
 * scroll-state events.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.addresses.OnboardingItem;

import com.velsator.mobile.a2a.fragments.ServiceMapFragment;
import com.velsator.mobile.a2a.fragments.VademecumServiceMapFragment;
import com.velsator.mobile.a2a.fragments.WalkthroughFragment;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

public final class CallbackDispatcher extends ViewPager2.OnPageChangeCallback {

    public final int kind;
    /**
     * Holds either the owning fragment (kinds 0–2) or a list of callbacks (kind 3), and each
     * branch casts it to match its kind.
     */
    public final Object callbacks;

    public CallbackDispatcher(Fragment fragment, int kind) {
        super();

        this.kind = kind;
        this.callbacks = fragment;
    }

    // Kind 3 forwards every page event to the registered callbacks.
    public CallbackDispatcher() {
        super();

        this.kind = 3;
        // The list starts empty with capacity 3; dispatch walks it in insertion order.
        this.callbacks = new ArrayList(3);
    }

    @Override
    public final void onPageSelected(int position) {
        // Any kind other than 0, 1 or 2 reaches the default branch and is treated as a callback
        // list.
        switch (kind) {
            case 0: {
                ((ServiceMapFragment) callbacks).mapView.selectPage(position);
                return;
            }
            case 1: {
                ((VademecumServiceMapFragment) callbacks).servicesMap.selectPage(position);
                return;
            }
            case 2: {
                WalkthroughFragment f = (WalkthroughFragment) callbacks;
                Window window;
                // The labelled block jumps to the colour update only when both the activity and
                // its window exist; a detached fragment returns without doing anything.
                window_block: {
                    Activity activity = f.getActivity();
                    if (activity != null) {
                        window = activity.getWindow();
                        if (window != null) break window_block;
                    }
                    return;
                }
                window.setStatusBarColor(ContextCompat.getColor(f.requireActivity(),
                        ((OnboardingItem) ((List) f.pages.getValue()).get(position)).statusBarColor));
                return;
            }
            default: {
                List<ViewPager2.OnPageChangeCallback> list = (List<ViewPager2.OnPageChangeCallback>) callbacks;
                try {
                    for (ViewPager2.OnPageChangeCallback callback : list) {
                        callback.onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Kinds 0 to 2 fall through the switch and ignore scroll-state changes.
        switch (kind) {
            case 3: {
                List<ViewPager2.OnPageChangeCallback> list = (List<ViewPager2.OnPageChangeCallback>) callbacks;
                try {
                    for (ViewPager2.OnPageChangeCallback callback : list) {
                        callback.onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only kind 3 forwards scroll offsets; the other kinds ignore them.
        switch (kind) {
            case 3: {
                List<ViewPager2.OnPageChangeCallback> list = (List<ViewPager2.OnPageChangeCallback>) callbacks;
                try {
                    for (ViewPager2.OnPageChangeCallback callback : list) {
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            }
        }
    }
}
