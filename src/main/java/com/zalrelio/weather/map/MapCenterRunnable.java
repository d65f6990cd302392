/*
 * Runnable that passes its captured fragment to MapFragment.refreshMapTilesTask whenever it runs.
 */
package com.zalrelio.weather.map;

public final class MapCenterRunnable implements Runnable {
    public final MapFragment fragment;

    public MapCenterRunnable(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MapFragment.refreshMapTilesTask(this.fragment);
    }
}
