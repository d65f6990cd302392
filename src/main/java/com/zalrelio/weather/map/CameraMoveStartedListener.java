/*
 * Forwards each camera-move-started event to a static MapFragment handler, passing the held
 * fragment and the map's reason code unchanged.
 */
package com.zalrelio.weather.map;

import com.google.android.gms.maps.GoogleMap;

public final class CameraMoveStartedListener implements GoogleMap.OnCameraMoveStartedListener {
    public final MapFragment fragment;

    public CameraMoveStartedListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        MapFragment.onAnimFrameChanged(this.fragment, reason);
    }
}
