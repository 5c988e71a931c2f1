package app.ui.callbacks;

import com.velsator.mobile.a2a.fragments.BarcodeScannerFragment;

/**
 * Dialog button actions for the barcode scanner. Mode 0 calls navController.p(). Any other mode
 * calls navController.o().
 */
public final class BarcodeErrorHandler implements n8.a_2 {
    public final int mode;
    public final BarcodeScannerFragment fragment;

    public BarcodeErrorHandler(BarcodeScannerFragment barcodeScannerFragment, int i) {
        this.mode = i;
        this.fragment = barcodeScannerFragment;
    }

    @Override
    public final Object c() {
        a8.q_2 unit = a8.q_2.a;
        BarcodeScannerFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                u8.h_2[] kPropertyArr = BarcodeScannerFragment.bindingProperties;
                o8.g_2.e(fragment, "this$0");
                androidx.navigation.e_2 navController = fragment.navController;
                if (navController != null) {
                    navController.p();
                    return unit;
                }
                // An unset navController throws here instead of navigating.
                o8.g_2.j("navController");
                throw null;
            default:
                u8.h_2[] kPropertyArr2 = BarcodeScannerFragment.bindingProperties;
                o8.g_2.e(fragment, "this$0");
                androidx.navigation.e_2 navController2 = fragment.navController;
                if (navController2 != null) {
                    navController2.o();
                    return unit;
                }
                o8.g_2.j("navController");
                throw null;
        }
    }
}
