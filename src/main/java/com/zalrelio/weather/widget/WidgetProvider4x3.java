package com.zalrelio.weather.widget;

/**
 * The 4x3 widget.
 * Its actions are the ones WidgetUpdater puts on this widget's taps, all starting with "WidgetProvider4x3.";
 * the rest is WidgetProvider4x1's.
 */
public class WidgetProvider4x3 extends WidgetProvider4x1 {

    @Override
    protected String actionPrefix() {
        return "com.zalrelio.weather.widget.WidgetProvider4x3.";
    }
}
