/*
 * Supplies the two no-argument actions given to the error dialog that AddressEditObserver builds.
 * One makes the fragment's progress bar visible again, and the other leaves the screen through the
 * navigation controller. The int passed to the constructor fixes which of the two actions runs
 * every time invoke is called.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import androidx.navigation.fragment.NavHostFragment;

import com.velsator.mobile.a2a.fragments.AddressEditReportingFragment;

public final class AddressEditAction implements Function0 {
    /**
     * Fixed at construction: 0 selects the progress-bar branch, and any other value selects
     * navigate-up.
     */
    public final int $r8$classId;
    public final AddressEditReportingFragment this$0;

    public AddressEditAction(AddressEditReportingFragment addressEditReportingFragment, int classId) {
        this.$r8$classId = classId;
        this.this$0 = addressEditReportingFragment;
    }

    // 0: show progress again, default: navigate back
    @Override
    public final Object invoke() {
        // Both branches return Unit because Function0 needs an Object result, so callers get no
        // data back.
        Unit unit = Unit.INSTANCE;
        AddressEditReportingFragment addressEditReportingFragment = this.this$0;
        switch (this.$r8$classId) {
            case 0:
                KProperty[] properties = AddressEditReportingFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(addressEditReportingFragment, "this$0");
                // setVisibility(0) is View.VISIBLE.
                addressEditReportingFragment.getBinding2().progressBar.setVisibility(0);
                return unit;
            default:
                KProperty[] properties2 = AddressEditReportingFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(addressEditReportingFragment, "this$0");
                // navigateUp pops this fragment off the back stack and does not store any result.
                NavHostFragment.findNavController(addressEditReportingFragment).navigateUp();
                return unit;
        }
    }
}
