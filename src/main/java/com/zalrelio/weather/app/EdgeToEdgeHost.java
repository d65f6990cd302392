package com.zalrelio.weather.app;

import android.view.View;

/**
 * An activity that draws edge to edge and pads a screen's view clear of the system bars.
 */
public interface EdgeToEdgeHost {
    void applyEdgeToEdgeLeftRightBottom(View view);
}
