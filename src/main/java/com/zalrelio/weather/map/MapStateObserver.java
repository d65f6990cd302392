/*
 * Lifecycle observer that casts each emitted value to MapViewModel.FetchStatus and forwards it to
 * MapFragment.onFetchStatusChanged.
 */
package com.zalrelio.weather.map;

import androidx.lifecycle.Observer;

public final class MapStateObserver implements Observer {
    public final MapFragment fragment;

    public MapStateObserver(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Raw Observer type: a value of any other type throws ClassCastException.
        MapFragment.onFetchStatusChanged(this.fragment, (MapViewModel.FetchStatus) obj);
    }
}
