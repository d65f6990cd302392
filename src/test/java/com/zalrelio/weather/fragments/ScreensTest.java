/*
 * Drives MainActivity under Robolectric through Home's buttons and list rows to the details,
 * hourly and 10-day screens, then compares what they show with the values WeatherData holds for
 * the current location. Each test gets a fresh activity after setUp starts the backend and empties
 * LocationStore and WeatherAlerts. settle polls until the hourly10day section has rows and then
 * runs the main looper. Helpers read the shown screen from main_container and its
 * android.R.id.list, and expected values are looked up by column name through
 * getSectionDefinition, picking metric or English columns from the location's unit setting.
 * switchCity adds a Location2 and reloads through loadNewCity, so later lookups read that city's
 * WeatherData.
 */
package com.zalrelio.weather.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.zalrelio.weather.app.AqiData;
import com.zalrelio.weather.app.MainActivity;
import com.zalrelio.weather.app.PollenData;
import com.zalrelio.weather.app.R;
import com.zalrelio.weather.app.WeatherAlerts;
import com.zalrelio.weather.data.WeatherData;
import com.zalrelio.weather.typedef.LocationStore;

import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The details, hourly and 10-day screens as a user reaches them from Home, against the stand-in
 * backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Kept beside the activity so a test can pause, stop and destroy it and then build a new one
     * with start, as the expand-toggle test does.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // The backend runs and both stores are emptied before start builds the activity, so its
        // first city load begins from nothing left by an earlier test.
        backend.WeatherBackend.start();
        LocationStore.clean();
        WeatherAlerts.clean();
        start();
    }

    private void start() {
        // setup() brings the activity to the resumed, visible state, which begins loading the
        // current city.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
    }

    /** Lets the backend answer the current city and the main looper run what it posted. */
    private static void settle() {
        // Runs at most 400 rounds of 50 ms, about 20 seconds, and ends after 20 rounds in which
        // hourly10day is present, so the looper gets that many more passes once data has arrived.
        // While the location or its data is not ready, data() throws; the exception is swallowed
        // and the loop goes on.
        for (int i = 0, after = 0; i < 400 && after < 20; i++) {
            try {
                Thread.sleep(50);
                if (data().getSectionValuesRows("hourly10day") != null) after++;
            } catch (Exception ignored) {
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        // idleFor moves the looper clock one second so posts delayed past now also run.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    /** Taps a Home button; its bump animation ends by opening the screen. */
    private void tapHome(int id) {
        activity.findViewById(id).performClick();
        // idle() alone runs only tasks already due; moving the clock two seconds lets the
        // animation's delayed frames and its end run.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    }

    private void back() {
        // Goes through OnBackPressedDispatcher, the same path as the back key, returning to the
        // screen below.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private View screen() {
        return activity.findViewById(R.id.main_container);
    }

    private ListView list() {
        return screen().findViewById(android.R.id.list);
    }

    /** The list row at position, built by the list's adapter as the list shows it. */
    private View row(int position) {
        // A null convertView makes the adapter build a new row on each call, so the returned View
        // is not the one on screen and is read only for its contents.
        return list().getAdapter().getView(position, null, list());
    }

    private void tapRow(int position) {
        // The list's item click listener gets position as both the position and the id.
        list().performItemClick(row(position), position, position);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    private static WeatherData data() throws Exception {
        // WeatherData instances are keyed by the current location's name, so after switchCity this
        // returns the new city's data.
        return WeatherData.getInstance(LocationStore.getInstance().getCurLocation().getLocationName());
    }

    private static String metric(String metricTag, String englishTag) {
        return LocationStore.getInstance().getUseMetric() ? metricTag : englishTag;
    }

    /** Index of the first forecast10day row of today (the 10-day list starts there). */
    private int firstForecastDay() throws Exception {
        // Matches on day of month alone, as a string, against the location's own calendar, and
        // returns the first matching row. With no match it returns -1 and the caller's array index
        // throws.
        String[][] rows = data().getSectionValuesRows("forecast10day");
        HashMap<String, Integer> def = data().getSectionDefinition("forecast10day");
        Calendar now = WeatherData.getCalendar(activity, LocationStore.getInstance().getCurLocation());
        for (int i = 0; i < rows.length; i++) {
            if (rows[i][def.get("date_day")].equals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)))) return i;
        }
        return -1;
    }

    private void switchCity(long geoid, String name, String tz, double lat, double lon) {
        LocationStore.Location2 loc = new LocationStore.Location2();
        loc.setLocationGeoID(geoid);
        loc.setLocationName(name);
        loc.setTimeZone(tz);
        loc.setGeoPos(lat, lon);
        loc.setType(4);
        LocationStore.getInstance().addLocation(name, loc);
        // loadNewCity starts the fetch for the new location; settle waits for its hourly data.
        activity.loadNewCity(loc);
        settle();
    }

    @Test
    public void eachScreenOpenedFromHomeShowsTheCurrentCitysData() throws Exception {
        tapHome(R.id.home_details);
        assertTrue(text(screen(), R.id.city_name).startsWith("London"));
        assertEquals(activity.getString(R.string.currently), text(screen(), R.id.period));
        HashMap<String, String> nowRow = new HashMap<>();
        Calendar now = WeatherData.getCalendar(activity, LocationStore.getInstance().getCurLocation());
        // The location's calendar gives the criteria for the current hour's row: at 14:xx on the
        // 9th they are fcttime_mday 9 and fcttime_hour 14.
        nowRow.put("fcttime_mday", String.valueOf(now.get(Calendar.DAY_OF_MONTH)));
        nowRow.put("fcttime_hour", String.valueOf(now.get(Calendar.HOUR_OF_DAY)));
        String humidity = data().getWeatherValueByCriteria("hourly10day", "humidity", nowRow, null);
        // Details prefixes the value with a label, so only the ending, such as " 63%", is
        // compared.
        assertTrue(text(screen(), R.id.humidity).endsWith(" " + humidity + "%"));
        back();

        // The hourly list starts with the current hour, marked.
        tapHome(R.id.hourly_next);
        String[][] hours = data().getSectionValuesRows("hourly10day");
        HashMap<String, Integer> hourDef = data().getSectionDefinition("hourly10day");
        View first = row(0);
        // hourSelected is the mark on the current hour's row.
        assertEquals(View.VISIBLE, first.findViewById(R.id.hourSelected).getVisibility());
        // The column follows the unit setting: temp_metric "12" must show as "12°".
        assertEquals(hours[0][hourDef.get(metric("temp_metric", "temp_english"))] + "°", text(first, R.id.temp));
        assertEquals(hours[0][hourDef.get("pop")] + "%", text(first, R.id.pop));
        back();

        tapHome(R.id.forecast10_next);
        // Row 0 of the 10-day list matches forecast10day at firstForecastDay, not forecast row 0,
        // because the data can begin before today.
        String[] today = data().getSectionValuesRows("forecast10day")[firstForecastDay()];
        HashMap<String, Integer> dayDef = data().getSectionDefinition("forecast10day");
        // DayValue carries a weekday before the day number, so for the 9th only the ending " 9" is
        // compared.
        assertTrue(text(row(0), R.id.DayValue).endsWith(" " + today[dayDef.get("date_day")]));
        assertEquals(today[dayDef.get(metric("high_celsius", "high_fahrenheit"))] + "°", text(row(0), R.id.temp_max));
        assertEquals(today[dayDef.get(metric("low_celsius", "low_fahrenheit"))] + "°", text(row(0), R.id.temp_min));
    }

    @Test
    public void aDayTapAndAnHourTapShowThatDayAndHourInDetails() throws Exception {
        tapHome(R.id.forecast10_next);
        // List position 2 is the forecast row two days after today, the one tapRow(2) opens.
        String[] day = data().getSectionValuesRows("forecast10day")[firstForecastDay() + 2];
        HashMap<String, Integer> dayDef = data().getSectionDefinition("forecast10day");
        tapRow(2);
        // Details' period header for a day uses this long date form, so the same call builds the
        // expected text.
        String date = WeatherData.getLongDateFormatted(activity, day[dayDef.get("date_day")],
                day[dayDef.get("date_month")], day[dayDef.get("date_year")], false, false);
        assertEquals(date, text(screen(), R.id.period));
        assertTrue(text(screen(), R.id.day_temp_min).endsWith(" " + day[dayDef.get(metric("high_celsius", "high_fahrenheit"))] + "°"));
        back();
        // One back leaves Details for the 10-day list, the next leaves the list for Home.
        back();

        // The hourly list opens on that day.
        tapHome(R.id.hourly_next);
        // After the day tap the list is scrolled to that day, so the first visible row belongs to
        // it.
        tapRow(list().getFirstVisiblePosition());
        assertEquals(date, text(screen(), R.id.period));
        back();

        // The sixth hour row from now; day lines and sunrise/sunset lines are not hour rows.
        int position = -1;
        // position starts at -1 and is pre-incremented, so row 0 is checked first. Only rows with
        // both hourly_layout and layout_wind_pop visible count, so if a day line sits at position
        // 3, the sixth hour row is at position 6.
        for (int forecastRows = 0; forecastRows < 6; ) {
            View row = row(++position);
            if (row.findViewById(R.id.hourly_layout).getVisibility() == View.VISIBLE
                    && row.findViewById(R.id.layout_wind_pop).getVisibility() == View.VISIBLE) forecastRows++;
        }
        tapRow(position);
        // Row 0 of hourly10day is the current hour, so the sixth hour row is index 5.
        String[] hour = data().getSectionValuesRows("hourly10day")[5];
        HashMap<String, Integer> hourDef = data().getSectionDefinition("hourly10day");
        date = WeatherData.getLongDateFormatted(activity, hour[hourDef.get("fcttime_mday")],
                hour[hourDef.get("fcttime_month")], hour[hourDef.get("fcttime_year")], false, false);
        assertEquals(date, text(screen(), R.id.period));
        assertTrue(text(screen(), R.id.temp).contains(
                WeatherData.getFormattedHour(activity, Integer.parseInt(hour[hourDef.get("fcttime_hour")]), 0)));
        assertTrue(text(screen(), R.id.humidity).endsWith(" " + hour[hourDef.get("humidity")] + "%"));
        back();

        // The current hour's row shows now.
        tapRow(0);
        assertEquals(activity.getString(R.string.currently), text(screen(), R.id.period));
    }

    @Test
    public void theExpandToggleShowsMoreOfEachDayAndIsRemembered() {
        tapHome(R.id.forecast10_next);
        // Under Robolectric the preferences start empty for each test, so the list begins
        // collapsed.
        assertEquals(View.GONE, row(0).findViewById(R.id.more_day_info).getVisibility());

        // The toggle is searched over the whole window rather than within main_container.
        activity.getWindow().getDecorView().findViewById(R.id.next_days_expand).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.more_day_info).getVisibility());
        // Tapping stores the state under next_days_list_expanded.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("next_days_list_expanded", false));

        // The toggle belongs to the 10-day screen only.
        back();
        assertNull(activity.getWindow().getDecorView().findViewById(R.id.next_days_expand));

        // SharedPreferences outlive the destroyed activity, so the new 10-day screen reads the
        // stored expanded state.
        controller.pause().stop().destroy();
        start();
        tapHome(R.id.forecast10_next);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.more_day_info).getVisibility());
    }

    @Test
    public void theTenDayRowsFollowACityChange() throws Exception {
        tapHome(R.id.forecast10_next);
        // The stored expanded state also holds for the Sydney list built after the city change.
        activity.getWindow().getDecorView().findViewById(R.id.next_days_expand).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        back();

        switchCity(2147714, "Sydney", "Australia/Sydney", -33.8688197, 151.2092955);
        tapHome(R.id.forecast10_next);
        WeatherData sydney = data();
        // The offset from the first day of Sydney's data to today, plus one, indexes tomorrow in
        // astronomy's comma-separated per-day values: if the data begins yesterday, the offset is
        // 1 and tomorrow is index 2.
        int tomorrow = WeatherData.getDiffDaysFromFirstWundergroundDay(
                WeatherData.getCalendar(activity, LocationStore.getInstance().getCurLocation()), sydney, "Sydney") + 1;
        // Sunrise hour and minute are separate comma lists read at the same index.
        String sunrise = WeatherData.getFormattedHour(activity,
                Integer.parseInt(sydney.getWeatherValue("astronomy", "cal_sunrise_hour").split(",")[tomorrow]),
                Integer.parseInt(sydney.getWeatherValue("astronomy", "cal_sunrise_minute").split(",")[tomorrow]));
        assertEquals(sunrise, text(row(1), R.id.tv_sunrise));

        // Tomorrow's UV is the highest of tomorrow's hours.
        String[][] hours = sydney.getSectionValuesRows("hourly10day");
        HashMap<String, Integer> def = sydney.getSectionDefinition("hourly10day");
        // Removing non-digits turns a label such as "Tue 10" into "10", tomorrow's day of month.
        String tomorrowDay = text(row(1), R.id.DayValue).replaceAll("\\D", "");
        // uv starts at 0, so a day with no hourly rows expects the UV text for 0.
        int uv = 0;
        for (String[] hour : hours) {
            // Every hourly row with tomorrow's day of month takes part, and the largest uvi wins.
            if (hour[def.get("fcttime_mday")].equals(tomorrowDay)) uv = Math.max(uv, Integer.parseInt(hour[def.get("uvi")]));
        }
        assertTrue(text(row(1), R.id.tv_uv_label).contains(WeatherData.getUVFormatted(activity, String.valueOf(uv))));
    }

    @Test
    public void theHourlyListIsRedrawnEachMinute() {
        // The list redraws once the device clock's minute has turned. That clock is the machine's
        // real one here, so the minute is turned by moving the device's zone half an hour.
        TimeZone zone = TimeZone.getDefault();
        try {
            // Moving the zone from GMT to GMT+00:30 shifts the wall clock by 30 minutes, so the
            // minute always changes.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
            tapHome(R.id.hourly_next);
            // The first 61 seconds let any redraw already due run before the adapter is captured.
            shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
            Object adapter = list().getAdapter();
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+00:30"));
            shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
            // A redraw installs a new adapter object, so a changed identity shows the list was
            // rebuilt.
            assertNotEquals(adapter, list().getAdapter());
        } finally {
            // The machine's zone is put back even when an assertion fails, so later tests run in
            // it.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void airQualityAndPollenArriveOnDetailsAndAPlaceWithoutThemShowsNone() throws Exception {
        // Emptying WeatherAlerts after setUp's load removes the fetched air quality and pollen, so
        // Details first shows no air-quality section.
        WeatherAlerts.clean();
        tapHome(R.id.home_details);
        assertEquals(View.GONE, screen().findViewById(R.id.aiq_layout).getVisibility());

        // Data arriving for the shown city brings its air quality and pollen onto Details.
        boolean pollenSeen = false;
        for (String city : new String[]{"London", "Sydney"}) {
            if (city.equals("Sydney")) {
                back();
                switchCity(2147714, "Sydney", "Australia/Sydney", -33.8688197, 151.2092955);
                tapHome(R.id.home_details);
            } else {
                // For London, reloading the current city fetches its air quality and pollen again.
                activity.loadNewCity(LocationStore.getInstance().getCurLocation());
                settle();
            }
            // The expected values are parsed from the same raw strings WeatherAlerts holds after
            // the fetch.
            AqiData aqi = AqiData.parseAqiData(WeatherAlerts.dataAQI);
            assertEquals(View.VISIBLE, screen().findViewById(R.id.aiq_layout).getVisibility());
            assertTrue(text(screen(), R.id.tv_pm25).contains(aqi.pm25));

            PollenData pollen = PollenData.parsePollenData(WeatherAlerts.dataPOL);
            Calendar now = WeatherData.getCalendar(activity, LocationStore.getInstance().getCurLocation());
            // The pollen readings are indexed by the hour of day in the location's calendar.
            PollenData.PollenEntry entry = pollen.getValues().get(now.get(Calendar.HOUR_OF_DAY));
            // The pollen section is expected only when the six readings for that hour add up to
            // more than zero.
            boolean hasPollen = entry.apg + entry.bpg + entry.gpg + entry.mpg + entry.opg + entry.rwpg > 0;
            assertEquals(hasPollen ? View.VISIBLE : View.GONE, screen().findViewById(R.id.pollen_layout).getVisibility());
            // The grass reading's text is checked only from 0.2 upward.
            if (entry.gpg >= 0.2f) assertTrue(text(screen(), R.id.tv_gpg).contains(String.valueOf(entry.gpg)));
            pollenSeen |= hasPollen;
        }
        // At least one of the two cities must have had pollen for the hour, so the shown-pollen
        // case is really tested.
        assertTrue(pollenSeen);

        back();
        switchCity(3413829, "Reykjavik", "Atlantic/Reykjavik", 64.146582, -21.9426354);
        tapHome(R.id.home_details);
        assertTrue(text(screen(), R.id.city_name).startsWith("Reykjavik"));
        // Reykjavik has no air-quality or pollen data, so both sections stay hidden.
        assertEquals(View.GONE, screen().findViewById(R.id.aiq_layout).getVisibility());
        assertEquals(View.GONE, screen().findViewById(R.id.pollen_layout).getVisibility());
    }
}
