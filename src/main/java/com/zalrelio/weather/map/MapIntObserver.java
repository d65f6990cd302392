/*
 * Lifecycle observer that casts each emitted value to Integer and forwards it, with the fragment,
 * to MapFragment.onProgressUpdate.
 */
package com.zalrelio.weather.map;

import androidx.lifecycle.Observer;

public final class MapIntObserver implements Observer {
    public final MapFragment fragment;

    public MapIntObserver(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Raw Observer type: a non-Integer value throws ClassCastException here.
        MapFragment.onProgressUpdate(this.fragment, (Integer) obj);
    }
}
