/*
 * Checks the air-quality and pollen data end to end. fetch starts WeatherBackend, runs
 * WeatherAlerts.fetchAlerts for a place and waits for its callback. The static
 * WeatherAlerts.dataAQI and dataPOL strings are then parsed or checked to be empty.
 */
package com.zalrelio.weather.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import backend.WeatherBackend;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AirQualityPollenTest {

    private static void fetch(Context context, long geoid, double lat, double lon) throws Exception {
        WeatherBackend.start();
        // Called before each fetch, since dataAQI and dataPOL are static and shared by all tests.
        WeatherAlerts.clean();
        CountDownLatch done = new CountDownLatch(1);
        // The callback counts the latch down. await returns false after 30 s without it, which
        // fails the assert.
        WeatherAlerts.fetchAlerts(false, "", done::countDown, context, geoid, lat, lon, false);
        assertTrue(done.await(30, TimeUnit.SECONDS));
    }

    @Test
    public void airQualityAndPollenOfTheLocationAreParsedForTheDetailsScreen() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // The date assert below uses the Europe/London zone, matching these coordinates.
        fetch(context, 2643743, 51.5073509, -0.1277583);

        AqiData aqi = AqiData.parseAqiData(WeatherAlerts.dataAQI);
        assertNotNull(aqi);
        assertEquals("CAQI", aqi.indexType);
        assertTrue(AqiData.getDistance(context, true, 51.5073509, -0.1277583,
                Double.parseDouble(aqi.lat), Double.parseDouble(aqi.lon)).endsWith(" km"));
        assertNotNull(context.getString(AqiData.getQualityInfoResource(aqi.indexType, aqi.idx_pm25)));

        PollenData pollen = PollenData.parsePollenData(WeatherAlerts.dataPOL);
        // The pollen data must hold 96 entries, so index 12 used below is within range.
        assertEquals(96, pollen.getTotHours());
        assertEquals(LocalDate.now(ZoneId.of("Europe/London")).format(DateTimeFormatter.BASIC_ISO_DATE), pollen.getDate());
        assertNotNull(context.getString(pollen.getRatingInfo(pollen.getValues().get(12).rating_gpg)));
    }

    @Test
    public void indexBandsFollowTheIndexType() {
        // The same value falls in different bands by index type: AQI 120 maps to unhealthy for
        // sensitive groups, CAQI 30 to low and CAQI 101 to very high.
        assertEquals(R.string.aqi_cat_unhealthy_sensitive, AqiData.getQualityInfoResource("AQI", "120"));
        assertEquals(R.string.caqi_cat_low, AqiData.getQualityInfoResource("CAQI", "30"));
        assertEquals(R.string.caqi_cat_very_high, AqiData.getQualityInfoResource("CAQI", "101"));
    }

    @Test
    public void aPlaceWithoutDataHidesTheBlocks() throws Exception {
        // For this location both strings stay empty, which the asserts require.
        fetch(ApplicationProvider.getApplicationContext(), 3413829, 64.146582, -21.9426354);
        assertEquals("", WeatherAlerts.dataAQI);
        assertEquals("", WeatherAlerts.dataPOL);
    }
}
