/*
 * Zero-argument callback that writes a fixed value into one captured MutableState. Kinds 0 and 1
 * clear it to an empty string. Kind 3 sets it to true. Kind 2 and every kind above 3 set it to
 * false.
 */
package app.notice;

import com.velsator.mobile.a2a.api.models.Service;
import com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt;

import a8.Unit;

import n8.Function0;

import o8.Intrinsics;

import t0.MutableState;

public final class QueryResetAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public QueryResetAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }
    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        Unit unit = Unit.INSTANCE;
        // Cases 0 and 1 leave the switch with break and reach the final return, while the others
        // return directly; either way the result is Unit.
        switch (this.kind) {
            case 0:
                Intrinsics.e(mutableState, "$query$delegate");
                mutableState.setValue("");
                break;
            case 1:
                Intrinsics.e(mutableState, "$query$delegate");
                mutableState.setValue("");
                break;
            case 2:
                Intrinsics.e(mutableState, "$showFilterBottomSheet$delegate");
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 3:
                Intrinsics.e(mutableState, "$showFilterBottomSheet$delegate");
                Service service = ComposableNotificationsKt.defaultService;
                // The state becomes true whatever defaultService holds.
                mutableState.setValue(Boolean.TRUE);
                return unit;
            // Any kind above 3 lands here, and without a name check it sets the state to false
            // like kind 2.
            default:
                Service defaultService = ComposableNotificationsKt.defaultService;
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
        return unit;
    }
}
