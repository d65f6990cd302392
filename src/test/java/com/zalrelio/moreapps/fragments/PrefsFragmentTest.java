package com.zalrelio.moreapps.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.zalrelio.moreapps.MoreAppsViewIds;
import com.zalrelio.weather.app.MainActivity;
import com.zalrelio.weather.app.R;
import com.zalrelio.weather.typedef.LocationStore;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrefsFragmentTest {
    /** Runs the main looper until done() holds (the backend answers on its own threads). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
    }

    private static String text(MainActivity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    private static ActivityController<MainActivity> startApp() throws InterruptedException {
        LocationStore.clean(); // a new process
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> text(app.get(), R.id.temp).matches("-?\\d+\\D+"));
        return app;
    }

    /** Home's settings button opens the settings screen. */
    private static PrefsFragment openSettings(MainActivity activity) {
        activity.findViewById(R.id.settings).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(shown instanceof PrefsFragment);
        return (PrefsFragment) shown;
    }

    private static RadioButton radio(MainActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void unitsChosenInSettingsShowOnHomeAfterRestart() throws Exception {
        backend.WeatherBackend.start();
        ActivityController<MainActivity> app = startApp();
        MainActivity activity = app.get();
        int celsius = Integer.parseInt(text(activity, R.id.temp).replace("°", ""));
        assertTrue(text(activity, R.id.wind_max).contains(activity.getString(R.string.kilometers_per_hour_short)));

        openSettings(activity);
        assertTrue(radio(activity, MoreAppsViewIds.radio_celsius).isChecked());
        assertTrue(radio(activity, MoreAppsViewIds.radio_kilometers_per_hour).isChecked());
        radio(activity, MoreAppsViewIds.radio_fahrenheit).performClick();
        radio(activity, MoreAppsViewIds.radio_miles_per_hour).performClick();
        // the wind units sit in two table rows and still make one group
        assertFalse(radio(activity, MoreAppsViewIds.radio_kilometers_per_hour).isChecked());
        radio(activity, MoreAppsViewIds.radio_beaufort).performClick();
        radio(activity, MoreAppsViewIds.radio_miles_per_hour).performClick();
        assertFalse(radio(activity, MoreAppsViewIds.radio_beaufort).isChecked());
        assertTrue(radio(activity, MoreAppsViewIds.radio_miles_per_hour).isChecked());

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container)
                instanceof com.zalrelio.weather.fragments.HomeFragment);
        app.pause().stop().destroy();

        ActivityController<MainActivity> restartedApp = startApp();
        MainActivity restarted = restartedApp.get();
        String temp = text(restarted, R.id.temp);
        assertTrue(temp.endsWith("°F"));
        int fahrenheit = Integer.parseInt(temp.replace("°F", ""));
        assertEquals(celsius * 9 / 5.0 + 32, fahrenheit, 1.0);
        assertTrue(text(restarted, R.id.wind_max).contains(restarted.getString(R.string.miles_per_hour_short)));
        restartedApp.pause().stop().destroy();
    }

    @Test
    public void theHostAnswersTheLocationRequestAndTheScreenChecksAgain() throws Exception {
        backend.WeatherBackend.start();
        ActivityController<MainActivity> app = startApp();
        MainActivity activity = app.get();
        openSettings(activity);

        // the notification for the current location needs the location
        activity.findViewById(MoreAppsViewIds.radio_notification).performClick();
        Dialog explanation = ShadowDialog.getLatestDialog();
        assertTrue(explanation.isShowing());
        ((AlertDialog) explanation).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, shadowOf(activity).getLastRequestedPermission().requestCode);

        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        int[] refused = new int[asked.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        app.pause();
        activity.onRequestPermissionsResult(10, asked, refused);
        app.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() != explanation);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        app.pause().stop().destroy();
    }
}
