/*
 * Opens the radar map from Home in MainActivity and checks MapFragment and the activity's
 * MapStateHolder: the fetched tiles and what the overlay's TileProvider serves, the seek bar's
 * frame and time banner, play and stop, and the zoom and satellite choices kept in preferences.
 * setUp waits until MainActivity reports its data loaded; openMap then taps Home's map button and
 * waits until the companion's current fetch time changes. idle alternates 50 ms real sleeps with
 * 50 ms of looper time, so work on other threads can finish and its posts to the main thread run.
 */
package com.zalrelio.weather.map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileProvider;
import com.zalrelio.weather.app.MainActivity;
import com.zalrelio.weather.app.R;
import com.zalrelio.weather.fragments.HomeFragment;
import com.zalrelio.weather.typedef.LocationStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import maps.StandInMap;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The radar map as a user reaches it: Home's map button, London (the first favourite) at zoom 6. */
@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend.WeatherBackend.start();
        LocationStore.clean();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 200 steps of 50 ms allow about ten seconds for the first load.
        idle(200, MainActivity::isDataLoaded);
    }

    @Test
    public void openingTheMapFetchesTheVisibleTilesAndTheProviderServesThem() throws Exception {
        MapFragment map = openMap();
        MapStateHolder holder = holder();

        assertEquals(MapStateHolder.FetchStatus.SUCCESS, holder.getStatus().getValue());
        assertEquals(View.GONE, map._binding.progressContainer.getVisibility());
        // London at zoom 6 is tile 31_21; the 320x470 dp map shows 2 x 3 tiles around it
        assertEquals(6, holder.getVisibleTiles());
        // A finished fetch leaves progress at twice getTotalTilesToLoad.
        assertEquals(holder.getTotalTilesToLoad() * 2, (int) holder.getProgress().getValue());
        for (int frame = 0; frame < MapStateHolder.animTotalFrames; frame++) {
            // Tile keys are x_y_zoom_frame, one per animation frame for each layer.
            assertTrue(holder.getMapRadarTiles().containsKey("31_21_6_" + frame));
            assertTrue(holder.getMapSatTiles().containsKey("31_21_6_" + frame));
        }

        int frame = MapStateHolder.Companion.getCurAnimFrame();
        TileProvider radar = StandInMap.current.tileProvider(map.getRadOverlay()[frame]);
        // The served bytes for the shown frame are those cached under the same key.
        assertArrayEquals(holder.getMapRadarTiles().get("31_21_6_" + frame), radar.getTile(31, 21, 6).data);
        // A tile the fetch never loaded is served as NO_TILE.
        assertSame(TileProvider.NO_TILE, radar.getTile(7, 5, 3));
        // outside the radar's coverage (the settings' radar_tiles_z4)
        assertSame(TileProvider.NO_TILE, radar.getTile(0, 0, 6));
    }

    @Test
    public void theSliderShowsTheFrameAndItsTime() throws Exception {
        MapFragment map = openMap();
        // Frame times are in seconds; the banner check multiplies by 1000 for Date.
        long time = holder().getTimeFramesRad().get(9);

        map._binding.seekBar.setProgress(9);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(9, MapStateHolder.Companion.getCurAnimFrame());
        assertTrue(map.getRadOverlay()[9].isVisible());
        // Showing frame 9 hides the default current frame.
        assertFalse(map.getRadOverlay()[MapStateHolder.defAnimFrameNow].isVisible());
        // The expected banner follows the device's 24-hour setting and London's zone.
        SimpleDateFormat format = new SimpleDateFormat(DateFormat.is24HourFormat(activity) ? "EEE d, HH:mm" : "EEE d, hh:mm a", Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("Europe/London"));
        assertEquals(activity.getString(R.string.text_with_prefix, activity.getString(R.string.forecast_radar), format.format(new Date(time * 1000))),
                map._binding.infoBanner.getText().toString());
    }

    @Test
    public void playAdvancesTheFramesAndStopHaltsThem() throws Exception {
        MapFragment map = openMap();
        int start = MapStateHolder.Companion.getCurAnimFrame();

        map._binding.playStop.performClick();
        // Waits up to 30 steps for the frame to move at least two past the start.
        idle(30, () -> MapStateHolder.Companion.getCurAnimFrame() > start + 1);
        assertEquals("play", map._binding.playStop.getTag());
        assertTrue(MapStateHolder.Companion.getCurAnimFrame() > start + 1);

        map._binding.playStop.performClick();
        int stopped = MapStateHolder.Companion.getCurAnimFrame();
        // A condition that is never met runs all ten steps, giving a stopped animation time to
        // move if it were still running.
        idle(10, () -> false);
        assertEquals("stop", map._binding.playStop.getTag());
        assertEquals(stopped, MapStateHolder.Companion.getCurAnimFrame());
    }

    @Test
    public void theZoomAndLayerChoicesAreRemembered() throws Exception {
        MapFragment map = openMap();
        map._binding.buttonSat.performClick();
        // A camera gesture to zoom 5 over London, as a user's pinch would set it.
        StandInMap.current.gesture(new CameraPosition(new LatLng(51.5, -0.13), 5, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HomeFragment);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Defaults of 6 and true mean these pass only if the values were written.
        assertEquals(5, prefs.getInt("mzoom", 6));
        assertFalse(prefs.getBoolean("show_def_sat", true));

        map = openMap();
        assertEquals("off", map._binding.buttonSat.getTag());
        // At zoom 5 London's tile is 15_10, halving 31_21 with integer division.
        assertTrue(holder().getMapRadarTiles().containsKey("15_10_5_0"));
        assertFalse(map.getSatOverlay()[MapStateHolder.Companion.getCurAnimFrame()].isVisible());
    }

    /** Taps Home's map button and waits until the map has taken in the fetch's SUCCESS. */
    private MapFragment openMap() throws Exception {
        long fetched = MapStateHolder.Companion.getCurrentFetchTime();
        activity.findViewById(R.id.home_map).performClick();
        // Up to 400 steps, about 20 seconds; a changed fetch time marks the new fetch as taken in.
        idle(400, () -> MapStateHolder.Companion.getCurrentFetchTime() != fetched);
        return (MapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private MapStateHolder holder() {
        // A provider scoped to the activity returns the same MapStateHolder on each call.
        return new ViewModelProvider(activity).get(MapStateHolder.class);
    }

    interface Condition {
        boolean met();
    }

    private static void idle(int steps, Condition done) throws InterruptedException {
        // The condition is checked before each step, so one already met costs no wait; the final
        // idle runs whatever is then due.
        for (int i = 0; i < steps && !done.met(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
