/*
 * Adapts the map's camera-idle callback by forwarding each idle event to a static handler, passing
 * the fragment it holds.
 */
package com.zalrelio.weather.map;

import com.google.android.gms.maps.GoogleMap;

public final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final MapFragment fragment;

    public CameraIdleListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCameraIdle() {
        MapFragment.onCameraIdleTask(this.fragment);
    }
}
