/*
 * Checks that reloading a 4x3 widget set to follow the device location fetches weather for the
 * app's current auto-located place, not the place stored when the widget was configured. setUp
 * starts the local weather backend and installs a WorkManager whose executors run each task on the
 * calling thread, so the work started by the reload finishes while the broadcast is handled.
 * tearDown closes that instance's database and clears the delegate, so the next test builds a
 * fresh one. The test seeds shared preferences, sends the reload broadcast, drains the main
 * looper, and then reads a preference the worker writes and the widget's rendered city text.
 */
package com.zalrelio.weather.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.zalrelio.weather.widget.WidgetProvider4x3;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.concurrent.Executor;

import backend.WeatherBackend;

@RunWith(RobolectricTestRunner.class)
public class BackgroundFetchDataWorkerTest {

    private Context context;

    @Before
    public void setUp() {
        WeatherBackend.start();
        context = ApplicationProvider.getApplicationContext();
        // Runnable::run executes work inline on whichever thread submits it. With both executors
        // set to it, enqueued work completes synchronously instead of on a pool the test would
        // have to wait for.
        Executor sync = Runnable::run;
        Configuration config = new Configuration.Builder().setExecutor(sync).setTaskExecutor(sync)
                .setDefaultProcessName(context.getPackageName()).build();
        // setDelegate makes WorkManagerImpl.getInstance return this synchronous instance for the
        // rest of the test.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
    }

    @After
    public void tearDown() {
        // The database belongs to the instance built in setUp and is released before the delegate
        // is cleared; the next setUp creates a new one for the same context.
        WorkManagerImpl.getInstance(context).getWorkDatabase().close();
        WorkManagerImpl.setDelegate(null);
    }

    /** A widget on the device location follows the app's auto-located place when it is reloaded. */
    @Test
    public void autoLocationWidgetFetchesWhereTheDeviceIs() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int id = widgets.createWidget(WidgetProvider4x3.class, com.zalrelio.weather.app.R.layout.layout_widget_rounded_gradient);
        prefs.edit().putString("saved_locations", "1#2988507#Paris#Europe/Paris#48.856614#2.3522219#FR#France")
                .putString("widget_" + id, "1\u00a6Paris\u00a648.856614\u00a62.3522219\u00a6FR\u00a6France\u00a6Europe/Paris")
                .putBoolean("auto_gps_widget_" + id, true).apply();

        // The device has moved to Berlin since the widget was configured
        prefs.edit().putString("saved_locations", "1#2950159#Berlin#Europe/Berlin#52.5200066#13.404954#DE#Germany").apply();
        // setClass delivers the RELOAD action straight to WidgetProvider4x3, and the extra names
        // the widget to refresh.
        context.sendBroadcast(new Intent("com.zalrelio.weather.widget.WidgetProvider4x3.RELOAD").setClass(context, WidgetProvider4x3.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // Idling runs the broadcast and everything it posted to the main looper; the two
        // assertions below depend on that work having finished.
        shadowOf(Looper.getMainLooper()).idle();

        // The widget record still says Paris, so "Berlin" here can only come from the later
        // saved_locations value. The empty default makes a missing write fail the assertion.
        assertEquals("Berlin", prefs.getString("worker_auto_loc_name", ""));
        TextView city = widgets.getViewFor(id).findViewById(com.zalrelio.weather.app.R.id.city);
        assertEquals("Berlin", city.getText().toString());
    }
}
