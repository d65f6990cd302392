/*
 * Runnable that, each time it runs, passes its captured fragment to
 * MapFragment.clearAndReloadOverlays.
 */
package com.zalrelio.weather.map;

public final class ClearOverlaysRunnable implements Runnable {
    public final MapFragment fragment;

    public ClearOverlaysRunnable(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MapFragment.clearAndReloadOverlays(this.fragment);
    }
}
