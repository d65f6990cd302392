/*
 * Click listener that hands its captured fragment and the clicked view to MapFragment's static
 * Csprec button handler.
 */
package com.zalrelio.weather.map;

import android.view.View;

public final class CsprecButtonClickListener implements View.OnClickListener {
    public final MapFragment fragment;

    public CsprecButtonClickListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MapFragment.onCsprecButtonClick(this.fragment, view);
    }
}
