/*
 * One Function1 handles five vademecum-fragment callbacks, and the kind chooses which. Kind 0
 * forwards a search query. Kind 1 maps the paging refresh state to loading, error or content
 * views. Kind 2 stores the selected address and reloads the list for it. Kind 3 opens the service
 * map for a tapped item and logs an event. Every other kind turns a location state into a
 * sectioned list or a view state. The fragment's selectedAddress is shared: kind 2 writes it and
 * kind 3 reads its city for the event.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.api.models.VademecumItem;
import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.fragments.VademecumFragment;

import app.addresses.LocationState;
import app.addresses.LocationStateSignal;
import app.addresses.LocationsLoaded;
import app.analytics.AnalyticsKt;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import app.listing.adapters.VademecumAdapter;
import app.listing.adapters.VademecumFooterAdapter;
import app.screens.ClickDispatcher;
import app.screens.ScreenTracker;
import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.navigation.fragment.FragmentKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VademecumCallback implements Function1 {
    /**
     * Values 0 to 3 have their own branches; any other value is treated as a LocationState.
     */
    public final int kind;
    public final VademecumFragment fragment;

    public VademecumCallback(VademecumFragment obj, int i) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        VademecumFragment this$0 = this.fragment;
        switch (this.kind) {
            case 0:
                String query = (String) obj;
                KProperty<?>[] kPropertyArr = VademecumFragment.delegatedProperties;
                this$0.getVademecumViewModel().search(query);
                break;
            case 1:
                CombinedLoadStates listState = (CombinedLoadStates) obj;
                KProperty<?>[] kPropertyArr2 = VademecumFragment.delegatedProperties;
                // Only the refresh state is read, so loading or errors while appending further
                // pages do not change what the screen shows.
                LoadState listStatus = listState.getRefresh();
                if (listStatus instanceof LoadState.Loading) {
                    this$0.showLoading();
                    break;
                } else if (listStatus instanceof LoadState.Error) {
                    // On a refresh error only the shimmer is hidden; the list and other views keep
                    // whatever visibility they had.
                    this$0.hideShimmer();
                    break;
                } else if (listStatus instanceof LoadState.NotLoading) {
                    this$0.showContent();
                    break;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 2:
                Address address = (Address) obj;
                KProperty<?>[] kPropertyArr3 = VademecumFragment.delegatedProperties;
                // The address is stored on the fragment before loading, so a later item tap (kind
                // 3) can report its city.
                this$0.selectedAddress = address;
                this$0.getVademecumViewModel().loadListForAddress(this$0.selectedAddress);
                break;
            case 3:
                VademecumItem vademecumItem = (VademecumItem) obj;
                KProperty<?>[] kPropertyArr4 = VademecumFragment.delegatedProperties;
                Bundle bundle = new Bundle();
                // The geolocated type is used only when tipoServizio is null, not when it is
                // empty. Example: tipoServizio null and tipoGeolocalizzato "X" gives type "X";
                // tipoServizio "" stays "" and navigation is skipped.
                String tipoServizio = vademecumItem.getTipoServizio();
                if (tipoServizio == null) {
                    tipoServizio = vademecumItem.getTipoGeolocalizzato();
                }
                String oggetto = vademecumItem.getOggetto();
                String testo = vademecumItem.getTesto();
                String url_Link = vademecumItem.getUrl_Link();
                String societa = vademecumItem.getSocieta();
                String testo_Link = vademecumItem.getTesto_Link();
                // Navigation needs a non-empty type. The other bundle values may be null and are
                // passed as they are. The event below is logged whether or not navigation happens.
                if (!(tipoServizio == null || tipoServizio.length() == 0)) {
                    bundle.putString("type", tipoServizio);
                    bundle.putString("name", oggetto);
                    bundle.putString("info", testo);
                    bundle.putString("url", url_Link);
                    bundle.putString("society", societa);
                    bundle.putString("textLink", testo_Link);
                    // These keys are the ones the service map screen reads through its navigation
                    // arguments, including "type" and "url".
                    FragmentKt.findNavController(this$0).navigate(R.id.action_doveLoButtoFragment_to_vademecumServiceMapFragment, bundle, null);
                }
                ScreenTracker value = (ScreenTracker) this$0.screenTracker.getValue();
                Address address2 = this$0.selectedAddress;
                // The event carries the selected city (null when no address has been chosen) and
                // the item's oggetto; all other positional slots are null.
                AnalyticsKt.logEvent(value, "chooseDLB", address2 != null ? address2.getCity() : null, null, null, null, null, null, null, null, null, null, null, null, oggetto, null, null, null, null, null, null);
                break;
            default:
                LocationState locationState = (LocationState) obj;
                KProperty<?>[] kPropertyArr5 = VademecumFragment.delegatedProperties;
                if (locationState instanceof LocationsLoaded) {
                    // Each LocationsLoaded builds a fresh adapter that replaces the previous one,
                    // so the list always reflects the latest locations.
                    SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
                    // One section is added per map entry, keyed by its Character, in the map's
                    // iteration order. Each section's click action carries its own entry.
                    for (Map.Entry entry : (Set<Map.Entry>) ((LocationsLoaded) locationState).locations.entrySet()) {
                        adapter.addSection(new VademecumAdapter((Character) entry.getKey(), (List) entry.getValue(), new FragmentActionLambda(4, this$0, entry)));
                    }
                    // The footer section is added after all location sections, so it always comes
                    // last, even when the map is empty.
                    adapter.addSection(new VademecumFooterAdapter(new ClickDispatcher(this$0, 6)));
                    this$0.getBinding().list.setAdapter(adapter);
                    this$0.hideShimmer();
                    this$0.getBinding().introView.setVisibility(View.GONE);
                    this$0.getBinding().emptyView.setVisibility(View.GONE);
                    this$0.getBinding().messageView.setVisibility(View.GONE);
                    this$0.getBinding().list.setVisibility(View.VISIBLE);
                    break;
                } else if (Intrinsics.areEqual(locationState, LocationStateSignal.Found)) {
                    this$0.showLoading();
                    break;
                } else if (Intrinsics.areEqual(locationState, LocationStateSignal.Idle) || Intrinsics.areEqual(locationState, LocationStateSignal.Denied)) {
                    this$0.showContent();
                    break;
                } else if (Intrinsics.areEqual(locationState, LocationStateSignal.Unavailable)) {
                    this$0.getBinding().emptyView.setVisibility(View.VISIBLE);
                    this$0.getBinding().introView.setVisibility(View.GONE);
                    this$0.getBinding().messageView.setVisibility(View.GONE);
                    this$0.getBinding().list.setVisibility(View.GONE);
                    this$0.hideShimmer();
                    break;
                } else if (Intrinsics.areEqual(locationState, LocationStateSignal.Fetching)) {
                    this$0.getBinding().messageView.setVisibility(View.VISIBLE);
                    this$0.getBinding().introView.setVisibility(View.GONE);
                    this$0.getBinding().emptyView.setVisibility(View.GONE);
                    this$0.getBinding().list.setVisibility(View.GONE);
                    this$0.hideShimmer();
                    break;
                }
                break;
        }
        return unit;
    }
}
