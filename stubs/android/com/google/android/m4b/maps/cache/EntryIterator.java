// Stand-in for the Maps SDK's iterator over an LruCache's entries (LruCache.snapshot()).
package com.google.android.m4b.maps.cache;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the entries from the one given along their next links. */
public final class EntryIterator<Key, Value> implements Iterator<Entry<Key, Value>> {
    private Entry<Key, Value> current;

    public EntryIterator(Entry<Key, Value> first) {
        current = first;
    }

    @Override
    public boolean hasNext() {
        return current != null;
    }

    @Override
    public Entry<Key, Value> next() {
        if (current == null) {
            throw new NoSuchElementException();
        }
        Entry<Key, Value> entry = current;
        current = entry.next;
        return entry;
    }
}
