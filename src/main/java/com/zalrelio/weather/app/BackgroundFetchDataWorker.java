/*
 * Refreshes the app's home-screen widgets in the background. doWork picks the configured widget
 * ids and filters them by the input data. For each one it calls fetchWidgetLocation, which
 * rebuilds the widget's stored location, fetches it into its own WeatherData cache entry and
 * blocks until the fetch listener answers. After the loop, WidgetUpdater gets one plain refresh
 * intent, then one intent with "error" set for each widget that failed. The last-update time is
 * written only when at least one fetch succeeded.
 */
package com.zalrelio.weather.app;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zalrelio.weather.data.AppConfig;
import com.zalrelio.weather.data.WeatherData;
import com.zalrelio.weather.typedef.LocationStore;
import com.zalrelio.weather.widget.WidgetProvider4x1;
import com.zalrelio.weather.widget.WidgetProvider4x2;
import com.zalrelio.weather.widget.WidgetProvider4x3;
import com.zalrelio.weather.widget.WidgetProviderClock1;
import com.zalrelio.weather.widget.WidgetProviderClock2;
import com.zalrelio.weather.widget.WidgetProviderClock3;
import com.zalrelio.weather.widget.WidgetUpdater;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Fetches the weather of the widgets' locations into the WeatherData cache that WidgetUpdater
 * renders from, then asks WidgetUpdater to redraw. Input: "autoLocOnly" (only the widgets that
 * follow the device location) and optionally the id of the one widget to fetch
 * (WidgetUpdater.SERVICE_WIDGET_ID); without it every configured widget is fetched.
 */
public class BackgroundFetchDataWorker extends Worker {

    /**
     * The six widget providers whose placed instances are searched for configured ids; a provider
     * missing from this list is never refreshed by the worker.
     */
    private static final Class[] WIDGET_CLASSES = {WidgetProvider4x1.class, WidgetProvider4x2.class, WidgetProvider4x3.class,
            WidgetProviderClock1.class, WidgetProviderClock2.class, WidgetProviderClock3.class};

    public BackgroundFetchDataWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean autoLocOnly = getInputData().getBoolean("autoLocOnly", false);
        // INVALID_APPWIDGET_ID is 0, so the "onlyWidgetId > 0" test below filters only when a real
        // id was passed in.
        int onlyWidgetId = getInputData().getInt(WidgetUpdater.SERVICE_WIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        // The settings are initialised before the loop so that the fetches below run with them.
        AppConfig.initInstance(prefs, context.getString(R.string.def_json_settings));

        ArrayList<Integer> failed = new ArrayList<>();
        int fetched = 0;
        for (int widgetId : getConfiguredWidgetIds(context, prefs)) {
            // With an id given, every other widget is skipped, so at most one fetch runs.
            if (onlyWidgetId > 0 && widgetId != onlyWidgetId) {
                continue;
            }
            // Read before the autoLocOnly test because fetchWidgetLocation also needs it to swap
            // in the device location.
            boolean autoGps = prefs.getBoolean("auto_gps_widget_" + widgetId, false);
            if (autoLocOnly && !autoGps) {
                continue;
            }
            if (fetchWidgetLocation(context, prefs, widgetId, autoGps)) {
                fetched++;
            } else {
                failed.add(widgetId);
            }
        }

        // Written only when something new arrived; if every fetch failed, the previous time stays.
        if (fetched > 0) {
            prefs.edit().putLong("lastUpdateMills", System.currentTimeMillis()).apply();
        }
        // The plain refresh intent carries no widget id.
        new WidgetUpdater(context, new Intent(WidgetUpdater.SERVICE_ACTION_REFRESH));
        // Each failed widget then gets a second intent with its id and error=true, sent after the
        // plain one.
        for (int widgetId : failed) {
            Intent intent = new Intent(WidgetUpdater.SERVICE_ACTION_REFRESH);
            intent.putExtra(WidgetUpdater.SERVICE_WIDGET_ID, widgetId);
            intent.putExtra("error", true);
            new WidgetUpdater(context, intent);
        }
        // Any single failure fails the run: with three widgets and one failing, two are refreshed
        // but the result is failure.
        return failed.isEmpty() ? Result.success() : Result.failure();
    }

    /**
     * The ids of the widgets of every size and kind whose configuration was confirmed.
     */
    static ArrayList<Integer> getConfiguredWidgetIds(Context context, SharedPreferences prefs) {
        ArrayList<Integer> ids = new ArrayList<>();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        for (Class widgetClass : WIDGET_CLASSES) {
            for (int widgetId : appWidgetManager.getAppWidgetIds(new ComponentName(context, widgetClass))) {
                // A "widget_<id>" entry marks a finished configuration; a placed widget whose
                // setup never completed is left out.
                if (prefs.contains("widget_" + widgetId)) {
                    ids.add(widgetId);
                }
            }
        }
        return ids;
    }

    /**
     * Fetches one widget's location under the cache name WidgetUpdater reads for it, then its
     * current alert type. Returns false when nothing new came from the backend.
     */
    private boolean fetchWidgetLocation(Context context, SharedPreferences prefs, int widgetId, boolean autoGps) {
        try {
            // "type¦name¦lat¦lon¦country code¦country¦time zone", as the configuration wrote it
            String[] split = prefs.getString("widget_" + widgetId, "").split("\u00a6", -1);
            // A missing "widget_" entry gives "", which splits to one empty field, so parseInt on
            // split[0] throws and the catch returns false. The -1 split limit keeps trailing empty
            // fields, so an empty time zone still yields seven entries.
            LocationStore.Location2 location = new LocationStore.Location2();
            location.setType(Integer.parseInt(split[0]));
            location.setLocationName(split[1]);
            // An empty latitude leaves the geo position unset; only the name and country then
            // identify the place.
            if (!split[2].equals("")) {
                location.setGeoPos(Double.parseDouble(split[2]), Double.parseDouble(split[3]));
            }
            location.setLocationCountryCode(split[4]);
            location.setLocationCountry(split[5]);
            location.setTimeZone(split[6]);
            String geoid = prefs.getString("geoid_" + widgetId, "");
            // The geo id is stored apart from the location string and is optional.
            if (!geoid.equals("")) {
                location.setLocationGeoID(Long.parseLong(geoid));
            }

            // A widget on the device location takes the app's current auto-located place, and
            // WidgetUpdater finds its data under that name with no country code
            if (autoGps) {
                LocationStore store = LocationStore.getDifferentProcessInstance();
                store.loadAllLocations(prefs);
                LocationStore.Location2 autoLoc = store.getDefaultGPSLocation();
                // With no auto-located place saved, the widget keeps its stored location but still
                // drops the country code.
                if (autoLoc != null) {
                    location = autoLoc;
                    prefs.edit().putString("worker_auto_loc_name", autoLoc.getLocationName()).apply();
                }
                location.setLocationCountryCode("");
            }

            // The cache name is kept apart from the plain location name that MainActivity uses.
            // For example, "Paris" with "FR" gives "worker_" + the name's hash + "-FR", and an
            // auto-located place ends in "-".
            String alias = "worker_" + location.getLocationName().hashCode() + "-" + location.getLocationCountryCode();
            WeatherData.createDataLocName(alias);
            WeatherData weatherData = WeatherData.getInstance(alias);

            // A one-element array lets the anonymous listener write the result back. The latch
            // makes the worker thread wait until notifyDataLoaded has run.
            final boolean[] loaded = {false};
            final CountDownLatch done = new CountDownLatch(1);
            weatherData.fetchData(context, new WeatherData.WeatherDataListener() {
                @Override
                public void notifyDataLoaded(boolean error, boolean fetched) {
                    // Not fetched means the backend failed and the old cache was kept
                    loaded[0] = !error && fetched;
                    done.countDown();
                }

                @Override
                public void notifyUserConnecProblem(boolean error) {
                }
            }, location);
            done.await();

            // Alerts are fetched only after new weather arrived. Setting "2" asks for the most
            // severe alert only, and the default "1" does not.
            if (loaded[0]) {
                boolean mostSevere = prefs.getString("prefWeatherAlerts", "1").equals("2");
                weatherData.setCurrentAlert(WeatherAlerts.fetchDirectAlertTypeOnly(context, "", location.getLocGeoID(),
                        location.getLatitude(), location.getLongitude(), mostSevere));
            }
            return loaded[0];
        } catch (Exception e) {
            // Any failure, including a malformed stored string, counts as a failed widget and
            // leads to its error refresh.
            e.printStackTrace();
            return false;
        }
    }
}
