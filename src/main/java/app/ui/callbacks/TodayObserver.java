/*
 * Reacts to today-screen LiveData values on the fragment, with caseId choosing how the value is
 * read. Case 0 takes a new address and case 1 a new date; both store it on the view model and
 * reload data. Case 2 writes a string into the address row. Any other case renders UI events: a
 * loaded state fills the pickup list and, when set, the washings list and a fixed map, then swaps
 * the shimmer placeholder for content, while a deleted address brings the placeholder back.
 */
package app.ui.callbacks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.m4b.maps.GoogleMap;
import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.fragments.TodayFragment;
import com.velsator.mobile.a2a.viewmodels.TodayViewModel;

import app.addresses.UiEvent;
import app.addresses.LoadedState;
import app.addresses.AddressSavedEvent;
import app.addresses.AddressDeletedEvent;
import app.listing.adapters.TodaySectionAdapter;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import app.listing.adapters.ServiceListAdapter;
import app.ui.lambdas.SectionCallbacks;
import app.ui.listeners.MultiClickListener;
import app.location.MapCameraController;

import java.util.ArrayList;
import java.util.Date;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;

public final class TodayObserver implements androidx.lifecycle.Observer {
    public final int caseId;
    public final TodayFragment fragment;

    public TodayObserver(TodayFragment todayFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = todayFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(final Object obj) {
        // The value is cast to the type each case expects, so an instance must observe LiveData of
        // that type or the cast throws ClassCastException.
        switch (this.caseId) {
            case 0:
                Address address = (Address) obj;
                KProperty[] kPropertyArr = TodayFragment.delegates;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                TodayViewModel todayViewModel = this.fragment.getTodayViewModel();
                // A null address throws here, before the view model is touched.
                Intrinsics.checkNotNull(address);
                todayViewModel.setCurrentAddress(address);
                this.fragment.getTodayViewModel().loadData();
                this.fragment.notificationSource = address.getCity();
                return;
            case 1:
                Date date = (Date) obj;
                KProperty[] kPropertyArr2 = TodayFragment.delegates;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                TodayViewModel todayViewModel2 = this.fragment.getTodayViewModel();
                Intrinsics.checkNotNull(date);
                todayViewModel2.getClass();
                // The date is stored before loadData, so the reload uses it.
                todayViewModel2.selectedDate = date;
                this.fragment.getTodayViewModel().loadData();
                return;
            case 2:
                String str = (String) obj;
                KProperty[] kPropertyArr3 = TodayFragment.delegates;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                TodayFragment todayFragment = this.fragment;
                KProperty kProperty = TodayFragment.delegates[0];
                // Replaces the shown address text. A null string leaves the row empty.
                todayFragment.getBinding().addressItem.addressText.setText(str);
                return;
            default:
                UiEvent uiEvent2 = (UiEvent) obj;
                KProperty[] kPropertyArr4 = TodayFragment.delegates;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (uiEvent2 instanceof LoadedState) {
                    View view = this.fragment.addNeighborsButton;
                    if (view != null) {
                        // The add-neighbors button is rebound on every loaded state, so its
                        // listener holds the latest state.
                        view.setOnClickListener(new MultiClickListener(6, uiEvent2, this.fragment));
                    }
                    final SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();
                    final LoadedState loadedState = (LoadedState) uiEvent2;
                    final ArrayList arrayList = loadedState.pickups;
                    // Falls back to an empty section when there are no pickups.
                    if (arrayList == null || sectionAdapter.addSection(new TodaySectionAdapter(arrayList, new TodayActionHandler(arrayList, this.fragment))) == null) {
                        sectionAdapter.addSection(new TodaySectionAdapter(EmptyList.INSTANCE, new SectionCallbacks(3)));
                    }
                    boolean z2 = loadedState.showWashings;
                    if (z2) {
                        ArrayList arrayList2 = loadedState.washings;
                        RecyclerView recyclerView = this.fragment.todayWashingsAddressList;
                        if (recyclerView != null) {
                            // Washings use the fragment-first constructor, so tapping a washing
                            // opens the delete confirmation.
                            recyclerView.setAdapter(new ServiceListAdapter(arrayList2, new TodayActionHandler(this.fragment, arrayList2)));
                        }
                        Address address2 = loadedState.address;
                        double lat = address2.getLat();
                        double lng = address2.getLng();
                        final MapCameraController mapCameraController = this.fragment.washingsMapView;
                        GoogleMap googleMap = mapCameraController.map;
                        // The map must already be set. Each of these three reads throws
                        // UninitializedPropertyAccessException if it was never assigned.
                        if (googleMap == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("map");
                            throw null;
                        }
                        // Rotate, zoom and scroll gestures are all turned off, leaving a static
                        // map centred on the address.
                        googleMap.getUiSettings().setRotateGesturesEnabled(false);
                        GoogleMap googleMap2 = mapCameraController.map;
                        if (googleMap2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("map");
                            throw null;
                        }
                        googleMap2.getUiSettings().setZoomGesturesEnabled(false);
                        GoogleMap googleMap3 = mapCameraController.map;
                        if (googleMap3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("map");
                            throw null;
                        }
                        googleMap3.getUiSettings().setScrollGesturesEnabled(false);
                        mapCameraController.addMarker(lat, lng, "");
                        // 17.0 is a street-level zoom around the marker.
                        mapCameraController.moveCamera(lat, lng, 17.0f);
                    }
                    RecyclerView recyclerView2 = this.fragment.todayPickupList;
                    if (recyclerView2 != null) {
                        recyclerView2.setAdapter(sectionAdapter);
                    }
                    View view2 = this.fragment.pickupsShimmer;
                    if (view2 != null) {
                        // 8 is View.GONE and 0 is View.VISIBLE. The placeholder is hidden and its
                        // animation stopped once content is ready.
                        view2.setVisibility(8);
                    }
                    ShimmerFrameLayout shimmerFrameLayout = this.fragment.pickupsShimmer;
                    if (shimmerFrameLayout != null) {
                        shimmerFrameLayout.stopShimmer();
                    }
                    Group group = this.fragment.todayPickupGroup;
                    if (group != null) {
                        group.setVisibility(0);
                    }
                    // Washings are shown only when showWashings is set. Otherwise their group is
                    // hidden, even if an earlier state had shown it.
                    if (z2) {
                        Group group2 = this.fragment.todayWashingsGroup;
                        if (group2 != null) {
                            group2.setVisibility(0);
                            return;
                        }
                        return;
                    }
                    Group group3 = this.fragment.todayWashingsGroup;
                    if (group3 != null) {
                        group3.setVisibility(8);
                        return;
                    }
                    return;
                } else if (uiEvent2 instanceof AddressDeletedEvent) {
                    // After an address is deleted, the screen returns to its loading look until
                    // the next loaded state: shimmer visible and running, both content groups
                    // hidden.
                    View view3 = this.fragment.pickupsShimmer;
                    if (view3 != null) {
                        view3.setVisibility(0);
                    }
                    ShimmerFrameLayout shimmerFrameLayout2 = this.fragment.pickupsShimmer;
                    if (shimmerFrameLayout2 != null) {
                        shimmerFrameLayout2.startShimmer();
                    }
                    Group group4 = this.fragment.todayPickupGroup;
                    if (group4 != null) {
                        group4.setVisibility(8);
                    }
                    Group group5 = this.fragment.todayWashingsGroup;
                    if (group5 != null) {
                        group5.setVisibility(8);
                        return;
                    }
                    return;
                } else if (!(uiEvent2 instanceof AddressSavedEvent)) {
                    throw new NoWhenBranchMatchedException();
                } else {
                    return;
                }
        }
    }
}
