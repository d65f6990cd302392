/*
 * Runnable that passes its captured fragment to MapFragment.runAutoPlayLoop whenever it runs.
 */
package com.zalrelio.weather.map;

public final class MapUpdateRunnable implements Runnable {
    public final MapFragment fragment;

    public MapUpdateRunnable(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MapFragment.runAutoPlayLoop(this.fragment);
    }
}
