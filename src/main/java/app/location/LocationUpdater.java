package app.location;

import kotlin.Unit;

import android.location.Location;
import android.os.Looper;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt$PickerList$lambda$56$lambda$55$$inlined$itemsIndexed$default$2;
import com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt$PickerList$lambda$56$lambda$55$$inlined$itemsIndexed$default$3;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.lists.ListScope;


/**
 * Kind 0 handles a last-known-location result. Any other kind fills the picker list items.
 */
public final class LocationUpdater implements Function1 {
  public final int kind;
  public final Object owner;
  public final Function1 onLocation;
  public final Object extra;

  public LocationUpdater(Object owner, Function1 onLocation, Object extra, int kind) {
	this.kind = kind;
    this.owner = owner;
    this.onLocation = onLocation;
    this.extra = extra;
  }

  @Override
  public final Object invoke(Object obj) {
	switch (this.kind) {
		case 0 -> {
		    Location location = (Location) obj;
		    LocationHelper helper = (LocationHelper) owner;
		    Intrinsics.checkNotNullParameter(helper, "this$0");
		    Function1 function11 = (Function1) onLocation;
		    Function1 function12 = (Function1) extra;
		    // When a location is known, it is passed on and false is reported through extra.
		    // Otherwise periodic updates are requested.
		    if (location != null) {
		      function11.invoke(location);
		      function12.invoke(false);
		    } else {
		      // No last known location: request updates every 200 ms at priority 100.
		      LocationRequest request = new LocationRequest();
		      request.setInterval(200L);
		      request.setFastestInterval(200L);
		      // An invalid priority throws before the request changes.
		      request.setPriority(100);
		      // The holder is replaced on helper even when there is no client to register with.
		      helper.holder = new LocationHolder(new ListenerForwarder(helper, 1), new ListenerForwarder(helper, 0), helper);
		      FusedLocationProviderClient client = helper.fusedLocationClient;
		      // Without a client, no updates are requested.
		      if (client != null) {
		        // Callbacks go to the main looper. Otherwise they go to the current thread's
		        // looper.
		        Looper mainLooper = Looper.getMainLooper();
		        if (mainLooper == null) {
		          mainLooper = Looper.myLooper();
		        }
		        helper.requesting = true;
		        client.requestLocationUpdates(request, helper.holder, mainLooper);
		      }
		    }
		    return Unit.INSTANCE;
		  }
		default -> {
		    // Registers list.size() rows. Each row gets a key from the list and content bound to
		    // the selection callback and the current-index state.
		    ListScope scope = (ListScope) obj;
		    List list = (List) owner;
		    Function1 function1 = (Function1) onLocation;
		    Intrinsics.checkNotNullParameter(function1, "$onItemSelected");
		    ParcelableSnapshotMutableIntState parcelableSnapshotMutableIntState = (ParcelableSnapshotMutableIntState) extra;
		    Intrinsics.checkNotNullParameter(parcelableSnapshotMutableIntState, "$currentIndex$delegate");
		    Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
		    int size = list.size();
		    ComposableNotificationsKt$PickerList$lambda$56$lambda$55$$inlined$itemsIndexed$default$2 composableNotificationsKt$PickerList$lambda$56$lambda$55$$inlined$itemsIndexed$default$2 = new ComposableNotificationsKt$PickerList$lambda$56$lambda$55$$inlined$itemsIndexed$default$2(list);
		    ComposableNotificationsKt$PickerList$lambda$56$lambda$55$$inlined$itemsIndexed$default$3 composableNotificationsKt$PickerList$lambda$56$lambda$55$$inlined$itemsIndexed$default$3 = new ComposableNotificationsKt$PickerList$lambda$56$lambda$55$$inlined$itemsIndexed$default$3(list, function1, parcelableSnapshotMutableIntState);
		    scope.items(size, composableNotificationsKt$PickerList$lambda$56$lambda$55$$inlined$itemsIndexed$default$2, new androidx.compose.runtime.internal.a_2(composableNotificationsKt$PickerList$lambda$56$lambda$55$$inlined$itemsIndexed$default$3, -1091073711, true));
		    return Unit.INSTANCE;
		  }
	}
  }
}
