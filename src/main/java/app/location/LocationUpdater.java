/*
 * Two unrelated callbacks share this Function1, picked by kind. Kind 0 handles the outcome of a
 * last-location lookup. A non-null location goes to onLocation and extra receives false. A null
 * one builds a LocationRequest and installs a new LocationHolder on the helper; when the helper
 * has a client, it registers that holder as a listener tied to the main looper. Any other kind
 * fills a LazyColumn scope with one item per list element, wiring in the selection callback and
 * the current-index state.
 */
package app.location;

import kotlin.Unit;

import android.location.Location;
import android.os.Looper;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import com.google.android.gms.common.api.internal.M_2;
import com.google.android.gms.common.api.internal.N_2;
import com.google.android.gms.common.api.internal.l_2;
import com.google.android.gms.common.api.internal.n_2;
import com.google.android.gms.common.api.internal.r_2;
import com.google.android.gms.common.api.internal.s_2;
import com.google.android.gms.common.internal.z_2;
import com.google.android.gms.location.LocationRequest;
import com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt$PickerList$lambda$56$lambda$55$$inlined$itemsIndexed$default$2;
import com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt$PickerList$lambda$56$lambda$55$$inlined$itemsIndexed$default$3;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.session.SessionWrapper;

import app.client.ClientApi;

import app.lists.ListScope;

import app.util.UnregisterFunction;

import app.validation.PriorityCheck;

public final class LocationUpdater implements Function1 {
  public final int kind;
  /**
   * Holds the LocationHelper for kind 0 and the item List otherwise; onLocation and extra are
   * likewise recast per kind.
   */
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
		    // On a hit no request is built, so no holder is created or registered.
		    if (location != null) {
		      function11.invoke(location);
		      function12.invoke(false);
		    } else {
		      // No last known location: request updates every 200 ms at priority 100.
		      LocationRequest request = new LocationRequest();
		      long fastest = request.d;
		      long interval = request.c;
		      // Integer division applies, so interval 600 with fastest 100 matches and request.d
		      // becomes 33. Both values are then overwritten with 200 a few steps below.
		      if (fastest == interval / 6) {
		        request.d = 33L;
		      }
		      // Compared with interval as read before request.c is changed, so request.k moves to
		      // 200 only when it equalled the old value.
		      if (request.k == interval) {
		        request.k = 200L;
		      }
		      request.c = 200L;
		      request.d = 200L;
		      PriorityCheck.check(100);
		      request.b = 100;
		      // The holder is stored on the helper before the client check, so it exists even when
		      // nothing ends up registered.
		      helper.holder = new LocationHolder(new ListenerForwarder(helper, 1), new ListenerForwarder(helper, 0), helper);
		      ClientApi client = (ClientApi) helper.client;
		      // With no client the method still returns Unit, and no updates are requested.
		      if (client != null) {
		        Looper mainLooper = Looper.getMainLooper();
		        // When getMainLooper yields null, the current thread's Looper is used instead and
		        // passed to z_2.k with the "invalid null looper" message.
		        if (mainLooper == null) {
		          mainLooper = Looper.myLooper();
		          z_2.k(mainLooper, "invalid null looper");
		        }
		        String simpleName = LocationHolder.class.getSimpleName();
		        n_2 holder = new n_2(mainLooper, helper.holder, simpleName);
		        UnregisterFunction unregister = new UnregisterFunction(client, holder);
		        SessionWrapper sessionWrapper = new SessionWrapper(12, unregister, request);
		        r_2 registration = new r_2();
		        registration.d = true;
		        registration.a = sessionWrapper;
		        registration.b = unregister;
		        registration.c = holder;
		        registration.e = 2436;
		        // These checks read the fields assigned just above, so they hold as long as
		        // unregister and holder are set first.
		        z_2.a("Must set unregister function", registration.b != null);
		        z_2.a("Must set holder", registration.c != null);
		        l_2 listenerKey = registration.c.c;
		        z_2.k(listenerKey, "Key must not be null");
		        // The client receives one s_2 built from an M_2 over the registration and its
		        // holder, and an N_2 carrying the key checked above.
		        client.doRegisterEventListener(new s_2(new M_2(registration, registration.c, registration.d, registration.e), new N_2(registration, listenerKey)));
		      }
		    }
		    return Unit.INSTANCE;
		  }
		// size is read once, so the item count is fixed when scope.items is called; a list that
		// grows later is not reflected until this lambda runs again.
		default -> {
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
		    // Item keys come from the $2 class over the list, and content comes from the $3 class
		    // holding the list, the selection callback and the index state.
		    scope.items(size, composableNotificationsKt$PickerList$lambda$56$lambda$55$$inlined$itemsIndexed$default$2, new androidx.compose.runtime.internal.a_2(composableNotificationsKt$PickerList$lambda$56$lambda$55$$inlined$itemsIndexed$default$3, -1091073711, true));
		    return Unit.INSTANCE;
		  }
	}
  }
}
