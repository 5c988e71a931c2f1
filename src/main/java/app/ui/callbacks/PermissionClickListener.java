/*
 * Handles two permission buttons on the reminders screen. Kind 0 asks at runtime for the
 * notification permission with request code 2001, so the fragment receives the answer under that
 * code. Any other kind opens the system screen that lets this package schedule exact alarms. On
 * API levels below 33, both kinds do nothing.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.velsator.mobile.a2a.fragments.RemindersFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PermissionClickListener implements View.OnClickListener {
    public final int kind;
    public final RemindersFragment fragment;

    public PermissionClickListener(RemindersFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                KProperty[] delegatedProperties = RemindersFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices
                // skip the request.
                if (Build.VERSION.SDK_INT >= 33) {
                    this.fragment.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 2001);
                    return;
                }
                return;
            default:
                KProperty[] delegatedProperties2 = RemindersFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                if (Build.VERSION.SDK_INT >= 33) {
                    // The package URI points the settings screen at this app's own entry.
                    Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:com.velsator.mobile.a2a"));
                    this.fragment.startActivity(intent);
                    return;
                }
                return;
        }
    }
}
