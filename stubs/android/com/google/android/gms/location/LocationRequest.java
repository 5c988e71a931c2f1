// Stand-in for Play services location's LocationRequest: how often updates are wanted, at what priority.
package com.google.android.gms.location;

public final class LocationRequest {
    private int priority = 102;
    private long intervalMillis = 3_600_000L;
    private long minUpdateIntervalMillis = intervalMillis / 6;

    public LocationRequest() {
    }

    /**
     * A negative interval is taken as given here, where Play services rejects it with
     * IllegalArgumentException.
     */
    public LocationRequest setInterval(long millis) {
        // a fastest interval still at its default follows the interval
        if (minUpdateIntervalMillis == intervalMillis / 6) {
            minUpdateIntervalMillis = millis / 6;
        }
        intervalMillis = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        minUpdateIntervalMillis = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " is not a Priority value");
        }
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public long getMinUpdateIntervalMillis() {
        return minUpdateIntervalMillis;
    }
}
