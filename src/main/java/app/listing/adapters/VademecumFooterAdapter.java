package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsator.mobile.a2a.R;

import app.screens.ClickDispatcher;
import app.ui.callbacks.ClickHandler;

/**
 * Sectioned RecyclerView adapter for the VADEMECUM footer section.
 *
 * <p>Displays a single clickable footer item.
 *
 * @see VademecumAdapter
 */
public final class VademecumFooterAdapter extends Y7.a_2 {
  public final ClickDispatcher listener;

  /**
   * Constructs a new VademecumFooterAdapter.
   *
   * @param listener Click callback for the footer item
   */
  public VademecumFooterAdapter(ClickDispatcher listener) {
    super(footerParameters());
    this.listener = listener;
  }

  @NonNull
  private static Y7.c_2 footerParameters() {
    Y7.c_2 sectionParameters = new Y7.c_2();
    sectionParameters.a = R.layout.item_vademecum_footer;
    return new Y7.c_2(sectionParameters);
  }

  @Override
  public int a() {
    // Always exactly one footer row, whatever the data.
    return 1;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder e(@Nullable View view) {
    // A null view never produces a holder; throw null ends the method with a NullPointerException.
    if (view == null) {
      c(view);
      throw null;
    }
    return new FooterViewHolder(view);
  }

  @Override
  public void j(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    View view = viewHolder.a;
    if (view != null) {
      // A new listener replaces any earlier one on each bind.
      view.setOnClickListener(new ClickHandler(this, 18));
    }
  }
}
