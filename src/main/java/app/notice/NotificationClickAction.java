/*
 * Handles clicks on a notification in one of two modes, and the constructor used picks the mode.
 * In both modes it reads the current comune string from shared Compose state and logs an analytics
 * event through the ScreenTracker. Mode 0 is built from a notification id and an opened flag; it
 * expects a NotificationDetailResponse argument, logs an opened push notification and sets the
 * flag to true. Mode 1 is built from a detail response and a Context; it expects the
 * call-to-action title string, logs a web-notification read with the URL, id, title and that text,
 * then opens the URL when present.
 */
package app.notice;

public final class NotificationClickAction implements kotlin.jvm.functions.Function1 {
    /**
     * Holds 0 or 1, fixed by the constructor; it picks the invoke branch and so decides how item,
     * extra and the argument are cast.
     */
    public final int variant;
    public final app.screens.ScreenTracker analAdapter;
    public final Object item;
    public final androidx.compose.runtime.MutableState comune;
    public final Object extra;

    /**
     * Mode 1: item holds the detail response and extra holds the Context used to open its URL.
     */
    public NotificationClickAction(com.velsator.mobile.a2a.api.models.NotificationDetailResponse notificationDetailResponse, app.screens.ScreenTracker screenTracker, androidx.compose.runtime.MutableState comuneState, android.content.Context context) {
        this.variant = 1;
        this.item = notificationDetailResponse;
        this.analAdapter = screenTracker;
        this.comune = comuneState;
        this.extra = context;
    }

    /**
     * Mode 0: item holds the notification id string, which is logged as the event id, and extra
     * holds the opened flag state.
     */
    public NotificationClickAction(app.screens.ScreenTracker screenTracker, java.lang.String notificationId, androidx.compose.runtime.MutableState comuneState, androidx.compose.runtime.MutableState openedState) {
        this.variant = 0;
        this.analAdapter = screenTracker;
        this.item = notificationId;
        this.comune = comuneState;
        this.extra = openedState;
    }

    @Override
    public final Object invoke(Object obj) {
        Object item = this.item;
        app.screens.ScreenTracker screenTracker = this.analAdapter;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.State comuneState = this.comune;
        java.lang.Object extra = this.extra;
        switch (this.variant) {
            case 0:
                com.velsator.mobile.a2a.api.models.NotificationDetailResponse notificationDetailResponse = (com.velsator.mobile.a2a.api.models.NotificationDetailResponse) obj;
                com.velsator.mobile.a2a.api.models.Service service = com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt.ALL_SERVICES;
                java.lang.String comuneName = (java.lang.String) comuneState.getValue();
                java.lang.String title = notificationDetailResponse.getTitle();
                app.analytics.AnalyticsKt.logEvent(screenTracker, "openPushNotification", comuneName, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, (java.lang.String) item, title, null);
                ((androidx.compose.runtime.MutableState) extra).setValue(java.lang.Boolean.TRUE);
                return unit;
            default:
                java.lang.String ctaTitle = (java.lang.String) obj;
                com.velsator.mobile.a2a.api.models.NotificationDetailResponse detailResponse = (com.velsator.mobile.a2a.api.models.NotificationDetailResponse) item;
                android.content.Context context = (android.content.Context) extra;
                com.velsator.mobile.a2a.api.models.Service allServices = com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt.ALL_SERVICES;
                java.lang.String comuneValue = (java.lang.String) comuneState.getValue();
                java.lang.String id = detailResponse.getId();
                app.analytics.AnalyticsKt.logEvent(screenTracker, "readWebNotification", comuneValue, null, null, null, null, null, null, null, null, null, null, detailResponse.getUrl(), null, null, null, null, null, null, null, id, detailResponse.getTitle(), ctaTitle);
                java.lang.String url = detailResponse.getUrl();
                // A null URL still logs the event but skips opening, so the Context is not used.
                if (url != null) {
                    app.ui.reports.UrlOpener.openUrl(context, url);
                }
                return unit;
        }
    }
}
