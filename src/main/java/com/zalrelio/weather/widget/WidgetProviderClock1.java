package com.zalrelio.weather.widget;

/**
 * The first clock widget. Its actions are the ones WidgetUpdater puts on this widget's taps, all
 * starting with "WidgetProviderC1.". Clock widgets have no day taps, so the base class's day getters
 * stay as they are.
 */
public class WidgetProviderClock1 extends WeatherWidgetProvider {

    private static final String ACTION_PREFIX = "com.zalrelio.weather.widget.WidgetProviderC1.";

    @Override
    protected String getTAG() {
        return "WidgetProviderClock1";
    }

    @Override
    protected String get_ACTION_HIDE_REFRESH_INFO() {
        return ACTION_PREFIX + "HIDE_REFRESH_INFO";
    }

    @Override
    protected String get_ACTION_RELOAD() {
        return ACTION_PREFIX + "RELOAD";
    }

    @Override
    protected String get_ACTION_SETUP_WIDGET() {
        return ACTION_PREFIX + "SETUP";
    }

    @Override
    protected String get_ACTION_SET_ALARM() {
        return ACTION_PREFIX + "SET_ALARM";
    }

    @Override
    protected String get_ACTION_SHOW_REFRESH_INFO() {
        return ACTION_PREFIX + "SHOW_REFRESH_INFO";
    }

    @Override
    protected String get_ACTION_START_APP() {
        return ACTION_PREFIX + "START_APP";
    }
}
