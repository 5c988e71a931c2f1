/*
 * Composable content lambdas for the notifications fragment, nested through mode. Any mode other
 * than 0 wraps content in AppTheme and passes it a composable lambda that is this class in mode 0.
 * Mode 0 reads the fragment's navigation arguments and renders ComposableNotifications with
 * notificationId and azienda.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import com.velsator.mobile.a2a.fragments.NotificationsFragment;
import com.velsator.mobile.a2a.ui.screens.ComposableNotificationsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.theme.ThemeKt;

public final class NotificationsComposeContent implements Function2 {
    public final NotificationsFragment fragment;
    public final int mode;

    public NotificationsComposeContent(NotificationsFragment notificationsFragment, int mode) {
        this.mode = mode;
        this.fragment = notificationsFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the changed flags report nothing new and the composer allows skipping, the
                // group is skipped and the previous output is kept.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // navArgs is read twice, but the lazy holder returns the same args object both
                    // times.
                    NotificationsFragmentArgs notificationsFragmentArgs = (NotificationsFragmentArgs) this.fragment.navArgs.getValue();
                    NotificationsFragmentArgs notificationsFragmentArgs2 = (NotificationsFragmentArgs) this.fragment.navArgs.getValue();
                    ComposableNotificationsKt.ComposableNotifications(notificationsFragmentArgs.notificationId, notificationsFragmentArgs2.azienda, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The integer is the group key given to composableLambda, and true marks the
                    // lambda as tracked so it recomposes when its captured state changes.
                    ThemeKt.AppTheme(false, false, (Function2) ComposableLambdaKt.composableLambda(composer, 57050369, true, new NotificationsComposeContent(this.fragment, 0)), composer, 384);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
