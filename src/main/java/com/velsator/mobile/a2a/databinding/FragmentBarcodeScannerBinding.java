/*
 * Finds the camera preview, progress bar and overlay surface of the barcode scanner layout under a
 * root view and holds them in final fields. bind looks them up in a fixed order and throws, naming
 * the first id it cannot find; otherwise it passes all three to the private constructor. The
 * progress bar is held under two names, fragmentScanBarcodeProgressBar and loadingView, which
 * always refer to the same object.
 */
package com.velsator.mobile.a2a.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.mobile.a2a.R;

/**
 * The views of fragment_barcode_scanner.
 */
public final class FragmentBarcodeScannerBinding implements ViewBinding {
    /**
     * The view given to bind; getRoot returns it as is.
     */
    private final View rootView;
    public final PreviewView fragmentScanBarcodePreviewView;
    public final ProgressBar fragmentScanBarcodeProgressBar;
    // BarcodeScanCallback reads fragment_scan_barcode_progress_bar as loadingView
    public final ProgressBar loadingView;
    public final SurfaceView overlay;

    private FragmentBarcodeScannerBinding(View rootView, PreviewView fragmentScanBarcodePreviewView,
                                          ProgressBar fragmentScanBarcodeProgressBar, SurfaceView overlay) {
        this.rootView = rootView;
        this.fragmentScanBarcodePreviewView = fragmentScanBarcodePreviewView;
        this.fragmentScanBarcodeProgressBar = fragmentScanBarcodeProgressBar;
        this.loadingView = fragmentScanBarcodeProgressBar;
        this.overlay = overlay;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Stops at the first view it cannot find. If fragment_scan_barcode_preview_view is found but
     * fragment_scan_barcode_progress_bar is not, id still holds the progress bar's id when the
     * block is left, so the exception reports that view and overlay is never looked up.
     */
    public static FragmentBarcodeScannerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fragment_scan_barcode_preview_view;
            PreviewView fragmentScanBarcodePreviewView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentScanBarcodePreviewView == null) {
                break missingId;
            }
            id = R.id.fragment_scan_barcode_progress_bar;
            ProgressBar fragmentScanBarcodeProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (fragmentScanBarcodeProgressBar == null) {
                break missingId;
            }
            id = R.id.overlay;
            SurfaceView overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }
            return new FragmentBarcodeScannerBinding(rootView, fragmentScanBarcodePreviewView,
                                                     fragmentScanBarcodeProgressBar, overlay);
        }
        // Reached only through a break, with id set to the view whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
