/*
 * Holds three no-argument actions for the today screen, chosen by caseId. They subscribe the
 * fragment to its view model's UI state, record and request notification permission, or open a
 * configured link and close the activity. Each call returns Unit, so an instance fits wherever a
 * Kotlin Function0 is expected.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.content.SharedPreferences;
import android.os.Build;

import com.velsator.mobile.a2a.fragments.TodayFragment;
import com.velsator.mobile.a2a.viewmodels.TodayViewModel;

public final class TodayAction implements Function0 {
    public final int caseId;
    public final TodayFragment fragment;

    public TodayAction(TodayFragment todayFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = todayFragment;
    }

    @Override // Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseId) {
            case 0:
                KProperty[] kPropertyArr = TodayFragment.delegates;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // getViewLifecycleOwner throws while the fragment has no view, so the subscription
                // is skipped in that case. The case 3 observer is the one that renders UiEvent
                // values.
                if (this.fragment.getView() != null) {
                    this.fragment.getTodayViewModel().uiState.observe(this.fragment.getViewLifecycleOwner(), new TodayObserver(this.fragment, 3));
                    break;
                }
                break;
            case 1:
                KProperty[] kPropertyArr2 = TodayFragment.delegates;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                TodayViewModel todayViewModel = this.fragment.getTodayViewModel();
                SharedPreferences.Editor edit = todayViewModel.sessionStore.preferences.edit();
                // The flag is saved before asking, so it is set even below API 33, where no
                // request is made.
                edit.putBoolean("PUSH_PERMISSION_TODAY", true);
                edit.apply();
                // POST_NOTIFICATIONS is a runtime permission only from API 33 on. The result
                // reaches the fragment under request code 1001.
                if (Build.VERSION.SDK_INT >= 33) {
                    this.fragment.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1001);
                    break;
                }
                break;
            default:
                KProperty[] kPropertyArr3 = TodayFragment.delegates;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                TodayFragment todayFragment = this.fragment;
                String str = todayFragment.getTodayViewModel().serviceRepository.currentConfig().url;
                // A null configured url falls back to the fixed store link.
                if (str == null) {
                    str = "https://play.google.com/store/apps/details?id=com.velsator.mobile.a2a";
                }
                todayFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                // If the fragment is detached, getActivity returns null, and only the link is
                // opened.
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    break;
                }
                break;
        }
        return unit;
    }
}
