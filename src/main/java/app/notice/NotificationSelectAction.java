package app.notice;

/**
 * Handles a tap on a notification in the list.
 */
public final class NotificationSelectAction implements functions.Function1 {
    public final app.screens.ScreenTracker analAdapter;
    public final app.addresses.NotificationsViewModel viewModel;
    public final state.SnapshotState comune;
    public final state.SnapshotState showDetail;

    public NotificationSelectAction(app.screens.ScreenTracker screenTracker, app.addresses.NotificationsViewModel notificationsViewModel, state.SnapshotState comuneState, state.SnapshotState showDetailState) {
        this.analAdapter = screenTracker;
        this.viewModel = notificationsViewModel;
        this.comune = comuneState;
        this.showDetail = showDetailState;
    }

    @Override
    public final Object invoke(Object obj) {
        core.Unit unit = core.Unit.INSTANCE;
        com.velsator.mobile.a2a.api.models.NotificationResponse notificationResponse = (com.velsator.mobile.a2a.api.models.NotificationResponse) obj;
        java.lang.String id = notificationResponse.getId();
        // Entries without an id are ignored: no event is logged, no detail is requested and no
        // sheet is shown.
        if (id != null) {
            com.velsator.mobile.a2a.api.models.Service service = com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt.ALL_SERVICES;
            tracking.AnalyticsHelper.logEvent(this.analAdapter, "viewNotificationDetail", (java.lang.String) this.comune.getValue(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, id, null, notificationResponse.getTitle(), null, 226492408);
            app.addresses.NotificationsViewModel notificationsViewModel = this.viewModel;
            // launch returns at once and the request runs in the view-model scope. The sheet is
            // flagged visible before the detail response arrives.
            kotlinx.coroutines.BuildersKt.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(notificationsViewModel), null, null, new com.velsator.mobile.a2a.viewmodels.NotificationsViewModel$getNotificationDetail$$inlined$performApiCall$1(notificationsViewModel, null, notificationsViewModel, id, null, null), 3);
            this.showDetail.setValue(java.lang.Boolean.TRUE);
        }
        return unit;
    }
}
