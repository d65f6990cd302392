package com.zalrelio.weather.widget;

/**
 * The third clock widget.
 * Its actions are the ones WidgetUpdater puts on this widget's taps, all starting with "WidgetProviderC3.";
 * the rest is WidgetProviderClock1's.
 */
public class WidgetProviderClock3 extends WidgetProviderClock1 {

    @Override
    protected String actionPrefix() {
        return "com.zalrelio.weather.widget.WidgetProviderC3.";
    }
}
