/*
 * Binds the six required views of the barcode scanner success layout under a root view: the list
 * of bins, an attention view, the code text, an image, a progress bar and a title. bind checks
 * them in a fixed order and throws, naming the first missing id. productImage can also be reached
 * as imageView. The root view is stored a second time as rootLayout, so rootLayout and getRoot()
 * always return the same object.
 */
package com.velsator.mobile.a2a.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.mobile.a2a.R;

/**
 * The views of fragment_barcode_scanner_success.
 */
public final class FragmentBarcodeScannerSuccessBinding implements ViewBinding {
    /**
     * The view given to bind; it is also stored as rootLayout.
     */
    private final View rootView;
    public final RecyclerView listOfBins;
    public final View productAttention;
    public final TextView productCode;
    public final ImageView productImage;
    // BarcodeSuccessTintUpdater reads product_image as imageView
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final TextView scannerSuccessTitle;
    // MultiClickListener reads the root view as rootLayout
    public final View rootLayout;

    private FragmentBarcodeScannerSuccessBinding(View rootView, RecyclerView listOfBins,
                                                 View productAttention, TextView productCode,
                                                 ImageView productImage, ProgressBar progressBar,
                                                 TextView scannerSuccessTitle) {
        this.rootView = rootView;
        this.listOfBins = listOfBins;
        this.productAttention = productAttention;
        this.productCode = productCode;
        this.productImage = productImage;
        this.imageView = productImage;
        this.progressBar = progressBar;
        this.scannerSuccessTitle = scannerSuccessTitle;
        // Aliasing the root here means a listener set on rootLayout is set on the view that
        // getRoot returns.
        this.rootLayout = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order list_of_bins, product_attention, product_code, product_image,
     * progress_bar, scanner_success_title. A null at any step skips the remaining lookups and the
     * constructor, and the throw below names the step that failed.
     */
    public static FragmentBarcodeScannerSuccessBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.list_of_bins;
            RecyclerView listOfBins = ViewBindings.findChildViewById(rootView, id);
            if (listOfBins == null) {
                break missingId;
            }
            id = R.id.product_attention;
            View productAttention = ViewBindings.findChildViewById(rootView, id);
            if (productAttention == null) {
                break missingId;
            }
            id = R.id.product_code;
            TextView productCode = ViewBindings.findChildViewById(rootView, id);
            if (productCode == null) {
                break missingId;
            }
            id = R.id.product_image;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.scanner_success_title;
            TextView scannerSuccessTitle = ViewBindings.findChildViewById(rootView, id);
            if (scannerSuccessTitle == null) {
                break missingId;
            }
            return new FragmentBarcodeScannerSuccessBinding(rootView, listOfBins, productAttention,
                                                            productCode, productImage, progressBar,
                                                            scannerSuccessTitle);
        }
        // Reached only through a break, with id still holding the view that was not found.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
