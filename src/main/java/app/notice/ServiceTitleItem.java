/*
 * Supplies the composable header for a service section. It reads a Boolean toggled state and a
 * Service state, then calls ServiceHeader with the service title, the flag and a callback built
 * over the toggled state.
 */
package app.notice;

public final class ServiceTitleItem implements functions.Function3 {
    public final state.SnapshotState toggledState;
    public final state.SnapshotState serviceState;

    public ServiceTitleItem(state.SnapshotState toggledState, state.SnapshotState serviceState) {
        this.toggledState = toggledState;
        this.serviceState = serviceState;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object changed) {
        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) composerObject;
        int intValue = ((java.lang.Number) changed).intValue();
        // Inputs unchanged: skip this group.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            state.SnapshotState toggled = this.toggledState;
            boolean booleanValue = ((java.lang.Boolean) toggled.getValue()).booleanValue();
            java.lang.String title = ((com.velsator.mobile.a2a.api.models.Service) this.serviceState.getValue()).getTitle();
            // The callback is kept in a remembered slot and created only when the slot is empty,
            // so later recompositions reuse the same QueryResetAction instead of making a new one.
            composer.startReplaceableGroup(301424486);
            Object remembered = composer.rememberedValue();
            if (remembered == state.EmptySlot.EMPTY) {
                remembered = new app.notice.QueryResetAction(toggled, 3);
                composer.updateRememberedValue(remembered);
            }
            // Closes the group opened above; the two calls must stay paired.
            composer.end(false);
            com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt.ServiceHeader(title, booleanValue, (functions.Function0) remembered, composer, 384);
        }
        return core.Unit.INSTANCE;
    }
}
