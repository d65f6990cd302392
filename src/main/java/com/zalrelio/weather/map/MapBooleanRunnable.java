/*
 * Runnable that binds a fragment and a flag at construction and passes both to
 * MapFragment.prefetchOverlaysTask each run.
 */
package com.zalrelio.weather.map;

public final class MapBooleanRunnable implements Runnable {
    /**
     * Fixed at construction, so every run uses the same value.
     */
    public final boolean enabled;
    public final MapFragment fragment;

    public MapBooleanRunnable(MapFragment fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        MapFragment.prefetchOverlaysTask(this.fragment, this.enabled);
    }
}
