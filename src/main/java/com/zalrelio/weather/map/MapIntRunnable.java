/*
 * Runnable that captures a fragment and an int and passes both to MapFragment.createOverlayTask
 * when run.
 */
package com.zalrelio.weather.map;

public final class MapIntRunnable implements Runnable {
    public final MapFragment fragment;
    /**
     * Fixed at construction; repeated runs reuse it.
     */
    public final int value;

    public MapIntRunnable(MapFragment fragment, int value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void run() {
        MapFragment.createOverlayTask(this.fragment, this.value);
    }
}
