package com.zalrelio.weather.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceManager;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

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
            if (BackgroundFetchDataWorker.getConfiguredWidgetIds(context, PreferenceManager.getDefaultSharedPreferences(context)).isEmpty()) {
                WorkManager.getInstance(context).cancelUniqueWork(PERIODIC_WORK_NAME);
            }
        }
    }
}
