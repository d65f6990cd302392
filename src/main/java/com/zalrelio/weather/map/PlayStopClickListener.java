/*
 * Click listener that forwards its captured fragment and the clicked view to
 * MapFragment.onPlayStopClick.
 */
package com.zalrelio.weather.map;

import android.view.View;

public final class PlayStopClickListener implements View.OnClickListener {
    public final MapFragment fragment;

    public PlayStopClickListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MapFragment.onPlayStopClick(this.fragment, view);
    }
}
