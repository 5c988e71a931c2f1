/*
 * Object exposed to the page in the fragment's WebView, whose annotated methods the page's script
 * calls to go back to the today screen, scan a QR code, or capture an image. Each capture method
 * only starts one of the fragment's launchers, and the results come back later through the
 * callbacks registered with those launchers. The QR and camera paths first check
 * CameraHelper.hasPermissions and do nothing when it returns false.
 */
package app.ui.callbacks;

import android.content.Context;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.reports.CameraHelper;

import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.activities.MainActivity;
import com.velsator.mobile.a2a.fragments.CompostaggioJunkerFragment;
import com.velsator.mobile.a2a.viewmodels.MainViewModel;

import com.journeyapps.barcodescanner.ScanOptions;

import java.util.Arrays;

public final class WebAppBridge {
    public final CompostaggioJunkerFragment fragment;

    public WebAppBridge(CompostaggioJunkerFragment compostaggioJunkerFragment) {
        this.fragment = compostaggioJunkerFragment;
    }

    @JavascriptInterface
    public final void androidBackToApp() {
        CompostaggioJunkerFragment compostaggioJunkerFragment = this.fragment;
        // Navigation and the view model need the main thread, not the bridge's.
        compostaggioJunkerFragment.requireActivity().runOnUiThread(() -> {
            try {
                // An IllegalArgumentException from navigate, raised when the action is not valid
                // from the current destination, is printed, and the menu selection below still
                // runs.
                NavHostFragment.findNavController(compostaggioJunkerFragment).navigate(R.id.action_global_today_graph, null, new NavOptions(true, false, R.id.today_graph, true, false, -1, -1, -1, -1));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            // The fragment's activity view model is the main activity's.
            ((MainActivity) compostaggioJunkerFragment.requireActivity()).getViewModel().selectMenuItem(R.id.todayFragment);
        });
    }

    @JavascriptInterface
    public final void androidReadQR() {
        CompostaggioJunkerFragment compostaggioJunkerFragment = this.fragment;
        Context requireContext = compostaggioJunkerFragment.requireContext();
        FragmentActivity requireActivity = compostaggioJunkerFragment.requireActivity();
        if (CameraHelper.hasPermissions(requireContext, requireActivity)) {
            ScanOptions scannerOptions = new ScanOptions();
            // Only QR codes are accepted. The extras set the prompt text, turn on the beep, choose
            // camera 0 and turn off returning the barcode image.
            scannerOptions.setDesiredBarcodeFormats(Arrays.asList("QR_CODE"));
            scannerOptions.addExtra("PROMPT_MESSAGE", "Scannerizza un QR Code");
            scannerOptions.addExtra("BEEP_ENABLED", Boolean.TRUE);
            scannerOptions.addExtra("SCAN_CAMERA_ID", 0);
            scannerOptions.addExtra("BARCODE_IMAGE_ENABLED", Boolean.FALSE);
            compostaggioJunkerFragment.getFilePickerLauncher().launch(scannerOptions);
        }
    }

    @JavascriptInterface
    public final void androidTakePicture() {
        this.fragment.getPermissionLauncher().launch("image/*");
    }

    @JavascriptInterface
    public final void androidTakePictureCamera() {
        CompostaggioJunkerFragment compostaggioJunkerFragment = this.fragment;
        Context requireContext = compostaggioJunkerFragment.requireContext();
        FragmentActivity requireActivity = compostaggioJunkerFragment.requireActivity();
        if (CameraHelper.hasPermissions(requireContext, requireActivity)) {
            // The launch input is null, and nothing is launched unless the permission check
            // passes.
            compostaggioJunkerFragment.getCameraLauncher().launch(null);
        }
    }
}
