/*
 * Adapts a two-argument call into SelectableChip. h casts the first argument to
 * androidx.compose.runtime.d_2 and forwards the stored text1, bool and action, with int1 ORed with
 * 1 and passed through t0.b_2.N.
 */
package app.notice;

public final class ClickableTextLambda implements n8.e_2 {

    public final String text1;
    public final boolean bool;
    public final n8.a_2 action;
    public final int int1;


    public ClickableTextLambda(String text,
                                          boolean active,
                                          n8.a_2 onClick,
                                          int changed) {
        this.text1 = text;
        this.bool = active;
        this.action = onClick;
        this.int1 = changed;
    }

    @Override
    public Object h(Object o1, Object o2) {
        androidx.compose.runtime.d_2 composer = (androidx.compose.runtime.d_2) o1;
        ((Integer) o2).getClass();

        n8.a_2 onClick = action;

        o8.g_2.e(onClick, "$onClick");

        int updatedChanged = t0.b_2.N(int1 | 1);

        com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt.SelectableChip(text1, bool, onClick, composer, updatedChanged);

        return a8.q_2.a;
    }
}
