/*
 * Tests the settings screen reached from Home. Chosen units must appear on Home and Details and
 * survive a fresh start, the pressure unit preselected before any save must match what Details
 * shows, and refusing the location permission must bring the explanation back. Each test reuses
 * MainActivityTest's reset and helpers, and startApp waits until London's temperature appears, so
 * every test begins with loaded data. Settings is opened with Home's button and left through the
 * back dispatcher, and the looper is advanced after each step so fragment transactions and redraws
 * finish before assertions.
 */
package com.zalrelio.weather.app;

import static com.zalrelio.weather.app.MainActivityTest.backendTemperature;
import static com.zalrelio.weather.app.MainActivityTest.pageText;
import static com.zalrelio.weather.app.MainActivityTest.text;
import static com.zalrelio.weather.app.MainActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.zalrelio.moreapps.MoreAppsViewIds;
import com.zalrelio.moreapps.fragments.PrefsFragment;
import com.zalrelio.weather.fragments.HomeFragment;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SettingsTest {
    /**
     * London's coordinates, used to compute the expected temperature after the restart.
     */
    private static final double LONDON_LAT = 51.5073509, LONDON_LON = -0.1277583;

    @Before
    public void setUp() {
        // The same reset as MainActivityTest: backend started and in-memory location and Home
        // state cleared.
        new MainActivityTest().setUp();
    }

    /**
     * Returns the controller rather than the activity so tests can drive pause, resume and
     * destroy.
     */
    private static ActivityController<MainActivity> startApp() throws InterruptedException {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        View root = app.get().findViewById(R.id.main_container);
        waitUntil(() -> !pageText(root, "London", R.id.temp).isEmpty());
        return app;
    }

    /** Home's settings button opens the settings screen. */
    private static void openSettings(MainActivity activity) {
        activity.findViewById(R.id.settings).performClick();
        // Two seconds of looper time let the fragment transaction finish before the container is
        // checked for PrefsFragment.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof PrefsFragment);
    }

    private static RadioButton radio(MainActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void unitsChosenInSettingsShowOnHomeAndDetailsAfterRestart() throws Exception {
        ActivityController<MainActivity> app = startApp();
        MainActivity activity = app.get();
        View root = activity.findViewById(R.id.main_container);
        // Before any settings change, the temperature ends with a bare degree sign, and Celsius is
        // checked below.
        assertTrue(pageText(root, "London", R.id.temp).endsWith("°"));

        openSettings(activity);
        assertTrue(radio(activity, MoreAppsViewIds.radio_celsius).isChecked());
        assertTrue(radio(activity, MoreAppsViewIds.radio_kilometers_per_hour).isChecked());
        radio(activity, MoreAppsViewIds.radio_fahrenheit).performClick();
        radio(activity, MoreAppsViewIds.radio_miles_per_hour).performClick();
        // the wind units sit in two table rows and still make one group
        assertFalse(radio(activity, MoreAppsViewIds.radio_kilometers_per_hour).isChecked());
        // Picking Beaufort and then miles per hour again checks that the group stays exclusive
        // across both rows.
        radio(activity, MoreAppsViewIds.radio_beaufort).performClick();
        radio(activity, MoreAppsViewIds.radio_miles_per_hour).performClick();
        assertFalse(radio(activity, MoreAppsViewIds.radio_beaufort).isChecked());
        assertTrue(radio(activity, MoreAppsViewIds.radio_miles_per_hour).isChecked());
        radio(activity, MoreAppsViewIds.radio_pressure_kpa).performClick();

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HomeFragment);
        // Extra looper time lets Home redraw with the new units before wind_max is read.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertTrue(text(root, R.id.wind_max).contains(activity.getString(R.string.miles_per_hour_short)));
        // The first activity is fully torn down before the restart, so the second one reads only
        // what was saved.
        app.pause().stop().destroy();

        setUp(); // a new process
        ActivityController<MainActivity> restartedApp = startApp();
        MainActivity restarted = restartedApp.get();
        View again = restarted.findViewById(R.id.main_container);
        assertTrue(pageText(again, "London", R.id.temp).endsWith("°F"));
        // The Fahrenheit value must equal the backend's temperature converted by
        // backendTemperature, which reads the now-imperial metric flag.
        assertEquals(backendTemperature(LONDON_LAT, LONDON_LON), pageText(again, "London", R.id.temp));
        assertTrue(text(again, R.id.wind_max).contains(restarted.getString(R.string.miles_per_hour_short)));
        restarted.findViewById(R.id.home_details).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(text(again, R.id.wind_min).contains(restarted.getString(R.string.miles_per_hour_short)));
        // The leading space makes the match hit the unit suffix after the number.
        assertTrue(text(again, R.id.pressure).contains(" " + restarted.getString(R.string.pressure_unit_kilopascal)));
        restartedApp.pause().stop().destroy();
    }

    @Test
    public void beforeSettingsAreSavedDetailsShowsThePressureUnitTheyPreselect() throws Exception {
        MainActivity activity = startApp().get();
        activity.findViewById(R.id.home_details).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // the locale is en-US
        assertTrue(text(activity.findViewById(R.id.main_container), R.id.pressure)
                .contains(" " + activity.getString(R.string.pressure_unit_inch_of_mercury)));
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        openSettings(activity);
        // The radio preselected in settings is the same unit Details already used.
        assertTrue(radio(activity, MoreAppsViewIds.radio_pressure_inhg).isChecked());
    }

    @Test
    public void theHostAnswersTheLocationRequestAndTheScreenChecksAgain() throws Exception {
        ActivityController<MainActivity> app = startApp();
        MainActivity activity = app.get();
        openSettings(activity);

        // the notification for the current location needs the location
        activity.findViewById(MoreAppsViewIds.radio_notification).performClick();
        // The explanation dialog appears first; its positive button leads to the permission
        // request with code 10.
        Dialog explanation = ShadowDialog.getLatestDialog();
        assertTrue(explanation.isShowing());
        ((AlertDialog) explanation).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, shadowOf(activity).getLastRequestedPermission().requestCode);

        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] refused = new int[asked.length];
        // Every requested permission is answered as denied.
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // The result arrives while the activity is paused, and resuming afterwards is when the
        // screen checks the permission again.
        app.pause();
        activity.onRequestPermissionsResult(10, asked, refused);
        app.resume();
        shadowOf(Looper.getMainLooper()).idle();
        // A different dialog showing after resume proves the explanation was raised again rather
        // than left over.
        assertNotSame(explanation, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        app.pause().stop().destroy();
    }
}
