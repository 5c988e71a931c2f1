/*
 * Reacts to LiveData emissions for the address detail fragment, with mode picking what is
 * rendered. Mode 0 syncs the favorite switch to a Boolean and reattaches its change listener. Mode
 * 1 rebuilds the neighbors list from a list of addresses, wiring item and add actions back to the
 * fragment. Other modes handle the selected Address, which AddressDetailActions mode 0 subscribes:
 * they fill the label and address line, bind the navigate button, pad the bottom sheet and place a
 * map marker with the camera on it.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;
import app.listing.adapters.SectionAdapter;
import app.location.MapCameraController;
import app.ui.listeners.MultiClickListener;
import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.fragments.AddressDetailFragment;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

public final class AddressDetailObserver implements Observer {
    public final int mode;
    public final AddressDetailFragment fragment;

    public AddressDetailObserver(AddressDetailFragment addressDetailFragment, int mode) {
        this.mode = mode;
        this.fragment = addressDetailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int mode = this.mode;
        AddressDetailFragment addressDetailFragment = this.fragment;
        switch (mode) {
            case 0: {
                Boolean bool = (Boolean) obj;
                KProperty[] properties = AddressDetailFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(addressDetailFragment, "this$0");
                CompoundButton compoundButton = addressDetailFragment.getBinding().favoriteSwitch;
                // setChecked runs only when the switch state differs from the emitted value, so an
                // unchanged value triggers no checked-change callback; a missing switch is
                // skipped.
                if (!Intrinsics.areEqual(compoundButton != null ? Boolean.valueOf(compoundButton.isChecked()) : null, bool)) {
                    CompoundButton favoriteSwitch = addressDetailFragment.getBinding().favoriteSwitch;
                    if (favoriteSwitch != null) {
                        favoriteSwitch.setChecked(bool);
                    }
                }
                CompoundButton compoundButton2 = addressDetailFragment.getBinding().favoriteSwitch;
                if (compoundButton2 != null) {
                    // Every emission installs a fresh CheckedChangeListener in mode 1, replacing
                    // whatever listener the switch had.
                    compoundButton2.setOnCheckedChangeListener(new CheckedChangeListener(addressDetailFragment, 1));
                    break;
                }
                break;
            }
            case 1: {
                List list = (List) obj;
                KProperty[] properties = AddressDetailFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(addressDetailFragment, "this$0");
                // A new adapter with a single section is built on every emission rather than
                // updating the old one; a null list is shown as empty.
                SectionedRecyclerViewAdapter sectionAdapter = new SectionedRecyclerViewAdapter();
                // The add action is AddressDetailActions mode 1, which navigates to the
                // neighboring-address form using the currently selected address.
                sectionAdapter.addSection(new SectionAdapter(list == null ? EmptyList.INSTANCE : list, new FragmentActionLambda(0, list, addressDetailFragment), new AddressDetailActions(addressDetailFragment, 1)));
                addressDetailFragment.getBinding().neighborsList.setAdapter(sectionAdapter);
                break;
            }
            default: {
                Address address = (Address) obj;
                KProperty[] properties = AddressDetailFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(addressDetailFragment, "this$0");
                addressDetailFragment.getBinding().navigateButton.setOnClickListener(new MultiClickListener(2, address, addressDetailFragment));
                // address is dereferenced without a null check, so this mode requires
                // selectedAddress never to emit null.
                addressDetailFragment.getBinding().labelView.setText(address.getLabel());
                addressDetailFragment.getBinding().addressLineView.setText(address.getAddressLine());
                View view = addressDetailFragment.getBinding().bottomSheet;
                View view2 = addressDetailFragment.getBinding().headerView;
                // Bottom padding works out to sheet height minus header top. Example: sheet 800,
                // header 120 tall at top 40 gives height 680 and padding 120 + (680 - 40) = 760.
                // Before layout all heights read 0.
                int height = view.getHeight() - view2.getHeight();
                int iTop = view2.getTop();
                view.setPadding(0, 0, 0, view2.getHeight() + (height - iTop));
                double lat = address.getLat();
                double lng = address.getLng();
                String label = address.getLabel();
                MapCameraController mapCameraController = addressDetailFragment.mapController;
                mapCameraController.addMarker(lat, lng, label);
                // Zoom 17 centers the camera on the marker that was just added.
                mapCameraController.moveCamera(lat, lng, 17.0f);
                break;
            }
        }
    }
}
