/*
 * Runnable that passes its captured fragment to MapFragment.loadTilesWhenReady each time it runs.
 */
package com.zalrelio.weather.map;

public final class MapRefreshRunnable implements Runnable {
    public final MapFragment fragment;

    public MapRefreshRunnable(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MapFragment.loadTilesWhenReady(this.fragment);
    }
}
