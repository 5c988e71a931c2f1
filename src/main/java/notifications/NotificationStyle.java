/*
 * Subclass of BigTextStyle that takes its text from a public field when applied.
 */
package notifications;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

/**
 * androidx's big-text notification style with its text as a field. The kind names the style; the
 * app builds only kind 3, the big text.
 */
public class NotificationStyle extends NotificationCompat.BigTextStyle {
    public CharSequence bigText;

    public NotificationStyle(int kind) {
    }

    @Override
    public void apply(NotificationBuilderWithBuilderAccessor builder) {
        // Copied just before super.apply, so the field's value at build time is what the
        // notification shows.
        bigText(bigText);
        super.apply(builder);
    }
}
