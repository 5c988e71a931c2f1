/*
 * Zero-argument callback that forwards to the captured action and returns Unit. kind only decides
 * which name is handed to Intrinsics.e before the call; kind 0 skips that step.
 */
package app.notice;

import a8.Unit;

import n8.Function0;

import o8.Intrinsics;

public final class ClickAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public ClickAction(Function0 action, int i) {
        this.kind = i;
        this.action = action;
    }
    @Override
    public final Object invoke() {
        // Values other than 0, 1 and 2 all reach the onClick branch, so kind 7 behaves like kind
        // 3.
        switch (kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                Function0 onSeeAllAction = this.action;
                Intrinsics.e(onSeeAllAction, "$onSeeAllAction");
                onSeeAllAction.invoke();
                return Unit.INSTANCE;

            case 2:
                Function0 onClose = this.action;
                Intrinsics.e(onClose, "$onClose");
                onClose.invoke();
                return Unit.INSTANCE;
            default:
                Function0 onClick = this.action;
                Intrinsics.e(onClick, "$onClick");
                onClick.invoke();
                return Unit.INSTANCE;
        }
    }
}
