/*
 * Two no-argument actions for the service map fragment. Kind 0 does one of two things, depending
 * on the fragment's initialized flag. It either navigates to the calendar with a screenView
 * argument, or opens a web page picked from the service type, the address's city and the url
 * navigation argument. Other kinds need the map to exist. They configure insets, the pager's page
 * count and its transformer. They then subscribe to the selected address, the view state and the
 * items, each observer tied to the view lifecycle.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.m4b.maps.GoogleMap;
import com.google.android.material.appbar.AppBarLayout;
import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.analytics.ScreenViewNames;
import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.fragments.VademecumServiceMapFragment;
import com.velsator.mobile.a2a.viewmodels.VademecumServiceMapViewModel;
import com.velsator.mobile.a2a.viewmodels.MainViewModel;

import app.fragments.observers.ViewStateObserver;
import androidx.navigation.NavController;
import app.ui.reports.AppUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VademecumServiceMapSetup implements Function0 {
    public final int kind;
    public final VademecumServiceMapFragment fragment;

    public VademecumServiceMapSetup(VademecumServiceMapFragment obj, int i) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        VademecumServiceMapFragment this$0 = this.fragment;
        switch (this.kind) {
            case 0:
                if (this$0.initialized) {
                    Bundle bundle = new Bundle();
                    ScreenViewNames names = ScreenViewNames.DLB_CALENDAR;
                    // The enum constant's name is what CalendarFragmentArgs.fromBundle reads under
                    // "screenView", so this key must match there.
                    bundle.putString("screenView", names.name());
                    NavController navController = this$0.navController;
                    // navController is a late-set property; if it is unset, a call here throws
                    // UninitializedPropertyAccessException instead of navigating.
                    if (navController != null) {
                        navController.navigate(R.id.action_vademecumServiceMapFragment_to_calendarFragment, bundle, null);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                } else {
                    VademecumServiceMapViewModel value = (VademecumServiceMapViewModel) this$0.serviceMapViewModel.getValue();
                    String type = this$0.getNavArgs().type;
                    String alternativeUrl = this$0.getNavArgs().url;
                    // With no address or no city, the url navigation argument is used unchanged.
                    Address address = value.address;
                    if (address != null) {
                        String city = address.getCity();
                        if (city != null) {
                            String str;
                            // These cities link to the provider's own page, except for bulky waste pickup
                            switch (city) {
                                case "Rapallo":
                                case "Zoagli":
                                case "Ne":
                                case "Chiavari":
                                case "Brescia":
                                    // For the listed cities, type must be non-null because
                                    // equalsIgnoreCase is called on it. Example: "Chiavari" with
                                    // type "Raccolta" gives the city page
                                    // ".../chiavari/raccolta-differenziata". Type "ritiro
                                    // INGOMBRANTI" keeps the url argument because case is ignored.
                                    // The city match itself is case-sensitive.
                                    if (!type.equalsIgnoreCase("Ritiro ingombranti")) {
                                        str = "https://collection-info.example/cittadini/" + city.toLowerCase() + "/raccolta-differenziata";
                                    } else {
                                        str = alternativeUrl;
                                    }
                                    break;
                                default:
                                    str = alternativeUrl;
                                    break;
                            }
                            // str is null only when it fell back to a null url argument, and then
                            // alternativeUrl is null anyway.
                            if (str != null) {
                                alternativeUrl = str;
                            }
                        }
                    }
                    // If no url results, nothing is opened; otherwise the page goes to whatever
                    // app handles a VIEW intent for that Uri.
                    if (alternativeUrl != null) {
                        this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(alternativeUrl)));
                        break;
                    }
                }
                break;
            default:
                GoogleMap googleMap = this$0.servicesMap.map;
                // The map must already be set on servicesMap; otherwise an
                // UninitializedPropertyAccessException is thrown and nothing is configured.
                if (googleMap != null) {
                    googleMap.getUiSettings().setMapToolbarEnabled(false);
                    AppBarLayout appBarLayout = this$0.appBarLayout;
                    if (appBarLayout != null) {
                        // The app bar and the pager get window-inset padding through listeners of
                        // different kinds, each applied only when its view exists.
                        AppUtils.applyWindowInsetsPadding(appBarLayout, new WindowInsetsPaddingListener(16));
                    }
                    ViewPager2 viewPager2 = this$0.viewPager;
                    if (viewPager2 != null) {
                        AppUtils.applyWindowInsetsPadding(viewPager2, new WindowInsetsPaddingListener(17));
                    }
                    // Both dimensions are pixel offsets. The transformer receives them in the
                    // order offset, then margin.
                    int dimensionPixelOffset = this$0.getResources().getDimensionPixelOffset(R.dimen.viewpager_margin);
                    int dimensionPixelOffset2 = this$0.getResources().getDimensionPixelOffset(R.dimen.viewpager_offset);
                    ViewPager2 viewPager22 = this$0.viewPager;
                    if (viewPager22 != null) {
                        // The pager keeps up to three pages laid out on each side of the current
                        // one, so the transformer can position neighbouring pages.
                        viewPager22.setOffscreenPageLimit(3);
                    }
                    ViewPager2 viewPager23 = this$0.viewPager;
                    if (viewPager23 != null) {
                        // The pager is fully set up before the observers below are registered, so
                        // the first item and view-state updates reach a ready pager.
                        viewPager23.setPageTransformer(new ViewPagerPageTransformer(dimensionPixelOffset2, dimensionPixelOffset, 1));
                    }
                    ((MainViewModel) this$0.mainViewModel.getValue()).selectedAddress.observe(this$0.getViewLifecycleOwner(), new VademecumServiceMapCallback(this$0, 1)::invoke);
                    ((VademecumServiceMapViewModel) this$0.serviceMapViewModel.getValue()).viewState.observe(this$0.getViewLifecycleOwner(), new VademecumServiceMapCallback(this$0, 2)::invoke);
                    ((VademecumServiceMapViewModel) this$0.serviceMapViewModel.getValue()).items.observe(this$0.getViewLifecycleOwner(), new ViewStateObserver(this$0, 7));
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("map");
                    throw null;
                }
        }
        return unit;
    }
}
