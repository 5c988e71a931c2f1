// Stand-in for SectionedRecyclerViewAdapter's adapter: lays its sections one after another in a RecyclerView.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Each section gets its own block of view types: section index * VIEW_TYPE_COUNT plus the kind of
 * row (header, footer, item, empty), so holders are built from that section's layouts.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_FOOTER = 1;
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_EMPTY = 3;
    private static final int VIEW_TYPE_COUNT = 4;

    private final List<Section> ordered = new ArrayList<>();

    /** Adds section after the others and returns the tag it is known by. */
    public String addSection(Section section) {
        ordered.add(section);
        // The tag is not stored, so unlike the library, which maps each tag to its section, it
        // finds nothing later.
        return UUID.randomUUID().toString();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : ordered) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (int index = 0; index < ordered.size(); index++) {
            Section section = ordered.get(index);
            int end = start + section.getSectionItemsTotal();
            if (position < end) {
                return index * VIEW_TYPE_COUNT + rowKind(section, position - start);
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Position " + position + " is past the last section");
    }

    private static int rowKind(Section section, int offset) {
        if (section.hasHeader()) {
            if (offset == 0) return VIEW_TYPE_HEADER;
            offset--;
        }
        if (offset >= section.getBodyCount()) return VIEW_TYPE_FOOTER;
        return section.getState() == Section.State.EMPTY ? VIEW_TYPE_EMPTY : VIEW_TYPE_ITEM;
    }

    /** The position of an item row within its section's items, header left out. */
    private int getPositionInSection(int position) {
        int start = 0;
        for (Section section : ordered) {
            int end = start + section.getSectionItemsTotal();
            if (position < end) {
                return position - start - (section.hasHeader() ? 1 : 0);
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Position " + position + " is past the last section");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = ordered.get(viewType / VIEW_TYPE_COUNT);
        SectionParameters parameters = section.getParameters();
        switch (viewType % VIEW_TYPE_COUNT) {
            case VIEW_TYPE_HEADER:
                return section.getHeaderViewHolder(inflate(parameters.headerResourceId, parent));
            case VIEW_TYPE_FOOTER:
                return section.getFooterViewHolder(inflate(parameters.footerResourceId, parent));
            case VIEW_TYPE_EMPTY:
                return section.getEmptyViewHolder(inflate(parameters.emptyResourceId, parent));
            default:
                return section.getItemViewHolder(inflate(parameters.itemResourceId, parent));
        }
    }

    private static View inflate(Integer layout, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        Section section = ordered.get(viewType / VIEW_TYPE_COUNT);
        switch (viewType % VIEW_TYPE_COUNT) {
            case VIEW_TYPE_HEADER:
                section.onBindHeaderViewHolder(holder);
                break;
            case VIEW_TYPE_FOOTER:
                section.onBindFooterViewHolder(holder);
                break;
            case VIEW_TYPE_EMPTY:
                section.onBindEmptyViewHolder(holder);
                break;
            default:
                section.onBindItemViewHolder(holder, getPositionInSection(position));
        }
    }
}
