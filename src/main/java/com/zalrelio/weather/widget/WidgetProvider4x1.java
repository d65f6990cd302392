/*
 * Builds the intent action names of the 4x1 widget by appending a fixed suffix to actionPrefix().
 * Each getter overrides the base provider's, so a subclass that changes only the prefix, as
 * WidgetProvider4x2 and 4x3 do, gets its own full set of distinct actions.
 */
package com.zalrelio.weather.widget;

/**
 * The 4x1 widget. Its actions are the ones WidgetUpdater puts on this widget's taps, all
 * starting with "WidgetProvider4x1.".
 */
public class WidgetProvider4x1 extends WeatherWidgetProvider {

    /**
     * What every action of this widget starts with.
     */
    protected String actionPrefix() {
        // The trailing dot separates prefix from suffix, so "...WidgetProvider4x1." plus "RELOAD"
        // gives "...WidgetProvider4x1.RELOAD".
        return "com.zalrelio.weather.widget.WidgetProvider4x1.";
    }

    @Override
    protected String getTAG() {
        // Uses the runtime class, so subclasses get their own tag, such as WidgetProvider4x2,
        // without overriding this.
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

    @Override
    protected String get_ACTION_START_APP_D0() {
        // D0 to D4 are five separate actions, one per suffix, all built on the same prefix.
        return actionPrefix() + "START_APP_D0";
    }

    @Override
    protected String get_ACTION_START_APP_D1() {
        return actionPrefix() + "START_APP_D1";
    }

    @Override
    protected String get_ACTION_START_APP_D2() {
        return actionPrefix() + "START_APP_D2";
    }

    @Override
    protected String get_ACTION_START_APP_D3() {
        return actionPrefix() + "START_APP_D3";
    }

    @Override
    protected String get_ACTION_START_APP_D4() {
        return actionPrefix() + "START_APP_D4";
    }
}
