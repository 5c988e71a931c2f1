package app.listing.adapters;

import J2.h0_2;

import android.view.View;

/**
 * RecyclerView view holder for static footer items.
 *
 * <p>The holder stores no view references.
 */
public final class FooterViewHolder extends h0_2 {
  /**
   * Nothing is bound per row, so no view references are kept.
   */
  public FooterViewHolder(View view) {
    super(view);
  }
}
