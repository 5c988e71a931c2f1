package app.ui.callbacks;

import android.content.Context;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import app.ui.reports.CameraHelper;

import com.velsator.mobile.a2a.R$id;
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
            F.e_2.a(compostaggioJunkerFragment).m(R$id.action_global_today_graph, null, new y2.t_2(true, false, R$id.today_graph, true, false, -1, -1, -1, -1));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        ((MainViewModel) ((a8.f_2) compostaggioJunkerFragment.addressViewModel).getValue()).selectMenuItem(R$id.todayFragment);
    }

    @JavascriptInterface
    public final void androidReadQR() {
        CompostaggioJunkerFragment compostaggioJunkerFragment = this.fragment;
        Context requireContext = compostaggioJunkerFragment.requireContext();
        FragmentActivity requireActivity = compostaggioJunkerFragment.requireActivity();
        // Without the permissions, the call does nothing and the page gets no reply.
        if (CameraHelper.hasPermissions(requireContext, requireActivity)) {
            v7.p_2 scannerOptions = new v7.p_2();
            // Decoding is limited to QR codes. The prompt text is shown while scanning, and camera
            // 0 is used with the beep on and the barcode image off.
            scannerOptions.b = Arrays.asList("QR_CODE");
            scannerOptions.a.put("PROMPT_MESSAGE", "Scannerizza un QR Code");
            scannerOptions.a.put("BEEP_ENABLED", Boolean.TRUE);
            scannerOptions.a.put("SCAN_CAMERA_ID", 0);
            scannerOptions.a.put("BARCODE_IMAGE_ENABLED", Boolean.FALSE);
            compostaggioJunkerFragment.filePickerLauncher.a(scannerOptions);
        }
    }

    @JavascriptInterface
    public final void androidTakePicture() {
        this.fragment.permissionLauncher.a("image/*");
    }

    @JavascriptInterface
    public final void androidTakePictureCamera() {
        CompostaggioJunkerFragment compostaggioJunkerFragment = this.fragment;
        Context requireContext = compostaggioJunkerFragment.requireContext();
        FragmentActivity requireActivity = compostaggioJunkerFragment.requireActivity();
        if (CameraHelper.hasPermissions(requireContext, requireActivity)) {
            // This launcher takes no input, so null is passed.
            compostaggioJunkerFragment.cameraLauncher.a(null);
        }
    }
}
