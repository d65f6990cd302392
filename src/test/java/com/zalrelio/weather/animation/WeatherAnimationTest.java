/*
 * Robolectric tests that start MainActivity against WeatherBackend, take the WeatherAnimator from
 * libGDX's Gdx.app and read its private state by reflection. Each test calls startApp, which sets
 * mController, and closeApp tears the activity down after every test. Condition checks poll
 * mWeatherCond for up to about five seconds. Frame checks sample the mFrames counter across a real
 * sleep, since rendering runs on the backend's own thread.
 */
package com.zalrelio.weather.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.preference.PreferenceManager;

import com.badlogic.gdx.Gdx;
import com.zalrelio.weather.app.MainActivity;
import com.zalrelio.weather.app.R;
import com.zalrelio.weather.data.WeatherData;
import com.zalrelio.weather.fragments.HomeFragment;
import com.zalrelio.weather.fragments.HourlyForecastFragment;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's animated sky: MainActivity runs WeatherAnimator on libGDX's headless backend.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherAnimationTest {
    /**
     * Set by startApp; stays null if a test fails before starting the app, which closeApp checks.
     */
    private ActivityController<MainActivity> mController;

    @After
    public void closeApp() {
        // Takes the activity through pause, stop and destroy so the activity and render loop of
        // one test do not run on into the next.
        if (mController != null) mController.pause().stop().destroy();
    }

    @Test
    public void startingTheAppAnimatesHomesCondition() throws Exception {
        WeatherAnimator animator = startApp();
        HomeFragment home = (HomeFragment) mController.get().getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Maps Home's condition with getForecaTOWURemap, the form the test then compares against
        // mWeatherCond.
        String condition = WeatherData.ForecastCodeMapper.getForecaTOWURemap(home.getCurrentCondition());

        waitForCondition(animator, condition);
        assertEquals(condition, conditionOf(animator));
        assertTrue(framesIn(animator, 300) > 0);
    }

    @Test
    public void choosingARainyHourSwitchesTheAnimationToRainUntilBackOnHome() throws Exception {
        WeatherAnimator animator = startApp();
        MainActivity activity = mController.get();
        // Idling two seconds of main-looper time lets the fragment change finish before
        // main_container is looked up.
        activity.findViewById(R.id.hourly_next).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        HourlyForecastFragment hourly = (HourlyForecastFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        ListView list = hourly.getListView();

        String before = conditionOf(animator);
        int pos = 0;
        while (pos < list.getCount() && !rainyOtherThan(before, hourly, pos)) pos++;
        assertTrue("no rainy hour in the list", pos < list.getCount());
        // performItemClick needs a row view, so the adapter builds a fresh one for position pos.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        shadowOf(Looper.getMainLooper()).idle();

        String rain = WeatherData.ForecastCodeMapper.getForecaTOWURemap(hourly.getHourlyCondition(pos));
        waitForCondition(animator, rain);
        assertEquals(rain, conditionOf(animator));
        // A positive mSetRain shows the rain effect was set up, not only the condition name.
        assertTrue((Integer) field(animator, "mSetRain") > 0);

        // Details, then the hourly list, then Home: Home's sky again
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // The value in before was read while Home was still shown, so it is Home's condition to
        // return to.
        waitForCondition(animator, before);
        assertEquals(before, conditionOf(animator));
    }

    /**
     * Rows for which getHourlyCondition or the mapping throws a RuntimeException count as not
     * rainy instead of failing the scan.
     */
    private static boolean rainyOtherThan(String before, HourlyForecastFragment hourly, int pos) {
        try {
            String condition = WeatherData.ForecastCodeMapper.getForecaTOWURemap(hourly.getHourlyCondition(pos));
            return (condition.endsWith("rain") || condition.endsWith("tstorms")) && !condition.equals(before);
        } catch (RuntimeException dateOrSunRow) {
            return false;
        }
    }

    @Test
    public void pauseStopsTheRenderLoopAndResumeRestartsIt() throws Exception {
        WeatherAnimator animator = startApp();
        assertTrue(framesIn(animator, 300) > 0);

        mController.pause();
        // Gives the render thread time to finish a frame already in progress, which would
        // otherwise spoil the zero count.
        Thread.sleep(100);
        assertEquals(0, framesIn(animator, 300));

        mController.resume();
        assertTrue(framesIn(animator, 300) > 0);
    }

    @Test
    public void theAnimationSettingsReachTheAnimator() throws Exception {
        WeatherAnimator animator = startApp();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mController.get());

        // No looper idling happens between apply() and the asserts, so the animator must see the
        // new values straight away.
        prefs.edit().putInt("darker_animation", 40).putBoolean("limited_anim", true).apply();
        assertEquals(40, field(animator, "mDarkerAnimationRatio"));
        assertEquals(true, field(animator, "mLimitedAnim"));

        prefs.edit().putBoolean("limited_anim", false).apply();
        assertEquals(false, field(animator, "mLimitedAnim"));
    }

    @Test
    public void longPressOnSettingsTogglesTheFpsDisplay() throws Exception {
        startApp();
        View settings = mController.get().findViewById(R.id.settings);

        // Each long press flips the flag on the AnimationHelper singleton, so the second press
        // returns it to off.
        settings.performLongClick();
        assertTrue(AnimationHelper.getInstance().mustShowFPS());
        settings.performLongClick();
        assertFalse(AnimationHelper.getInstance().mustShowFPS());
    }

    /** Starts the app as a user does and returns the animator once it renders. */
    private WeatherAnimator startApp() throws Exception {
        backend.WeatherBackend.start();
        // Cleared so the loop below waits for the activity to install a fresh libGDX application,
        // not one left from an earlier test.
        Gdx.app = null;
        mController = Robolectric.buildActivity(MainActivity.class).setup();
        // Tries up to 200 times at 50 ms, about 10 s, idling the main looper each time so the
        // activity's posted work runs.
        for (int i = 0; i < 200 && Gdx.app == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        WeatherAnimator animator = (WeatherAnimator) Gdx.app.getApplicationListener();
        // Then waits up to 100 × 50 ms for the first render. If it never comes, the animator is
        // still returned and later asserts fail.
        for (int i = 0; i < 100 && !animator.isRendered(); i++) Thread.sleep(50);
        return animator;
    }

    static int framesIn(WeatherAnimator animator, long millis) throws InterruptedException {
        // The difference of the counter across the sleep, read without synchronizing with the
        // render thread.
        int frames = animator.mFrames;
        Thread.sleep(millis);
        return animator.mFrames - frames;
    }

    static void waitForCondition(WeatherAnimator animator, String condition) throws Exception {
        // Gives up silently after 100 × 50 ms, leaving the caller's assertEquals to report the
        // mismatch.
        for (int i = 0; i < 100 && !condition.equals(conditionOf(animator)); i++) Thread.sleep(50);
    }

    static String conditionOf(WeatherAnimator animator) throws Exception {
        return (String) field(animator, "mWeatherCond");
    }

    static Object field(WeatherAnimator animator, String name) throws Exception {
        // getDeclaredField finds only fields declared on WeatherAnimator itself; setAccessible
        // allows private ones to be read.
        Field field = WeatherAnimator.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(animator);
    }
}
