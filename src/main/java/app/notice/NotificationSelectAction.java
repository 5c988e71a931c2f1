/*
 * Handles the selection of a notification from a list. It takes a NotificationResponse and logs a
 * detail-view event with the current comune, id and title. It then asks the NotificationsViewModel
 * for that notification's detail and sets the shared showDetail state to true.
 */
package app.notice;

public final class NotificationSelectAction implements kotlin.jvm.functions.Function1 {
    public final app.screens.ScreenTracker analAdapter;
    public final com.velsator.mobile.a2a.viewmodels.NotificationsViewModel viewModel;
    public final androidx.compose.runtime.MutableState comune;
    public final androidx.compose.runtime.MutableState showDetail;

    public NotificationSelectAction(app.screens.ScreenTracker screenTracker, com.velsator.mobile.a2a.viewmodels.NotificationsViewModel notificationsViewModel, androidx.compose.runtime.MutableState comuneState, androidx.compose.runtime.MutableState showDetailState) {
        this.analAdapter = screenTracker;
        this.viewModel = notificationsViewModel;
        this.comune = comuneState;
        this.showDetail = showDetailState;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        com.velsator.mobile.a2a.api.models.NotificationResponse notificationResponse = (com.velsator.mobile.a2a.api.models.NotificationResponse) obj;
        java.lang.String id = notificationResponse.getId();
        // A notification without an id is ignored entirely: nothing is logged, no detail is
        // requested and showDetail keeps its value.
        if (id != null) {
            com.velsator.mobile.a2a.api.models.Service service = com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt.ALL_SERVICES;
            app.analytics.AnalyticsKt.logEvent(this.analAdapter, "viewNotificationDetail", (java.lang.String) this.comune.getValue(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, id, notificationResponse.getTitle(), null);
            com.velsator.mobile.a2a.viewmodels.NotificationsViewModel notificationsViewModel = this.viewModel;
            // The request is made before showDetail is set, so any reaction to the flag comes
            // after the call.
            notificationsViewModel.getNotificationDetail(notificationResponse);
            this.showDetail.setValue(java.lang.Boolean.TRUE);
        }
        return unit;
    }
}
