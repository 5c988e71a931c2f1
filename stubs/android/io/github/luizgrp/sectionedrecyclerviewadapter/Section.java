// Stand-in for SectionedRecyclerViewAdapter's Section: one group of rows (header, items or empty row, footer).
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Section {
    /**
     * Only two states here; the library also has LOADING and FAILED, each with its own layout.
     */
    public enum State { LOADED, EMPTY }

    private final SectionParameters parameters;
    private State state = State.LOADED;

    public Section(SectionParameters parameters) {
        this.parameters = parameters;
    }

    final SectionParameters getParameters() {
        return parameters;
    }

    final State getState() {
        return state;
    }

    /** EMPTY shows the empty row in place of the items, so it needs an empty layout. */
    public final void setState(State state) {
        if (state == State.EMPTY && parameters.emptyResourceId == null) {
            throw new IllegalStateException("Section has no empty layout to show in state EMPTY");
        }
        this.state = state;
    }

    final boolean hasHeader() {
        return parameters.headerResourceId != null;
    }

    final boolean hasFooter() {
        return parameters.footerResourceId != null;
    }

    /** Rows between header and footer: the items, or the one empty row. */
    final int getBodyCount() {
        return state == State.EMPTY ? 1 : getContentItemsTotal();
    }

    /** All rows of this section: header, body, footer. */
    final int getSectionItemsTotal() {
        // This stub has no visibility flag, while the library's adapter leaves hidden sections out
        // of its rows.
        return (hasHeader() ? 1 : 0) + getBodyCount() + (hasFooter() ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException("Section has a header layout but makes no header holder");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    public RecyclerView.ViewHolder getFooterViewHolder(View view) {
        throw new UnsupportedOperationException("Section has a footer layout but makes no footer holder");
    }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
    }

    public RecyclerView.ViewHolder getEmptyViewHolder(View view) {
        throw new UnsupportedOperationException("Section has an empty layout but makes no empty holder");
    }

    public void onBindEmptyViewHolder(RecyclerView.ViewHolder holder) {
    }
}
