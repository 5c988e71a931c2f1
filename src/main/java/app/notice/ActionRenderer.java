/*
 * Wraps one of two composable calls as a function taking a Composer and an Integer. Kind 0 casts
 * the payload to a Service and renders it with ServiceItem. Any other kind casts the payload to
 * AddressPrefs and renders showDisclaimerCheckbox. The Integer argument is unboxed but not used;
 * the flags passed on come from the stored changedFlags.
 */
package app.notice;

import androidx.compose.runtime.Composer;

import com.velsator.mobile.a2a.api.models.Service;
import com.velsator.mobile.a2a.ui.screens.ComposableNewsKt;

import app.preferences.AddressPrefs;

import a8.Unit;

import n8.Function2;

import o8.Intrinsics;

public final class ActionRenderer implements Function2 {
    public final int kind;

    public final int changedFlags;

    /**
     * Typed only as Object, so its real type must match kind, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object payload;
    public ActionRenderer(int changed, int i, Object obj) {
        this.kind = i;
        this.payload = obj;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (this.kind) {
            case 0:
                Service service = (Service) this.payload;
                Intrinsics.e(service, "$service");
                // Bit 0 is set on the stored flags before they go through t0.b_2.N; for example 4
                // becomes 5.
                ComposableNewsKt.ServiceItem(service, composer, t0.b_2.N(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                AddressPrefs addressPrefs = (AddressPrefs) this.payload;
                Intrinsics.e(addressPrefs, "$puliamoPreferences");
                ComposableNewsKt.showDisclaimerCheckbox(addressPrefs, composer, t0.b_2.N(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
