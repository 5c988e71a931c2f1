// Stand-in for SectionedRecyclerViewAdapter's SectionParameters: the layouts of a section's rows.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import androidx.annotation.LayoutRes;

/** Layout ids of a section's item, header, footer and empty rows; null where the section has no such row. */
public final class SectionParameters {
    final Integer itemResourceId;
    final Integer headerResourceId;
    final Integer footerResourceId;
    final Integer emptyResourceId;

    private SectionParameters(Builder builder) {
        itemResourceId = builder.itemResourceId;
        headerResourceId = builder.headerResourceId;
        footerResourceId = builder.footerResourceId;
        emptyResourceId = builder.emptyResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * This builder has no setters for loading or failed layouts, which the library's builder has.
     */
    public static final class Builder {
        private Integer itemResourceId;
        private Integer headerResourceId;
        private Integer footerResourceId;
        private Integer emptyResourceId;

        private Builder() {
        }

        public Builder itemResourceId(@LayoutRes int id) {
            itemResourceId = id;
            return this;
        }

        public Builder headerResourceId(@LayoutRes int id) {
            headerResourceId = id;
            return this;
        }

        public Builder footerResourceId(@LayoutRes int id) {
            footerResourceId = id;
            return this;
        }

        public Builder emptyResourceId(@LayoutRes int id) {
            emptyResourceId = id;
            return this;
        }

        /**
         * Nothing checks that an item layout was set, while the library rejects parameters without
         * one.
         */
        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
