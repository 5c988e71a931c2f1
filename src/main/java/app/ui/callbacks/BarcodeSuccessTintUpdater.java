package app.ui.callbacks;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;
import com.velsator.mobile.a2a.R;
import com.velsator.mobile.a2a.fragments.BarcodeScannerSuccessFragment;

import kotlin.reflect.KProperty;

public final class BarcodeSuccessTintUpdater {
    public final BarcodeScannerSuccessFragment fragment;

    public BarcodeSuccessTintUpdater(BarcodeScannerSuccessFragment fragment) {
        this.fragment = fragment;
    }

    public final void applyTintedDrawable(Object obj) {
        Drawable drawable = (Drawable) obj;
        KProperty[] delegatedProperties = BarcodeScannerSuccessFragment.$$delegatedProperties;
        // The progress bar is hidden even when the fragment has no context.
        this.fragment.getBinding().progressBar.setVisibility(8);
        Context context = this.fragment.getContext();
        // getContext() is null while the fragment is detached, and in that case the tint is
        // skipped.
        if (context != null) {
            int color = ResourcesCompat.getColor(context.getResources(), R.color.white, null);
            // The tint goes on the drawable currently in imageView. A non-Drawable argument fails
            // the cast at the top of this method.
            Drawable imageDrawable = this.fragment.getBinding().imageView.getDrawable();
            if (imageDrawable != null) {
                imageDrawable.setTint(color);
            }
        }
    }
}
