/*
 * Holds one menu row, copying the image, label, second label and divider views out of a
 * SummaryBinding so MenuAdapter can set them on each bind.
 */
package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.SummaryBinding;

public final class MenuDestinationHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView labelView;
    public final View dividerView;
    public final TextView newLabelView;

    public MenuDestinationHolder(SummaryBinding summaryBinding) {
        super(summaryBinding.root);
        this.labelView = summaryBinding.label;
        this.imageView = summaryBinding.image;
        this.newLabelView = summaryBinding.newLabel;
        this.dividerView = summaryBinding.divider;
    }
}
