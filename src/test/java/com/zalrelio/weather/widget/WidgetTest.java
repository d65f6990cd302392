/*
 * Adds home-screen widgets through ShadowAppWidgetManager, runs their configuration activity and
 * confirms it, then checks the preferences stored under the widget id and the views getViewFor
 * renders from the widget's RemoteViews. Each test is bracketed by BackgroundFetchDataWorkerTest's
 * setUp and tearDown, so the fetch worker has finished by the time addWidget returns. Expected
 * weather is looked up in the WeatherData instance the worker fills for London. Tests also cover a
 * day tap's launch intent, the reload button, cleanup when the widget is deleted, and the error
 * line when the backend is down.
 */
package com.zalrelio.weather.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.zalrelio.weather.app.BackgroundFetchDataWorkerTest;
import com.zalrelio.weather.app.MainActivity;
import com.zalrelio.weather.app.R;
import com.zalrelio.weather.data.WeatherData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import backend.WeatherBackend;

/**
 * The home-screen widgets as a user meets them: add and configure one, see the weather the
 * backend sent, tap it, reload it, remove it. WorkManager runs synchronously (the recipe's test
 * initialisation), so the fetch worker has finished when the configuration is confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private Context context;
    private SharedPreferences prefs;
    private ShadowAppWidgetManager widgets;

    /**
     * Used only for its setUp and tearDown, which prepare and release the backend and WorkManager.
     */
    private final BackgroundFetchDataWorkerTest workManager = new BackgroundFetchDataWorkerTest();

    /** The backend, and WorkManager running synchronously, as for the worker's own test. */
    @Before
    public void setUp() {
        workManager.setUp();
        context = ApplicationProvider.getApplicationContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        widgets = shadowOf(AppWidgetManager.getInstance(context));
    }

    @After
    public void tearDown() {
        workManager.tearDown();
    }

    /** Adds a widget and confirms its configuration screen on the first saved location, London. */
    private int addWidget(Class<? extends AppWidgetProvider> provider, int layout, Class<? extends Activity> configActivity) {
        // createWidget binds a widget of that provider and layout and returns its new id.
        int id = widgets.createWidget(provider, layout);
        Intent intent = new Intent(context, configActivity).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        Activity activity = Robolectric.buildActivity(configActivity, intent).setup().get();
        activity.findViewById(R.id.widget_fav_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // RESULT_OK shows the configuration was accepted for this id.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return id;
    }

    /**
     * City, this hour's temperature as the backend sent it for London, and an icon. The 4x1
     * (forecast strip only) shows the temperature in min_max_temp and no big icon.
     */
    private void assertShowsLondonWeather(int id, int tempView, int icoView) throws Exception {
        // The key joins "worker_", London's String hashCode and "-GB".
        WeatherData data = WeatherData.getInstance("worker_" + "London".hashCode() + "-GB");
        Calendar now = data.checkPossibleDatesRetrieval(Calendar.getInstance(TimeZone.getTimeZone("Europe/London")));
        HashMap<String, String> day = new HashMap<>();
        day.put("fcttime_year", String.valueOf(now.get(Calendar.YEAR)));
        // Calendar.MONTH counts from 0, so March is 2 and the criterion is "3".
        day.put("fcttime_month", String.valueOf(now.get(Calendar.MONTH) + 1));
        day.put("fcttime_mday", String.valueOf(now.get(Calendar.DATE)));
        HashMap<String, String> hour = new HashMap<>(day);
        hour.put("fcttime_hour", String.valueOf(now.get(Calendar.HOUR_OF_DAY)));

        View view = widgets.getViewFor(id);
        assertEquals("London", ((TextView) view.findViewById(R.id.city)).getText().toString());
        assertEquals(data.getWeatherValueByCriteria("hourly10day", "temp_metric", hour, day) + "°",
                ((TextView) view.findViewById(tempView)).getText().toString());
        assertNotNull(((ImageView) view.findViewById(icoView)).getDrawable());
    }

    @Test
    public void configuredWidgetsShowTheFetchedWeather() throws Exception {
        int id = addWidget(WidgetProvider4x1.class, R.layout.layout_widget_rounded_gradient, WidgetFavActivity4x1.class);
        assertTrue(prefs.getString("widget_" + id, "").startsWith("4\u00a6London\u00a6"));
        assertEquals("2643743", prefs.getString("geoid_" + id, ""));
        // The 4x1 stores mode 1; the clock widget writes no mode key.
        assertEquals(1, prefs.getInt("widget_mode_" + id, 0));
        // A nonzero lastUpdateMills shows the fetch already ran.
        assertTrue(prefs.getLong("lastUpdateMills", 0) > 0);
        assertShowsLondonWeather(id, R.id.min_max_temp, R.id.ico_0);

        int clockId = addWidget(WidgetProviderClock1.class, R.layout.layout_widget_clock1_rounded_gradient, WidgetFavActivity4x3.class);
        assertTrue(prefs.getString("widget_" + clockId, "").startsWith("4\u00a6London\u00a6"));
        assertFalse(prefs.contains("widget_mode_" + clockId));
        assertShowsLondonWeather(clockId, R.id.temp, R.id.ico);
    }

    @Test
    public void aDayTapOpensTheAppOnThatDayWhenTheConfigurationSaysSo() {
        int id = widgets.createWidget(WidgetProvider4x3.class, R.layout.layout_widget_rounded_gradient);
        Intent intent = new Intent(context, WidgetFavActivity4x3.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        Activity configuration = Robolectric.buildActivity(WidgetFavActivity4x3.class, intent).setup().get();
        // Turns on the day-shortcut option before confirming, so day icons open the app on that
        // day.
        configuration.findViewById(R.id.widget_fav_day_shortcut).performClick();
        configuration.findViewById(R.id.widget_fav_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        widgets.getViewFor(id).findViewById(R.id.ico_day_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Returns the intent the tap started, so its target and extras can be checked.
        Intent started = shadowOf((Application) context).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // ico_day_1 must open day 1 of London.
        assertEquals(1, started.getIntExtra("init_day", -1));
        assertEquals("London", started.getStringExtra("init_city"));
    }

    @Test
    public void aOneRow4x1ShowsItsDays() {
        int id = addWidget(WidgetProvider4x1.class, R.layout.layout_widget_rounded_gradient, WidgetFavActivity4x1.class);
        View view = widgets.getViewFor(id);
        // Measures and lays out at exactly 250 by 90 pixels, so each child gets a real height and
        // top.
        view.measure(View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(90, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 250, 90);

        for (int temp : new int[]{R.id.temp_0, R.id.temp_1, R.id.temp_2, R.id.temp_3, R.id.temp_4}) {
            View shown = view.findViewById(temp);
            int bottom = shown.getHeight();
            // Climbs from each temperature view to the root, requiring each level visible and
            // adding its top to get the bottom edge in root coordinates: height 20 with tops 40
            // and 25 gives 85, within 90.
            for (View inner = shown; inner != view; inner = (View) inner.getParent()) {
                assertEquals(View.VISIBLE, inner.getVisibility());
                bottom += inner.getTop();
            }
            assertTrue(bottom <= 90);
        }
    }

    @Test
    public void reloadFetchesAgain() throws Exception {
        int id = addWidget(WidgetProvider4x2.class, R.layout.layout_widget_rounded_gradient, WidgetFavActivity4x2.class);
        // Setting lastUpdateMills to 1 makes a new fetch show as a larger value.
        prefs.edit().putLong("lastUpdateMills", 1).apply();

        widgets.getViewFor(id).findViewById(R.id.reload).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The reload stamps widgetRequestUpdate_ with the widget id.
        assertTrue(prefs.getLong("widgetRequestUpdate_" + id, 0) > 0);
        assertTrue(prefs.getLong("lastUpdateMills", 0) > 1);
        assertShowsLondonWeather(id, R.id.temp, R.id.ico);
    }

    @Test
    public void deletingTheLastWidgetRemovesItsPreferencesAndRefresh() throws Exception {
        int id = addWidget(WidgetProvider4x1.class, R.layout.layout_widget_rounded_gradient, WidgetFavActivity4x1.class);
        // Adding a widget enqueues the unique periodic work named PeriodicWorkRequest.
        assertEquals(WorkInfo.State.ENQUEUED, periodicRefresh().get(0).getState());

        // The deletion broadcast goes straight to the provider class with the widget's id.
        context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setClass(context, WidgetProvider4x1.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        shadowOf(Looper.getMainLooper()).idle();

        for (String key : prefs.getAll().keySet()) {
            // Any key ending in "_" and the id fails, with the key as the message naming what
            // remained.
            assertFalse(key, key.endsWith("_" + id));
        }
        assertEquals(WorkInfo.State.CANCELLED, periodicRefresh().get(0).getState());
    }

    private List<WorkInfo> periodicRefresh() throws Exception {
        return WorkManager.getInstance(context).getWorkInfosForUniqueWork("PeriodicWorkRequest").get();
    }

    @Test
    public void failedFetchShowsTheConnectionError() {
        // Stopping the backend first makes the fetch run during configuration fail.
        WeatherBackend.stop();
        int id = addWidget(WidgetProvider4x1.class, R.layout.layout_widget_rounded_gradient, WidgetFavActivity4x1.class);

        View view = widgets.getViewFor(id);
        assertEquals(context.getString(R.string.loading_error), ((TextView) view.findViewById(R.id.info_line)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.reload).getVisibility());
    }
}
