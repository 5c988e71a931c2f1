/*
 * Renders one of three ComposableNewsKt composables that each take a single Function0 callback.
 * Kind 0 renders EmptyNewsState, kind 1 renders SeeAllButton, and any other kind renders
 * DisclaimerDialog. The same stored callback is passed in every case; only the name handed to
 * Intrinsics.e differs.
 */
package app.notice;

import androidx.compose.runtime.Composer;

import com.velsator.mobile.a2a.ui.screens.ComposableNewsKt;

import a8.Unit;

import n8.Function0;
import n8.Function2;

import o8.Intrinsics;

public final class SeeAllRenderer implements Function2 {
    public final int kind;
    /**
     * Despite its name, this is also the close callback when kind selects DisclaimerDialog.
     */
    public final Function0 onSeeAll;

    public final int changedFlags;
    /**
     * The flags come first and the kind second, matching ActionRenderer and ScreenRenderer.
     */
    public SeeAllRenderer(int changed, int i, Function0 function0) {
        this.kind = i;
        this.onSeeAll = function0;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Kinds above 1 all render the dialog, so kind 5 behaves like kind 2.
        switch (kind) {
            case 0:
                Function0 onSeeAllAction = this.onSeeAll;
                Intrinsics.e(onSeeAllAction, "$onSeeAllAction");
                ComposableNewsKt.EmptyNewsState(onSeeAllAction, composer, t0.b_2.N(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Function0 seeAllAction = this.onSeeAll;
                Intrinsics.e(seeAllAction, "$onSeeAllAction");
                ComposableNewsKt.SeeAllButton(seeAllAction, composer, t0.b_2.N(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Function0 onClose = this.onSeeAll;
                Intrinsics.e(onClose, "$onClose");
                ComposableNewsKt.DisclaimerDialog(onClose, composer, t0.b_2.N(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
