/*
 * Forwards a two-argument call to one of two composables chosen by kind, which is fixed at
 * construction. Kind 0 casts obj1 and obj2 to String and calls ComposableNotifications; any other
 * kind casts them to n8.a_2 and calls showReportActions. Both paths OR flags with 1, pass the
 * result through t0.b_2.N and return a8.q_2.a.
 */
package app.notice;

import app.ui.reports.ReportComponentsKt;

import com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt;

public final class ContentLambda implements n8.e_2 {

    private final Object obj1;
    private final Object obj2;
    private final int kind;
    private final int flags;

    /**
     * Parameter order differs from field order: flags comes first, then kind, then the two payload
     * objects.
     */
    public ContentLambda(int flags, int kind, Object obj1, Object obj2) {
        this.kind = kind;
        this.obj1 = obj1;
        this.obj2 = obj2;
        this.flags = flags;

    }

    @Override
    public Object h(Object o1, Object o2) {
        int kind = this.kind;
        androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) o1;
        ((Integer) o2).intValue();

        switch (kind) {
            case 0 -> {

                Object message = this.obj1;
                Object subject = this.obj2;


                int newFlags = t0.b_2.N(this.flags | 1);
                ComposableNotificationsKt.ComposableNotifications((String) message, (String) subject, composer, newFlags);
            }
            default -> {

                n8.a_2 ignore1 = (n8.a_2) this.obj1;

                o8.g_2.e(ignore1, "$goToSegnalazioni");

                n8.a_2 ignore2 = (n8.a_2) this.obj2;

                o8.g_2.e(ignore2, "$onClose");

                int newFlags = t0.b_2.N(this.flags | 1);

                ReportComponentsKt.showReportActions(ignore1, ignore2, composer, newFlags);

            }
        }


        return a8.q_2.a;

    }
}
