/*
 * Holds the arguments for one of two bottom-sheet composables and forwards them when h is called.
 * The first constructor sets kind 0 and stores a notification detail, an Address, a click action
 * and a dismiss action for BottomSheetNotificationDetailContent. The second sets kind 1 and stores
 * a service list, a close callback, a comune string and a selection callback for
 * ServiceSelectionSheet. h switches on kind, casts the shared fields back to the types that
 * constructor stored, ORs changed with 1, passes the result through t0.b_2.N and returns a8.q_2.a.
 */
package app.notice;

import app.screens.ScreenTracker;

import com.velsator.mobile.a2a.api.models.NotificationDetailResponse;
import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt;

import java.util.List;

public final class NotificationScreenLambda implements n8.e_2 {
    public final int kind;
    /**
     * first, second, third and callback hold different types for each kind; only the constructor
     * that ran decides which casts in h succeed.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final a8.d_2 callback;
    public final ScreenTracker analyticsAdapter;
    public final int changed;

    public NotificationScreenLambda(NotificationDetailResponse notificationDetailResponse, Address address, NotificationClickAction notificationClickAction, DismissSheetAction dismissSheetAction, ScreenTracker screenTracker, int i) {
        this.kind = 0;
        this.first = notificationDetailResponse;
        this.second = address;
        this.third = notificationClickAction;
        this.callback = dismissSheetAction;
        this.analyticsAdapter = screenTracker;
        this.changed = i;
    }

    /**
     * Argument order is not field order: the String goes to third and the n8.c_2 to callback, and
     * both come after the tracker.
     */
    public NotificationScreenLambda(List list, n8.a_2 function0, ScreenTracker screenTracker, String str, n8.c_2 function1, int i) {
        this.kind = 1;
        this.first = list;
        this.second = function0;
        this.analyticsAdapter = screenTracker;
        this.third = str;
        this.callback = function1;
        this.changed = i;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) obj;
                    ((Integer) obj2).getClass();
                    NotificationDetailResponse notification = (NotificationDetailResponse) this.first;
                    NotificationClickAction onClickNotification = (NotificationClickAction) this.third;
                    DismissSheetAction onDismissSheet = (DismissSheetAction) this.callback;
                    ScreenTracker analyticsAdapter = this.analyticsAdapter;
                    // In this branch only the tracker passes through o8.g_2.e; the notification,
                    // address and both actions are forwarded as stored.
                    o8.g_2.e(analyticsAdapter, "$analyticsAdapter");
                    int i2 = t0.b_2.N(this.changed | 1);
                    ComposableNotificationsKt.BottomSheetNotificationDetailContent(notification, (Address) this.second, onClickNotification, onDismissSheet, analyticsAdapter, composer, i2);
                    return a8.q_2.a;
                }
            // Only the two constructors set kind, so this branch is always the kind 1 path.
            default:
                {
                    androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) obj;
                    ((Integer) obj2).intValue();
                    List services = (List) this.first;
                    o8.g_2.e(services, "$services");
                    n8.a_2 onDismiss = (n8.a_2) this.second;
                    o8.g_2.e(onDismiss, "$onClose");
                    ScreenTracker analyticsAdapter2 = this.analyticsAdapter;
                    o8.g_2.e(analyticsAdapter2, "$analyticsAdapter");
                    String str = (String) this.third;
                    o8.g_2.e(str, "$comune");
                    n8.c_2 onServiceSelected = (n8.c_2) this.callback;
                    o8.g_2.e(onServiceSelected, "$onServiceTypeSelection");
                    ComposableNotificationsKt.ServiceSelectionSheet(services, onDismiss, analyticsAdapter2, str, onServiceSelected, composer, t0.b_2.N(this.changed | 1));
                    return a8.q_2.a;
                }
        }
    }
}
