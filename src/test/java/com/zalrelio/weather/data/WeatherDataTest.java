/*
 * Tests WeatherData and AppConfig against the local backend. They cover fetching by geoid, by
 * nearest listed place and by latitude and longitude, keeping stored data when a refetch leaves it
 * unchanged, rejecting a request signed with another key, refreshing stale settings, and
 * formatting and mapping rules the screens use. setUp starts the backend and rebuilds AppConfig
 * from the default JSON settings resource, so each test reads the same configuration. fetch drives
 * WeatherData the way the app does and blocks on a latch until both listener callbacks have
 * arrived.
 */
package com.zalrelio.weather.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;
import backend.WeatherBackend;
import com.zalrelio.weather.app.R;
import com.zalrelio.weather.typedef.LocationStore;
import com.zalrelio.weather.util.ColorUtils;
import com.zalrelio.weather.util.HttpConnection;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherDataTest {
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        WeatherBackend.start();
        context = ApplicationProvider.getApplicationContext();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        AppConfig.clean();
        AppConfig.initInstance(prefs, context.getString(R.string.def_json_settings));
    }

    /**
     * A Location2 carrying only a geoid and a position; a geoid of 0 is used for places without
     * one.
     */
    private static LocationStore.Location2 location(long geoid, double lat, double lon) {
        LocationStore.Location2 loc = new LocationStore.Location2();
        loc.setLocationGeoID(geoid);
        loc.setGeoPos(lat, lon);
        return loc;
    }

    /** Fetches as the app does and waits for the listener: fresh data, no connection problem. */
    private WeatherData fetch(String name, LocationStore.Location2 loc) throws Exception {
        // Registers the name and then looks up its instance, the order this helper uses before
        // fetching.
        WeatherData.createDataLocName(name);
        WeatherData data = WeatherData.getInstance(name);
        // The count of two expects each listener callback once. The got array holds error, fetched
        // and connection problem, in that order.
        CountDownLatch done = new CountDownLatch(2);
        boolean[] got = new boolean[3];
        data.fetchData(context, new WeatherData.WeatherDataListener() {
            @Override
            public void notifyDataLoaded(boolean error, boolean fetched) {
                got[0] = error;
                got[1] = fetched;
                done.countDown();
            }

            @Override
            public void notifyUserConnecProblem(boolean connecProblem) {
                got[2] = connecProblem;
                done.countDown();
            }
        }, loc);
        // A fetch that does not report within 30 seconds fails here rather than hanging the test.
        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertFalse("error", got[0]);
        assertTrue("fetched", got[1]);
        assertFalse("connection problem", got[2]);
        return data;
    }

    @Test
    public void fetchesByGeoidAndByLatLon() throws Exception {
        WeatherData byGeoid = fetch("London", location(2643743, 51.5073509, -0.1277583));
        assertEquals("London", byGeoid.getWeatherValue("geoid", "observation_city"));
        // 240 hourly rows, ten days of 24 hours.
        assertEquals(240, byGeoid.getSectionValuesRows("hourly10day").length);

        // no geoid: the bundled geoid list names the nearest place
        LocationStore.Location2 nearParis = location(0, 48.86, 2.35);
        assertEquals("2988507", fetch("near Paris", nearParis).getWeatherValue("geoid", "location_id"));
        // The fetch writes the resolved geoid back into the Location2 that was passed in.
        assertEquals(2988507, nearParis.getLocGeoID());

        // no geoid list for the band: asked by lat/lon
        WeatherData byLatLon = fetch("at sea", location(0, 10.0, -30.0));
        // With no geoid, the city name is built from the position: 10.0 gives 10.00N and -30.0
        // gives 30.00W.
        assertEquals("10.00N 30.00W", byLatLon.getWeatherValue("geoid", "observation_city"));
    }

    @Test
    public void secondFetchAnsweredSameHashKeepsTheStoredData() throws Exception {
        fetch("London 2", location(2643743, 51.5073509, -0.1277583));
        // Stored data is kept under "data_values_" followed by the name's hashCode.
        String key = "data_values_" + "London 2".hashCode();
        // The stored copy is altered so that the second fetch overwriting it would lose the
        // "Cached London" marker.
        prefs.edit().putString(key, prefs.getString(key, "").replace("London", "Cached London")).commit();

        WeatherData again = fetch("London 2", location(2643743, 51.5073509, -0.1277583));
        assertEquals("Cached London", again.getWeatherValue("geoid", "observation_city"));
    }

    @Test
    public void unknownGeoidFallsBackToLatLon() throws Exception {
        WeatherData data = fetch("Paris", location(999999999, 48.856614, 2.3522219));
        assertEquals("2988507", data.getWeatherValue("geoid", "location_id"));
    }

    private static String get(String query) throws Exception {
        HttpConnection con = new HttpConnection();
        // A raw request to the backend's aweather endpoint on the loopback port, with hash=0 and
        // the given signature parameters appended.
        con.setURL(new URL("http://127.0.0.1:" + WeatherBackend.port() + "/aweather?lat=51.507&lon=-0.128&hash=0&" + query));
        con.connect();
        try (InputStream in = con.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            con.disconnect();
        }
    }

    @Test
    public void onlyTheAppsMd5IsAccepted() throws Exception {
        // ctm counts whole days since the epoch; for example, 1,700,000,000,000 ms gives 19675.
        // The md5 covers a key followed by that day number, so a signature built from another key
        // gets ERR:BAD_MD5.
        long ctm = System.currentTimeMillis() / 86400000;
        assertEquals("ERR:BAD_MD5", get("ctm=" + ctm + "&md5=" + ColorUtils.md5("OTHER_KEY" + ctm)));
        assertTrue(get("ctm=" + ctm + "&md5=" + ColorUtils.md5("YOUR_SECRET_KEY" + ctm)).startsWith("OK:"));
    }

    @Test
    public void loadIfNeededRefreshesTheSettings() throws Exception {
        String json = context.getString(R.string.def_json_settings);
        // The stored settings differ from the defaults only in the field separator and carry a
        // stale hash, so loadIfNeeded has something to replace.
        prefs.edit().putString("settings_hash", "old").putString("settings_data", json.replace("\"field_separator\":\";\"", "\"field_separator\":\",\"")).commit();
        AppConfig.clean();
        AppConfig config = AppConfig.initInstance(prefs, json);

        CountDownLatch done = new CountDownLatch(1);
        boolean[] error = {true};
        config.loadIfNeeded(context, e -> {
            error[0] = e;
            done.countDown();
        });
        assertTrue(done.await(30, TimeUnit.SECONDS));
        assertFalse(error[0]);
        assertEquals(json, config.getFullJsonSettings());
        // After loading, the stored hash is the md5 of the fresh JSON, so a later call can compare
        // against it.
        assertEquals(ColorUtils.md5(json), prefs.getString("settings_hash", ""));
    }

    @Test
    public void rulesTheScreensReadThroughWeatherData() throws Exception {
        WeatherData data = fetch("London 3", location(2643743, 51.5073509, -0.1277583));
        // Row 239 is the last of the 240 hourly rows.
        String[] last = data.getSectionValuesRows("hourly10day")[239];
        HashMap<String, Integer> col = data.getSectionDefinition("hourly10day");
        Calendar late = Calendar.getInstance();
        late.add(Calendar.DAY_OF_MONTH, 30);
        // A date 30 days ahead lies beyond the data, so the day that comes back must be the last
        // hourly row's day.
        Calendar asked = data.checkPossibleDatesRetrieval(late);
        assertEquals(last[col.get("fcttime_mday")], String.valueOf(asked.get(Calendar.DAY_OF_MONTH)));

        // 1013.3 becomes 101.33 kPa, a division by ten, and replacing the comma keeps the check
        // independent of the locale's decimal separator.
        assertEquals("101.33 kPa", WeatherData.getPressureFormatted(context, "1013.3", 6).replace(',', '.'));
        assertEquals("chancerain", WeatherData.ForecastCodeMapper.getForecaTOWURemap("d210"));
        // The night icon swaps the leading d for n and keeps the code.
        assertEquals("n210", WeatherData.getForecaNightIco("d210"));
        assertEquals(context.getString(R.string.moon_phase_waxing_gibbous), WeatherData.getMoonName(context, "moon_phase_3"));
        assertEquals(context.getString(R.string.moon_phase_full), WeatherData.getMoonName(context, "moon_phase_4"));
    }
}
