package com.zalrelio.weather.widget;

/**
 * The first clock widget. Its actions are the ones WidgetUpdater puts on this widget's taps, all
 * starting with "WidgetProviderC1.". Clock widgets have no day taps, so the base class's day getters
 * stay as they are.
 */
public class WidgetProviderClock1 extends WeatherWidgetProvider {

    /**
     * What every action of this widget starts with.
     */
    protected String actionPrefix() {
        return "com.zalrelio.weather.widget.WidgetProviderC1.";
    }

    @Override
    protected String getTAG() {
        return getClass().getSimpleName();
    }

    @Override
    protected String get_ACTION_HIDE_REFRESH_INFO() {
        return actionPrefix() + "HIDE_REFRESH_INFO";
    }

    @Override
    protected String get_ACTION_RELOAD() {
        return actionPrefix() + "RELOAD";
    }

    @Override
    protected String get_ACTION_SETUP_WIDGET() {
        return actionPrefix() + "SETUP";
    }

    @Override
    protected String get_ACTION_SET_ALARM() {
        return actionPrefix() + "SET_ALARM";
    }

    @Override
    protected String get_ACTION_SHOW_REFRESH_INFO() {
        return actionPrefix() + "SHOW_REFRESH_INFO";
    }

    @Override
    protected String get_ACTION_START_APP() {
        return actionPrefix() + "START_APP";
    }
}
