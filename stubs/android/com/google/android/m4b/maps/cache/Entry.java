// Stand-in for the Maps SDK's cache entry that its LruCache (src/main/java, com/google/android/m4b/maps/cache) links into its queue.
package com.google.android.m4b.maps.cache;

/** One key and value of an LruCache, linked from the least to the most recently used. */
public final class Entry<Key, Value> {
    public Key key;
    public Value value;
    public Entry<Key, Value> previous;
    public Entry<Key, Value> next;
}
