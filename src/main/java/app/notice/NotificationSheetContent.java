/*
 * Supplies the composable body of a notification detail sheet. On each run that is not skipped it
 * reads the selected Address from MainViewModel. It builds a mode-1 NotificationClickAction from
 * the detail, tracker, comune state and Context. It then passes that action to
 * NotificationDetailSheet together with a DismissSheetAction made from both view models and the
 * showDetail state. All other inputs sit in final fields set once by the constructor, so the
 * selected address is the one value re-read here at each composition.
 */
package app.notice;

public final class NotificationSheetContent implements functions.Function3 {
    public final com.velsator.mobile.a2a.api.models.NotificationDetailResponse detail;
    public final com.velsator.mobile.a2a.viewmodels.MainViewModel mainViewModel;
    public final app.screens.ScreenTracker analAdapter;
    public final state.SnapshotState comune;
    public final android.content.Context context;
    public final app.addresses.NotificationsViewModel viewModel;
    public final app.addresses.NotificationsViewModel sheetViewModel;
    public final state.SnapshotState showDetail;

    public NotificationSheetContent(com.velsator.mobile.a2a.api.models.NotificationDetailResponse notificationDetailResponse, com.velsator.mobile.a2a.viewmodels.MainViewModel mainViewModel, app.screens.ScreenTracker screenTracker, state.SnapshotState comuneState, android.content.Context context, app.addresses.NotificationsViewModel notificationsViewModel, app.addresses.NotificationsViewModel sheetViewModel, state.SnapshotState showDetailState) {
        this.detail = notificationDetailResponse;
        this.mainViewModel = mainViewModel;
        this.analAdapter = screenTracker;
        this.comune = comuneState;
        this.context = context;
        this.viewModel = notificationsViewModel;
        this.sheetViewModel = sheetViewModel;
        this.showDetail = showDetailState;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changed) {
        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) composerObject;
        int intValue = ((java.lang.Number) changed).intValue();
        // Inputs unchanged: skip this group.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            com.velsator.mobile.a2a.data.models.Address address = (com.velsator.mobile.a2a.data.models.Address) this.mainViewModel.selectedAddress.getValue();
            com.velsator.mobile.a2a.api.models.NotificationDetailResponse notificationDetailResponse = this.detail;
            app.screens.ScreenTracker screenTracker = this.analAdapter;
            // A new click action is made on every composed run, capturing this run's detail and
            // Context for the call-to-action handler.
            app.notice.NotificationClickAction clickAction = new app.notice.NotificationClickAction(notificationDetailResponse, screenTracker, this.comune, this.context);
            com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt.NotificationDetailSheet(notificationDetailResponse, address, clickAction, new app.notice.DismissSheetAction(this.viewModel, this.sheetViewModel, this.showDetail, 1), screenTracker, composer, 72);
        }
        return core.Unit.INSTANCE;
    }
}
