/*
 * Click listener that forwards its captured fragment and the clicked view to
 * MapFragment.onRadarButtonClick.
 */
package com.zalrelio.weather.map;

import android.view.View;

public final class RadarButtonClickListener implements View.OnClickListener {
    public final MapFragment fragment;

    public RadarButtonClickListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MapFragment.onRadarButtonClick(this.fragment, view);
    }
}
