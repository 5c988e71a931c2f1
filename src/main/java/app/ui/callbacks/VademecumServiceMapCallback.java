/*
 * Four callbacks for the service map fragment, chosen by kind. Kind 0 opens an external map for a
 * GeoItem. Kind 1 handles a newly selected address: it loads reminders for it and observes the
 * resulting services. Kind 2 swaps the pager and the empty view based on the view state. Every
 * other kind scrolls the pager to a given position. The fragment's view fields may be null, so
 * each is checked before use.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.velsator.mobile.a2a.api.models.GeoItem;
import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.fragments.VademecumServiceMapFragment;
import com.velsator.mobile.a2a.viewmodels.RemindersViewModel;

import timber.log.Timber;
import com.velsator.mobile.a2a.utils.Destination;
import com.velsator.mobile.a2a.utils.Event;
import com.velsator.mobile.a2a.utils.ViewState;
import app.ui.reports.MapIntents;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VademecumServiceMapCallback implements Function1 {
    public final int kind;
    public final VademecumServiceMapFragment fragment;

    public VademecumServiceMapCallback(VademecumServiceMapFragment obj, int i) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                GeoItem geoItem = (GeoItem) obj;
                Fragment this$0 = this.fragment;
                try {
                    // Any exception while building or starting the intent, such as no app able to
                    // handle it, is logged and swallowed, so a tap cannot crash the screen.
                    this$0.startActivity(MapIntents.toIntent(geoItem));
                    break;
                } catch (Exception e) {
                    Timber.e(e);
                    break;
                }
            case 1:
                Address address = (Address) obj;
                VademecumServiceMapFragment this$02 = this.fragment;
                RemindersViewModel value = (RemindersViewModel) this$02.sharedViewModel.getValue();
                // A null address fails here before the shared view model is changed.
                Intrinsics.checkNotNull(address);
                // The address and its display line are set before load() is called, so the load
                // runs with the new address.
                value.address = address;
                value.addressLine.setValue(address.getAddressLine());
                value.load();
                ((RemindersViewModel) this$02.sharedViewModel.getValue()).services.observe(this$02.getViewLifecycleOwner(), new FragmentActionLambda(5, this$02, address)::invoke);
                break;
            case 2:
                ViewState viewState = (ViewState) obj;
                VademecumServiceMapFragment this$03 = this.fragment;
                // A Destination clears the map and shows the empty view, while an Event hides the
                // empty view and shows the pager; other ViewState types change nothing.
                if (viewState instanceof Destination) {
                    this$03.servicesMap.clear();
                    View view = this$03.viewPager;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    View view2 = this$03.emptyView;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                        break;
                    }
                } else if (viewState instanceof Event) {
                    View view3 = this$03.emptyView;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    }
                    View view4 = this$03.viewPager;
                    if (view4 != null) {
                        view4.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                break;
            default:
                // The value must be a non-null Integer; it is the page index given to the pager.
                int intValue = ((Integer) obj).intValue();
                VademecumServiceMapFragment this$04 = this.fragment;
                ViewPager2 viewPager2 = this$04.viewPager;
                if (viewPager2 != null) {
                    viewPager2.setCurrentItem(intValue);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
