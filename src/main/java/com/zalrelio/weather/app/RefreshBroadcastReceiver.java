package com.zalrelio.weather.app;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.zalrelio.weather.widget.WidgetProvider4x1;
import com.zalrelio.weather.widget.WidgetProvider4x2;
import com.zalrelio.weather.widget.WidgetProvider4x3;
import com.zalrelio.weather.widget.WidgetProviderClock1;
import com.zalrelio.weather.widget.WidgetProviderClock2;
import com.zalrelio.weather.widget.WidgetProviderClock3;
import com.zalrelio.weather.widget.WidgetUpdater;

import java.util.concurrent.TimeUnit;

/**
 * Keeps the widgets' periodic refresh. ACTION_INIT (a widget was enabled) schedules it; ACTION_REFRESH
 * (a widget was deleted) stops it once no configured widget is left.
 */
public class RefreshBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION_INIT = "com.zalrelio.weather.app.RefreshBroadcastReceiver.INIT";
    public static final String ACTION_REFRESH = "com.zalrelio.weather.app.RefreshBroadcastReceiver.REFRESH";

    static final String PERIODIC_WORK_NAME = "PeriodicWorkRequest";

    private static final Class[] WIDGET_CLASSES = {WidgetProvider4x1.class, WidgetProvider4x2.class, WidgetProvider4x3.class,
            WidgetProviderClock1.class, WidgetProviderClock2.class, WidgetProviderClock3.class};

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_INIT.equals(intent.getAction())) {
            // The clock tap falls back to this package when no alarm list can be shown
            WidgetUpdater.getStdClockPackage(context);

            PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(BackgroundFetchDataWorker.class, 1, TimeUnit.HOURS)
                    .setInputData(new Data.Builder().putBoolean("autoLocOnly", false).build())
                    .build();
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(PERIODIC_WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, workRequest);
        } else if (ACTION_REFRESH.equals(intent.getAction())) {
            if (!hasConfiguredWidget(context)) {
                WorkManager.getInstance(context).cancelUniqueWork(PERIODIC_WORK_NAME);
            }
        }
    }

    private static boolean hasConfiguredWidget(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        for (Class widgetClass : WIDGET_CLASSES) {
            for (int widgetId : appWidgetManager.getAppWidgetIds(new ComponentName(context, widgetClass))) {
                if (prefs.contains("widget_" + widgetId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
