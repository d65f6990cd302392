/*
 * Checks that LocationStore reads its saved locations from SharedPreferences: initDefLocations
 * writes the default records, and loadAllLocations must bring them back, keeping the good records
 * when one record cannot be parsed.
 */
package com.zalrelio.weather.typedef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationStoreTest {
    private SharedPreferences prefs;
    private LocationStore store;

    @Before
    public void setUp() {
        // clean resets the singleton, so getInstance hands out a new, empty store.
        LocationStore.clean();
        prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext());
        store = LocationStore.getInstance();
        // On a fresh store this writes the default records under PREF_SAVED_LOCATIONS, which the
        // tests then read back.
        store.initDefLocations(prefs);
    }

    @Test
    public void firstStartLoadsTheDefaultFavourites() {
        store.loadAllLocations(prefs);

        assertEquals(2, store.getLocationsSize());
        LocationStore.Location2 london = store.getLocation("London");
        assertEquals(2643743L, london.getLocGeoID());
        assertEquals("GB", london.getLocationCountryCode());
        assertTrue(london.isFav());
        assertEquals("America/New_York", store.getLocation("New York").getTimeZone(
                ApplicationProvider.getApplicationContext()));
    }

    @Test
    public void aSavedCityThatFailsToParseLosesNoOtherCity() {
        // Splitting on REC_SEP gives London's record first and New York's second.
        String[] saved = prefs.getString(LocationStore.PREF_SAVED_LOCATIONS, "").split(LocationStore.REC_SEP);
        // a city saved with the field separator in its name, between London and New York
        prefs.edit().putString(LocationStore.PREF_SAVED_LOCATIONS, saved[0] + LocationStore.REC_SEP
                + "4#0#Station #5#Europe/London#51.5#-0.12#GB#United Kingdom" + LocationStore.REC_SEP + saved[1]).commit();
        store.loadAllLocations(prefs);

        // Still two: the bad record is dropped and its neighbours on both sides load.
        assertEquals(2, store.getLocationsSize());
        assertEquals("America/New_York", store.getLocation("New York").getTimeZone(
                ApplicationProvider.getApplicationContext()));
    }
}
