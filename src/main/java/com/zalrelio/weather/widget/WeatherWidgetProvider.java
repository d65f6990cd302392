/*
 * Routes widget broadcasts into refresh work and app launches for the weather home-screen widget.
 * System callbacks (enable, update, resize, delete) and the widget's own actions are handled in
 * onReceive and the overrides. Each ends in one of three things: a WidgetUpdater built from an
 * Intent carrying an action and the widget id under "com.zalrelio.weather.app.WidgetId", a
 * broadcast to RefreshBroadcastReceiver, or a started activity. Per-widget state lives in the
 * default SharedPreferences under keys suffixed with the widget id. onDeleted clears those keys,
 * and loadLocationFromPrefs reads two of them. The action names that onReceive compares against
 * come from the overridable getters.
 */
package com.zalrelio.weather.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.provider.AlarmClock;

import androidx.preference.PreferenceManager;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.zalrelio.weather.app.BackgroundFetchDataWorker;
import com.zalrelio.weather.app.MainActivity;
import com.zalrelio.weather.app.RefreshBroadcastReceiver;
import com.zalrelio.weather.typedef.LocationStore;
import com.mbridge.msdk.foundation.same.net.toolbox.http.HttpHeaderStrings;

import stringpool.widget.WidgetActionStrings;

import java.util.Iterator;
import java.util.List;

public class WeatherWidgetProvider extends AppWidgetProvider {

    // Subclasses supply their own tag and action names
    protected String getTAG() {
        return "";
    }

    protected String get_ACTION_HIDE_REFRESH_INFO() {
        return "";
    }

    protected String get_ACTION_RELOAD() {
        return "";
    }

    protected String get_ACTION_SETUP_WIDGET() {
        return "";
    }

    protected String get_ACTION_SET_ALARM() {
        return "";
    }

    protected String get_ACTION_SHOW_REFRESH_INFO() {
        return "";
    }

    protected String get_ACTION_START_APP() {
        return WidgetActionStrings.startAppAction;
    }

    protected String get_ACTION_START_APP_D0() {
        return "";
    }

    protected String get_ACTION_START_APP_D1() {
        return "";
    }

    protected String get_ACTION_START_APP_D2() {
        return "";
    }

    protected String get_ACTION_START_APP_D3() {
        return "";
    }

    protected String get_ACTION_START_APP_D4() {
        return "";
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // Runs first so the base class keeps its own handling, then a REFRESH request is raised
        // for the resized or reconfigured widget.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        try {
            Intent intent2 = new Intent();
            intent2.putExtra("com.zalrelio.weather.app.WidgetId", appWidgetId);
            intent2.setAction("com.zalrelio.weather.widget.service.REFRESH");
            // The constructor alone acts on the request; the instance is not kept.
            new WidgetUpdater(context,intent2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {

        try {
            // All removals go through one editor and are written once by apply(), so one delete
            // call costs one asynchronous preference write for any number of ids.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            for (int appWidgetId : appWidgetIds) {
                editor.remove("loaded_" + appWidgetId);
                editor.remove("widget_top_bar_" + appWidgetId);
                editor.remove("widget_gradient_" + appWidgetId);
                editor.remove("widget_backcol_" + appWidgetId);
                editor.remove("widget_transparency_" + appWidgetId);
                editor.remove("widget_color_" + appWidgetId);
                editor.remove("widget_ico_style_" + appWidgetId);
                editor.remove("widget_mode_" + appWidgetId);
                editor.remove("geoid_" + appWidgetId);
                editor.remove("widget_" + appWidgetId);
                editor.remove("auto_gps_widget_" + appWidgetId);
                editor.remove("widget_gradient_" + appWidgetId);
                editor.remove("widget_sep_bar_" + appWidgetId);
                editor.remove("widget_round_corner_" + appWidgetId);
                editor.remove("widget_default_color_" + appWidgetId);
                editor.remove("widget_def_favlist_pos_" + appWidgetId);
                editor.remove("widget_textcol_" + appWidgetId);
                editor.remove("widget_txt_transparency_" + appWidgetId);
                editor.remove("widget_clock_action_" + appWidgetId);
                editor.remove("widget_clock_date_format_" + appWidgetId);
                editor.remove("widget_has_big_font_" + appWidgetId);
                editor.remove("widget_font_type_" + appWidgetId);
                editor.remove(HttpHeaderStrings.WIDGET_ICONS_TRANSPARENCY_PREFIX + appWidgetId);
                editor.remove("widget_display_next_alarm_" + appWidgetId);
    	        editor.remove("widget_day_shortcut_" + appWidgetId);
                editor.remove("tz_" + appWidgetId);
                editor.remove("mod_tz_" + appWidgetId);
                editor.remove("widgetDataUpdate_" + appWidgetId);
                editor.remove("widgetRequestUpdate_" + appWidgetId);
            }
            editor.apply();
            // After the keys are gone, the refresh receiver is told to refresh so it works from
            // the reduced set of widgets.
            Intent intent = new Intent(context, RefreshBroadcastReceiver.class);
            intent.setAction(RefreshBroadcastReceiver.ACTION_REFRESH);
            context.sendBroadcast(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Falls back to AppWidgetManager.INVALID_APPWIDGET_ID when the extra is absent, so
        // preference lookups below then use that id as the key suffix.
        int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        // The constant is the receiver of equals(), so this first test does not depend on action
        // being non-null. This branch handles the enable broadcast itself and does not pass it to
        // super.
        if (AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action)) {
            Intent intent_init = new Intent(context, RefreshBroadcastReceiver.class);
            intent_init.setAction(RefreshBroadcastReceiver.ACTION_INIT);
            context.sendBroadcast(intent_init);

            Data.Builder builder = new Data.Builder()
                    .putBoolean("autoLocOnly", false);

            Data inputData = builder.build();

            OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(BackgroundFetchDataWorker.class)
                    .setInputData(inputData)
                    .build();
            // The unique name "OneTimeWorkRequest" with REPLACE cancels any pending or running
            // work of that name before queueing this one, so repeated enables leave at most one
            // fetch queued under that name.
            WorkManager.getInstance(context).enqueueUniqueWork("OneTimeWorkRequest", ExistingWorkPolicy.REPLACE, workRequest);
        } else if(action.equals(get_ACTION_START_APP()) ||
                  action.equals(get_ACTION_START_APP_D0()) ||
                  action.equals(get_ACTION_START_APP_D1()) ||
                  action.equals(get_ACTION_START_APP_D2()) ||
                  action.equals(get_ACTION_START_APP_D3()) ||
                  action.equals(get_ACTION_START_APP_D4()) )
        {
            try {
                Intent intent5 = new Intent(context, MainActivity.class);

                // A location is found only when the widget's saved location string is type 4. Its
                // name is then handed to MainActivity as "init_city"; otherwise the activity
                // starts without it.
                LocationStore.Location2 location = loadLocationFromPrefs(context, appWidgetId);
                if (location != null) {
                    intent5.putExtra("init_city", location.getLocationName());
                }

                // Checking hasExtra first means the -1 default is never actually passed on.
                // Removing "day" from the incoming intent keeps it from being read again if that
                // same intent object is handled later.
                if (intent.hasExtra("day")) {
                    intent5.putExtra("init_day", intent.getIntExtra("day", -1));
                    intent.removeExtra("day");
                }

                // The start comes from a receiver context, not an activity, so the new-task flag
                // is needed for startActivity to work.
                intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent5);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (action.equals(get_ACTION_SHOW_REFRESH_INFO())) {
            Intent intent1 = new Intent();
            intent1.setAction("com.zalrelio.weather.widget.service.SHOW_REFRESH_INFO");
            intent1.putExtra("com.zalrelio.weather.app.WidgetId", appWidgetId);
            new WidgetUpdater(context,intent1);
        } else if (action.equals(get_ACTION_HIDE_REFRESH_INFO())) {
            Intent intent1 = new Intent();
            intent1.setAction("com.zalrelio.weather.widget.service.HIDE_REFRESH_INFO");
            intent1.putExtra("com.zalrelio.weather.app.WidgetId", appWidgetId);
            new WidgetUpdater(context,intent1);
        } else if (action.equals(get_ACTION_RELOAD()) || action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {

            Intent intent1 = new Intent();
            intent1.putExtra("com.zalrelio.weather.app.WidgetId", appWidgetId);
            intent1.setAction("com.zalrelio.weather.widget.service.UPDATE");

            if (action.equals(get_ACTION_RELOAD())) {
                // Only the reload action adds "reload_ico" and stamps the time in milliseconds. A
                // plain system update sends the same UPDATE action without either.
                intent1.putExtra("reload_ico", true);

                //To force update
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putLong("widgetRequestUpdate_" + appWidgetId, System.currentTimeMillis())
                        .apply();
            }
            new WidgetUpdater(context,intent1);
        }
        else if (action.equals(get_ACTION_SETUP_WIDGET())) {
            Intent intent3 = new Intent(context, RefreshBroadcastReceiver.class);
            intent3.setAction(RefreshBroadcastReceiver.ACTION_INIT);
            context.sendBroadcast(intent3);
        }
        else if (action.equals(get_ACTION_SET_ALARM())) {

            try
            {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                // A stored clock action of 0 (also the default when unset) opens the alarm list;
                // any other value opens a calendar app.
                if (prefs.getInt("widget_clock_action_" + appWidgetId, 0) == 0) {
                    try {
                        Intent alarmIntent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                        alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(alarmIntent);
                    } catch (Exception e) {
                        // Reached when no activity handles the show-alarms intent. The package
                        // comes from the "PackageName" preference, with "com.android.alarmclock"
                        // as default.
                        String pack = prefs.getString("PackageName", "com.android.alarmclock");
                        Intent LaunchIntent = context.getPackageManager().getLaunchIntentForPackage(pack);
                        LaunchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(LaunchIntent);
                    }
                } else { //Open calendar

                    // The edit-event intent is used only to find a calendar-capable app. What is
                    // started is that app's normal launch intent, not the edit screen.
                    Intent calendarIntent = new Intent(Intent.ACTION_EDIT);
                    calendarIntent.setType("vnd.android.cursor.item/event");

                    PackageManager packageManager = context.getPackageManager();
                    List<ResolveInfo> activities = packageManager.queryIntentActivities(calendarIntent, 0);

                    Iterator<ResolveInfo> iter = activities.iterator();
                    // Only the first resolved activity is used. When the list is empty nothing is
                    // started.
                    if (iter.hasNext()) {
                        ResolveInfo resolveInfo = iter.next();
                        Intent LaunchIntent = packageManager.getLaunchIntentForPackage(resolveInfo.activityInfo.packageName);
                        LaunchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(LaunchIntent);
                    }
                }
            } catch (Exception e) {
            }

        } else {
            // Actions not matched above, such as deletion and option changes, go to the base
            // class, which dispatches them to the matching callbacks.
            super.onReceive(context, intent);
        }
    }

    /**
     * Builds a location for one widget from two preferences. "widget_<id>" holds fields joined by
     * the broken-bar character U+00A6, and "geoid_<id>" holds an optional numeric id. Returns null
     * when the first pref is empty or its type field is not 4. A parse failure after the object is
     * created is swallowed and returns it with only the fields set before the failure.
     */
    private static LocationStore.Location2 loadLocationFromPrefs(Context context, int appWidgetId) {

        SharedPreferences prefs 	= PreferenceManager.getDefaultSharedPreferences(context);
        String locPref              = prefs.getString("widget_" + appWidgetId, "");
        String locGeoPref           = prefs.getString("geoid_" + appWidgetId, "");

        LocationStore.Location2 location = null;

        if (!locPref.equals(""))
        {
            try
            {
                location = new LocationStore.Location2();

                // A limit of -1 keeps trailing empty fields. For example,
                // "4¦Paris¦48.85¦2.35¦FR¦France¦Europe/Paris" gives seven parts: type 4, name,
                // latitude, longitude, country code, country and time zone.
                String[] parts = locPref.split("\u00a6", -1);

                int widgetType = Integer.parseInt(parts[0]);

                if (widgetType == 4)
                {
                    location.setType(widgetType);
                    location.setLocationName(parts[1]);
                    // An empty third field means no coordinates were stored, so setGeoPos is
                    // skipped and the fourth field is not parsed.
                    if (!parts[2].equals( "" ))
                        location.setGeoPos(Double.parseDouble(parts[2]), Double.parseDouble(parts[3]));
                    location.setLocationCountryCode(parts[4]);
                    location.setLocationCountry(parts[5]);
                    location.setTimeZone(parts[6]);

                    if (!locGeoPref.equals(""))
                    {
                        // A geo id that is not a valid long is ignored on its own, so the rest of
                        // the location is still returned.
                        try {
                            location.setLocationGeoID(Long.parseLong(locGeoPref));
                        } catch (Exception e) {
                        }
                    }
                } else {
                    return null;
                }
            } catch (Exception e) {
            }
        }
        return location;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Each id gets its own REFRESH request; an empty array produces none.
        if (appWidgetIds.length > 0) {
            for (int i = 0; i < appWidgetIds.length; ++i) {
                Intent intent = new Intent();
                intent.putExtra("com.zalrelio.weather.app.WidgetId", appWidgetIds[i]);
                intent.setAction("com.zalrelio.weather.widget.service.REFRESH");
                new WidgetUpdater(context,intent);
            }
        }
    }
}
