// Stand-in for the Maps SDK's per-thread pooling state of BufferPool (src/main/java, com/google/android/m4b/maps/cache).
package com.google.android.m4b.maps.cache;

/** Each thread starts with pooling disabled, until BufferPool.enable() marks it. */
public final class ThreadMarkerInitializer extends ThreadLocal<Object> {
    @Override
    protected Object initialValue() {
        return BufferPool.getDisabledToken();
    }
}
