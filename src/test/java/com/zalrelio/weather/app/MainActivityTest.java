/*
 * End-to-end tests of MainActivity against the local weather backend. Each test builds the
 * activity, waits for the asynchronous fetch to fill the city pager, and then checks what Home,
 * Details, the map, sharing or a widget intent shows. setUp restarts the backend and empties the
 * location store, Home's state and the stored data for London and New York, so tests begin without
 * cached weather; calling it again mid-test resets those parts before a new activity is built.
 * Expected values are computed from WeatherField and WeatherData rather than fixed numbers.
 * waitUntil, pageText, text and backendTemperature are also used by SettingsTest.
 */
package com.zalrelio.weather.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.zalrelio.weather.customui.ViewPagerWrapContent;
import com.zalrelio.weather.data.WeatherData;
import com.zalrelio.weather.fragments.HomeFragment;
import com.zalrelio.weather.typedef.LocationStore;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.WeatherBackend;
import backend.WeatherField;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MainActivityTest {

    @Before
    public void setUp() {
        WeatherBackend.start();
        LocationStore.clean();
        HomeFragment.clear();
        WeatherData.deleteLocation("London");
        WeatherData.deleteLocation("New York");
    }

    /** Lets the main looper run (with the fetch's worker thread) until the condition holds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 300 times at 50 ms, about 15 seconds in all. The real sleep gives the fetch
        // thread time to progress, and idleFor advances the paused main looper so callbacks it
        // posted can run. The loop stops early once the condition holds but never fails on its
        // own; when the condition is never met, the caller's assertions report it.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        // Two more seconds of looper time let delayed posts and animations that follow the data's
        // arrival settle before the views are read.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    /** The text of a view on the pager's page of a city ("" when that page isn't there). */
    static String pageText(View root, String city, int id) {
        ViewGroup pager = root.findViewById(R.id.cities_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pages are matched on the start of their city_name text, so a label with extra text
            // after the city still matches; the first matching child wins.
            if (((TextView) page.findViewById(R.id.city_name)).getText().toString().startsWith(city)) {
                return ((TextView) page.findViewById(id)).getText().toString();
            }
        }
        // An empty string instead of null lets waitUntil conditions call isEmpty before the page
        // exists.
        return "";
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The temperature the backend's weather field gives for this hour, as Home shows it. */
    static String backendTemperature(double lat, double lon) {
        // Uses the backend's field for the current hour, truncated to the hour, so the expectation
        // follows whatever the backend produces. For 20.4 °C the imperial branch gives 20.4*9/5+32
        // = 68.72, rounded to 69, giving "69°F"; the metric branch gives "20°".
        double celsius = WeatherField.at(lat, lon, Instant.now().truncatedTo(ChronoUnit.HOURS).getEpochSecond()).tempC;
        boolean metric = LocationStore.getInstance().getUseMetric();
        return Math.round(metric ? celsius : celsius * 9 / 5 + 32) + (metric ? "°" : "°F");
    }

    @Test
    public void startShowsTheCurrentCityFromTheBackend() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.findViewById(R.id.main_container);
        waitUntil(() -> !pageText(root, "London", R.id.temp).isEmpty());

        assertEquals(backendTemperature(51.5073509, -0.1277583), pageText(root, "London", R.id.temp));

        WeatherData data = WeatherData.getInstance("London");
        // London's own zone picks the current hour, so the key matches the city's clock rather
        // than the phone's.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Europe/London"));
        HashMap<String, String> hour = new HashMap<>();
        hour.put("fcttime_year", String.valueOf(now.get(Calendar.YEAR)));
        // Calendar.MONTH counts from 0 while the rows store months from 1, hence the +1.
        hour.put("fcttime_month", String.valueOf(now.get(Calendar.MONTH) + 1));
        hour.put("fcttime_mday", String.valueOf(now.get(Calendar.DAY_OF_MONTH)));
        hour.put("fcttime_hour", String.valueOf(now.get(Calendar.HOUR_OF_DAY)));
        String icon = data.getWeatherValueByCriteria("hourly10day", "icon", hour, null);
        // Day and night icons can give different descriptions depending on the local time of day,
        // so either mapping is accepted.
        assertTrue(text(root, R.id.weather_txt).equals(WeatherData.getWeatherDescFromID(activity, WeatherData.getForecaDayIco(icon), true))
                || text(root, R.id.weather_txt).equals(WeatherData.getWeatherDescFromID(activity, WeatherData.getForecaNightIco(icon), true)));

        // Adding one day to a London-zoned calendar gives tomorrow by the city's calendar.
        now.add(Calendar.DAY_OF_MONTH, 1);
        assertTomorrowIs(root, data, now);
    }

    /** Home's tomorrow block shows the backend's low and high for that day. */
    static void assertTomorrowIs(View root, WeatherData data, Calendar day) throws Exception {
        HashMap<String, String> tomorrow = new HashMap<>();
        tomorrow.put("date_year", String.valueOf(day.get(Calendar.YEAR)));
        tomorrow.put("date_month", String.valueOf(day.get(Calendar.MONTH) + 1));
        tomorrow.put("date_day", String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        // The low and high columns follow the store's metric flag, the same flag
        // backendTemperature reads.
        boolean metric = LocationStore.getInstance().getUseMetric();
        String low = data.getWeatherValueByCriteria("forecast10day", metric ? "low_celsius" : "low_fahrenheit", tomorrow, null);
        String high = data.getWeatherValueByCriteria("forecast10day", metric ? "high_celsius" : "high_fahrenheit", tomorrow, null);
        // Either order of low and high is accepted, so the check does not depend on which one the
        // layout puts first.
        assertTrue(text(root, R.id.forecast10_desc).startsWith(low + "° / " + high + "°")
                || text(root, R.id.forecast10_desc).startsWith(high + "° / " + low + "°"));
    }

    @Test
    public void swipingToACityWithNoDataLocksSwipingAndLoadsIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.findViewById(R.id.main_container);
        waitUntil(() -> !pageText(root, "London", R.id.temp).isEmpty());
        ViewPagerWrapContent pager = root.findViewById(R.id.cities_pager);
        // A single ACTION_DOWN at (10, 10). onTouchEvent returning false means the pager is
        // refusing swipes; true means it accepts them again.
        MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0);

        // The right arrow on the first page moves to the next saved city, and 600 ms of looper
        // time covers the slide.
        activity.onHomeButton(pager.getChildAt(0).findViewById(R.id.arrow_right));
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS);
        assertFalse(pager.onTouchEvent(down));
        assertEquals("New York", LocationStore.getInstance().getCurLocation().getLocationName());

        waitUntil(() -> !pageText(root, "New York", R.id.temp).isEmpty());
        assertEquals(backendTemperature(40.7127837, -74.0059413), pageText(root, "New York", R.id.temp));
        // Once New York's temperature is shown, swiping must be unlocked again.
        assertTrue(pager.onTouchEvent(down));

        // a new start opens on the city shown last
        setUp();
        // After setUp's reset, the new activity is still expected to open on New York.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("New York", LocationStore.getInstance().getCurLocation().getLocationName());
    }

    @Test
    public void aCityThatFailsToLoadSaysSoAndHomeAndDetailsFollowTheShownCity() throws Exception {
        // a saved place the backend can't answer, between London and New York
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("saved_locations",
                "4#2643743#London#Europe/London#51.5073509#-0.1277583#GB#UK\u00a64#0#Nowhere#UTC#95.0#0.0##"
                        + "\u00a64#5128581#New York#America/New_York#40.7127837#-74.0059413#US#USA").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.findViewById(R.id.main_container);
        waitUntil(() -> !pageText(root, "London", R.id.temp).isEmpty() && !WeatherAlerts.dataAQI.isEmpty());
        // London's air-quality text is kept so it can be compared after visiting New York and
        // coming back.
        String londonAirQuality = WeatherAlerts.dataAQI;

        // the map titles the activity with its frame's time; back on Home the title is the app's
        activity.findViewById(R.id.home_map).performClick();
        // Waits until the map has replaced the app-name title with its frame's time.
        waitUntil(() -> !activity.getTitle().equals(activity.getString(R.string.app_name)));
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.app_name), activity.getTitle());

        ViewPagerWrapContent pager = root.findViewById(R.id.cities_pager);
        MotionEvent down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0);
        // Starting on London with the saved order London, Nowhere, New York, these taps visit
        // Nowhere, New York, Nowhere, London, so the failing city is entered twice.
        for (int arrow : new int[]{R.id.arrow_right, R.id.arrow_right, R.id.arrow_left, R.id.arrow_left}) {
            // Reset so the latest toast can only come from this visit.
            ShadowToast.reset();
            activity.onHomeButton(pager.getChildAt(0).findViewById(arrow));
            // after the pager's slide delay (up to a second)
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            String city = LocationStore.getInstance().getCurLocation().getLocationName();
            if (city.equals("Nowhere")) {
                // each visit tries again
                waitUntil(() -> ShadowToast.getLatestToast() != null);
                assertEquals(activity.getString(R.string.loading_error), ShadowToast.getTextOfLatestToast());
                // Swiping stays enabled on the failed city, so the user can leave it.
                assertTrue(pager.onTouchEvent(down));
            } else {
                waitUntil(() -> !pageText(root, city, R.id.temp).isEmpty());
            }
        }

        // back on London, after New York: London's air quality on Details
        activity.findViewById(R.id.home_details).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(text(root, R.id.city_name).startsWith("London"));
        // Details must show London's air quality rather than New York's, which was loaded more
        // recently.
        assertEquals(londonAirQuality, WeatherAlerts.dataAQI);
        assertTrue(text(root, R.id.tv_pm25).contains(AqiData.parseAqiData(londonAirQuality).pm25));
    }

    @Test
    public void shareSendsTheWeatherHomeShows() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.findViewById(R.id.main_container);
        waitUntil(() -> !pageText(root, "London", R.id.temp).isEmpty());

        activity.findViewById(R.id.home_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the actual send intent in EXTRA_INTENT, and the text is read from that
        // inner intent.
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith("London\n"));
        assertTrue(shared.contains(pageText(root, "London", R.id.temp)));
        assertTrue(shared.contains(text(root, R.id.weather_txt)));
    }

    @Test
    public void homesTomorrowAndSharedDateAreTheCitysWhenThePhonesDateDiffers() throws Exception {
        // the phone 14 h behind or ahead of London, so that its date differs from London's
        TimeZone london = TimeZone.getTimeZone("Europe/London");
        Calendar now = Calendar.getInstance(london);
        // Shifts London's current UTC offset by 14 hours: backward before noon in London, forward
        // from noon. The phone's date therefore always differs; for example, 09:00 in London
        // becomes 19:00 on the previous day, and 15:00 becomes 05:00 on the next day.
        int offset = london.getOffset(now.getTimeInMillis()) + (now.get(Calendar.HOUR_OF_DAY) < 12 ? -14 : 14) * 3600000;
        TimeZone phoneZone = TimeZone.getDefault();
        // The real default zone is restored in finally so later tests keep it.
        TimeZone.setDefault(new SimpleTimeZone(offset, "phone"));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View root = activity.findViewById(R.id.main_container);
            waitUntil(() -> !pageText(root, "London", R.id.temp).isEmpty());

            DateFormat sharedDate = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
            sharedDate.setTimeZone(london);
            // Today's date in London's zone, in the medium format that the shared text is checked
            // for.
            String today = sharedDate.format(now.getTime());
            now.add(Calendar.DAY_OF_MONTH, 1);
            SimpleDateFormat label = new SimpleDateFormat("EEEE d MMMM", Locale.getDefault());
            label.setTimeZone(london);
            // Home's tomorrow label must name London's next day, formatted as weekday, day and
            // month.
            assertEquals(activity.getString(R.string.text_with_prefix_comma, activity.getString(R.string.tomorrow), label.format(now.getTime())),
                    text(root, R.id.forecast10_notif));
            assertTomorrowIs(root, WeatherData.getInstance("London"), now);

            activity.findViewById(R.id.home_share).performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("\n" + today + ", "));
        } finally {
            TimeZone.setDefault(phoneZone);
        }
    }

    @Test
    public void aWidgetsDayOpensDetailsOnThatDay() throws Exception {
        // init_city and init_day are the extras a widget's day uses. With day 1, Details is
        // expected to open on tomorrow in New York's zone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("init_city", "New York").putExtra("init_day", 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        View root = activity.findViewById(R.id.main_container);
        // Waits for a view that belongs to the Details screen rather than to Home's pager.
        waitUntil(() -> root.findViewById(R.id.day_sunrise) != null);

        Calendar tomorrow = Calendar.getInstance(TimeZone.getTimeZone("America/New_York"));
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertTrue(text(root, R.id.city_name).startsWith("New York"));
        assertEquals(WeatherData.getLongDateFormatted(activity, String.valueOf(tomorrow.get(Calendar.DAY_OF_MONTH)),
                String.valueOf(tomorrow.get(Calendar.MONTH) + 1), String.valueOf(tomorrow.get(Calendar.YEAR)), false, false),
                text(root, R.id.period));
    }

    @Test
    public void withTheBackendDownTheCachedDataIsShown() throws Exception {
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.main_container);
        waitUntil(() -> !pageText(root, "London", R.id.temp).isEmpty());
        String shown = pageText(root, "London", R.id.temp);

        WeatherBackend.stop();
        try {
            // setUp starts the backend again, so it is stopped a second time right after. The new
            // activity can then fill London's temperature only from stored data.
            setUp();
            WeatherBackend.stop();
            View again = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.main_container);
            waitUntil(() -> !pageText(again, "London", R.id.temp).isEmpty());
            assertEquals(shown, pageText(again, "London", R.id.temp));
        } finally {
            // Restarted in finally so later tests find the backend running even if an assertion
            // failed.
            WeatherBackend.start();
        }
    }
}
