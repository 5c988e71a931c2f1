/*
 * Glide request listener for the success fragment's image. When a load finishes, it defers work to
 * the fragment's view queue, where the progress bar is hidden and the image view's drawable is
 * tinted white. Failures do nothing here and leave Glide's own handling in place.
 */
package app.ui.callbacks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.fragments.BarcodeScannerSuccessFragment;

import kotlin.reflect.KProperty;

public final class BarcodeSuccessTintUpdater implements RequestListener<Drawable> {
    public final BarcodeScannerSuccessFragment fragment;

    public BarcodeSuccessTintUpdater(BarcodeScannerSuccessFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Tints the drawable that the image view holds when this runs, not the obj argument. If the
     * fragment has no context the tint is skipped, but the progress bar is still hidden (8 is
     * View.GONE).
     */
    public final void applyTintedDrawable(Object obj) {
        Drawable drawable = (Drawable) obj;
        KProperty[] delegatedProperties = BarcodeScannerSuccessFragment.propertyDelegates;
        this.fragment.getBinding().progressBar.setVisibility(8);
        Context context = this.fragment.getContext();
        if (context != null) {
            int color = ResourcesCompat.getColor(context.getResources(), R.color.white, null);
            Drawable imageDrawable = this.fragment.getBinding().imageView.getDrawable();
            if (imageDrawable != null) {
                imageDrawable.setTint(color);
            }
        }
    }

    /** A failed load leaves the image view as it was. */
    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide go on with its normal failure handling on the target.
        return false;
    }

    /** Tints the loaded image once Glide has set it. */
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        View view = this.fragment.getView();
        if (view != null) {
            // Posting runs the tint after this callback returns, by which time Glide has passed
            // the resource to the target. A null view means the fragment has no view, and nothing
            // is scheduled.
            view.post(() -> applyTintedDrawable(resource));
        }
        // false lets Glide hand the drawable to the target as usual instead of treating it as
        // consumed here.
        return false;
    }
}
