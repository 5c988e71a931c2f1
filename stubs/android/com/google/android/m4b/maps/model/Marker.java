// Stand-in for the Maps SDK's Marker: a marker on a GoogleMap stand-in, kept in its markers list.
package com.google.android.m4b.maps.model;

import java.util.List;

public final class Marker {
    /** What the marker was added with: position, title, anchor, icon. */
    public final MarkerOptions options;
    private final List<Marker> owner;
    private Object tag;

    public Marker(MarkerOptions options, List<Marker> owner) {
        this.options = options;
        this.owner = owner;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        owner.remove(this);
    }
}
