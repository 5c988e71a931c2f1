package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

/**
 * RecyclerView view holder for static footer items.
 *
 * <p>The holder stores no view references.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {
  /**
   * Nothing is bound per row, so no view references are kept.
   */
  public FooterViewHolder(View view) {
    super(view);
  }
}
