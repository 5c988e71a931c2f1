/*
 * Runs one of two actions on click, chosen by the kind given at construction. Both read the
 * fragment only when clicked, so the view model, its current address and the context are those of
 * that moment.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.velsator.mobile.a2a.data.models.Address;
import com.velsator.mobile.a2a.fragments.VademecumFragment;
import com.velsator.mobile.a2a.viewmodels.VademecumViewModel;

import kotlin.reflect.KProperty;

/**
 * Click handler with two kinds. Kind 0 reloads the list for the view model's current address. Any
 * other kind opens the barcode scanner, asking for camera permission first if needed.
 */
public final class VademecumFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final VademecumFragment fragment;

    /**
     * obj becomes the fragment and i the kind, with no check on either.
     */
    public VademecumFragmentClickListener(VademecumFragment obj, int i) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        VademecumFragment vademecumFragment = this.fragment;
        switch (this.kind) {
            case 0:
                KProperty<?>[] kPropertyArr = VademecumFragment.delegatedProperties;
                VademecumViewModel vademecumViewModel = vademecumFragment.getVademecumViewModel();
                Address address = vademecumViewModel.address;
                // Without a current address the click does nothing.
                if (address != null) {
                    // Receives the address read just above, never a null one.
                    vademecumViewModel.loadListForAddress(address);
                    return;
                }
                return;
            // Any kind other than 0 lands here.
            default:
                KProperty<?>[] kPropertyArr2 = VademecumFragment.delegatedProperties;
                // 0 is PackageManager.PERMISSION_GRANTED. If it is not granted, the scanner is not
                // opened here and permission is requested instead.
                if (ContextCompat.checkSelfPermission(vademecumFragment.requireContext(), "android.permission.CAMERA") == 0) {
                    vademecumFragment.openBarcodeScanner();
                    return;
                } else {
                    // Request code 10 identifies this request in the permission result callback.
                    vademecumFragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 10);
                    return;
                }
        }
    }
}
