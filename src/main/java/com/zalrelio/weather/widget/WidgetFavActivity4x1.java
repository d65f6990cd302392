package com.zalrelio.weather.widget;

/**
 * Configuration of a 4x1 widget: as for the 4x3 one, for the widget mode this size shows.
 */
public class WidgetFavActivity4x1 extends WidgetFavActivity4x3 {

    @Override
    protected int getWidgetMode() {
        return 1;
    }
}
