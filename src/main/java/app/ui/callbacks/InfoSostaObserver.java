package app.ui.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import app.addresses.StreetCleaningEvent;
import app.listing.adapters.SectionAdapter;
import app.listing.base.GroupListAdapter;
import app.location.MapCameraController;
import com.velsator.mobile.a2a.utils.Destination;
import com.velsator.mobile.a2a.utils.ErrorState;
import com.velsator.mobile.a2a.utils.Event;
import com.velsator.mobile.a2a.utils.ViewState;
import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.fragments.InfoSostaDetailFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Observer for InfoSostaDetailFragment. Kind 0 takes view states for the event list, and any other
 * kind takes the Address to show on the map.
 */
public final class InfoSostaObserver implements Observer {

    public final int kind;

    public final InfoSostaDetailFragment fragment;



    public InfoSostaObserver(InfoSostaDetailFragment fragment, int kind) {

        this.kind = kind;

        this.fragment = fragment;

    }



    @Override

    public final void onChanged(Object p1) {

        InfoSostaDetailFragment f = this.fragment;

        switch (kind) {

            case 0: {

                ViewState viewState = (ViewState) p1;

                KProperty[] kPropertyArr = InfoSostaDetailFragment.delegatedProperties;

                Intrinsics.checkNotNullParameter(f, "this$0");

                // Destination states change nothing here.
                if (viewState instanceof Destination) {

                    return;

                }

                if (viewState instanceof Event) {

                    List<StreetCleaningEvent> events = (List) ((Event) viewState).data;

                    GroupListAdapter groupAdapter = new GroupListAdapter();

                    Iterable list = events;

                    // The insertion-ordered map keeps sections in the order each key first
                    // appears, and events keep their input order within a section. Example: March,
                    // April, March gives sections March[1st,3rd] and April[2nd].
                    LinkedHashMap linkedHashMap = new LinkedHashMap();

                    // Group the events by their formatted month
                    for (Object obj : list) {

                        String it = f.monthYearFormat.format(((StreetCleaningEvent) obj).date);

                        Object obj2 = linkedHashMap.get(it);

                        if (obj2 == null) {

                            obj2 = new ArrayList();

                            linkedHashMap.put(it, obj2);

                        }

                        ((List) obj2).add(obj);

                    }

                    for (String it2 : (Set<String>) linkedHashMap.keySet()) {

                        List list2 = (List) linkedHashMap.get(it2);

                        if (list2 != null) {

                            Intrinsics.checkNotNull(it2);

                            groupAdapter.add(new SectionAdapter(it2, list2));

                        }

                    }

                    // A new adapter replaces the list contents on every Event.
                    f.getBinding9().eventList.setAdapter(groupAdapter);

                    return;

                }

                if (viewState instanceof ErrorState) {

                    throw new NotImplementedError();

                }

                // Any state type not handled above throws.
                throw new NoWhenBranchMatchedException();

            }

            default: {

                Address address = (Address) p1;

                KProperty[] kPropertyArr2 = InfoSostaDetailFragment.delegatedProperties;

                Intrinsics.checkNotNullParameter(f, "this$0");

                View container = f.getBinding9().paddedContainer;

                View anchor = f.getBinding9().anchorView;

                // padding = anchor height + extra = container height − anchor top. Example:
                // container 1000, anchor top 600, anchor height 150 gives extra 250 and padding
                // 400.
                int extra = container.getHeight() - anchor.getHeight() - anchor.getTop();

                container.setPadding(0, 0, 0, anchor.getHeight() + extra);

                double lat = address.getLat();

                double lng = address.getLng();

                String label = address.getLabel();

                MapCameraController mapController = f.mapController;

                // The marker is added before the camera moves to the same point at zoom 17.
                mapController.addMarker(lat, lng, label);

                mapController.moveCamera(lat, lng, 17.0F);

                return;

            }

        }

    }

}
