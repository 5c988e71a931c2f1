/*
 * Defines a section with only an item layout and a content count fixed at one, so it renders a
 * single footer row. Each bind attaches a ClickHandler built with this section and the value 18.
 */
package app.listing.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsator.mobile.a2a.R;

import app.screens.ClickDispatcher;
import app.ui.callbacks.ClickHandler;
import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

/**
 * Sectioned RecyclerView adapter for the VADEMECUM footer section.
 *
 * <p>Displays a single clickable footer item.
 *
 * @see VademecumAdapter
 */
public final class VademecumFooterAdapter extends Section {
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
  private static SectionParameters footerParameters() {
    SectionParameters.Builder sectionParameters = SectionParameters.builder();
    sectionParameters.itemResourceId(R.layout.item_vademecum_footer);
    return sectionParameters.build();
  }

  @Override
  public int getContentItemsTotal() {
    // This count ignores any data, so onBindItemViewHolder only ever receives position 0.
    return 1;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder getItemViewHolder(@Nullable View view) {
    // A null view ends in the exception from requireNonNull, and the following throw is never
    // reached.
    if (view == null) {
      java.util.Objects.requireNonNull(view);
      throw null;
    }
    return new FooterViewHolder(view);
  }

  @Override
  public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    View view = viewHolder.itemView;
    if (view != null) {
      // A fresh handler is made on every bind and replaces whatever listener a recycled view held
      // before.
      view.setOnClickListener(new ClickHandler(this, 18));
    }
  }
}
