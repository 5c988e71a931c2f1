/*
 * Wraps a scanner fragment and a mode as a Kotlin no-argument function, so a dialog button can run
 * a navigation step later through invoke. Each call reads the fragment's navController at that
 * moment and returns Unit.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import com.velsator.mobile.a2a.fragments.BarcodeScannerFragment;
import androidx.navigation.NavController;

/**
 * Dialog button actions for the barcode scanner. Mode 0 pops the back stack. Any other mode
 * navigates up.
 */
public final class BarcodeErrorHandler implements Function0 {
    /**
     * Selects the branch in invoke; only 0 is special, so 1 and every other value behave alike.
     */
    public final int mode;
    public final BarcodeScannerFragment fragment;

    public BarcodeErrorHandler(BarcodeScannerFragment barcodeScannerFragment, int i) {
        this.mode = i;
        this.fragment = barcodeScannerFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        BarcodeScannerFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                KProperty[] kPropertyArr = BarcodeScannerFragment.bindingProperties;
                // Kotlin null check on the captured fragment; it throws if the constructor
                // received null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = fragment.navController;
                if (navController != null) {
                    navController.popBackStack();
                    return unit;
                }
                // An unset navController ends here with Kotlin's uninitialized-property exception;
                // the throw null after it only satisfies the compiler and is not reached.
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            default:
                KProperty[] kPropertyArr2 = BarcodeScannerFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController2 = fragment.navController;
                if (navController2 != null) {
                    navController2.navigateUp();
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
        }
    }
}
