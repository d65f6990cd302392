package com.zalrelio.weather.widget;

/**
 * The 4x1 widget. Its actions are the ones WidgetUpdater puts on this widget's taps, all
 * starting with "WidgetProvider4x1.".
 */
public class WidgetProvider4x1 extends WeatherWidgetProvider {

    private static final String ACTION_PREFIX = "com.zalrelio.weather.widget.WidgetProvider4x1.";

    @Override
    protected String getTAG() {
        return "WidgetProvider4x1";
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

    @Override
    protected String get_ACTION_START_APP_D0() {
        return ACTION_PREFIX + "START_APP_D0";
    }

    @Override
    protected String get_ACTION_START_APP_D1() {
        return ACTION_PREFIX + "START_APP_D1";
    }

    @Override
    protected String get_ACTION_START_APP_D2() {
        return ACTION_PREFIX + "START_APP_D2";
    }

    @Override
    protected String get_ACTION_START_APP_D3() {
        return ACTION_PREFIX + "START_APP_D3";
    }

    @Override
    protected String get_ACTION_START_APP_D4() {
        return ACTION_PREFIX + "START_APP_D4";
    }
}
