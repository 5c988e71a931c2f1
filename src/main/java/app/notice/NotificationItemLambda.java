/*
 * Forwards a two-argument call to one of three composables chosen by kind. Kind 0 calls
 * NotificationItem with a String, a NotificationResponse and an n8.c_2; kind 1 calls
 * IconTextButton with a String, an S0.f_2 icon and an n8.a_2 handler; any other value calls
 * ReportActionsContent with two n8.e_2 values and a ClickDispatcher. Each path ORs flags with 1,
 * passes the result through t0.b_2.N and returns a8.q_2.a.
 */
package app.notice;

import app.components.ReportActionsKt;
import app.ui.reports.ReportComponentsKt;
import app.screens.ClickDispatcher;

import com.velsator.mobile.a2a.api.models.NotificationResponse;
import com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt;

public final class NotificationItemLambda implements n8.e_2 {

    /**
     * The stored objects are untyped because their types depend on kind; a mismatch shows up as a
     * ClassCastException in h.
     */
    private final Object obj;
    private final Object str;

    private final int flags;

    private final int kind;
    private final a8.d_2 obj1;

    /**
     * Constructor names don't match the fields: obj1 goes to str, obj2 to obj, and obj3 to obj1.
     */
    public NotificationItemLambda(
            Object obj1,
            Object obj2,
            a8.d_2 obj3,
            int flags,
            int variant
    ) {
        this.kind = variant;
        this.str = obj1;
        this.obj = obj2;
        this.obj1 = obj3;
        this.flags = flags;
    }

    @Override
    public Object h(Object o1, Object o2) {
        int type = this.kind;
        androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) o1;
        Integer data = (Integer) o2;
        switch (type) {
            case 0 -> {
                data.getClass();
                String message = (String) this.str;
                NotificationResponse notification = (NotificationResponse) this.obj;

                o8.g_2.e(notification, "$notification");

                int nextBitmap = t0.b_2.N(flags | 1);

                ComposableNotificationsKt.NotificationItem(message, notification, (n8.c_2) this.obj1, composer, nextBitmap);

            }
            case 1 -> {
                data.intValue();
                String itemName = (String) this.str;

                o8.g_2.e(itemName, "$text");

                S0.f_2 icon = (S0.f_2) this.obj;

                o8.g_2.e(icon, "$icon");

                n8.a_2 handler = (n8.a_2) this.obj1;

                o8.g_2.e(handler, "$onClick");

                int bitmap = t0.b_2.N(flags | 1);

                ReportComponentsKt.IconTextButton(itemName, icon, handler, composer, bitmap);

            }
            default -> {
                data.getClass();
                ClickDispatcher callback = (ClickDispatcher) this.obj1;

                int flags = this.flags;
                int bitmap = t0.b_2.N(flags | 1);

                // In this branch str holds an n8.e_2, not a String.
                ReportActionsKt.ReportActionsContent((n8.e_2) this.str, (n8.e_2) this.obj, callback, composer, bitmap);

            }
        }
        return a8.q_2.a;
    }
}
