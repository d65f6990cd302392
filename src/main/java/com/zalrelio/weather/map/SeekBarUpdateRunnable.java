/*
 * Runnable that defers MapFragment.SeekBarListener.onStartTrackingTouchTask with a fragment and
 * progress value fixed at construction.
 */
package com.zalrelio.weather.map;

public final class SeekBarUpdateRunnable implements Runnable {
    public final MapFragment fragment;
    public final int progress;

    public SeekBarUpdateRunnable(MapFragment fragment, int progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public final void run() {
        MapFragment.SeekBarListener.onStartTrackingTouchTask(this.fragment, this.progress);
    }
}
