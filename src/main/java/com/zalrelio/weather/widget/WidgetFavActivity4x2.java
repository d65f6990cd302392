package com.zalrelio.weather.widget;

/**
 * Configuration of a 4x2 widget: as for the 4x3 one, for the widget mode this size shows.
 */
public class WidgetFavActivity4x2 extends WidgetFavActivity4x3 {

    @Override
    protected int getWidgetMode() {
        return 2;
    }
}
