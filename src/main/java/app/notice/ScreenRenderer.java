/*
 * Calls one of four parameterless composables with the Composer, chosen by kind: ComposableNews,
 * NewsHeader, EmptyNotificationsMessage, or SharedViews.Placeholder for any other kind. Apart from
 * the flags, it captures no data.
 */
package app.notice;

import androidx.compose.runtime.Composer;

import com.velsator.mobile.a2a.ui.screens.ComposableNewsKt;
import com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt;

import app.ui.reports.SharedViews;

import a8.Unit;

import n8.Function2;

public final class ScreenRenderer implements Function2 {
    public final int kind;

    /**
     * The first argument is the flags value and the second is the kind.
     */
    public ScreenRenderer(int changed, int i) {
        this.kind = i;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (this.kind) {
            case 0:

                // These callees take the flags before the Composer, the reverse of the
                // ActionRenderer and SeeAllRenderer calls.
                ComposableNewsKt.ComposableNews(t0.b_2.N(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            case 1:

                ComposableNewsKt.NewsHeader(t0.b_2.N(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            case 2:
                ComposableNotificationsKt.EmptyNotificationsMessage(t0.b_2.N(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
            default:
                SharedViews.Placeholder(t0.b_2.N(this.changedFlags | 1), composer);
                return Unit.INSTANCE;
        }
    }

    /**
     * Each branch sets bit 0 of this value before passing it through t0.b_2.N; for example, 0
     * becomes 1.
     */
    public final int changedFlags;

}
