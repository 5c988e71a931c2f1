/*
 * Click handler for one entry of a service list. It passes the entry's index to the shared int
 * state, then hands the entry's service to the supplied callback.
 */
package app.notice;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import com.velsator.mobile.a2a.api.models.Service;
import com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectServiceAction implements Function0 {
    public final int index;
    public final Function1 onClick;
    public final Service service;
    public final ParcelableSnapshotMutableIntState selectedIndex;

    public SelectServiceAction(int i, Function1 onClick, Service service, ParcelableSnapshotMutableIntState selectedIndex) {
        this.index = i;
        this.onClick = onClick;
        this.service = service;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke() {
        Service service = ComposableNotificationsKt.ALL_SERVICES;
        // The index reaches the state's i before onClick receives the service, so this call always
        // runs first.
        this.selectedIndex.i(this.index);
        // The callback gets the service captured at construction, not the index.
        this.onClick.invoke(this.service);
        return Unit.INSTANCE;
    }
}
