package app.ui.callbacks;

import kotlin.Lazy;

import android.content.Context;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import app.ui.reports.CameraHelper;

import com.velsator.mobile.a2a.R;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;
import com.journeyapps.barcodescanner.ScanOptions;
import com.velsator.mobile.a2a.fragments.CompostaggioJunkerFragment;
import com.velsator.mobile.a2a.viewmodels.MainViewModel;

import java.util.Arrays;

/**
 * Methods exposed to the page's JavaScript. WebView calls them on its own background thread, not
 * on the main thread.
 */
public final class WebAppBridge {
    public final CompostaggioJunkerFragment fragment;

    public WebAppBridge(CompostaggioJunkerFragment compostaggioJunkerFragment) {
        this.fragment = compostaggioJunkerFragment;
    }

    @JavascriptInterface
    public final void androidBackToApp() {
        CompostaggioJunkerFragment compostaggioJunkerFragment = this.fragment;
        try {
            // An IllegalArgumentException from navigation is printed and swallowed, so the menu
            // selection below still runs.
            FragmentKt.findNavController(compostaggioJunkerFragment).navigate(R.id.action_global_today_graph, null, new NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.today_graph, true).build());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        ((MainViewModel) ((Lazy) compostaggioJunkerFragment.addressViewModel).getValue()).selectMenuItem(R.id.todayFragment);
    }

    @JavascriptInterface
    public final void androidReadQR() {
        CompostaggioJunkerFragment compostaggioJunkerFragment = this.fragment;
        Context requireContext = compostaggioJunkerFragment.requireContext();
        FragmentActivity requireActivity = compostaggioJunkerFragment.requireActivity();
        // Without the permissions, the call does nothing and the page gets no reply.
        if (CameraHelper.hasPermissions(requireContext, requireActivity)) {
            ScanOptions scannerOptions = new ScanOptions();
            // Decoding is limited to QR codes. The prompt text is shown while scanning, and camera
            // 0 is used with the beep on and the barcode image off.
            scannerOptions.setDesiredBarcodeFormats(Arrays.asList("QR_CODE"));
            scannerOptions.addExtra("PROMPT_MESSAGE", "Scannerizza un QR Code");
            scannerOptions.addExtra("BEEP_ENABLED", Boolean.TRUE);
            scannerOptions.addExtra("SCAN_CAMERA_ID", 0);
            scannerOptions.addExtra("BARCODE_IMAGE_ENABLED", Boolean.FALSE);
            compostaggioJunkerFragment.filePickerLauncher.launch(scannerOptions);
        }
    }

    @JavascriptInterface
    public final void androidTakePicture() {
        this.fragment.permissionLauncher.launch("image/*");
    }

    @JavascriptInterface
    public final void androidTakePictureCamera() {
        CompostaggioJunkerFragment compostaggioJunkerFragment = this.fragment;
        Context requireContext = compostaggioJunkerFragment.requireContext();
        FragmentActivity requireActivity = compostaggioJunkerFragment.requireActivity();
        if (CameraHelper.hasPermissions(requireContext, requireActivity)) {
            // This launcher takes no input, so null is passed.
            compostaggioJunkerFragment.cameraLauncher.launch(null);
        }
    }
}
