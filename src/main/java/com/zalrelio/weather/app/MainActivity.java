/*
 * Runs the app's single window. onCreate loads the settings and saved locations, adds Home and
 * starts the fetch of the chosen location through loadNewCity. The listener's answers are posted
 * to the main thread and land in onDataLoaded, which starts the alerts, air-quality and pollen
 * fetch and may open Details for a widget's day. Home's buttons play an animation whose end calls
 * onBtnDetailsAninationEnd, which swaps a screen into the main container and adds it to the back
 * stack. The animated sky is created once and then switched from Home's or the hourly list's
 * current condition. It runs in libGDX's headless backend and follows two settings.
 */
package com.zalrelio.weather.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.zalrelio.moreapps.fragments.PrefsFragment;
import com.zalrelio.weather.animation.AnimationHelper;
import com.zalrelio.weather.animation.WeatherAnimator;
import com.zalrelio.weather.data.AppConfig;
import com.zalrelio.weather.data.WeatherData;
import com.zalrelio.weather.fragments.DetailsFragment;
import com.zalrelio.weather.fragments.Forecast10DayFragment;
import com.zalrelio.weather.fragments.HomeFragment;
import com.zalrelio.weather.fragments.HourlyForecastFragment;
import com.zalrelio.weather.map.MapFragment;
import com.zalrelio.weather.typedef.LocationStore;

import java.util.Calendar;

import gles.GLES20StandIn;
import maps.StandInMap;

/**
 * The app's start: loads the settings and the saved locations, fetches the current location's
 * weather from the backend and hosts Home and the screens it opens.
 */
public class MainActivity extends AppCompatActivity implements HomeFragment.HomeListener, EdgeToEdgeHost,
        Forecast10DayFragment.OnDaySelectedListener, HourlyForecastFragment.OnHourSelectedListener {
    /**
     * Static, so it is visible through isDataLoaded without an instance. It is set after the first
     * successful load and nothing here resets it.
     */
    private static boolean mDataLoaded;
    /**
     * Fetch and alert callbacks are posted here so that fragments and toasts are touched only on
     * the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private HomeFragment mHomeFragment;
    private WeatherAnimator mWeatherAnimator;
    private HeadlessApplication mAnimationBackend;
    /**
     * Details and the hourly list are kept as single instances and reused on every visit. The
     * 10-day list, settings and map are created anew each time.
     */
    private final DetailsFragment mDetailsFragment = new DetailsFragment();
    private final HourlyForecastFragment mHourlyFragment = new HourlyForecastFragment();
    /**
     * The hourly list's target day; onDaySelected sets it from a tap in the 10-day list.
     */
    private int mHourlyDay = HourlyForecastFragment.SELECT_CUR_DAY;

    private final SharedPreferences.OnSharedPreferenceChangeListener mSettingsListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                    // Only the three unit keys reapply units; any other setting change is ignored
                    // here.
                    if ("metric".equals(key) || "settings_wind_speed_type".equals(key)
                            || "settings_pressure_unit".equals(key)) {
                        applyUnitSettings(prefs);
                    }
                }
            };

    /**
     * Posted from the fetch listener and also run directly by onDataLoaded, which is already on
     * the main thread.
     */
    private final Runnable mLoadingErrorToast = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(MainActivity.this, R.string.loading_error, Toast.LENGTH_LONG).show();
        }
    };

    public static boolean isDataLoaded() {
        return mDataLoaded;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        AppConfig.initInstance(prefs, getString(R.string.def_json_settings));
        // A failed settings load is ignored, and the app continues with what initInstance set up.
        try {
            AppConfig.getInstance().loadIfNeeded(this, new AppConfig.IAppSettings() {
                @Override
                public void AppSettingsLoaded(boolean error) {
                }
            });
        } catch (Exception e) {
        }

        LocationStore store = LocationStore.getInstance();
        // The units are set before any screen reads them, and the listener keeps them current from
        // then on.
        applyUnitSettings(prefs);
        prefs.registerOnSharedPreferenceChangeListener(mSettingsListener);
        store.initDefLocations(prefs);
        // An "init_city" extra picks the start location; if it yields nothing, the first stored
        // location is used.
        LocationStore.Location2 location = store.loadDefaultLocation(prefs, getIntent().getStringExtra("init_city"));
        if (location == null) location = store.getFirstLocation();

        mHomeFragment = new HomeFragment();
        mHomeFragment.setEnableSharingFeature(true);
        // commitNow adds Home synchronously, so it exists before loadNewCity's callbacks use it.
        getSupportFragmentManager().beginTransaction().add(R.id.main_container, mHomeFragment).commitNow();
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // back on Home: its values and sky for now, and the app's title
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    setTitle(R.string.app_name);
                    mHomeFragment.refreshHomeScreenValues();
                }
            }
        });
        // The fetch runs last, after Home and the back-stack listener are in place.
        loadNewCity(location);
    }

    /**
     * Fetches the location from the backend (the cache answers when it can't be reached) and
     * shows it on Home.
     */
    public void loadNewCity(final LocationStore.Location2 location) {
        // The current location and its cache name are set before getInstance looks up that name.
        LocationStore.getInstance().setCurLocation(location.getLocationName());
        WeatherData.createDataLocName(location.getLocationName());
        try {
            WeatherData.getInstance(location.getLocationName()).fetchData(this, new WeatherData.WeatherDataListener() {
                @Override
                public void notifyDataLoaded(final boolean error, boolean fetched) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onDataLoaded(error, location);
                        }
                    });
                }

                @Override
                public void notifyUserConnecProblem(boolean connecProblem) {
                    // Only a reported connection problem shows the error toast; false does
                    // nothing.
                    if (connecProblem) mHandler.post(mLoadingErrorToast);
                }
            }, location);
        } catch (Exception e) {
            // A fetch that throws is handled like a failed load, also on the main thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onDataLoaded(true, location);
                }
            });
        }
    }

    /**
     * A city that could not be loaded says so, unlocks the city pager and is fetched again on its
     * next visit.
     */
    private void onDataLoaded(boolean error, LocationStore.Location2 location) {
        if (error) {
            // Dropping the cache entry makes the next visit to this city fetch it anew.
            WeatherData.deleteLocation(location.getLocationName());
            mLoadingErrorToast.run();
            mHomeFragment.updateLayout(false);
            return;
        }
        mDataLoaded = true;
        // Alerts, air quality and pollen are fetched only after the weather loaded without error.
        fetchAirQuality();
        // Home may be replaced by another screen when the answer arrives; then only its layout
        // update is skipped.
        if (mHomeFragment.isAdded()) {
            mHomeFragment.updateLayout(true);
            mHomeFragment.fadeIn(true);
        }
        showInitDay();
    }

    /**
     * A widget's forecast day (extra init_day, 0 = today) opens Details on that day, once.
     */
    private void showInitDay() {
        int day = getIntent().getIntExtra("init_day", -1);
        if (day < 0) return;
        // The extra is removed so that later loads, such as a city change, don't reopen Details.
        getIntent().removeExtra("init_day");
        Calendar cal = WeatherData.getCalendar(this, LocationStore.getInstance().getCurLocation());
        // Calendar carries over month ends: day 2 from 30 March gives 1 April. The +1 turns
        // Calendar's 0-based month into 4.
        cal.add(Calendar.DAY_OF_MONTH, day);
        showDetails(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH), -1);
    }

    /**
     * The taps of Home's buttons and of the city arrows (android:onClick in their layouts).
     */
    public void onHomeButton(View view) {
        int id = view.getId();
        if (id == R.id.arrow_left) {
            mHomeFragment.goPreviousCity();
        } else if (id == R.id.arrow_right) {
            mHomeFragment.goNextCity();
        } else if (id == R.id.home_share) {
            shareWeather();
        } else {
            // Every other button bumps first; its screen opens in onBtnDetailsAninationEnd.
            mHomeFragment.playBtnAnimation(id);
        }
    }

    private void shareWeather() {
        SharingData data = mHomeFragment.getInfosForSharing();
        StringBuilder text = new StringBuilder(LocationStore.getInstance().getCurLocation().getLocationName());
        String[] values = {data.txtdate, data.temperature, data.txtcondition, data.txtrain, data.txthumidity,
                data.txtfeels};
        for (String value : values) {
            // Empty or null values are skipped: with only a temperature and a condition, the text
            // has three lines.
            if (value != null && !value.isEmpty()) text.append('\n').append(value);
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    /**
     * Called when Home's button bump ends: opens that button's screen, Back returns to Home.
     */
    public void onBtnDetailsAninationEnd(int viewId) {
        switch (viewId) {
            case R.id.home_details:
                showScreen(mDetailsFragment);
                break;
            case R.id.hourly_next:
                showScreen(mHourlyFragment);
                // Runs the replace now so that the hourly list is attached before goToDay is
                // called on it.
                getSupportFragmentManager().executePendingTransactions();
                // the day keeps the list from its own first scroll; posted, it moves the list
                // once the list has the rows it posts
                mHourlyFragment.goToDay(mHourlyDay);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mHourlyFragment.goToDay(mHourlyDay);
                    }
                });
                break;
            case R.id.forecast10_next:
                showScreen(new Forecast10DayFragment());
                break;
            case R.id.settings:
                showScreen(new PrefsFragment());
                break;
            case R.id.home_map:
                MapFragment map = new MapFragment();
                showScreen(map);
                // The map is handed over right after its transaction is queued.
                StandInMap.readyWithoutPlayServices(this, map);
                break;
        }
    }

    /**
     * commit is asynchronous; callers that must reach the new fragment at once call
     * executePendingTransactions.
     */
    void showScreen(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment)
                .addToBackStack(null).commit();
    }

    /**
     * A day tapped in the 10-day list: Details shows that day, the hourly list opens on it.
     */
    @Override
    public void onDaySelected(int position, int year, int month, int day) {
        showDetails(year, month, day, -1);
        // Remembered after Details opens, so the next visit to the hourly list starts on this day.
        mHourlyDay = position;
    }

    /**
     * An hour tapped in the hourly list (year -1 = the current hour): Details shows that hour.
     */
    @Override
    public void onHourSelected(int year, int month, int date, int hour, int pos) {
        // The sky switches to the tapped hour before Details opens on it.
        showHourWeatherAnimation(pos);
        showDetails(year, month, date, hour);
    }

    private void showDetails(int year, int month, int day, int hour) {
        showScreen(mDetailsFragment);
        // Details is reused, so the transaction must run before goToDateHour acts on the fragment.
        getSupportFragmentManager().executePendingTransactions();
        mDetailsFragment.goToDateHour(year, month, day, hour);
    }

    /**
     * The hourly list's current-time refresh, on each minute of the clock while the app is shown.
     */
    private final Runnable mMinuteTick = new Runnable() {
        @Override
        public void run() {
            if (mHourlyFragment.isResumed()) {
                mHourlyFragment.redrawIfNeeded();
                mHourlyFragment.refreshCurTimeInfo();
            }
            // Delays to the next whole minute: at 12:00:42.300, millis % 60000 is 42300, which
            // gives 17700 ms.
            mHandler.postDelayed(this, 60000 - System.currentTimeMillis() % 60000);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // post runs the tick at once and it then reschedules itself; onPause removes it, so it
        // stops while the app is hidden.
        mHandler.post(mMinuteTick);
        if (mWeatherAnimator != null) mWeatherAnimator.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mMinuteTick);
        if (mWeatherAnimator != null) mWeatherAnimator.pause();
    }

    /**
     * Fetches the current location's alerts, air quality and pollen; Details shows them when they
     * arrive.
     */
    private void fetchAirQuality() {
        LocationStore.Location2 location = LocationStore.getInstance().getCurLocation();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Setting "2" limits alerts to the most severe, the same rule the background worker uses.
        boolean mostSevereOnly = prefs.getString("prefWeatherAlerts", "1").equals("2");
        WeatherAlerts.fetchAlerts(false, "", new WeatherAlerts.AlertsCallback() {
            @Override
            public void fetchAlertsCallback() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showAirQuality();
                    }
                });
            }
        }, this, location.getLocGeoID(), location.getLatitude(), location.getLongitude(), mostSevereOnly);
    }

    private void showAirQuality() {
        // A Details screen that isn't showing has no view, so nothing is updated.
        if (mDetailsFragment.getView() == null) return;
        mDetailsFragment.updateAQIViews();
        mDetailsFragment.updatePollenViews(-1, -1, -1, -1);
    }

    /**
     * Called when Home shows a location's data: the sky follows it, Details gets its air quality
     * and pollen, and the app reopens on it.
     */
    public void refreshAllFragments() {
        LocationStore.Location2 location = LocationStore.getInstance().getCurLocation();
        // A new fetch starts only when the last alerts fetch was for a different geo id.
        if (WeatherAlerts.getLatestGeoid() != location.getLocGeoID()) fetchAirQuality();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.edit().putString("last_loc", location.getLocationName()).apply();
        // Creates the sky the first time only; later switches come from homeFragCallBackAfterFade.
        if (mWeatherAnimator == null) showHomeWeatherAnimation();
    }

    /**
     * Called after Home's values faded in.
     */
    public void homeFragCallBackAfterFade() {
        showHomeWeatherAnimation();
    }

    /**
     * This host has no locate-me button, so there is nothing to update.
     */
    public void updateGpsButtonStatus(boolean enabled) {
    }

    /**
     * This host has no favourite-location icon, so there is nothing to update.
     */
    public void updateHomeFavLocIco() {
    }

    /**
     * Copies the units the settings screen saves into LocationStore, where the screens read them.
     */
    private void applyUnitSettings(SharedPreferences prefs) {
        LocationStore.getInstance().setUseMetric(prefs.getBoolean("metric", true));
        LocationStore.getInstance().setWindSpeedType(prefs.getInt("settings_wind_speed_type", -1));
        int pressureUnit = prefs.getInt("settings_pressure_unit", -1);
        // unset: the locale's default, as the settings screen preselects it
        if (pressureUnit == -1) {
            String country = getResources().getConfiguration().locale.getCountry();
            // An unset unit follows the locale: country US gives inHg unless "cur_locale" is "ES",
            // and RU gives mmHg. Any other country passes -1 on unchanged.
            if (country.equals("US") && !prefs.getString("cur_locale", "null").equals("ES")) {
                pressureUnit = LocationStore.PRESSURE_INHG;
            } else if (country.equals("RU")) {
                pressureUnit = LocationStore.PRESSURE_MMHG;
            }
        }
        LocationStore.getInstance().setPressureUnit(pressureUnit);
    }

    /**
     * The settings screen's location request (code 10): it checks the permissions again when it
     * resumes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Request code 10 reaches the settings screen only when it is the one shown.
        if (requestCode == 10 && shown instanceof PrefsFragment) ((PrefsFragment) shown).setAskPerm();
    }

    @Override
    public void onFragmentAttached(boolean yes) {
    }

    @Override
    public void onReloadRequested() {
    }

    @Override
    public void onShowFPS() {
        // Each call flips the FPS display.
        AnimationHelper.getInstance().setShowFPS(!AnimationHelper.getInstance().mustShowFPS());
    }

    @Override
    public void applyEdgeToEdgeLeftRightBottom(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // The top padding is kept. The insets are returned unconsumed, so child views
                // still receive them.
                v.setPadding(bars.left, v.getPaddingTop(), bars.right, bars.bottom);
                return insets;
            }
        });
    }

    @Override
    protected void onDestroy() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The settings listener is removed before the sky is stopped.
        prefs.unregisterOnSharedPreferenceChangeListener(mSettingsListener);
        stopWeatherAnimation();
        super.onDestroy();
    }

    /**
     * The animated sky for the condition Home shows.
     */
    private void showHomeWeatherAnimation() {
        WeatherAnimator.WeatherSettings settings = new WeatherAnimator.WeatherSettings();
        try {
            // A failed wind reading, such as a direction name with no enum constant, leaves the
            // setting's default in place.
            settings.beaufort = WeatherData.Beaufort.getBeaufortScale(mHomeFragment.getCurrentWindSpeed(),
                    LocationStore.getInstance().getUseMetric());
            settings.windDirection =
                    WeatherData.WindDirection.valueOf(mHomeFragment.getCurrentWindDirection().toUpperCase());
        } catch (Exception ignored) {
        }
        // A moon icon is looked up only for a night condition, and a failure leaves none.
        if (mHomeFragment.getCurrentConditionIsNight()) try {
            LocationStore.Location2 location = LocationStore.getInstance().getCurLocation();
            WeatherData data = WeatherData.getInstance(location.getLocationName());
            settings.moonIco = WeatherData.getMoonResourceName(this, data.getWeatherValue("astronomy", "ageOfMoon"),
                    data.getWeatherValue("astronomy", "moon_phase_percentIlluminated"),
                    data.getWeatherValue("astronomy", "phaseofMoon"), location.getLatitude());
        } catch (Exception ignored) {
        }
        showWeatherAnimation(mHomeFragment.getCurrentCondition(), mHomeFragment.getCurrentPOP(),
                mHomeFragment.getCurrentHourlySky(), settings);
    }

    /**
     * The sky for a row of the hourly list.
     */
    private void showHourWeatherAnimation(int pos) {
        WeatherAnimator.WeatherSettings settings = mHourlyFragment.getAnimSettingsForCurrentRow(pos);
        // A row without settings leaves the current sky as it is.
        if (settings == null) return;
        try {
            showWeatherAnimation(mHourlyFragment.getHourlyCondition(pos),
                    Integer.parseInt(mHourlyFragment.getHourlyPOP(pos)),
                    Integer.parseInt(mHourlyFragment.getHourlySky(pos)), settings);
        } catch (NumberFormatException ignored) {
        }
    }

    /**
     * Makes the animator the first time, then switches it (initAnimation cross-fades). libGDX's
     * Android backend needs a GL surface and its native library, which this host hasn't: its
     * headless backend runs the animator, on the OpenGL ES stand-in.
     */
    private void showWeatherAnimation(String condition, int pop, int hourlySky,
                                      WeatherAnimator.WeatherSettings settings) {
        // An existing animator is switched in place instead of being rebuilt.
        if (mWeatherAnimator != null) {
            mWeatherAnimator.initAnimation(condition, pop, hourlySky, settings);
            return;
        }
        final WeatherAnimator animator = new WeatherAnimator("main", condition, pop, hourlySky, settings);
        animator.setInitialColors(condition, pop, settings);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        animator.setDarkerAnimationRatio(prefs.getInt("darker_animation", 0));
        animator.setLimitedAnim(prefs.getBoolean("limited_anim", false));
        // The animation settings listener is registered only here, after an animator exists, so
        // its callbacks have one to change.
        prefs.registerOnSharedPreferenceChangeListener(mAnimationSettingsListener);
        mWeatherAnimator = animator;

        // The GL handles are set before the backend is built, because the animator is created
        // through it.
        Gdx.gl = Gdx.gl20 = GLES20StandIn.create();
        mAnimationBackend = new HeadlessApplication(animator);
        // sized once created, as by the Android backend; resize applies the condition
        final DisplayMetrics screen = getResources().getDisplayMetrics();
        // The runnable runs on the backend's loop after the animator's create, with the screen
        // size in pixels.
        mAnimationBackend.postRunnable(new Runnable() {
            @Override
            public void run() {
                animator.resize(screen.widthPixels, screen.heightPixels);
            }
        });
    }

    private final SharedPreferences.OnSharedPreferenceChangeListener mAnimationSettingsListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                    if ("darker_animation".equals(key)) mWeatherAnimator.setDarkerAnimationRatio(prefs.getInt(key, 0));
                    if ("limited_anim".equals(key)) {
                        if (prefs.getBoolean(key, false)) mWeatherAnimator.initLimitedAnim();
                        else mWeatherAnimator.stopLimitedAnim();
                    }
                }
            };

    /**
     * With no animator there is no backend to end and no listener was registered.
     */
    private void stopWeatherAnimation() {
        if (mWeatherAnimator == null) return;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.unregisterOnSharedPreferenceChangeListener(mAnimationSettingsListener);
        mAnimationBackend.exit();
    }
}
