/*
 * Drives the home screen: a swipeable pager of saved locations above a panel showing the selected
 * location's conditions, wind, feels-like value, next hourly change and the forecast for tomorrow.
 * Selecting a page starts a debounced sequence: the panel fades out, then after a delay the panel
 * is refilled from cached WeatherData and faded back in, or MainActivity is asked to load a city
 * that has no data yet. updateCoreViews reads values by date and hour criteria from WeatherData,
 * writes them into the views, and copies them into static fields and a SharingData object that the
 * activity reads through getters. The static fields keep the wind angle, condition, rain chance
 * and sky cover across fragment instances until clear() resets them. Most public refresh methods
 * use mPager and rootView, so they depend on onCreateView having run.
 */
package com.zalrelio.weather.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalrelio.weather.animation.AnimationHelper;
import com.zalrelio.weather.app.MainActivity;
import com.zalrelio.weather.app.R;
import com.zalrelio.weather.app.SharingData;
import com.zalrelio.weather.customui.ViewPagerWrapContent;
import com.zalrelio.weather.data.WeatherData;
import com.zalrelio.weather.typedef.LocationStore;
import com.zalrelio.weather.util.WeatherResourceLookup;
import com.mbridge.msdk.thrid.okhttp.internal.tls.Il.VIsyOHzcUYLw;

import j6.hkK.PbtZDSilC;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import n5.Rl.JQqjsdGFOCEb;

public class HomeFragment extends Fragment {
    private static final String TAG = "h";
    private View rootView;
    /**
     * Base duration in milliseconds for zoom-in and fade-in animations; the outgoing zoom-out and
     * fade-out use 300 ms less, so 400 ms. refreshHomeScreenValues also waits this long before
     * calling the activity back.
     */
    private final int ANIM_SPEED_MILLS = 700;
    private Activity mActivity;
    private ViewPagerWrapContent mPager;
    private PagerAdapter mPagerAdapter;
    /**
     * Index of the page whose data is shown or waiting to load. initPagerAdapter resets it to 0,
     * onPageSelected sets it, and the delayed loader reads it at run time, so it always loads the
     * most recently selected page.
     */
    private int mAdapterPagePos;
    /**
     * Last page index seen by onPageSelected, or -1 before any selection. A selection equal to
     * this value is ignored, and initPagerAdapter sets it to the page it restores so that page
     * does not trigger a reload.
     */
    private int mAdapterPagePosScrolled = -1;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private View contentView;
    /**
     * Becomes true once fadeIn has made the content visible. onCreateView uses it to choose the
     * initial visibility, and updateLayout uses it to choose between an animated fade-in and a
     * direct redraw.
     */
    private boolean mFaded;
    private ImageView mWindDirectIV;
    private String icoTheme;
    /**
     * The following static values outlive any one fragment instance and are shared by all of them;
     * they are written by updateCoreViews and read through the public getters. The wind speed
     * starts as "0" so getCurrentWindSpeed can parse it before any data is loaded.
     */
    private static String mCurrentWindSpeed = "0";
    private static String mCurrentWindDirection = "EAST";
    private static String mCurrentCondition = "sunny";
    private static int mCurrentPOP = 0;
    private static int mCurrentHourlySky = 0;
    /**
     * Set once the wind arrow has performed its animated rotation. Until then a page change posts
     * no fade-out, and non-first redraws do not pin the arrow at the stored angle.
     */
    private static boolean mFirstWindAnimDone = false;
    /**
     * Angle in degrees the wind arrow currently shows; it is the start angle of the next rotation
     * and the angle used when pinning the arrow without animation.
     */
    private static float mPreviousWindAngle = 0;
    private boolean mCurrentConditionIsNight;
    private Handler mHandler;
    private boolean mSharingFeatureAvail;
    /**
     * mSlideCityRun is the pending loader for the latest selected page. mSlideCityFadeOut is
     * non-null from the moment a fade-out is scheduled until fadeInContent finishes, which keeps
     * rapid swipes from starting another fade-out.
     */
    private Runnable mSlideCityRun, mSlideCityFadeOut;
    /**
     * Time in milliseconds of the previous page selection, compared with mSlideDelay to detect
     * fast consecutive swipes.
     */
    private long mSlideAdapterDelay;
    /**
     * Locations for which this fragment has already built its view. onCreateView uses it to decide
     * whether the current location can be drawn directly or the previously shown location should
     * be drawn first.
     */
    private ArrayList<LocationStore.Location2> mLocationLoaded = new ArrayList<>();
    private LocationStore.Location2 mPreviousLoc;
    /**
     * Delay before the selected city is loaded. Each fast swipe adds 100 ms up to 1000 ms, and the
     * end of a fade-in resets it to SLIDE_MIN_DELAY.
     */
    private long mSlideDelay = 500L;
    private final static long SLIDE_MIN_DELAY = 500L;
    /**
     * Page index for which a fade-in was last scheduled, or -1. updateValuesAndFadeIn returns
     * early when asked again for the same index, and every new selection or adapter rebuild resets
     * it so the next request goes through.
     */
    private int mLastFededLocPos = -1;
    /**
     * Hour of day (0 to 23) of the next condition change shown in the hourly panel, or -1 when no
     * change was found.
     */
    private int mNextEventHour = -1;
    /**
     * One SharingData instance, updated field by field on each redraw; getInfosForSharing returns
     * this same object, so a caller holding it sees later updates.
     */
    private SharingData mSBForSharing = new SharingData();
    private LinearLayout mLL_SpaceTop, mLL_Layout_city;
    /**
     * Bottom margin in pixels for the city block. It starts as a raw 20 and onCreateView replaces
     * it with 20 dp converted to pixels, for example 40 px at a density of 2.0.
     */
    private int mMinPadding = 20;

    public int getCurrentCityPos() {
        return mAdapterPagePos;
    }

    public int getNextEventHour() {
        return mNextEventHour;
    }

    /**
     * Resets the static cached values to their defaults. Because they are static, a new fragment
     * instance would otherwise start the wind arrow from the last angle shown and report the
     * previous condition, rain chance and sky cover.
     */
    public static void clear() {
        mCurrentCondition = "sunny";
        mCurrentPOP = 0;
        mCurrentHourlySky = 0;
        mCurrentWindSpeed = "0";
        mPreviousWindAngle = 0;
        mCurrentWindDirection = "EAST";
        mFirstWindAnimDone = false;
    }


    /**
     * Callbacks the host activity must provide; onAttach casts the activity to this type, reports
     * attach and detach, and the settings long-press calls onShowFPS.
     */
    public interface HomeListener {
        void onFragmentAttached(boolean yes);

        void onReloadRequested();

        void onShowFPS();
    }
    private HomeListener mListener;

    /**
     * Takes the activity as the listener and reports the attach. If the activity does not
     * implement HomeListener, the cast fails and a new ClassCastException carrying the activity's
     * description is thrown.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        try {
            mListener = (HomeListener) mActivity;
            mListener.onFragmentAttached(true);
        } catch (final ClassCastException e) {
            throw new ClassCastException(mActivity.toString()
                    + " must implement OnDaySelectedListener");
        }
    }

    /**
     * Clearing mActivity makes the page listener and playBtnAnimation return early for work that
     * arrives after detach. The page listener is removed so the pager no longer calls into this
     * fragment.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
        if (mListener != null) {
            mListener.onFragmentAttached(false);
        }

        if (mPager != null) {
            if (mOnPageChangeListener != null) {
                mPager.removeOnPageChangeListener(mOnPageChangeListener);
                mOnPageChangeListener = null;
            }
        }
    }

    public void setEnableSharingFeature(boolean enabled) {
        mSharingFeatureAvail = enabled;
    }

    /**
     * Reads the icon theme name passed to every WeatherResourceLookup.getDrawableResourceID call;
     * an unset preference gives an empty string.
     */
    public void loadAppIcoTheme() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        icoTheme = sharedPref.getString("ico_theme", "");
    }

    /**
     * Builds the view, wires the share and settings buttons, finds the pager and spacer views, and
     * draws either the current location or, on a first visit to that location, the previously
     * shown one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-argument Handler binds to the looper of the thread running onCreateView, the main
        // thread, so every runnable posted through mHandler touches views on that thread.
        mHandler = new Handler();
        loadAppIcoTheme();
        try {
            // Tablets inflate the layout without the menu and recolor the hourly and forecast bars
            // with their own color resources.
            if (AnimationHelper.isTablet()) {
                rootView = inflater.inflate(R.layout.home_fragment_no_menu, container, false);
                rootView.findViewById(R.id.home_hourly_bar).setBackgroundResource(R.color.home_hourly_bar);
                rootView.findViewById(R.id.home_forecast10_bar).setBackgroundResource(R.color.home_forecast10_bar);
            } else {
                rootView = inflater.inflate(R.layout.home_fragment, container, false);
            }
        } catch (Exception e) {
            return rootView;
        }

        try {
            // Converts 20 dp to pixels for the current display; if this throws, the raw default of
            // 20 stays in place.
            mMinPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, this.getResources().getDisplayMetrics());
        } catch (Exception e) {
        }

        // INVISIBLE rather than GONE keeps the share button's space in the layout, so the other
        // buttons stay in place whether or not sharing is available.
        if (mSharingFeatureAvail) {
            rootView.findViewById(R.id.home_share).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.home_share).setVisibility(View.INVISIBLE);
        }
        try {
            ((ImageView) rootView.findViewById(R.id.settings)).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) mListener.onShowFPS();
                    return true;
                }
            });
        } catch (Exception e) {
        }

        mPager = (ViewPagerWrapContent) rootView.findViewById(R.id.cities_pager);
        contentView = rootView.findViewById(R.id.home_content);
        // A hardware layer lets the content's fade animations be drawn from a cached layer instead
        // of redrawing every child each frame.
        contentView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Content stays hidden until fadeIn has run once; a recreated view of an already faded
        // fragment is shown at once.
        contentView.setVisibility(mFaded ? View.VISIBLE : View.INVISIBLE);

        // On tablets the hourly and forecast "next" indicators are hidden, and the fade animations
        // below leave them out for the same reason.
        if (AnimationHelper.isTablet()) {
            rootView.findViewById(R.id.hourly_next).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.forecast10_next).setVisibility(View.INVISIBLE);
        }

        mLL_SpaceTop = (LinearLayout) rootView.findViewById(R.id.topSpace);
        mLL_Layout_city = (LinearLayout) rootView.findViewById(R.id.cityLayout);

        // The location was drawn before, so the pager is rebuilt and the panel drawn directly. The
        // previous wind angle is seeded from the cached direction so the arrow starts where it
        // last pointed.
        if (mLocationLoaded.contains(LocationStore.getInstance().getCurLocation())) {
            initPagerAdapter();
            mPreviousWindAngle = WeatherData.getWindAngle(mCurrentWindDirection);
            updateCoreViews(LocationStore.getInstance().getCurLocation(), false);
        } else {
            // First visit to this location: it is recorded, and if a previous location exists the
            // store's current location is switched to it by name, the pager and panel are drawn
            // for it, and the real current location is then set back by name.
            mLocationLoaded.add(LocationStore.getInstance().getCurLocation());
            if (mPreviousLoc != null && LocationStore.getInstance() != null && LocationStore.getInstance().getCurLocation() != null) {
                String curLocation_LocationName = LocationStore.getInstance().getCurLocation().getLocationName();

                LocationStore.getInstance().setCurLocation(mPreviousLoc.getLocationName());
                mPreviousWindAngle = WeatherData.getWindAngle(mCurrentWindDirection);
                initPagerAdapter();
                updateCoreViews(mPreviousLoc, false);

                LocationStore.getInstance().setCurLocation(curLocation_LocationName);
            }
        }


        return rootView;
    }

    @SuppressWarnings("deprecation")
    private void initPagerAdapter() {
        if (mActivity == null) return;

        final ArrayList<LocationStore.Location2> mULocationList = LocationStore.getInstance().getListULocationCopy();
        try {
            // Clearing the fade guard and page index means the next fade-in after a rebuild is
            // never skipped because it targets the same index as before.
            mLastFededLocPos = -1;
            mAdapterPagePos = 0;

            mPagerAdapter = new CitiesPagerAdapter(mActivity, mULocationList);
            mPager.setAdapter((CitiesPagerAdapter) mPagerAdapter);
            mPagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            return;
        }

        // A one-shot layout listener measures the spacer above the city block, removes the spacer,
        // and moves its height into the city block's top margin.
        if (mLL_SpaceTop != null && mLL_Layout_city != null) {
            try {
                mLL_SpaceTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int availSpace = 0;
                        try {
                            // Removing the listener first makes the measurement run once per
                            // rebuild, even when the layout changes again later.
                            mLL_SpaceTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            availSpace = mLL_SpaceTop.getHeight();

                            // In landscape a spacer of zero height is just hidden, and no margins
                            // are changed.
                            if (availSpace == 0 && HomeFragment.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                mHandler.post(new Runnable() {
                                    @Override public void run() {
                                        try {
                                            if (mLL_SpaceTop != null) mLL_SpaceTop.setVisibility(View.GONE);
                                            mLL_SpaceTop = null;
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                                return;
                            }
                        } catch (Exception e) {
                            return;
                        }

                        final int finalAvailSpace = availSpace;
                        // The margin change is posted to the handler so it runs after the current
                        // layout pass instead of inside onGlobalLayout.
                        mHandler.post(new Runnable() {
                            @Override public void run() {
                                try {
                                    if (mLL_SpaceTop != null) mLL_SpaceTop.setVisibility(View.GONE);
                                    mLL_SpaceTop = null;

                                    // Worked example at density 2 with mMinPadding 40: a 300 px
                                    // spacer is 150 dp, under 600, so the margins become 260 px
                                    // top and 40 px bottom. A 1400 px spacer is 700 dp, so the top
                                    // margin is 1050 px and the bottom 0. A 30 px spacer, not
                                    // above 40, gives a 30 px top margin.
                                    if (finalAvailSpace > 2) {
                                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLL_Layout_city.getLayoutParams();
                                        float dpHeight = finalAvailSpace / getResources().getDisplayMetrics().density;
                                        if (finalAvailSpace > mMinPadding) {
                                            if (dpHeight < 600) {
                                                params.setMargins(0, finalAvailSpace - mMinPadding, 0, mMinPadding);
                                            } else {
                                                params.setMargins(0, finalAvailSpace * 3 / 4, 0, 0);
                                            }
                                        } else {
                                            params.setMargins(0, finalAvailSpace, 0, 0);
                                        }

                                        mLL_Layout_city.setLayoutParams(params);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });

                    }
                });
            } catch (Exception e) {
            }
        }


        // Only one page listener may be registered; the old one is removed before the new one is
        // built around the new list copy.
        if (mOnPageChangeListener != null) {
            mPager.removeOnPageChangeListener(mOnPageChangeListener);
            mOnPageChangeListener = null;
        }

        mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // Re-selecting the page already recorded does nothing, so a selection echoed by
                // setCurrentItem for the same index does not restart loading.
                if (i != mAdapterPagePosScrolled) {
                    if (mActivity == null) return;

                    try {
                        // The page being left is the last selected one, or mAdapterPagePos before
                        // any selection has been recorded.
                        int prevPos = mAdapterPagePosScrolled < 0 ? mAdapterPagePos : mAdapterPagePosScrolled;
                        mLastFededLocPos = -1;
                        mAdapterPagePosScrolled = i;
                        mAdapterPagePos = i;

                        ((MainActivity) mActivity).updateGpsButtonStatus(false);

                        // Debounce: when this selection comes within mSlideDelay of the previous
                        // one and a loader is pending, the pending loader is cancelled and the
                        // delay grows by 100 ms, capped at 1000. Example: with a 500 ms delay, a
                        // second swipe after 300 ms cancels the first load and the next load waits
                        // 600 ms.
                        if ((System.currentTimeMillis() - mSlideAdapterDelay) < mSlideDelay && mSlideCityRun != null) {
                            mSlideDelay += 100L;
                            if (mSlideDelay > 1000L) mSlideDelay = 1000L;
                            mHandler.removeCallbacks(mSlideCityRun);
                        }
                        mSlideAdapterDelay = System.currentTimeMillis();

                        // The fade-out is scheduled once per transition; the field stays set until
                        // fadeInContent ends, so further swipes in the meantime only move the
                        // pending load.
                        if (mSlideCityFadeOut == null) {
                            if (mCurrentWindDirection != null)
                                mPreviousWindAngle = WeatherData.getWindAngle(mCurrentWindDirection);

                            // The page being left becomes mPreviousLoc, and its wind direction
                            // becomes the start angle for the arrow's next rotation.
                            mPreviousLoc = mULocationList.get(prevPos);
                            mSlideCityFadeOut = new Runnable() {
                                public void run() {
                                    fadeOutAllValues();
                                }
                            };

                            // Before the first animated arrow rotation has happened, the fade-out
                            // runnable is created but not posted.
                            if (mFirstWindAnimDone) {
                                mHandler.post(mSlideCityFadeOut);
                            }
                        }

                        // The loader reads mAdapterPagePos when it runs rather than the index
                        // captured here, so after several quick swipes it loads the last selected
                        // page.
                        mSlideCityRun = new Runnable() {
                            public void run() {
                                try {
                                    // With cached data, the page's location becomes current and
                                    // the panel is refilled and faded in. Otherwise swiping is
                                    // disabled and the activity is asked to load the city;
                                    // updateLayout re-enables swiping afterwards.
                                    if (WeatherData.checkLocationExists(((LocationStore.Location2) mULocationList.get(mAdapterPagePos)).getLocationName())) {
                                        LocationStore.getInstance().setCurLocation(mULocationList.get(mAdapterPagePos).getLocationName());

                                        updateValuesAndFadeIn(mAdapterPagePos, mULocationList.get(mAdapterPagePos));
                                    } else {
                                        mPager.setSwipeable(false);

                                        ((MainActivity) mActivity).loadNewCity(mULocationList.get(mAdapterPagePos));
                                    }
                                } catch (Exception e) {
                                }
                            }
                        };

                        // load the selected city once the slide delay has passed
                        mHandler.postDelayed(mSlideCityRun, mSlideDelay);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        };


        // Restores the page of the store's current location by matching names. setCurrentItem runs
        // before the listener is added, so this selection does not trigger a load. If the current
        // location is null the pager stays at page 0, and if several entries share the name the
        // last one wins.
        int initPos = 0;
        try {
            for (int i = 0; i < mULocationList.size(); i++) {
                if (LocationStore.getInstance().getCurLocation() == null) break;

                if (mULocationList.get(i).getLocationName().equals(LocationStore.getInstance().getCurLocation().getLocationName())) {
                    initPos = i;

                    mPager.setCurrentItem(i, false);
                    mAdapterPagePosScrolled = initPos;
                }
            }

            mPagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
        // The listener is added last, after the initial page has been set.
        mPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    /**
     * Fills one pager page for a location: the temperature for the location's current hour, the
     * "currently" line with the local time, the city name with its country code, and a marker for
     * location types 1 and 2. Exceptions while filling the views are caught, leaving the page
     * partly filled.
     */
    private void updateCitiesPagerViews(int pos, View view, LocationStore.Location2 location) {
        if (view == null) return;

        // The calendar is in the location's time zone; hCriteria2 matches the current hour and
        // hCriteria the current date of the hourly series.
        Calendar curCal = WeatherData.getCalendar(getContext(), location);
        int mCurrentHour = curCal.get(Calendar.HOUR_OF_DAY);
        int mCurrentDay = curCal.get(Calendar.DAY_OF_MONTH);
        int mCurrentMonth = curCal.get(Calendar.MONTH) + 1;
        int mCurrentYear = curCal.get(Calendar.YEAR);
        // This value is the minute of the hour; it is passed as the second argument to
        // getFormattedHour below.
        int month = curCal.get(Calendar.MINUTE);

        HashMap<String, String> hCriteria2 = new HashMap<>();
        hCriteria2.put("fcttime_year", String.valueOf(mCurrentYear));
        hCriteria2.put("fcttime_month", String.valueOf(mCurrentMonth));
        hCriteria2.put("fcttime_mday", String.valueOf(mCurrentDay));
        hCriteria2.put("fcttime_hour", String.valueOf(mCurrentHour));

        HashMap<String, String> hCriteria = new HashMap<>();
        hCriteria.put("fcttime_year", String.valueOf(mCurrentYear));
        hCriteria.put("fcttime_month", String.valueOf(mCurrentMonth));
        hCriteria.put("fcttime_mday", String.valueOf(mCurrentDay));

        try {
            String weatherTextHour = null, countryHour = null;

            // The hourly icon is looked up only to find out whether hourly data exists for this
            // hour; without it the period line is set to the "today" text before the lines below
            // set it again.
            if (WeatherData.checkLocationExists(location.getLocationName())) {
                weatherTextHour = WeatherData.getInstance(location.getLocationName()).getWeatherValueByCriteria("hourly10day", "icon", hCriteria2, hCriteria);
            }
            if (weatherTextHour == null) {
                ((TextView) view.findViewById(R.id.period)).setText(getText(R.string.today));
            }

            if (WeatherData.checkLocationExists(location.getLocationName())) {
                // Temperature comes from the hourly series in metric or English units, falling
                // back to the observation in Celsius or Fahrenheit; a location with no data shows
                // an empty temperature.
                countryHour = WeatherData.getInstance(location.getLocationName()).getWeatherValueByCriteria("hourly10day", (LocationStore.getInstance().getUseMetric()) ? "temp_metric" : "temp_english", hCriteria2, hCriteria);
                if (countryHour == null) countryHour = WeatherData.getInstance(location.getLocationName()).getWeatherValue("observation", (LocationStore.getInstance().getUseMetric()) ? "temp_c" : "temp_f");

                ((TextView) view.findViewById(R.id.temp)).setText(WeatherData.getTempFormattedByRegion(countryHour, LocationStore.getInstance().getUseMetric()));
            } else {
                ((TextView) view.findViewById(R.id.temp)).setText("");
            }

            // When mustShowFPS is on, the period line is prefixed with the location's geo ID;
            // otherwise it reads "currently" followed by the formatted local time.
            if (AnimationHelper.getInstance().mustShowFPS()) {
                ((TextView) view.findViewById(R.id.period)).setText(location.getLocGeoID() + JQqjsdGFOCEb.Trpb + getString(R.string.currently) + ": " + WeatherData.getFormattedHour(mActivity, mCurrentHour, month));
            } else {
                ((TextView) view.findViewById(R.id.period)).setText(getString(R.string.text_dot_value, getString(R.string.currently), WeatherData.getFormattedHour(mActivity, mCurrentHour, month)));
            }

            ((TextView) view.findViewById(R.id.city_name)).setText(location.getLocationCountryCode().equals("") ? location.getLocationName() : getString(R.string.text_with_prefix_comma, location.getLocationName().trim(), location.getLocationCountryCode()));

            // Types 1 and 2 both show the marker; type 1 uses the good_loc image and type 2 the
            // bad_loc image.
            boolean isGPS = location.getType() == 1 || location.getType() == 2;
            view.findViewById(R.id.isgps).setVisibility(isGPS ? View.VISIBLE : View.INVISIBLE);

            if (isGPS) {
                ((ImageView) view.findViewById(R.id.isgps)).setImageResource(location.getType() == 1 ? R.drawable.good_loc : R.drawable.bad_loc);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called after data changes. With animation requested and content already visible, the
     * selected page is faded in; otherwise the current location is drawn directly, with the
     * animated arrow only while content is not yet faded in. Swiping is re-enabled in both cases,
     * undoing the lock set while a city loads.
     */
    public void updateLayout(boolean withAnimation) {
        if (!isAdded()) return;

        initPagerAdapter();
        if (withAnimation && mFaded) {
            ArrayList<LocationStore.Location2> locList = LocationStore.getInstance().getListULocationCopy();
            updateValuesAndFadeIn(mAdapterPagePosScrolled, locList.get(mAdapterPagePosScrolled));
        } else {
            updateCoreViews(LocationStore.getInstance().getCurLocation(), !mFaded);
            ((MainActivity) mActivity).refreshAllFragments();
        }

        mPager.setSwipeable(true);
    }

    /**
     * Fades in the data of one page. The guard makes repeated calls for the same index a no-op
     * until a new selection or rebuild resets mLastFededLocPos. The work is posted so it runs on
     * the handler's thread after the current message.
     */
    private synchronized void updateValuesAndFadeIn(int currentLocIndex, final LocationStore.Location2 loc) {
        if (mLastFededLocPos == currentLocIndex) return;

        mLastFededLocPos = currentLocIndex;

        mHandler.post(new Runnable() {
            public void run() {
                try {
                    ((MainActivity) mActivity).refreshAllFragments();
                    updateCoreViews(loc, false);
                    fadeInContent(loc);
                } catch (Exception e) {
                }
            }
        });
    }


    @SuppressWarnings("deprecation")
    private void updateCoreViews(final LocationStore.Location2 loc, boolean first) {
        HashMap<String, String> hCriteria;
        HashMap<String, String> dCriteria2;
        HashMap<String, String> dCriteria3;
        boolean lowmaxFirst;
        int rainPCT = 0;
        String forecast10Day1Ico = null, forecast10Day1High = null, forecast10Day1Low = null;
        String forecast10Day2Ico = null;
        String forecast10Day3Ico = null;
        String weatherTextToday = "";
        String rainStr = null;

        WeatherData weatherData;
        Calendar curCal;
        try {
            weatherData = WeatherData.getInstance(loc.getLocationName());

            curCal = WeatherData.getCalendar(getContext(), loc);
            // The location's calendar is passed through checkPossibleDatesRetrieval before any
            // criteria are built, so all lookups below use the date and hour it returns.
            curCal = weatherData.checkPossibleDatesRetrieval(curCal);

            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
            int mCurrentHour = curCal.get(Calendar.HOUR_OF_DAY);
            int mCurrentDay = curCal.get(Calendar.DAY_OF_MONTH);
            int mCurrentMonth = curCal.get(Calendar.MONTH) + 1;
            int mCurrentYear = curCal.get(Calendar.YEAR);

            // hCriteria matches the current hour and dCriteria the current date in the hourly
            // series; dCriteria2 uses the date_* keys of the daily series; dCriteria3 matches the
            // date and is kept separate for the next-change search.
            hCriteria = new HashMap<>();
            hCriteria.put("fcttime_year", String.valueOf(mCurrentYear));
            hCriteria.put("fcttime_month", String.valueOf(mCurrentMonth));
            hCriteria.put("fcttime_mday", String.valueOf(mCurrentDay));
            hCriteria.put("fcttime_hour", String.valueOf(mCurrentHour));

            HashMap<String, String> dCriteria = new HashMap<>();
            dCriteria.put("fcttime_year", String.valueOf(mCurrentYear));
            dCriteria.put("fcttime_month", String.valueOf(mCurrentMonth));
            dCriteria.put("fcttime_mday", String.valueOf(mCurrentDay));

            dCriteria2 = new HashMap<>();
            dCriteria2.put("date_day", String.valueOf(curCal.get(Calendar.DAY_OF_MONTH)));
            dCriteria2.put("date_month", String.valueOf(curCal.get(Calendar.MONTH) + 1));
            dCriteria2.put("date_year", String.valueOf(curCal.get(Calendar.YEAR)));

            dCriteria3 = new HashMap<>();
            dCriteria3.put("fcttime_year", String.valueOf(mCurrentYear));
            dCriteria3.put("fcttime_month", String.valueOf(mCurrentMonth));
            dCriteria3.put("fcttime_mday", String.valueOf(mCurrentDay));

            // Base sunrise and sunset times; a value that does not parse throws here and ends the
            // method before any view is changed.
            int astSunsetHour = Integer.parseInt(weatherData.getWeatherValue ("astronomy", "sunset_hour"));
            int astSunsetMinute = Integer.parseInt(weatherData.getWeatherValue ("astronomy", "sunset_minute"));
            int astSunriseHour = Integer.parseInt(weatherData.getWeatherValue ("astronomy", "sunrise_hour"));
            int astSunriseMinute = Integer.parseInt(weatherData.getWeatherValue ("astronomy", "sunrise_minute"));

            int howMuchDayFromFirstDay = 0;
            // If we have sun info for the next days, we use this one instead
            try {
                // Per-day lists are comma separated and indexed by the day offset from the first
                // day of the data. Example: cal_sunrise_hour "6,6,7" with an offset of 2 gives 7.
                // An offset of -1 keeps the base values. If the sunrise list is empty the offset
                // stays 0, so the first sunset entry is used. Any parse or index error keeps
                // whatever values were set so far.
                String valueSunriseHour = weatherData.getWeatherValue ("astronomy", "cal_sunrise_hour");
                String valueSunriseMinute = weatherData.getWeatherValue ("astronomy", "cal_sunrise_minute");

                if(!valueSunriseHour.equals("")) {
                    int howMuch = WeatherData.getDiffDaysFromFirstWundergroundDay(curCal, weatherData, loc.getLocationName());
                    howMuchDayFromFirstDay = howMuch;
                    if(howMuch != -1) {
                        astSunriseHour = Integer.parseInt(valueSunriseHour.split(",")[howMuchDayFromFirstDay]);
                        astSunriseMinute = Integer.parseInt(valueSunriseMinute.split(",")[howMuchDayFromFirstDay]);
                    }
                }

                valueSunriseHour = weatherData.getWeatherValue ("astronomy", "cal_sunset_hour");
                valueSunriseMinute = weatherData.getWeatherValue ("astronomy", "cal_sunset_minute");

                if(!valueSunriseHour.equals("")) {
                    if(howMuchDayFromFirstDay != -1) {
                        astSunsetHour = Integer.parseInt(valueSunriseHour.split(",")[howMuchDayFromFirstDay]);
                        astSunsetMinute = Integer.parseInt(valueSunriseMinute.split(",")[howMuchDayFromFirstDay]);
                    }
                }
            } catch (Exception e) {}


            // The night flag decides whether day or night icon names are used for the current
            // condition.
            mCurrentConditionIsNight = WeatherData.isNight(curCal, astSunriseHour, astSunriseMinute, astSunsetHour, astSunsetMinute);

            // The hourly icon for this hour is preferred, the observation icon is the fallback,
            // and the result is mapped to a day or night icon name that becomes the shared current
            // condition.
            String weatherTextHour = weatherData.getWeatherValueByCriteria("hourly10day", "icon", hCriteria, dCriteria);
            if (weatherTextHour == null)
                weatherTextHour = weatherData.getWeatherValue("observation", "icon");

            mCurrentCondition = mCurrentConditionIsNight ? WeatherData.getForecaNightIco(weatherTextHour) : WeatherData.getForecaDayIco(weatherTextHour);

            // A missing or non-numeric rain chance leaves rainPCT at 0, which is then stored as
            // the shared value.
            String rainPOP = weatherData.getWeatherValueByCriteria("hourly10day", "pop", hCriteria, dCriteria);
            try {
                rainPCT = Integer.parseInt(rainPOP);
            } catch (Exception e) {
            }

            mCurrentPOP = rainPCT;

            weatherTextToday = WeatherData.getWeatherDescFromID(mActivity, mCurrentCondition, true);
            String weatherTextTodayShort = WeatherData.getWeatherDescFromID(mActivity, mCurrentCondition, false);

            ((TextView) rootView.findViewById(R.id.weather_txt)).setText(weatherTextToday);
            mSBForSharing.condition = mCurrentCondition;
            mSBForSharing.txtcondition = weatherTextToday;

            // Cloud cover is shown only when it parses to a value above 0, as the short condition
            // text (or the generic cloud cover label when that text is empty) with the percentage.
            // Example: sky "75" shows the short text with 75 %.
            String skyCcloudCover = weatherData.getWeatherValueByCriteria("hourly10day", "sky", hCriteria, dCriteria);
            int sky = 0;

            try {
                sky = Integer.parseInt(skyCcloudCover);
            } catch (Exception e) {
            }
            if (sky > 0) {
                rootView.findViewById(R.id.cloud_cover).setVisibility(View.VISIBLE);
                String cloudcoverText = weatherTextTodayShort.equals("") ? getString(R.string.cloud_cover) : weatherTextTodayShort;
                ((TextView) rootView.findViewById(R.id.cloud_cover)).setText(getString(R.string.text_with_pct, cloudcoverText, String.valueOf(sky)));
            } else {
                rootView.findViewById(R.id.cloud_cover).setVisibility(View.GONE);
            }

            mCurrentHourlySky = sky;


            String countryHour = WeatherData.getInstance(loc.getLocationName()).getWeatherValueByCriteria("hourly10day", (LocationStore.getInstance().getUseMetric()) ? "temp_metric" : "temp_english", hCriteria, dCriteria);
            if (countryHour == null) {
                countryHour = WeatherData.getInstance(loc.getLocationName()).getWeatherValue("observation", (LocationStore.getInstance().getUseMetric()) ? "temp_c" : "temp_f");
            }

            // Only the sharing data receives this formatted temperature; the main temperature on
            // screen belongs to the pager page.
            mSBForSharing.temperature = WeatherData.getTempFormattedByRegion(countryHour, LocationStore.getInstance().getUseMetric());

            // Builds the sharing time string: the medium date in the location's time zone, a
            // comma, then the time. In 24-hour mode "kk" gives hours 1 to 24; otherwise "h:mm"
            // plus the locale's lowercase am or pm, for example "3:07 pm".
            try {
                Calendar cal = WeatherData.getCalendar(getContext(), loc);
                String localTime = DateFormat.format(DateFormat.is24HourFormat(getContext()) ? "kk:mm" : "h:mm", cal).toString();
                String amPmString = "";

                if (!DateFormat.is24HourFormat(getActivity())) {
                    String[] strings = new DateFormatSymbols().getAmPmStrings();
                    boolean isAM = cal.get(Calendar.AM_PM) == 0;
                    if (isAM) {
                        amPmString = strings[0].toLowerCase();
                    } else {
                        amPmString = strings[1].toLowerCase();
                    }
                }
                localTime += (amPmString.equals("")) ? "" : " " + amPmString;

                java.text.DateFormat dates = java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM, Locale.getDefault());
                dates.setTimeZone(cal.getTimeZone());
                localTime = dates.format(cal.getTime()) + ", " + localTime;
                mSBForSharing.txtdate = localTime;
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Icon images are set only when a drawable resource was found, so a lookup result of 0
            // leaves the previous icon in place.
            int resourceID = WeatherResourceLookup.getDrawableResourceID(mActivity, mCurrentCondition, icoTheme);
            if (resourceID > 0) {
                ((ImageView) rootView.findViewById(R.id.home_ico)).setImageResource(resourceID);
                ((ImageView) rootView.findViewById(R.id.home_details)).setImageResource(R.drawable.button_details);
            }

            // Wind speed and snow come from the hourly series in the chosen unit; only the wind
            // speed falls back to the observation. Speed and direction are stored statically for
            // the getters and for later arrow rotations.
            String windSpeed = weatherData.getWeatherValueByCriteria("hourly10day", LocationStore.getInstance().getUseMetric() ? "wspd_metric" : "wspd_english", hCriteria, dCriteria);
            String snowVolume = weatherData.getWeatherValueByCriteria("hourly10day", LocationStore.getInstance().getUseMetric() ? "snow_metric" : "snow_english", hCriteria, dCriteria);
            if (windSpeed == null) {
                windSpeed = weatherData.getWeatherValue("observation", LocationStore.getInstance().getUseMetric() ? "wind_kph" : "wind_mph");
            }
            mCurrentWindSpeed = windSpeed;

            String windDirCode = weatherData.getWeatherValueByCriteria("hourly10day", "wdir_dir", hCriteria, dCriteria);
            if (windDirCode == null) {
                windDirCode = weatherData.getWeatherValue("observation", "wind_dir");
            }
            mCurrentWindDirection = windDirCode;

            ((ImageView) rootView.findViewById(R.id.home_map)).setImageResource(R.drawable.button_map);
            if (mSharingFeatureAvail) {
                ((ImageView) rootView.findViewById(R.id.home_share)).setImageResource(R.drawable.button_share);
            }

            mWindDirectIV = (ImageView) rootView.findViewById(R.id.wind_direction);
            float wAngle = WeatherData.getWindAngle(windDirCode);
            // The arrow and Beaufort number are shown only when the direction maps to an angle
            // other than -1 and the speed parses to a non-zero value. A non-numeric speed throws
            // here and ends the main block.
            if (wAngle != -1 && Integer.parseInt(windSpeed) != 0) {
                ((ImageView) rootView.findViewById(R.id.wind_backImg)).setImageResource(R.drawable.white_wind_circle);
                rootView.findViewById(R.id.beaufort).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.beaufort)).setText(String.valueOf(WeatherData.Beaufort.getBeaufortScale(Integer.parseInt(windSpeed), LocationStore.getInstance().getUseMetric())));
                mWindDirectIV.setImageResource(R.drawable.white_wind_direction);
                mWindDirectIV.setVisibility(View.VISIBLE);

                // With first set, a 2 second decelerating rotation runs from the previous angle to
                // the new one, only if no rotation is still in progress. fillAfter keeps the final
                // angle, which is then recorded as the previous angle.
                if (first) {
                    Animation animation = mWindDirectIV.getAnimation();
                    if (animation == null || animation.hasEnded()) {
                        RotateAnimation anim = new RotateAnimation(mPreviousWindAngle, WeatherData.getWindAngle(windDirCode),
                                Animation.RELATIVE_TO_SELF,
                                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        anim.setDuration(2000);
                        anim.setInterpolator(new DecelerateInterpolator());
                        anim.setFillAfter(true);
                        anim.setZAdjustment(Animation.ZORDER_TOP);
                        mWindDirectIV.startAnimation(anim);
                        mFirstWindAnimDone = true;
                        mPreviousWindAngle = WeatherData.getWindAngle(windDirCode);
                    }
                } else if (mFirstWindAnimDone) {
                    Animation animation = mWindDirectIV.getAnimation();
                    if (animation == null || animation.hasEnded()) {
                        RotateAnimation anim = new RotateAnimation(mPreviousWindAngle, mPreviousWindAngle,
                                Animation.RELATIVE_TO_SELF,
                                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        anim.setDuration(0);
                        anim.setFillAfter(true);
                        anim.setZAdjustment(Animation.ZORDER_TOP);
                        mWindDirectIV.startAnimation(anim);
                    }
                }
            } else {
                ((ImageView) rootView.findViewById(R.id.wind_backImg)).setImageResource(R.drawable.white_wind_none);

                // With no usable direction or a calm wind, the rotation is cleared and the arrow
                // and Beaufort number hidden, and the background shows the no-wind image.
                mWindDirectIV.clearAnimation();
                mWindDirectIV.setVisibility(View.INVISIBLE);
                rootView.findViewById(R.id.beaufort).setVisibility(View.INVISIBLE);
            }

            String shortWindDir = WeatherData.getShortWindDir(mActivity, windDirCode);
            String humidity = weatherData.getWeatherValueByCriteria("hourly10day", "humidity", hCriteria, dCriteria);
            if (humidity == null) {
                humidity = weatherData.getWeatherValue("observation", "relative_humidity");
            }
            // Rain chance prefers the hourly value and falls back to the daily value for the date;
            // the sharing text is set only when one of them exists.
            rainStr = weatherData.getWeatherValueByCriteria("hourly10day", "pop", hCriteria, dCriteria);
            if(rainStr == null) {
                rainStr = weatherData.getWeatherValueByCriteria("forecast10day", "pop", dCriteria2, null);
            }

            if (rainStr != null) {
                String rainText = getString(R.string.text_dot_value, getString(R.string.chance_of_rain), WeatherData.getPCTvalue(rainStr));
                ((TextView) rootView.findViewById(R.id.rain)).setText(rainText);
                mSBForSharing.txtrain = rainText;
            }

            // The wind text is built from the metric hourly speed and passes true as the metric
            // flag to both scale helpers. A preference value of 5 or 6 selects the Beaufort name
            // string; any other value, including the default -1, selects the human-readable scale
            // text.
            if (shortWindDir != null) {
                try {
                    String windspeed = weatherData.getWeatherValueByCriteria("hourly10day", "wspd_metric", hCriteria, dCriteria);

                    int scaleNearWind = sharedPref.getInt(VIsyOHzcUYLw.XJLbugRXXvda, -1);
                    String windWithScale;
                    if (scaleNearWind == 5 || scaleNearWind == 6) {
                        int beaufortScale = WeatherData.Beaufort.getBeaufortScale(Integer.parseInt(windspeed), true);
                        windWithScale = getString(WeatherResourceLookup.getStringResourceID(mActivity, "beaufort_" + beaufortScale)) + " " + shortWindDir;
                    } else {
                        String scale = WeatherData.WindScale.getHumanWindScaleText(getContext(), Integer.parseInt(windspeed), true);
                        windWithScale = scale + " " + shortWindDir;
                    }
                    ((TextView) rootView.findViewById(R.id.wind)).setText(windWithScale);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The wind_max line shows the current speed plus either gusts or the daily maximum.
            // Gusts are compared in metric: a gust of at least 30 that exceeds the daily maximum
            // in km/h wins, for example 45 against 35, and is then re-read in the display unit. An
            // empty gust value or any parse error shows the daily maximum instead.
            String windSpeedNoDecimal = WeatherData.getSpeedFormattedNoDecimal(getContext(), mCurrentWindSpeed, LocationStore.getInstance());
            String windMPH = weatherData.getWeatherValueByCriteria("forecast10day", LocationStore.getInstance().getUseMetric() ? "maxwind_kph" : "maxwind_mph", dCriteria2, null);
            try {

                String windGust = weatherData.getWeatherValueByCriteria("hourly10day", "wgust_metric", hCriteria, dCriteria);
                String windMax_MS = weatherData.getWeatherValueByCriteria("forecast10day", "maxwind_kph", dCriteria2, null);
                if (!windGust.equals("")) {
                    if (Float.parseFloat(windGust) >= 30 && Float.parseFloat(windGust) > Float.parseFloat(windMax_MS)) {
                        windGust = weatherData.getWeatherValueByCriteria("hourly10day", LocationStore.getInstance().getUseMetric() ? "wgust_metric" : "wgust_english", hCriteria, dCriteria);
                        ((TextView) rootView.findViewById(R.id.wind_max)).setText(getString(R.string.text_wind2, windSpeedNoDecimal, getString(R.string.gusts), WeatherData.getSpeedFormattedNoDecimal(getActivity().getApplicationContext(), windGust, LocationStore.getInstance())));
                    } else {
                        ((TextView) rootView.findViewById(R.id.wind_max)).setText(getString(R.string.text_wind2, windSpeedNoDecimal, getString(R.string.max), WeatherData.getSpeedFormattedNoDecimal(getActivity().getApplicationContext(), windMPH, LocationStore.getInstance())));
                    }
                } else {
                    ((TextView) rootView.findViewById(R.id.wind_max)).setText(getString(R.string.text_wind2, windSpeedNoDecimal, getString(R.string.max), WeatherData.getSpeedFormattedNoDecimal(getActivity().getApplicationContext(), windMPH, LocationStore.getInstance())));
                }
            } catch (Exception e) {
                ((TextView) rootView.findViewById(R.id.wind_max)).setText(getString(R.string.text_wind2, windSpeedNoDecimal, getString(R.string.max), WeatherData.getSpeedFormattedNoDecimal(getActivity().getApplicationContext(), windMPH, LocationStore.getInstance())));
            }

            // Humidity prefers the hourly value and falls back to the observation; the label and
            // sharing text are set only when one exists.
            if (humidity != null) {
                String valueText = getString(R.string.text_dot_value, getString(R.string.humidity), WeatherData.getPCTvalue(humidity));
                ((TextView) rootView.findViewById(R.id.humidity)).setText(valueText);
                mSBForSharing.txthumidity = valueText;
            }

            ((ImageView) rootView.findViewById(R.id.feel_ico)).setImageResource(R.drawable.feel_ico);
            // Feels-like prefers the hourly value in the chosen unit and falls back to the
            // observation; it feeds both the label and the icon choice below.
            String feelsLike = weatherData.getWeatherValueByCriteria("hourly10day", LocationStore.getInstance().getUseMetric() ? "feelslike_metric" : "feelslike_english", hCriteria, dCriteria);
            if (feelsLike == null) {
                feelsLike = weatherData.getWeatherValue("observation", LocationStore.getInstance().getUseMetric() ? "feelslike_c" : "feelslike_f");
            }
            if (feelsLike != null) {
                String valueText = getString(R.string.text_dot_value, getString(R.string.sensation), WeatherData.getTempFormatted(feelsLike, LocationStore.getInstance().getUseMetric()));
                ((TextView) rootView.findViewById(R.id.feel_temp)).setText(valueText);
                mSBForSharing.txtfeels = valueText;
                mSBForSharing.feelsLikeTemp = feelsLike;
            }

            // Defaults used when parsing fails; -9999 marks a feels-like value that did not parse,
            // which leads to the generic temperature icon.
            int rainLevel = 0;
            float snow = 0.0f;
            int tempLevel = -9999;
            int windLevel = 0;

            try {
                rainLevel = Integer.parseInt(rainStr);
            } catch (Exception ex) {
            }
            try {
                snow = Float.parseFloat(snowVolume);
            } catch (Exception ex) {
            }

            try {
                tempLevel = Integer.parseInt(feelsLike);
            } catch (Exception ex) {
            }

            try {
                windLevel = Integer.parseInt(windSpeed);
            } catch (Exception ex) {
            }

            // Icon priority: wind above 40 km/h or 24 mph shows danger; otherwise rain of 10 or
            // more or any snow shows an umbrella (with snow and 0 rain the level 100 is used);
            // otherwise feels-like bands metric 20+ hot, 10 to 19 cool, below 10 cold, or 68 and
            // 50 in Fahrenheit. Example metric: wind 30, rain 5, no snow, feels-like 15 gives
            // cool.
            int mWindLimitSignal = LocationStore.getInstance().getUseMetric() ? 40 : 24; //km/h or mph
            if (windLevel > mWindLimitSignal) {
                ((ImageView) rootView.findViewById(R.id.feel_ico)).setImageResource(R.drawable.danger);
            } else if (rainLevel >= 10 || snow > 0.0f) {
                ((ImageView) rootView.findViewById(R.id.feel_ico)).setImageResource(WeatherResourceLookup.getUmbrellaResource(rainLevel == 0 ? 100 : rainLevel));
            } else if (tempLevel >= (LocationStore.getInstance().getUseMetric() ? 20 : 68)) {
                ((ImageView) rootView.findViewById(R.id.feel_ico)).setImageResource(R.drawable.white_hot);
            } else if (tempLevel >= (LocationStore.getInstance().getUseMetric() ? 10 : 50) && tempLevel < (LocationStore.getInstance().getUseMetric() ? 20 : 68)) {
                ((ImageView) rootView.findViewById(R.id.feel_ico)).setImageResource(R.drawable.white_cool);
            } else if (tempLevel != -9999 && tempLevel < (LocationStore.getInstance().getUseMetric() ? 10 : 50)) {
                ((ImageView) rootView.findViewById(R.id.feel_ico)).setImageResource(R.drawable.white_cold);
            } else {
                ((ImageView) rootView.findViewById(R.id.feel_ico)).setImageResource(R.drawable.white_temp);
            }

            // The preference puts the lowest temperature first by default; the same order is used
            // for tomorrow's line further down.
            lowmaxFirst = sharedPref.getBoolean("lowest_temp_first", true);

            String valueDayTemp1 = weatherData.getWeatherValueByCriteria("forecast10day", LocationStore.getInstance().getUseMetric() ? "low_celsius" : "low_fahrenheit", dCriteria2, null);
            String valueDayTemp2 = weatherData.getWeatherValueByCriteria("forecast10day", LocationStore.getInstance().getUseMetric() ? "high_celsius" : "high_fahrenheit", dCriteria2, null);
            String valueText;

            if (lowmaxFirst) {
                valueText = getString(R.string.text_four_values_dot, getString(R.string.min), WeatherData.getTempFormatted(valueDayTemp1, LocationStore.getInstance().getUseMetric()), getString(R.string.max), WeatherData.getTempFormatted(valueDayTemp2, LocationStore.getInstance().getUseMetric()));

                // When the formatted text contains the marker string checked here, the min/max
                // line is hidden; otherwise it is shown and appended to the sharing feels-like
                // text.
                if (valueText.contains(PbtZDSilC.tjkCStFEZT)) {
                    rootView.findViewById(R.id.min_max_temp).setVisibility(View.GONE);
                } else {
                    rootView.findViewById(R.id.min_max_temp).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.min_max_temp)).setText(valueText);
                    mSBForSharing.txtfeels = mSBForSharing.txtfeels + " " + valueText;
                }

            } else {
                valueText = getString(R.string.text_four_values_dot, getString(R.string.max), WeatherData.getTempFormatted(valueDayTemp2, LocationStore.getInstance().getUseMetric()), getString(R.string.min), WeatherData.getTempFormatted(valueDayTemp1, LocationStore.getInstance().getUseMetric()));

                // In max-first order the line is hidden when the text contains "?".
                if (valueText.contains("?")) {
                    rootView.findViewById(R.id.min_max_temp).setVisibility(View.GONE);
                } else {
                    rootView.findViewById(R.id.min_max_temp).setVisibility(View.VISIBLE);
                    ((TextView) rootView.findViewById(R.id.min_max_temp)).setText(valueText);
                    mSBForSharing.txtfeels = mSBForSharing.txtfeels + " " + valueText;
                }
            }


            // Finds the next hourly condition change. Both maps receive the icon, hour and
            // temperatures of the found entry; the search with the last flag true is preferred
            // whenever it found an icon. The first attempt starts from the current hour; if it
            // finds nothing, a search from the date criteria is made and its result is dropped
            // when its hour is earlier than the current hour.
            String nextConditionHour;
            Calendar event = Calendar.getInstance(curCal.getTimeZone());
            HashMap<String, String> map0 = new HashMap<>();
            map0.put("icon", "");
            map0.put("fcttime_hour", "");
            map0.put("temp_metric", "");
            map0.put("temp_english", "");

            HashMap<String, String> map1 = new HashMap<>(map0);
            weatherData.getNextForecastByCriteria("hourly10day", "icon", hCriteria, mCurrentCondition, map0, dCriteria3, false);
            weatherData.getNextForecastByCriteria("hourly10day", "icon", hCriteria, mCurrentCondition, map1, dCriteria3, true);
            String day_code = map0.get("icon");
            if (day_code != null && !day_code.equals("")) {
                if (!map1.get("icon").equals("")) map0 = map1;
                nextConditionHour = map0.get("icon");
            } else {
                weatherData.getNextForecastByCriteria("hourly10day", "icon", dCriteria3, mCurrentCondition, map0, dCriteria3, false);
                weatherData.getNextForecastByCriteria("hourly10day", "icon", dCriteria3, mCurrentCondition, map1, dCriteria3, true);

                if (!map1.get("icon").equals("")) map0 = map1;
                nextConditionHour = map0.get("icon");

                try {
                    Integer field = Integer.parseInt(map0.get("fcttime_hour"));
                    if (field < mCurrentHour) {
                        nextConditionHour = null;
                    }
                } catch (Exception ex) {
                }
            }

            // A change was found: the panel shows "from" that hour, its icon in day or night form
            // for that hour, and its temperature with a short description. The event hour keeps
            // the current minute when it is 23 and otherwise uses minute 0 for the night check.
            if (nextConditionHour != null && !nextConditionHour.equals("")) {
                String nextHour = map0.get("fcttime_hour");

                String godHourStr = getString(R.string.from_x_hour).replaceAll("#1", WeatherData.getFormattedHour(mActivity, Integer.parseInt(nextHour), 0));
                ((TextView) rootView.findViewById(R.id.hourly_notif)).setText(godHourStr);

                mNextEventHour = Integer.parseInt(nextHour);
                event.setTime(curCal.getTime());
                event.set(Calendar.HOUR_OF_DAY, mNextEventHour);
                if (event.get(Calendar.HOUR_OF_DAY) < 23) event.set(Calendar.MINUTE, 0);

                String currentCondition = WeatherData.isNight(event, astSunriseHour, astSunriseMinute, astSunsetHour, astSunsetMinute) ? WeatherData.getForecaNightIco(nextConditionHour) : WeatherData.getForecaDayIco(nextConditionHour);

                int hourlyResourceID = WeatherResourceLookup.getDrawableResourceID(mActivity, currentCondition, icoTheme);
                if (hourlyResourceID > 0) {
                    ((ImageView) rootView.findViewById(R.id.hourly_ico)).setImageResource(hourlyResourceID);
                }

                String tempInternalValue = map0.get(LocationStore.getInstance().getUseMetric() ? "temp_metric" : "temp_english");
                String tempStr = WeatherData.getTempFormatted(tempInternalValue, LocationStore.getInstance().getUseMetric());
                String textCurrCondition = WeatherData.getShortWeatherDescFromID(mActivity, currentCondition);
                ((TextView) rootView.findViewById(R.id.hourly_desc)).setText(tempStr + " " + textCurrCondition);
            } else {
                // No change found: the current condition is shown for the rest of the day. Night
                // is checked for the next full hour (hour 23 keeps the current time) and also
                // requires the hour to be at or after the sunset hour, so for example at 04:30
                // with sunset at 20 the day text is used.
                mNextEventHour = -1;
                event.setTime(curCal.getTime());
                if (event.get(Calendar.HOUR_OF_DAY) < 23) {
                    event.add(Calendar.HOUR_OF_DAY, 1);
                    event.set(Calendar.MINUTE, 0);
                }

                boolean isNight = event.get(Calendar.HOUR_OF_DAY) >= astSunsetHour && WeatherData.isNight(event, astSunriseHour, astSunriseMinute, astSunsetHour, astSunsetMinute);
                String forecaIconName = isNight ? WeatherData.getForecaNightIco(mCurrentCondition) : WeatherData.getForecaDayIco(mCurrentCondition);

                String textRemainderDayNight = getString(isNight ? R.string.remainder_of_evening : R.string.remainder_of_day);
                ((TextView) rootView.findViewById(R.id.hourly_notif)).setText(textRemainderDayNight);

                int hourlyResourceID = WeatherResourceLookup.getDrawableResourceID(mActivity, forecaIconName, icoTheme);
                if (hourlyResourceID > 0)
                    ((ImageView) rootView.findViewById(R.id.hourly_ico)).setImageResource(hourlyResourceID);

                String textTodayShort = WeatherData.getShortWeatherDescFromID(mActivity, isNight ? WeatherData.getForecaNightIco(mCurrentCondition) : WeatherData.getForecaDayIco(mCurrentCondition));
                ((TextView) rootView.findViewById(R.id.hourly_desc)).setText(textTodayShort);
            }
        } catch (Exception e) {
            return;
        }

        try {
            // Tomorrow is counted from the current time in the location's time zone, not from the
            // adjusted curCal, then adjusted by checkPossibleDatesRetrieval. dCriteria2 is reused
            // and overwritten for each of the three days.
            Calendar tomorCal = Calendar.getInstance(curCal.getTimeZone());
            tomorCal.add(Calendar.DATE, 1);
            tomorCal = weatherData.checkPossibleDatesRetrieval(tomorCal);

            dCriteria2.put("date_day", String.valueOf(tomorCal.get(Calendar.DAY_OF_MONTH)));
            dCriteria2.put("date_month", String.valueOf(tomorCal.get(Calendar.MONTH) + 1));
            dCriteria2.put("date_year", String.valueOf(tomorCal.get(Calendar.YEAR)));

            forecast10Day1Ico = weatherData.getWeatherValueByCriteria("forecast10day", "icon", dCriteria2, null);
            forecast10Day1Low = weatherData.getWeatherValueByCriteria("forecast10day", LocationStore.getInstance().getUseMetric() ? "low_celsius" : "low_fahrenheit", dCriteria2, null);
            forecast10Day1High = weatherData.getWeatherValueByCriteria("forecast10day", LocationStore.getInstance().getUseMetric() ? "high_celsius" : "high_fahrenheit", dCriteria2, null);

            int resourceID = WeatherResourceLookup.getDrawableResourceID(mActivity, forecast10Day1Ico, icoTheme);

            if (resourceID > 0) ((ImageView) rootView.findViewById(R.id.forecast10_ico)).setImageResource(resourceID);

            String lowTemp = WeatherData.getTempFormatted(forecast10Day1Low, LocationStore.getInstance().getUseMetric());
            String highTemp = WeatherData.getTempFormatted(forecast10Day1High, LocationStore.getInstance().getUseMetric());

            // Phones at least 384 dp wide show "tomorrow" with the weekday and date; below 400 dp
            // the month is abbreviated, so a 392 dp screen uses "EEEE d MMM". Tablets and narrower
            // phones show "tomorrow" alone.
            float dpWidth = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density;
            if (dpWidth >= 384 && !AnimationHelper.isTablet()) {
                Calendar dateCal = Calendar.getInstance(curCal.getTimeZone());
                dateCal.setTime(curCal.getTime());
                dateCal.add(Calendar.DATE, 1);

                String style = (dpWidth < 400) ? "EEEE d MMM" : "EEEE d MMMM";
                ((TextView) rootView.findViewById(R.id.forecast10_notif)).setText(getString(R.string.text_with_prefix_comma, getString(R.string.tomorrow), DateFormat.format(style, dateCal)));
            } else {
                ((TextView) rootView.findViewById(R.id.forecast10_notif)).setText(getString(R.string.tomorrow));
            }
            // Tomorrow's temperatures follow the same low-first or high-first order as the min/max
            // line, then the short description.
            if (lowmaxFirst) {
                ((TextView) rootView.findViewById(R.id.forecast10_desc)).setText(getString(R.string.text_with_prefix, getString(R.string.text_with_prefix_slash, lowTemp, highTemp), WeatherData.getShortWeatherDescFromID(mActivity, forecast10Day1Ico)));
            } else {
                ((TextView) rootView.findViewById(R.id.forecast10_desc)).setText(getString(R.string.text_with_prefix, getString(R.string.text_with_prefix_slash, highTemp, lowTemp), WeatherData.getShortWeatherDescFromID(mActivity, forecast10Day1Ico)));
            }

            // Tomorrow and the next two days provide icons and short day names for the sharing
            // data, each day found by moving tomorCal forward one date.
            mSBForSharing.day1icon = forecast10Day1Ico;
            mSBForSharing.day1txt = WeatherData.getShortDayName(tomorCal.get(Calendar.DAY_OF_MONTH), tomorCal.get(Calendar.MONTH) + 1, tomorCal.get(Calendar.YEAR));

            tomorCal.add(Calendar.DATE, 1);
            dCriteria2.put("date_day", String.valueOf(tomorCal.get(Calendar.DAY_OF_MONTH)));
            dCriteria2.put("date_month", String.valueOf(tomorCal.get(Calendar.MONTH) + 1));
            dCriteria2.put("date_year", String.valueOf(tomorCal.get(Calendar.YEAR)));
            forecast10Day2Ico = weatherData.getWeatherValueByCriteria("forecast10day", "icon", dCriteria2, null);

            mSBForSharing.day2icon = forecast10Day2Ico;
            mSBForSharing.day2txt = WeatherData.getShortDayName(tomorCal.get(Calendar.DAY_OF_MONTH), tomorCal.get(Calendar.MONTH) + 1, tomorCal.get(Calendar.YEAR));

            tomorCal.add(Calendar.DATE, 1);
            dCriteria2.put("date_day", String.valueOf(tomorCal.get(Calendar.DAY_OF_MONTH)));
            dCriteria2.put("date_month", String.valueOf(tomorCal.get(Calendar.MONTH) + 1));
            dCriteria2.put("date_year", String.valueOf(tomorCal.get(Calendar.YEAR)));
            forecast10Day3Ico = weatherData.getWeatherValueByCriteria("forecast10day", "icon", dCriteria2, null);

            mSBForSharing.day3icon = forecast10Day3Ico;
            mSBForSharing.day3txt = WeatherData.getShortDayName(tomorCal.get(Calendar.DAY_OF_MONTH), tomorCal.get(Calendar.MONTH) + 1, tomorCal.get(Calendar.YEAR));

            ((MainActivity) mActivity).updateHomeFavLocIco();
        } catch (Exception e) {
        }
    }


    @SuppressWarnings("deprecation")
    public class CitiesPagerAdapter extends PagerAdapter {
        private LayoutInflater mInflater;

        private ArrayList<LocationStore.Location2> mULocationList;

        public CitiesPagerAdapter(Context context, ArrayList<LocationStore.Location2> uLocationList) {
            super();

            // With a null context the list stays null, so getCount reports 0 pages.
            if (context == null) return;

            mInflater = LayoutInflater.from(context);
            mULocationList = uLocationList;
        }


        @Override
        public int getCount() {
            return mULocationList == null ? 0 : mULocationList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The small_screen boolean resource selects the low-resolution page layout.
            View view = mInflater.inflate(getResources().getBoolean(R.bool.small_screen) ? R.layout.cities_container_low_resolution : R.layout.cities_container, null);


            // If filling the page throws, the view is returned without having been added to the
            // container.
            try {
                updateCitiesPagerViews(position, view, mULocationList.get(position));

                container.addView(view);

                // One page hides both arrows. Otherwise the left arrow is dimmed to 0.3 on the
                // first page and the right arrow on the last; for three pages, position 2 gives
                // left 1.0 and right 0.3.
                if (getCount() == 1) {
                    view.findViewById(R.id.arrow_left).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.arrow_right).setVisibility(View.INVISIBLE);
                } else {
                    view.findViewById(R.id.arrow_left).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.arrow_right).setVisibility(View.VISIBLE);

                    view.findViewById(R.id.arrow_left).setAlpha(position == 0 ? 0.3f : 1.0f);
                    if (getCount() > position + 1) {
                        view.findViewById(R.id.arrow_right).setAlpha(1.0f);
                    } else {
                        view.findViewById(R.id.arrow_right).setAlpha(0.3f);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == ((View) object));
        }

        /**
         * Returning null means the adapter keeps no state of its own across pager state saves.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

    /**
     * Zooms the icons from 0 to full size and fades the text blocks from transparent to opaque,
     * all together over 700 ms. When the set ends the panel is redrawn with first true so the
     * arrow rotates to the new direction, the slide delay resets, the fade-out marker clears so
     * the next swipe can fade out again, and the activity is notified.
     */
    private void fadeInContent(final LocationStore.Location2 loc) {
        ArrayList<ObjectAnimator> anims = new ArrayList<>();
        anims.add(addZoomInAnim(rootView.findViewById(R.id.home_ico)));
        anims.add(addZoomInAnim(rootView.findViewById(R.id.windico)));
        anims.add(addZoomInAnim(rootView.findViewById(R.id.feel_ico)));
        anims.add(addZoomInAnim(rootView.findViewById(R.id.hourly_ico)));
        anims.add(addZoomInAnim(rootView.findViewById(R.id.forecast10_ico)));
        anims.add(addZoomInAnim(rootView.findViewById(R.id.home_details)));
        anims.add(addZoomInAnim(rootView.findViewById(R.id.home_map)));
        if (mSharingFeatureAvail) {
            anims.add(addZoomInAnim(rootView.findViewById(R.id.home_share)));
        }

        anims.add(addFadeInAnim(rootView.findViewById(R.id.weather_txt)));
        anims.add(addFadeInAnim(rootView.findViewById(R.id.rain)));
        anims.add(addFadeInAnim(rootView.findViewById(R.id.cloud_cover)));
        anims.add(addFadeInAnim(rootView.findViewById(R.id.windinfo)));
        anims.add(addFadeInAnim(rootView.findViewById(R.id.feel_info)));
        anims.add(addFadeInAnim(rootView.findViewById(R.id.hourly_info)));
        anims.add(addFadeInAnim(rootView.findViewById(R.id.forecast10_info)));

        if (!AnimationHelper.isTablet()) {
            anims.add(addFadeInAnim(rootView.findViewById(R.id.hourly_next)));
            anims.add(addFadeInAnim(rootView.findViewById(R.id.forecast10_next)));
        }

        ObjectAnimator[] animsArray = anims.toArray(new ObjectAnimator[anims.size()]);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                updateCoreViews(loc, true);
                mSlideDelay = SLIDE_MIN_DELAY;
                mSlideCityFadeOut = null;

                try {
                    ((MainActivity) mActivity).homeFragCallBackAfterFade();
                } catch (Exception e) {
                }
            }
        });
        animatorSet.playTogether(animsArray);
        animatorSet.start();
    }

    /**
     * Pins the wind arrow at its previous angle if a rotation is still running, then shrinks the
     * icons and fades the text out together over 400 ms. It uses the same view set as
     * fadeInContent and locks the same monitor as updateValuesAndFadeIn.
     */
    private void fadeOutAllValues() {
        synchronized (this) {
            try {
                if (mWindDirectIV.getAnimation() != null && !mWindDirectIV.getAnimation().hasEnded()) {
                    RotateAnimation anim = new RotateAnimation(mPreviousWindAngle, mPreviousWindAngle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    anim.setDuration(0);
                    anim.setFillAfter(true);
                    anim.setZAdjustment(Animation.ZORDER_TOP);
                    mWindDirectIV.clearAnimation();
                    mWindDirectIV.startAnimation(anim);
                }

                ArrayList<ObjectAnimator> anims = new ArrayList<>();
                anims.add(addZoomOutAnim(rootView.findViewById(R.id.home_ico)));
                anims.add(addZoomOutAnim(rootView.findViewById(R.id.windico)));
                anims.add(addZoomOutAnim(rootView.findViewById(R.id.feel_ico)));
                anims.add(addZoomOutAnim(rootView.findViewById(R.id.hourly_ico)));
                anims.add(addZoomOutAnim(rootView.findViewById(R.id.forecast10_ico)));
                anims.add(addZoomOutAnim(rootView.findViewById(R.id.home_details)));
                anims.add(addZoomOutAnim(rootView.findViewById(R.id.home_map)));
                if (mSharingFeatureAvail) {
                    anims.add(addZoomOutAnim(rootView.findViewById(R.id.home_share)));
                }

                anims.add(addFadeOutAnim(rootView.findViewById(R.id.weather_txt)));
                anims.add(addFadeOutAnim(rootView.findViewById(R.id.rain)));
                anims.add(addFadeOutAnim(rootView.findViewById(R.id.cloud_cover)));
                anims.add(addFadeOutAnim(rootView.findViewById(R.id.windinfo)));
                anims.add(addFadeOutAnim(rootView.findViewById(R.id.feel_info)));
                anims.add(addFadeOutAnim(rootView.findViewById(R.id.hourly_info)));
                anims.add(addFadeOutAnim(rootView.findViewById(R.id.forecast10_info)));

                if (!AnimationHelper.isTablet()) {
                    anims.add(addFadeOutAnim(rootView.findViewById(R.id.hourly_next)));
                    anims.add(addFadeOutAnim(rootView.findViewById(R.id.forecast10_next)));
                }

                ObjectAnimator[] animsArray = anims.toArray(new ObjectAnimator[anims.size()]);

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(animsArray);
                animatorSet.start();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Scales the view from 0 to 1 on both axes over 700 ms; on Android P and later the view first
     * gets a hardware layer.
     */
    private ObjectAnimator addZoomInAnim(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { view.setLayerType(View.LAYER_TYPE_HARDWARE, null); }

        ObjectAnimator in = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1f)
        );
        in.setDuration(ANIM_SPEED_MILLS);
        return in;
    }

    /**
     * Scales the view from 1 to 0 on both axes over 400 ms, the shorter outgoing duration.
     */
    private ObjectAnimator addZoomOutAnim(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { view.setLayerType(View.LAYER_TYPE_HARDWARE, null); }

        ObjectAnimator in = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0f)
        );
        in.setDuration(ANIM_SPEED_MILLS - 300L);
        return in;
    }

    /**
     * Animates alpha from 0 to 1 over 700 ms.
     */
    private ObjectAnimator addFadeInAnim(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { view.setLayerType(View.LAYER_TYPE_HARDWARE, null); }

        ObjectAnimator in = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        );
        in.setDuration(ANIM_SPEED_MILLS);
        return in;
    }

    /**
     * Animates alpha from 1 to 0 over 400 ms.
     */
    private ObjectAnimator addFadeOutAnim(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) { view.setLayerType(View.LAYER_TYPE_HARDWARE, null); }

        ObjectAnimator in = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        );
        in.setDuration(ANIM_SPEED_MILLS - 300L);
        return in;
    }

    /**
     * Records the current location as the previous one, then reveals the content once: only while
     * it is still INVISIBLE and not yet faded. Without full animation it becomes visible at once;
     * otherwise the fade_in animation runs and the visibility and flag are set when it ends.
     */
    public void fadeIn(boolean fullAnimation) {
        mPreviousLoc = LocationStore.getInstance().getCurLocation();
        if (contentView != null && !mFaded && contentView.getVisibility() == View.INVISIBLE) {
            if (!fullAnimation) {
                contentView.setVisibility(View.VISIBLE);
                mFaded = true;
                return;
            }
            Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.fade_in);
            if (anim != null) {
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        contentView.setVisibility(View.VISIBLE);
                        mFaded = true;
                    }
                });
            }
            contentView.startAnimation(anim);
        }
    }

    /**
     * Draws the current location twice: first without the wind animation to fill every view, then
     * with first true so the arrow rotates from the previous angle.
     */
    public void initLayoutContent() {
        if (isAdded()) {
            try {
                initPagerAdapter();
                updateCoreViews(LocationStore.getInstance().getCurLocation(), false);
                updateCoreViews(LocationStore.getInstance().getCurLocation(), true);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Rebuilds the pager and redraws without the wind animation, then calls the activity's
     * after-fade callback after ANIM_SPEED_MILLS, the same callback that ends a fade-in.
     */
    public void refreshHomeScreenValues() {
        if (!isAdded()) return;

        initPagerAdapter();
        updateCoreViews(LocationStore.getInstance().getCurLocation(), false);

        mHandler.postDelayed(new Runnable() {
            public void run() {
                try {
                    ((MainActivity) mActivity).homeFragCallBackAfterFade();
                } catch (Exception e) {
                }
            }
        }, ANIM_SPEED_MILLS);
    }

    /**
     * Same rebuild and redraw as refreshHomeScreenValues, without the delayed callback.
     */
    public void updateHomeScreenValues() {
        initPagerAdapter();
        updateCoreViews(LocationStore.getInstance().getCurLocation(), false);
    }

    public void forceRefreshCitiesList() {
        initPagerAdapter();
    }

    /**
     * Moves one page back with animation; the page listener then schedules the load. On the first
     * page nothing happens.
     */
    public void goPreviousCity() {
        try {
            int curItem = mPager.getCurrentItem();
            if (curItem > 0) {
                mPager.setCurrentItem(curItem - 1, true);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Moves one page forward with animation when a next page exists; the listener handles the load
     * as for a swipe.
     */
    public void goNextCity() {
        try {
            int curItem = mPager.getCurrentItem();
            int size = mPager.getAdapter().getCount();
            if (curItem + 1 < size) {
                mPager.setCurrentItem(curItem + 1, true);
            }
        } catch (Exception e) {
        }
    }

    public void goFirstCity() {
        if (mPager != null) {
            mPager.setCurrentItem(0, true);
        }
    }

    /**
     * Returns the live object, which later redraws keep updating.
     */
    public SharingData getInfosForSharing() {
        return mSBForSharing;
    }

    /**
     * The stored speed parsed as an integer; a null or non-numeric value gives 0, "12" gives 12.
     */
    public int getCurrentWindSpeed() {
        try {
            return Integer.parseInt(mCurrentWindSpeed);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }

    public String getCurrentWindDirection() {
        return mCurrentWindDirection;
    }

    public String getCurrentCondition() {
        return mCurrentCondition;
    }

    public boolean getCurrentConditionIsNight() {
        return mCurrentConditionIsNight;
    }

    public int getCurrentPOP() {
        return mCurrentPOP;
    }

    public int getCurrentHourlySky() {
        return mCurrentHourlySky;
    }

    /**
     * Plays the bump animation on the view with the given id and, when it ends, reports that id to
     * the activity through onBtnDetailsAninationEnd.
     */
    public void playBtnAnimation(final int viewID) {
        if (mActivity == null) return;

        Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.bump);
        if (anim != null) {
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ((MainActivity) mActivity).onBtnDetailsAninationEnd(viewID);
                }
            });
        }

        rootView.findViewById(viewID).startAnimation(anim);
    }
}
