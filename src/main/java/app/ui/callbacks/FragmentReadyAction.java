/*
 * Function0 whose invoke picks a case from id and returns Kotlin's Unit singleton in every case,
 * including ids other than 0, 1 and 2.
 */
package app.ui.callbacks;

import com.velsator.mobile.a2a.fragments.BarcodeScannerSuccessFragment;
import com.velsator.mobile.a2a.fragments.BiciclamiFragment;
import com.velsator.mobile.a2a.fragments.ReportingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

// No-op callback; each case only reads the fragment's static delegated properties.
public final class FragmentReadyAction implements Function0 {
    /**
     * 0 selects BarcodeScannerSuccessFragment, 1 BiciclamiFragment and 2 ReportingFragment; any
     * other value takes the default branch.
     */
    public final int id;

    public FragmentReadyAction(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                KProperty[] successProperties = BarcodeScannerSuccessFragment.$$delegatedProperties;
                return unit;
            case 1:
                KProperty[] biciclamiProperties = BiciclamiFragment.$$delegatedProperties;
                return unit;
            case 2:
                KProperty[] reportingProperties = ReportingFragment.$$delegatedProperties;
                return unit;
            default:
                return unit;
        }
    }
}
