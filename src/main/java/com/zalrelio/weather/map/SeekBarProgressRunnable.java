/*
 * Runnable that defers MapFragment.SeekBarListener.onProgressChangedTask, passing a progress
 * value, fragment and seek bar all captured at construction.
 */
package com.zalrelio.weather.map;

import android.widget.SeekBar;

public final class SeekBarProgressRunnable implements Runnable {
    /**
     * Captured when the runnable is created, so the task sees that value rather than the seek
     * bar's progress when it runs.
     */
    public final int progress;
    public final MapFragment fragment;
    public final SeekBar seekBar;

    public SeekBarProgressRunnable(int progress, MapFragment fragment, SeekBar seekBar) {
        this.progress = progress;
        this.fragment = fragment;
        this.seekBar = seekBar;
    }

    @Override
    public final void run() {
        MapFragment.SeekBarListener.onProgressChangedTask(this.progress, this.fragment, this.seekBar);
    }
}
