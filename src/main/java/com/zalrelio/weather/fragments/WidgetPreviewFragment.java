/*
 * Renders a live preview of the weather home-screen widget inside a fragment, driven by the
 * settings held in its fields. onCreateView reads the line count and themed flag from the
 * arguments and picks one layout resource from them and from the gradient, corner and font-type
 * fields. It then loads cached weather data for a key built from the city name, or starts a fetch,
 * and fills the view through updateLayout (line counts up to 3) or updateLayoutSimpleClock (4 to
 * 6). When a fetch finishes without error, WidgetDataListener calls redrawLayout, which posts to
 * the main-thread Handler a runnable that empties the root view, inflates the layout again and
 * fills it again. Setters only store values, so a change shows up only when the view is next
 * created or redrawn.
 */
package com.zalrelio.weather.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.startup.Ke.FzputGa;

import com.zalrelio.weather.app.R;
import com.zalrelio.weather.data.AppConfig;
import com.zalrelio.weather.data.WeatherData;
import com.zalrelio.weather.typedef.LocationStore;
import com.zalrelio.weather.util.WeatherResourceLookup;
import com.zalrelio.weather.widget.WidgetFavActivity4x3;
import com.google.android.gms.ads.admanager.iCf.jlCWyEYdbl;
import com.google.android.gms.internal.wearable.DUd.XlevUWcIwon;
import com.google.firebase.encoders.Sw.QnGaV;
import com.mbridge.msdk.dycreator.observable.constants.AppStrings;

import i6.eW.OQnAtEC;

import j3.g_2;
import j3.k_2;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import z2.a_2;

/**
 * The fields below are read at draw time by both update methods and by the layout choice in
 * onCreateView and redrawLayout. Drawing happens in onCreateView and in a runnable posted to a
 * Handler created there, so a setter called between draws takes effect at the next redraw.
 */
public class WidgetPreviewFragment extends Fragment {
    public static String TAG = "f";
    /**
     * City name from the "city" argument. It is shown in the city view and also builds the cache
     * key "preview_" plus its hashCode, so it must be non-null before onCreateView or redrawLayout
     * runs.
     */
    String mCitiy;
    /**
     * Time zone ID set by setNewTimeZone. When non-null it replaces the timeZone parameter in both
     * update methods, which use it only when the location type is 4.
     */
    String mNewTimeZone;
    /**
     * Icon style from 1 to 6, turned into a drawable-name prefix by getIcoStyled; any other value
     * finds no drawable. In themed mode style 2 also tints icons with the accent color.
     * onCreateView overwrites it from the "colorICOStyle" argument.
     */
    int mColorIcoStyle;
    /**
     * Background opacity from 0 to 255. It goes into the top byte of the tint color and is also
     * passed to setImageAlpha on the chosen background image.
     */
    int mBackgroundAlpha;
    int mTextAlpha;
    /**
     * Icon opacity from 0 to 255, turned into a 0 to 1 view alpha in the non-themed branch of each
     * update method.
     */
    int mIconsAlpha;
    /**
     * Background tint. Only its low 24 bits are used; the alpha byte always comes from
     * mBackgroundAlpha.
     */
    int mBackgroundColor;
    /**
     * Text color. Only its low 24 bits are used; the alpha byte always comes from mTextAlpha.
     */
    int mTextColor;
    /**
     * Index into WidgetFavActivity4x3.Widget_clock_format, whose entry supplies the DateUtils
     * flags for the date line. It must be a valid index for that array.
     */
    int mClockDateFormat;
    /**
     * When true, the update methods read the next alarm text from the system settings and show the
     * alarm row if that text is present.
     */
    boolean mDisplayNextAlarm;
    /**
     * Shows or hides the clock area. In the full layout it also swaps the clock for the rain and
     * humidity lines.
     */
    boolean mShowClock;

    /**
     * Layout variant from the "widgetLINES" argument. Values up to 3 use the full widget layouts
     * and updateLayout; 4, 5 and 6 use the clock1, clock2 and clock3 layouts and
     * updateLayoutSimpleClock.
     */
    int mWidgetLINES;

    String mCountryCode;
    String mTimeZone;
    /**
     * Themed mode from the "themed" argument. It picks the themed layouts and takes colors from
     * theme attributes instead of the color and alpha fields.
     */
    private boolean mUseThemed;
    /**
     * Chooses the gradient layouts and the backcol image over the opaque rounded or square
     * background images.
     */
    boolean mUseGradient = true;
    /**
     * Shows the alert icons in both update methods; for line count 6 it also decides whether the
     * city line is visible.
     */
    private boolean mAlertsVisible;
    /**
     * Location type from the arguments. Only the value 4 makes the clock and calendar use the
     * stored time zone instead of the device default.
     */
    int mLocType;
    /**
     * Text size mode: 1 applies the larger dimensions, 2 the regular ones, and any other value
     * keeps the sizes set in the layout XML.
     */
    int mFontSize;
    /**
     * Font mode: 1 swaps each chosen layout for its "_thin" variant when one is listed in the
     * switches; other values keep the base layout.
     */
    int mFontType;

    /**
     * Read only by updateLayout, where it replaces the top bar background with the rounded or
     * square drawable that matches mRoundCorner.
     */
    boolean mDarkTopBar = false;
    /**
     * Read only for line count 3, where it shows the separator above the five-slot strip.
     */
    boolean mSeparatorBar = true;
    /**
     * Chooses rounded over square layouts and backgrounds. setRoundCorner forces it to true on
     * Android 12 (API 31) and later.
     */
    boolean mRoundCorner = true;
    /**
     * Switches the five-slot strip from one slot per day, starting today, to one slot per hour,
     * starting at the next full hour.
     */
    boolean mHourlyDef = false;
    // Using a Handler for posting the Runnable to redraw the current fragment
    private Handler mHandler;
    // Clock patterns for the 12-hour and 24-hour modes
    private static final String FORMAT_12_HOURS = "h:mm";
    private static final String FORMAT_24_HOURS = "kk:mm";

    /**
     * Starts from white background and text at full opacity for background, text and icons; the
     * setters replace these before the view is drawn.
     */
    public WidgetPreviewFragment() {
        mBackgroundColor = 0xFFffffff;
        mBackgroundAlpha = 255;
        mTextAlpha = 255;
        mIconsAlpha = 255;
        mTextColor = 0xFFffffff;
    }

    /**
     * Read by the redraw runnable to choose themed layouts and to add the rounded themed
     * background.
     */
    boolean isUseThemed() {
        return mUseThemed;
    }

    /**
     * Entry point used by the runnable in redrawLayout, which passes the fragment itself as
     * instance; all arguments go unchanged to updateLayout.
     */
    static void applyLayout(WidgetPreviewFragment instance, View view, WeatherData data, int icoStyle, int line, int locType, String timeZone, String city, String countryCode, String hash) {
        instance.updateLayout(view, data, icoStyle, line, locType, timeZone, city, countryCode, hash);
    }

    /**
     * Same as applyLayout but forwards to updateLayoutSimpleClock, for line counts 4 to 6.
     */
    static void applySimpleClockLayout(WidgetPreviewFragment instance, View view, WeatherData data, int icoStyle, int line, int locType, String timeZone, String city, String countryCode, String hash) {
        instance.updateLayoutSimpleClock(view, data, icoStyle, line, locType, timeZone, city, countryCode, hash);
    }

    /**
     * Builds a drawable name from the style and icon name and resolves it through
     * WeatherResourceLookup. Style 1 uses the name as is and styles 2 to 6 add a prefix; for
     * example style 3 with name "x" looks up "flat_x". Any other style returns 0, and most callers
     * check for a positive ID before setting an image.
     */
    private int getIcoStyled(Context mContext, int iconStyle, String searchString) {
        int resID = 0;
        switch (iconStyle) {
            case 1:
                resID = WeatherResourceLookup.getDrawableResourceID(mContext, searchString);
                break;
            case 2:
                resID = WeatherResourceLookup.getDrawableResourceID(mContext, "white_" + searchString);
                break;
            case 3:
                resID = WeatherResourceLookup.getDrawableResourceID(mContext, "flat_" + searchString);
                break;
            case 4:
                resID = WeatherResourceLookup.getDrawableResourceID(mContext, "real_" + searchString);
                break;
            case 5:
                resID = WeatherResourceLookup.getDrawableResourceID(mContext, "st1_" + searchString);
                break;
            case 6:
                resID = WeatherResourceLookup.getDrawableResourceID(mContext, "st2_" + searchString);
                break;
        }
        return resID;
    }

    /**
     * Follows the user's 12/24-hour system setting rather than the locale, and decides both the
     * clock pattern and whether an AM/PM label is shown.
     */
    private static boolean is24HourMode(final Context context) {
        return DateFormat.is24HourFormat(context);
    }

    /**
     * Fills a full widget layout (line counts 1 to 3) in a fixed order: background colors, clock
     * and date, weather data for the current hour and day, the next-event block, the five-slot
     * strip, then text colors, font sizes and alerts. Most weather steps sit in one try block, so
     * a missing value or a view absent from the layout skips the rest of the data but leaves the
     * styling steps to run.
     */
    private void updateLayout(View layout, WeatherData mWeatherData, int icoStyle, int line, int locType, String timeZone, String city, String countryCode, String hash) {
        // A time zone given through setNewTimeZone wins over the one passed in from the arguments.
        String timeZoneNow = (mNewTimeZone != null ? mNewTimeZone : timeZone);
        // Shows the content area and hides the reload area, so the preview never shows the reload
        // state.
        layout.findViewById(R.id.core).setVisibility(View.VISIBLE);
        layout.findViewById(R.id.reload).setVisibility(View.GONE);

        // Applied before the colors so the top bar keeps the same corner shape as the background.
        if (mDarkTopBar) {
            layout.findViewById(R.id.widget_top_bar).setBackgroundResource(mRoundCorner ? R.drawable.widget_rounded_top_bar : R.drawable.widget_square_top_bar);
        }

        // Supplies the unit preference ("metric", true by default) and the wind speed type used in
        // the data block.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Colors and alpha
        int bgColorMixed = (mBackgroundAlpha << 24 & 0xFF000000) | (0x00FFFFFF & mBackgroundColor);
        // The tint color is built from the alpha field in the top byte and the background color in
        // the low 24 bits; alpha 128 (0x80) with color 0xFF336699 gives 0x80336699. Non-themed
        // gradient layouts tint the backcol image and make it visible, while opaque layouts tint
        // either the rounded or the square background image. Themed layouts skip this because the
        // theme supplies the background.
        if (!mUseThemed) {
            if (!mUseGradient) {
                if (mRoundCorner) {
                    ((ImageView) layout.findViewById(R.id.rounded_background)).setColorFilter(bgColorMixed);
                    ((ImageView) layout.findViewById(R.id.rounded_background)).setImageAlpha(mBackgroundAlpha);
                } else {
                    ((ImageView) layout.findViewById(R.id.square_background)).setColorFilter(bgColorMixed);
                    ((ImageView) layout.findViewById(R.id.square_background)).setImageAlpha(mBackgroundAlpha);
                }
            } else {
                layout.findViewById(R.id.backcol).setVisibility(View.VISIBLE);
                ((ImageView) layout.findViewById(R.id.backcol)).setColorFilter(bgColorMixed);
                ((ImageView) layout.findViewById(R.id.backcol)).setImageAlpha(mBackgroundAlpha);
            }
        }

        // True only for the US locale, where highs are shown before lows; any failure reading the
        // locale keeps the low-first order.
        boolean us_country = false;
        try {
            us_country = getResources().getConfiguration().locale.getCountry().equals("US");
        } catch (Exception e) {
        }
        ///////////////////////////////////////// CLOCK ////////////////////////////////////////
        final String pattern = is24HourMode(getActivity()) ? FORMAT_24_HOURS : jlCWyEYdbl.mwxRsotZvPRu;
        // getAmPmStrings returns AM at index 0 and PM at index 1 for the default locale; both are
        // lowercased for the small label beside the clock.
        final String[] timeString = new DateFormatSymbols().getAmPmStrings();
        String AmString = timeString[0].toLowerCase();
        String PmString = timeString[1].toLowerCase();

        Calendar calendar;
        // For location type 4 the clock and the data lookups use the stored time zone, so the
        // preview matches the location's local time; every other type uses the device's time zone.
        if (locType == 4) {
            calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZoneNow));
        } else {
            calendar = Calendar.getInstance();
        }

        final CharSequence dateFormat1 = DateFormat.format(pattern, calendar);
        // The AM/PM label starts as the XlevUWcIwon.xhmRRI constant and is replaced only in
        // 12-hour mode, where an AM_PM value of 0 picks the AM string. The visibility check
        // further down compares against the same constant.
        String ampm = XlevUWcIwon.xhmRRI;
        if (!is24HourMode(getActivity())) {
            ampm = calendar.get(Calendar.AM_PM) == 0 ? AmString : PmString;
        }

        // In the full layouts the clock and the rain and humidity lines share space: showing the
        // clock hides the small spacer, rain and humidity, and hiding it shows all three.
        if (line <= 3) {
            layout.findViewById(R.id.clock_layout).setVisibility(mShowClock ? View.VISIBLE : View.GONE);
            layout.findViewById(R.id.layout_small_space).setVisibility(mShowClock ? View.GONE : View.VISIBLE);
            layout.findViewById(R.id.prop_rain).setVisibility(mShowClock ? View.GONE : View.VISIBLE);
            layout.findViewById(R.id.humidity).setVisibility(mShowClock ? View.GONE : View.VISIBLE);
        }

        ((TextClock) layout.findViewById(R.id.time)).setTimeZone(locType == 4 ? timeZoneNow : TimeZone.getDefault().getID());

        // The TextClock above was given the same time zone choice as the calendar. The alarm text
        // comes from the system setting "next_alarm_formatted"; any exception while reading it
        // counts as no alarm.
        String nextAlarm = null;
        if (mDisplayNextAlarm) {
            try {
                final String timeString2 = "next_alarm_formatted";
                nextAlarm = Settings.System.getString(getActivity().getContentResolver(), timeString2);
            } catch (Exception e2) {
                nextAlarm = null;
            }
        }
        // The alarm icon is shown only for a non-null alarm text that differs from the
        // XlevUWcIwon.xhmRRI constant. Both branches write the same date text, formatted from the
        // calendar time with the flags chosen by mClockDateFormat. They run before the data try
        // block, so an out-of-range index throws out of the method.
        if (nextAlarm != null && !nextAlarm.equals(XlevUWcIwon.xhmRRI)) {
            ((TextView) layout.findViewById(R.id.next_alarm)).setText(nextAlarm);
            layout.findViewById(R.id.alarm).setVisibility(View.VISIBLE);
            String formatted;
            formatted = DateUtils.formatDateTime(getContext(),
                    calendar.getTimeInMillis(),
                    WidgetFavActivity4x3.Widget_clock_format[mClockDateFormat]);
            ((TextView) layout.findViewById(R.id.cur_date)).setText(formatted);
        } else {
            layout.findViewById(R.id.alarm).setVisibility(View.GONE);
            String formatted = DateUtils.formatDateTime(getContext(),
                    calendar.getTimeInMillis(),
                    WidgetFavActivity4x3.Widget_clock_format[mClockDateFormat]);
            ((TextView) layout.findViewById(R.id.cur_date)).setText(formatted);
        }
        // In 24-hour mode ampm still holds the constant, so the label is emptied and removed from
        // the layout with GONE.
        if (!ampm.equals(XlevUWcIwon.xhmRRI)) {
            ((TextView) layout.findViewById(R.id.ampm)).setText(ampm);
            layout.findViewById(R.id.ampm).setVisibility(View.VISIBLE);
        } else {
            ((TextView) layout.findViewById(R.id.ampm)).setText(XlevUWcIwon.xhmRRI);
            layout.findViewById(R.id.ampm).setVisibility(View.GONE);
        }
        ///////////////////////////////////////// CLOCK ////////////////////////////////////////

        ///////////////////////////////////////// DATA ////////////////////////////////////////
        try {
            ((TextView) layout.findViewById(R.id.city)).setText(city + ", " + countryCode);

            // Defaults to metric when the preference was never set; it picks every
            // Celsius/Fahrenheit and metric/English column below.
            boolean metric = sharedPref.getBoolean("metric", true);

            // -1 means no wind unit was saved; it then becomes 1 for metric and 2 otherwise, and
            // is passed to the speed formatter.
            int wind_type = sharedPref.getInt("settings_wind_speed_type", -1);
            if (wind_type == -1) {
                if (metric) {
                    wind_type = 1;
                } else {
                    wind_type = 2;
                }
            }
            // Every later lookup is keyed on this calendar rather than on the clock calendar
            // itself. Calendar.MONTH is zero-based, so March gives 2 and is stored as "3".
            Calendar reallyCalendar = mWeatherData.checkPossibleDatesRetrieval(calendar);

            int hour = reallyCalendar.get(Calendar.HOUR_OF_DAY);
            int myDay = reallyCalendar.get(Calendar.DAY_OF_MONTH);
            int myMonth = reallyCalendar.get(Calendar.MONTH) + 1;
            int myYear = reallyCalendar.get(Calendar.YEAR);
            // whereKeys matches one hourly row by date and hour, whereKeysExtra matches by date
            // only and is passed next to it in the hourly lookups, and dayKeys matches one row of
            // the daily forecast.
            HashMap<String, String> whereKeys = new HashMap<String, String>();
            whereKeys.put("fcttime_year", String.valueOf(myYear));
            whereKeys.put("fcttime_month", String.valueOf(myMonth));
            whereKeys.put("fcttime_mday", String.valueOf(myDay));
            whereKeys.put("fcttime_hour", String.valueOf(hour));
            HashMap<String, String> whereKeysExtra = new HashMap<String, String>();
            whereKeysExtra.put("fcttime_year", String.valueOf(myYear));
            whereKeysExtra.put("fcttime_month", String.valueOf(myMonth));
            whereKeysExtra.put("fcttime_mday", String.valueOf(myDay));
            HashMap<String, String> dayKeys = new HashMap<String, String>();
            dayKeys.put("date_day", String.valueOf(myDay));
            dayKeys.put("date_month", String.valueOf(myMonth));
            dayKeys.put("date_year", String.valueOf(myYear));
            // Today's high and low come from the daily forecast in the unit chosen by the metric
            // flag; they feed the range text for line counts 2 and 3.
            final String highTemp = mWeatherData.getWeatherValueByCriteria("forecast10day", (metric ? "high_celsius" : "high_fahrenheit"), dayKeys, null);
            final String lowTemp = mWeatherData.getWeatherValueByCriteria("forecast10day", (metric ? "low_celsius" : "low_fahrenheit"), dayKeys, null);

            // Line count 1 shows the current hourly temperature with a degree sign in the range
            // view. The other counts show the formatted low and high separated by " | ", with the
            // high first for the US locale.
            if (line == 1) {
                final String temp2 = mWeatherData.getWeatherValueByCriteria("hourly10day", (metric ? "temp_metric" : "temp_english"), whereKeys, whereKeysExtra);
                ((TextView) layout.findViewById(R.id.min_max_temp)).setText(temp2 + "°");
            } else {
                if (!us_country) {
                    ((TextView) layout.findViewById(R.id.min_max_temp)).setText(WeatherData.getTempFormatted(lowTemp, metric) + " | " + WeatherData.getTempFormatted(highTemp, metric));
                } else {
                    ((TextView) layout.findViewById(R.id.min_max_temp)).setText(WeatherData.getTempFormatted(highTemp, metric) + " | " + WeatherData.getTempFormatted(lowTemp, metric));
                }
            }

            // The current icon comes from the hourly row for this hour and falls back to the
            // "observation" section when that lookup returns null.
            String ico = mWeatherData.getWeatherValueByCriteria("hourly10day", "icon", whereKeys, whereKeysExtra);
            if (ico == null) {
                ico = mWeatherData.getWeatherValue("observation", "icon");
            }
            // These parses throw when a value is missing or not a number; the outer catch then
            // skips the whole data block, so the next-event block and the strip keep their layout
            // defaults.
            int sunsetHour = Integer.parseInt(mWeatherData.getWeatherValue("astronomy", "sunset_hour"));
            int sunsetMinute = Integer.parseInt(mWeatherData.getWeatherValue("astronomy", "sunset_minute"));
            int sunriseHour = Integer.parseInt(mWeatherData.getWeatherValue("astronomy", "sunrise_hour"));
            int sunriseMinute = Integer.parseInt(mWeatherData.getWeatherValue("astronomy", "sunrise_minute"));

            // Per-day sunrise/sunset lists override the values above when present
            try {
                // Each cal_ value is a comma-separated list with one entry per day, read at the
                // index diffDays returned by WeatherData. For example the list "6,6,7" with
                // diffDays 2 gives sunrise hour 7. diffDays -1 keeps the single values read above.
                String cal_sunriseHourSt = mWeatherData.getWeatherValue("astronomy", "cal_sunrise_hour");
                String cal_sunriseMinuteSt = mWeatherData.getWeatherValue("astronomy", "cal_sunrise_minute");

                int diffDays = 0;
                // The list is read only when it differs from the XlevUWcIwon.xhmRRI constant. An
                // index past the end of a list throws; the catch below then keeps whichever values
                // were already assigned.
                if (!cal_sunriseHourSt.equals(XlevUWcIwon.xhmRRI)) {
                    diffDays = WeatherData.getDiffDaysFromFirstWundergroundDay(reallyCalendar, mWeatherData, hash);
                    if (diffDays != -1) {
                        sunriseHour = Integer.parseInt(cal_sunriseHourSt.split(",")[diffDays]);
                        sunriseMinute = Integer.parseInt(cal_sunriseMinuteSt.split(",")[diffDays]);
                    }
                }

                String cal_sunsetHourSt = mWeatherData.getWeatherValue("astronomy", "cal_sunset_hour");
                String cal_sunsetMinuteSt = mWeatherData.getWeatherValue("astronomy", "cal_sunset_minute");

                // When the sunrise list was the constant, diffDays stays 0 and the sunset list is
                // read at its first entry.
                if (!cal_sunsetHourSt.equals(XlevUWcIwon.xhmRRI) && diffDays != -1) {
                    sunsetHour = Integer.parseInt(cal_sunsetHourSt.split(",")[diffDays]);
                    try {
                        // A bad minute entry is skipped by itself, so the new sunset hour is kept
                        // together with the old sunset minute.
                        sunsetMinute = Integer.parseInt(cal_sunsetMinuteSt.split(",")[diffDays]);
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
            }

            // isNight compares the lookup time with the sunrise and sunset just chosen, and the
            // matching helper turns the icon name into its night or day form.
            if (WeatherData.isNight(reallyCalendar, sunriseHour, sunriseMinute, sunsetHour, sunsetMinute)) {
                ico = WeatherData.getForecaNightIco(ico);
            } else {
                ico = WeatherData.getForecaDayIco(ico);
            }
            int resource;
            // A result of 0 means no drawable matched this style and icon name.
            resource = getIcoStyled(getActivity(), mColorIcoStyle, ico);
            // The current-conditions row exists only for line counts 2 and 3; line count 1 hides
            // it and shows just the range and the strip.
            if (line != 2 && line != 3) {
                layout.findViewById(R.id.time_layout).setVisibility(View.GONE);
            } else {
                layout.findViewById(R.id.time_layout).setVisibility(View.VISIBLE);
                // Icon and short description are set only when a drawable was found, so an unknown
                // icon leaves the layout's placeholder.
                if (resource > 0) {
                    ((ImageView) layout.findViewById(R.id.ico)).setImageResource(resource);
                    ((TextView) layout.findViewById(R.id.weather_txt)).setText(WeatherData.getShortWeatherDescFromID(getActivity(), ico));
                }
                // The hourly temperature falls back to the observation value in the same unit when
                // the hourly row has none.
                String temp2 = mWeatherData.getWeatherValueByCriteria("hourly10day", (metric ? "temp_metric" : "temp_english"), whereKeys, whereKeysExtra);
                if (temp2 == null) {
                    temp2 = mWeatherData.getWeatherValue("observation", (metric ? "temp_c" : "temp_f"));
                }
                ((TextView) layout.findViewById(R.id.temp)).setText(temp2 + "°");
                // Rain and humidity are filled only when the clock is hidden, which matches the
                // visibility set above. Each value falls back to the daily "pop" or the
                // observation humidity and is formatted by getPCTvalue.
                if (!mShowClock) {
                    String rain = mWeatherData.getWeatherValueByCriteria("hourly10day", "pop", whereKeys, whereKeysExtra);
                    if (rain == null) {
                        rain = mWeatherData.getWeatherValueByCriteria("forecast10day", "pop", dayKeys, null);
                    }
                    ((TextView) layout.findViewById(R.id.prop_rain)).setText(getString(R.string.text_dot_value, getString(R.string.chance_of_rain), WeatherData.getPCTvalue(rain)));
                    String humidity = mWeatherData.getWeatherValueByCriteria("hourly10day", "humidity", whereKeys, whereKeysExtra);
                    if (humidity == null) {
                        humidity = mWeatherData.getWeatherValue("observation", "relative_humidity");
                    }
                    ((TextView) layout.findViewById(R.id.humidity)).setText(getString(R.string.text_dot_value, getString(R.string.humidity), WeatherData.getPCTvalue(humidity)));
                }
                // Wind direction falls back to the observation and is shortened; the speed comes
                // only from the hourly row and is formatted with the wind type chosen above.
                String wind = mWeatherData.getWeatherValueByCriteria("hourly10day", "wdir_dir", whereKeys, whereKeysExtra);
                if (wind == null) {
                    wind = mWeatherData.getWeatherValue("observation", "wind_dir");
                }
                wind = WeatherData.getShortWindDir(getActivity(), wind);
                String wnt = mWeatherData.getWeatherValueByCriteria("hourly10day", (metric ? "wspd_metric" : "wspd_english"), whereKeys, whereKeysExtra);
                String rightSpeed = WeatherData.getSpeedFormattedNoDecimal(getActivity(), wnt, metric, wind_type);
                ((TextView) layout.findViewById(R.id.wind)).setText(getString(R.string.text_three_values, getString(R.string.wind), wind, rightSpeed));
                // The feels-like value falls back to the observation. If both are null the text is
                // set to the XlevUWcIwon.xhmRRI constant instead of a formatted temperature.
                String feel = mWeatherData.getWeatherValueByCriteria("hourly10day", (metric ? "feelslike_metric" : "feelslike_english"), whereKeys, whereKeysExtra);
                if (feel == null) {
                    feel = mWeatherData.getWeatherValue("observation", (metric ? "feelslike_c" : "feelslike_f"));
                }
                String rightTemp = null;
                if (feel != null) {
                    rightTemp = WeatherData.getTempFormatted(feel, metric);
                    ((TextView) layout.findViewById(R.id.feel)).setText(getString(R.string.text_dot_value, getString(R.string.sensation), rightTemp));
                } else {
                    ((TextView) layout.findViewById(R.id.feel)).setText(XlevUWcIwon.xhmRRI);
                }
            }
            // Looks for the next hour today whose icon differs from the current one. If one is
            // found it shows that change ("from X hour"); otherwise it shows the rest of the day
            // or evening with today's high.
            if (line == 2 || line == 3) {
                // Date-only keys that limit both searches to the current day.
                HashMap<String, String> whereKeysNext = new HashMap<String, String>();
                whereKeysNext.put("fcttime_year", String.valueOf(myYear));
                whereKeysNext.put("fcttime_month", String.valueOf(myMonth));
                whereKeysNext.put("fcttime_mday", String.valueOf(myDay));
                // Look for the next forecast whose icon differs from the current one
                String nextNightIco;
                // Both result maps start with the four keys set to the XlevUWcIwon.xhmRRI
                // constant, so a key the search did not fill reads back as that constant rather
                // than null. result2 is a separate copy, so each call fills its own map.
                HashMap<String, String> result1 = new HashMap<String, String>();
                result1.put("icon", XlevUWcIwon.xhmRRI);
                result1.put("fcttime_hour", XlevUWcIwon.xhmRRI);
                result1.put("temp_metric", XlevUWcIwon.xhmRRI);
                result1.put("temp_english", XlevUWcIwon.xhmRRI);
                HashMap<String, String> result2 = new HashMap<String, String>(result1);

                // The two searches differ only in their last boolean. The first fills result1 and
                // the second fills result2, both starting from the current-hour keys.
                mWeatherData.getNextForecastByCriteria("hourly10day", "icon", whereKeys, ico, result1, whereKeysNext, false);
                mWeatherData.getNextForecastByCriteria("hourly10day", "icon", whereKeys, ico, result2, whereKeysNext, true);

                // A found icon in result1 means the search from the current hour matched. result2
                // is preferred, and result1 is used when result2 stayed at the constant.
                String firstIco = result1.get("icon");
                if (firstIco != null && !firstIco.equals(XlevUWcIwon.xhmRRI)) {
                    if ((result2.get("icon").equals(XlevUWcIwon.xhmRRI))) {
                        result2 = result1;
                    }
                    nextNightIco = result2.get("icon");
                } else {
                    // No match from the current hour: search by date only
                    mWeatherData.getNextForecastByCriteria("hourly10day", "icon", whereKeysNext, ico, result1, whereKeysNext, false);
                    mWeatherData.getNextForecastByCriteria("hourly10day", "icon", whereKeysNext, ico, result2, whereKeysNext, true);
                    if ((result2.get("icon").equals(XlevUWcIwon.xhmRRI))) {
                        result2 = result1;
                    }
                    nextNightIco = result2.get("icon");
                    ///IF SELECTED HOUR IS BEFORE CURRENT HOUR IT ISN'T VALID//////
                    try {
                        // A match before the current hour is dropped; for example at hour 14 a
                        // match at hour 9 clears nextNightIco. A missing or bad hour leaves it as
                        // it is.
                        int selectedHour = Integer.parseInt(result2.get("fcttime_hour"));
                        if (selectedHour < hour) {
                            nextNightIco = null;
                        }
                    } catch (Exception e) {
                    }
                }
                // The next-event time is the found hour on the lookup date, with minutes reset to
                // 0 unless the hour is 23. For example 14:37 with next hour 18 gives 18:00, but
                // next hour 23 gives 23:37. That time decides the day or night icon.
                if (nextNightIco != null && !nextNightIco.equals(XlevUWcIwon.xhmRRI)) {
                    int next_hour = Integer.parseInt(result2.get("fcttime_hour"));

                    Calendar nextRight = Calendar.getInstance(reallyCalendar.getTimeZone());
                    nextRight.setTime(reallyCalendar.getTime());
                    nextRight.set(Calendar.HOUR_OF_DAY, next_hour);
                    if (nextRight.get(Calendar.HOUR_OF_DAY) < 23) {
                        nextRight.set(Calendar.MINUTE, 0);
                    }
                    if (WeatherData.isNight(nextRight, sunriseHour, sunriseMinute, sunsetHour, sunsetMinute)) {
                        nextNightIco = WeatherData.getForecaNightIco(nextNightIco);
                    } else {
                        nextNightIco = WeatherData.getForecaDayIco(nextNightIco);
                    }
                    int resource2 = getIcoStyled(getActivity(), mColorIcoStyle, nextNightIco);
                    // The "#1" token in the from_x_hour text is replaced with the formatted hour,
                    // and the event line shows the found temperature with a degree sign and a
                    // short description.
                    String temperatureNext = result2.get(metric ? "temp_metric" : "temp_english");
                    try {
                        if (resource2 > 0) {
                            ((ImageView) layout.findViewById(R.id.next_ico)).setImageResource(resource2);
                        }
                        ((TextView) layout.findViewById(R.id.next_event_time)).setText(getActivity().getString(R.string.from_x_hour).replaceAll("#1", WeatherData.getFormattedHour(getActivity(), Integer.parseInt(result2.get("fcttime_hour")), 0)));
                        ((TextView) layout.findViewById(R.id.next_event)).setText(temperatureNext + "° " + WeatherData.getShortWeatherDescFromID(getActivity(), nextNightIco));
                    } catch (Exception e) {
                        // A failure here leaves the next-event views with whatever they already
                        // held.
                        e.printStackTrace();
                    }
                } else {
                    // No differing icon was found, so today's high from the daily forecast is
                    // shown with the current icon.
                    String highTempSt = metric ? "high_celsius" : "high_fahrenheit";
                    highTempSt = mWeatherData.getWeatherValueByCriteria("forecast10day", highTempSt, dayKeys, null);

                    try {
                        // Moves to the next full hour, for example 14:37 to 15:00. At hour 23 the
                        // time is left unchanged so it does not roll into the next day.
                        Calendar remainderLeftCal = Calendar.getInstance(reallyCalendar.getTimeZone());
                        remainderLeftCal.setTime(reallyCalendar.getTime());
                        if (remainderLeftCal.get(Calendar.HOUR_OF_DAY) < 23) {
                            remainderLeftCal.add(Calendar.HOUR_OF_DAY, 1);
                            remainderLeftCal.set(Calendar.MINUTE, 0);
                        }

                        // "Remainder of evening" needs both an hour at or after the sunset hour
                        // and isNight agreeing. For example, with sunset at 19:30 the time 20:00
                        // passes the hour test, and the night icon is used. Otherwise the day text
                        // and day icon are shown.
                        if (remainderLeftCal.get(Calendar.HOUR_OF_DAY) >= sunsetHour && WeatherData.isNight(remainderLeftCal, sunriseHour, sunriseMinute, sunsetHour, sunsetMinute)) {
                            ico = WeatherData.getForecaNightIco(ico);
                            ((TextView) layout.findViewById(R.id.next_event_time)).setText(getActivity().getString(R.string.remainder_of_evening));
                        } else {
                            ico = WeatherData.getForecaDayIco(ico);
                            ((TextView) layout.findViewById(R.id.next_event_time)).setText(getActivity().getString(R.string.remainder_of_day));
                        }
                        int resource2 = getIcoStyled(getActivity(), mColorIcoStyle, ico);
                        if (resource2 > 0) {
                            ((ImageView) layout.findViewById(R.id.next_ico)).setImageResource(resource2);
                        }
                        ((TextView) layout.findViewById(R.id.next_event)).setText(highTempSt + "° " + WeatherData.getShortWeatherDescFromID(getActivity(), ico));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Line counts 1 and 3 show the five-slot strip. The separator stays hidden for line
            // count 1, and for 3 it follows mSeparatorBar.
            if (line == 1 || line == 3) {
                try {
                    layout.findViewById(R.id.five_days_layout).setVisibility(View.VISIBLE);
                    layout.findViewById(R.id.five_days_sep).setVisibility(line == 1 ? View.GONE : (mSeparatorBar ? View.VISIBLE : View.GONE));

                    // Hourly mode starts at the next full hour and changes reallyCalendar
                    // directly; nothing later in this method reads it again.
                    if (mHourlyDef) {
                        reallyCalendar.add(Calendar.HOUR_OF_DAY, 1);
                        reallyCalendar.set(Calendar.MINUTE, 0);
                    }

                    // Fills five slots in order. In daily mode they cover today through today + 4.
                    // In hourly mode, starting at 14:37, they cover 15:00 to 19:00.
                    for (int i = 0; i < 5; i++) {

                        int day = reallyCalendar.get(Calendar.DATE);
                        int month = reallyCalendar.get(Calendar.MONTH) + 1;
                        int year = reallyCalendar.get(Calendar.YEAR);
                        hour = reallyCalendar.get(Calendar.HOUR_OF_DAY);

                        String dayS;
                        String day10WeatherValue;
                        // Overwrites the existing key maps with the slot's date and hour so the
                        // same lookups can be reused for each slot.
                        if (mHourlyDef) {
                            whereKeys.put("fcttime_year", String.valueOf(year));
                            whereKeys.put("fcttime_month", String.valueOf(month));
                            whereKeys.put("fcttime_mday", String.valueOf(day));
                            whereKeys.put("fcttime_hour", String.valueOf(hour));
                            whereKeysExtra.put("fcttime_year", String.valueOf(year));
                            whereKeysExtra.put("fcttime_month", String.valueOf(month));
                            whereKeysExtra.put("fcttime_mday", String.valueOf(day));
                        } else {
                            dayKeys.put("date_day", String.valueOf(day));
                            dayKeys.put("date_month", String.valueOf(month));
                            dayKeys.put("date_year", String.valueOf(year));
                        }

                        // Daily slots show a short day name, the day's icon and the low and high
                        // with degree signs, high first for the US locale.
                        if (!mHourlyDef) {
                            String max = mWeatherData.getWeatherValueByCriteria("forecast10day", (metric ? "high_celsius" : "high_fahrenheit"), dayKeys, null);
                            String min = mWeatherData.getWeatherValueByCriteria("forecast10day", (metric ? "low_celsius" : "low_fahrenheit"), dayKeys, null);
                            dayS = WeatherData.getShortDayName(day, month, year);

                            ico = mWeatherData.getWeatherValueByCriteria("forecast10day", "icon", dayKeys, null);
                            if (!us_country) {
                                day10WeatherValue = min + "° | " + max + "°";
                            } else {
                                day10WeatherValue = max + "° | " + min + "°";
                            }
                        } else {
                            // Hourly slots show the hour in the device's 12- or 24-hour style with
                            // that hour's icon and temperature.
                            dayS = (!DateFormat.is24HourFormat(getContext()) ? WeatherData.getAMPMHourShort(reallyCalendar.get(Calendar.HOUR_OF_DAY)) : WeatherData.getHourShortHHMM(getContext(), reallyCalendar.get(Calendar.HOUR_OF_DAY), 0));
                            ico = mWeatherData.getWeatherValueByCriteria("hourly10day", "icon", whereKeys, whereKeysExtra);
                            String temp = mWeatherData.getWeatherValueByCriteria("hourly10day", (metric ? "temp_metric" : "temp_english"), whereKeys, whereKeysExtra);

                            day10WeatherValue = WeatherData.getTempFormatted(temp, metric);

                            // A rain chance of 50 or more is added after " | ", followed by the
                            // FzputGa.Wvii constant; 100 is shown as 99. A missing or non-numeric
                            // chance counts as 0 and adds nothing.
                            int rainy = 0;
                            try {
                                rainy = Integer.parseInt(mWeatherData.getWeatherValueByCriteria("hourly10day", "pop", whereKeys, whereKeysExtra));
                            } catch (Exception e) {
                            }
                            if (rainy >= 50) {
                                if (rainy == 100) {
                                    rainy = 99;
                                }
                                day10WeatherValue += " | " + rainy + FzputGa.Wvii;
                            }
                        }

                        // The result goes straight to setImageResource, so when no drawable
                        // matches (0) the slot shows no image.
                        int resource2 = getIcoStyled(getActivity(), mColorIcoStyle, ico);

                        // Maps the slot index to its day, temperature and icon view IDs; i only
                        // takes the values 0 to 4.
                        int dayRes = 0, tempRes = 0, icoRes = 0;
                        switch (i) {
                            case 0:
                                tempRes = R.id.temp_0;
                                dayRes = R.id.day_0;
                                icoRes = R.id.ico_0;
                                break;
                            case 1:
                                tempRes = R.id.temp_1;
                                dayRes = R.id.day_1;
                                icoRes = R.id.ico_1;
                                break;
                            case 2:
                                tempRes = R.id.temp_2;
                                dayRes = R.id.day_2;
                                icoRes = R.id.ico_2;
                                break;
                            case 3:
                                tempRes = R.id.temp_3;
                                dayRes = R.id.day_3;
                                icoRes = R.id.ico_3;
                                break;
                            case 4:
                                tempRes = R.id.temp_4;
                                dayRes = R.id.day_4;
                                icoRes = R.id.ico_4;
                                break;
                        }
                        ((TextView) layout.findViewById(dayRes)).setText(dayS.toUpperCase());
                        ((TextView) layout.findViewById(tempRes)).setText(day10WeatherValue);
                        ((ImageView) layout.findViewById(icoRes)).setImageResource(resource2);
                        // Each step moves one hour (minutes kept at 0) in hourly mode and one
                        // calendar day in daily mode; Calendar handles month and year rollover.
                        if (mHourlyDef) {
                            reallyCalendar.add(Calendar.HOUR_OF_DAY, 1);
                            reallyCalendar.set(Calendar.MINUTE, 0);
                        } else {
                            reallyCalendar.add(Calendar.DATE, 1);
                        }
                    }
                } catch (Exception e4) {
                }
            } else {
                // Line count 2 hides the strip. Layouts without these views throw here, and the
                // catch ignores it.
                try {
                    layout.findViewById(R.id.five_days_layout).setVisibility(View.GONE);
                    layout.findViewById(R.id.five_days_sep).setVisibility(View.GONE);
                } catch (Exception e5) {
                }
            }
        } catch (Exception e) {
        }
        ///////////////////////////////////////// DATA ////////////////////////////////////////

        if (!mUseThemed) {
            // The text color is built from the alpha field and the low 24 bits of the color; alpha
            // 200 (0xC8) with 0xFF000000 gives 0xC8000000. deepChangeTextColor applies it to every
            // TextView under the widget_background view, and the listed control icons get the same
            // tint.
            int colorFont = (mTextAlpha << 24 & 0xFF000000) | (0x00FFFFFF & mTextColor);
            deepChangeTextColor((LinearLayout) layout.findViewById(R.id.widget_background), colorFont);
            ((ImageView) layout.findViewById(R.id.showReloadInfo)).setColorFilter(colorFont);
            ((ImageView) layout.findViewById(R.id.alarm)).setColorFilter(colorFont);
            ((ImageView) layout.findViewById(R.id.reloadImg)).setColorFilter(colorFont);
            ((ImageView) layout.findViewById(R.id.settings)).setColorFilter(colorFont);
            float alpha = 1f;
            // Icon opacity becomes a view alpha: 255 stays 1.0, and 128 gives about 0.502
            // (128/255).
            if (mIconsAlpha != 255) {
                alpha = (float) ((float) mIconsAlpha * (float) (1F / 255f));
            }
            // Each lookup below that may be missing from a layout has its own try, so a missing
            // view skips only that view. The main icon and the alarm icon are set without a guard.
            try {
                layout.findViewById(R.id.ico_0).setAlpha(alpha);
                layout.findViewById(R.id.ico_1).setAlpha(alpha);
                layout.findViewById(R.id.ico_2).setAlpha(alpha);
                layout.findViewById(R.id.ico_3).setAlpha(alpha);
                layout.findViewById(R.id.ico_4).setAlpha(alpha);
            } catch (Exception e6) {
            }
            layout.findViewById(R.id.ico).setAlpha(alpha);

            try {
                layout.findViewById(R.id.next_ico).setAlpha(alpha);
            } catch (Exception e) {
            }
            layout.findViewById(R.id.alarm).setAlpha(alpha);
            try {
                layout.findViewById(R.id.showReloadInfo).setAlpha(alpha);
            } catch (Exception e) {
            }
            try {
                layout.findViewById(R.id.reloadImg).setAlpha(alpha);
            } catch (Exception e) {
            }
            try {
                layout.findViewById(R.id.settings).setAlpha(alpha);
            } catch (Exception e) {
            }
        } else {
            // Themed layouts take three colors from a_2.d for the colorAccent, textColorPrimary
            // and textColorSecondary attributes. Main values use the primary color and supporting
            // text uses the secondary color. Icon style 2 is tinted with the accent color; other
            // styles get the color 0.
            try {
                int accentColor2 = a_2.d(layout, android.R.attr.colorAccent);
                int textColor = a_2.d(layout, android.R.attr.textColorPrimary);
                int textColor2 = a_2.d(layout, android.R.attr.textColorSecondary);
                ((ImageView) layout.findViewById(R.id.showReloadInfo)).setColorFilter(textColor2);
                ((LinearLayout) layout.findViewById(R.id.five_days_sep)).setBackgroundColor(textColor2);
                ((ImageView) layout.findViewById(R.id.ico)).setColorFilter(mColorIcoStyle == 2 ? accentColor2 : 0);
                ((TextView) layout.findViewById(R.id.time)).setTextColor(textColor);
                ((TextView) layout.findViewById(R.id.city)).setTextColor(textColor2);
                ((TextView) layout.findViewById(R.id.min_max_temp)).setTextColor(textColor);
                ((TextView) layout.findViewById(R.id.cur_date)).setTextColor(textColor2);
                ((TextView) layout.findViewById(R.id.ampm)).setTextColor(textColor2);
                ((ImageView) layout.findViewById(R.id.alarm)).setColorFilter(textColor2);
                ((TextView) layout.findViewById(R.id.next_alarm)).setTextColor(textColor2);
                ((TextView) layout.findViewById(R.id.weather_txt)).setTextColor(textColor);
                ((TextView) layout.findViewById(R.id.temp)).setTextColor(textColor);
                // The strip, next-event and detail views get the same treatment: the accent tint
                // for icon style 2, otherwise the color 0, and primary text color for their
                // labels.
                if (line < 4) {
                    if (mColorIcoStyle == 2) {
                        ((ImageView) layout.findViewById(R.id.ico_0)).setColorFilter(accentColor2);
                        ((ImageView) layout.findViewById(R.id.ico_1)).setColorFilter(accentColor2);
                        ((ImageView) layout.findViewById(R.id.ico_2)).setColorFilter(accentColor2);
                        ((ImageView) layout.findViewById(R.id.ico_3)).setColorFilter(accentColor2);
                        ((ImageView) layout.findViewById(R.id.ico_4)).setColorFilter(accentColor2);
                        ((ImageView) layout.findViewById(R.id.next_ico)).setColorFilter(accentColor2);
                    } else {
                        ((ImageView) layout.findViewById(R.id.ico_0)).setColorFilter(0);
                        ((ImageView) layout.findViewById(R.id.ico_1)).setColorFilter(0);
                        ((ImageView) layout.findViewById(R.id.ico_2)).setColorFilter(0);
                        ((ImageView) layout.findViewById(R.id.ico_3)).setColorFilter(0);
                        ((ImageView) layout.findViewById(R.id.ico_4)).setColorFilter(0);
                        ((ImageView) layout.findViewById(R.id.next_ico)).setColorFilter(0);
                    }
                    ((TextView) layout.findViewById(R.id.prop_rain)).setTextColor(textColor);
                    ((TextView) layout.findViewById(R.id.humidity)).setTextColor(textColor);
                    ((TextView) layout.findViewById(R.id.next_event_time)).setTextColor(textColor);
                    ((TextView) layout.findViewById(R.id.next_event)).setTextColor(textColor);
                    ((TextView) layout.findViewById(R.id.feel)).setTextColor(textColor);
                    ((TextView) layout.findViewById(R.id.wind)).setTextColor(textColor);
                    ((TextView) layout.findViewById(R.id.day_0)).setTextColor(textColor);
                    ((TextView) layout.findViewById(R.id.temp_0)).setTextColor(textColor);
                    ((TextView) layout.findViewById(R.id.day_1)).setTextColor(textColor);
                    ((TextView) layout.findViewById(R.id.temp_1)).setTextColor(textColor);
                    ((TextView) layout.findViewById(R.id.day_2)).setTextColor(textColor);
                    ((TextView) layout.findViewById(R.id.temp_2)).setTextColor(textColor);
                    ((TextView) layout.findViewById(R.id.day_3)).setTextColor(textColor);
                    ((TextView) layout.findViewById(R.id.temp_3)).setTextColor(textColor);
                    ((TextView) layout.findViewById(R.id.day_4)).setTextColor(textColor);
                    ((TextView) layout.findViewById(R.id.temp_4)).setTextColor(textColor);
                }
            } catch (Throwable e) {
                // Throwable is caught, so even an error in the theme color lookups only skips the
                // rest of the themed coloring.
                e.printStackTrace();
            }
        }

        ///////////////////////////////size fonts ////////////////////////////
        try {
            // Dimensions are read as pixels and applied with COMPLEX_UNIT_PX, so they are not
            // scaled a second time. Font size mode 1 uses the larger set and 2 the regular set;
            // any other value keeps the sizes from the layout XML.
            Resources r = getContext().getResources();
            if (mFontSize == 1) {
                ((TextView) layout.findViewById(R.id.ampm)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                ((TextView) layout.findViewById(R.id.day_0)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                ((TextView) layout.findViewById(R.id.temp_0)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                ((TextView) layout.findViewById(R.id.day_1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                ((TextView) layout.findViewById(R.id.temp_1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                ((TextView) layout.findViewById(R.id.day_2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                ((TextView) layout.findViewById(R.id.temp_2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                ((TextView) layout.findViewById(R.id.day_3)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                ((TextView) layout.findViewById(R.id.temp_3)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                ((TextView) layout.findViewById(R.id.day_4)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                ((TextView) layout.findViewById(R.id.temp_4)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                if (!(((TextView) layout.findViewById(R.id.weather_txt)).getText().length() < 20) || line != 3) {
                    ((TextView) layout.findViewById(R.id.weather_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_weather_text_size));
                } else {
                    ((TextView) layout.findViewById(R.id.weather_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_weather_text_size));
                }
                ((TextView) layout.findViewById(R.id.temp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_temp_text_size));
                ((TextView) layout.findViewById(R.id.city)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_size));
                ((TextView) layout.findViewById(R.id.min_max_temp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_size));
                ((TextView) layout.findViewById(R.id.cur_date)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_size));
                ((TextView) layout.findViewById(R.id.next_alarm)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_size));
                ((TextView) layout.findViewById(R.id.next_event_time)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_size));
                ((TextView) layout.findViewById(R.id.next_event)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_size));
                ((TextView) layout.findViewById(R.id.feel)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_size));
                ((TextView) layout.findViewById(R.id.prop_rain)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_size));
                ((TextView) layout.findViewById(R.id.humidity)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_size));
                ((TextView) layout.findViewById(R.id.wind)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_size));
                ((TextView) layout.findViewById(R.id.info_line)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_size));
                ((TextView) layout.findViewById(R.id.time)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_time));
            }
            // Regular set: small text for most labels, with dedicated sizes only for the main
            // temperature and the clock.
            if (mFontSize == 2) {
                ((TextView) layout.findViewById(R.id.ampm)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.day_0)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.temp_0)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.day_1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.temp_1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.day_2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.temp_2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.day_3)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.temp_3)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.day_4)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.temp_4)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.weather_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.temp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_temp_text_size));
                ((TextView) layout.findViewById(R.id.city)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.min_max_temp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.cur_date)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.next_alarm)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.next_event_time)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.next_event)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.feel)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.prop_rain)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.humidity)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.wind)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.info_line)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                ((TextView) layout.findViewById(R.id.time)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_time));
            }
        } catch (Exception e) {
            // A view missing from the layout stops the remaining size changes.
            e.printStackTrace();
        }
        // The alert images are set only when alerts are visible; a layout without these views is
        // ignored by the catch.
        try {
            layout.findViewById(R.id.alert_layout).setVisibility(mAlertsVisible ? View.VISIBLE : View.GONE);
            if (mAlertsVisible) {
                ((ImageView) layout.findViewById(R.id.widget_alert_back)).setImageResource(R.drawable.ic_alert_orange);
                ((ImageView) layout.findViewById(R.id.widget_alert)).setImageResource(R.drawable.ic_alert);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fills the clock-style layouts (line counts 4 to 6) in the same order as updateLayout:
     * background, clock and date, current icon and temperature, colors, sizes and alerts. It has
     * no forecast search or five-slot strip.
     */
    private void updateLayoutSimpleClock(View layout, WeatherData mWeatherData, int icoStyle, int line, int locType, String timeZone, String city, String countryCode, String hash) {
        layout.findViewById(R.id.core).setVisibility(View.VISIBLE);
        // A time zone given through setNewTimeZone wins over the one passed in from the arguments.
        String timeZoneNow = (mNewTimeZone != null ? mNewTimeZone : timeZone);

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Colors and alpha
        int bgColorMixed = (mBackgroundAlpha << 24 & 0xFF000000) | (0x00FFFFFF & mBackgroundColor);
        if (!mUseThemed) {
            if (!mUseGradient) {
                if (mRoundCorner) {
                    ((ImageView) layout.findViewById(R.id.rounded_background)).setColorFilter(bgColorMixed);
                    ((ImageView) layout.findViewById(R.id.rounded_background)).setImageAlpha(mBackgroundAlpha);
                } else {
                    ((ImageView) layout.findViewById(R.id.square_background)).setColorFilter(bgColorMixed);
                    ((ImageView) layout.findViewById(R.id.square_background)).setImageAlpha(mBackgroundAlpha);
                }
            } else {
                layout.findViewById(R.id.backcol).setVisibility(View.VISIBLE);
                ((ImageView) layout.findViewById(R.id.backcol)).setColorFilter(bgColorMixed);
                ((ImageView) layout.findViewById(R.id.backcol)).setImageAlpha(mBackgroundAlpha);
            }
        }

        // True only for the US locale, where the high is shown before the low; any failure keeps
        // the low-first order.
        boolean us_country = false;
        try {
            us_country = getResources().getConfiguration().locale.getCountry().equals("US");
        } catch (Exception e) {
        }

        Calendar calendar;
        // For location type 4 the lookups use the stored time zone; other types use the device
        // zone.
        if (locType == 4) {
            calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZoneNow));
        } else {
            calendar = Calendar.getInstance();
        }

        // Defaults to metric when the preference was never set.
        boolean metric = sharedPref.getBoolean("metric", true);

        // The clock3 layout (6) has no clock, date or alarm views, so this whole section is
        // skipped for it. Both callers pass mWidgetLINES as line, so the field and the parameter
        // agree here.
        if (mWidgetLINES != 6) {
            final String pattern = is24HourMode(getActivity()) ? FORMAT_24_HOURS : FORMAT_12_HOURS;
            final String[] timeString = new DateFormatSymbols().getAmPmStrings();
            String AmString = timeString[0].toLowerCase();
            String PmString = timeString[1].toLowerCase();

            final CharSequence dateFormat1 = DateFormat.format(pattern, calendar);
            String ampm = "";
            // An empty AM/PM label means 24-hour mode; in 12-hour mode an AM_PM value of 0 picks
            // the lowercase AM string.
            if (!is24HourMode(getActivity())) {
                ampm = calendar.get(Calendar.AM_PM) == 0 ? AmString : PmString;
            }

            ((TextClock) layout.findViewById(R.id.time)).setTimeZone(locType == 4 ? timeZoneNow : TimeZone.getDefault().getID());

            // Any exception while reading the "next_alarm_formatted" system setting counts as no
            // alarm.
            String nextAlarm = null;
            if (mDisplayNextAlarm) {
                try {
                    final String timeString2 = "next_alarm_formatted";
                    nextAlarm = Settings.System.getString(getActivity().getContentResolver(), timeString2);
                } catch (Exception e2) {
                    nextAlarm = null;
                }
            }
            // The alarm icon is shown for a non-empty alarm text. Both branches format the date
            // with the flags from mClockDateFormat, which must be a valid index.
            if (nextAlarm != null && !nextAlarm.equals("")) {
                ((TextView) layout.findViewById(R.id.next_alarm)).setText(nextAlarm);
                layout.findViewById(R.id.alarm).setVisibility(View.VISIBLE);
                String formatted;
                formatted = DateUtils.formatDateTime(getContext(),
                        calendar.getTimeInMillis(),
                        WidgetFavActivity4x3.Widget_clock_format[mClockDateFormat]);
                ((TextView) layout.findViewById(R.id.cur_date)).setText(formatted);
            } else {
                layout.findViewById(R.id.alarm).setVisibility(View.GONE);
                String formatted = DateUtils.formatDateTime(getContext(),
                        calendar.getTimeInMillis(),
                        WidgetFavActivity4x3.Widget_clock_format[mClockDateFormat]);
                ((TextView) layout.findViewById(R.id.cur_date)).setText(formatted);
            }
            // Unlike updateLayout, an empty label here is made INVISIBLE, so it keeps its space
            // next to the clock.
            if (!ampm.equals("")) {
                ((TextView) layout.findViewById(R.id.ampm)).setText(ampm);
                layout.findViewById(R.id.ampm).setVisibility(View.VISIBLE);
            } else {
                ((TextView) layout.findViewById(R.id.ampm)).setText("");
                layout.findViewById(R.id.ampm).setVisibility(View.INVISIBLE);
            }
        }

        try {
            ((TextView) layout.findViewById(R.id.city)).setText(getString(R.string.text_with_prefix_comma, city, countryCode));

            // The wind type is read but not used in this method.
            int wind_type = sharedPref.getInt("settings_wind_speed_type", -1);
            // Lookups use the date from checkPossibleDatesRetrieval; the month is stored
            // one-based, so March gives "3".
            Calendar reallyCalendar = mWeatherData.checkPossibleDatesRetrieval(calendar);

            int hour = reallyCalendar.get(Calendar.HOUR_OF_DAY);
            int myDay = reallyCalendar.get(Calendar.DAY_OF_MONTH);
            int myMonth = reallyCalendar.get(Calendar.MONTH) + 1;
            int myYear = reallyCalendar.get(Calendar.YEAR);
            // The same three key sets as in updateLayout: an hourly row by date and hour, the date
            // alone, and a daily forecast row.
            HashMap<String, String> whereKeys = new HashMap<String, String>();
            whereKeys.put("fcttime_year", String.valueOf(myYear));
            whereKeys.put("fcttime_month", String.valueOf(myMonth));
            whereKeys.put("fcttime_mday", String.valueOf(myDay));
            whereKeys.put("fcttime_hour", String.valueOf(hour));
            HashMap<String, String> whereKeysExtra = new HashMap<String, String>();
            whereKeysExtra.put("fcttime_year", String.valueOf(myYear));
            whereKeysExtra.put("fcttime_month", String.valueOf(myMonth));
            whereKeysExtra.put("fcttime_mday", String.valueOf(myDay));
            HashMap<String, String> dayKeys = new HashMap<String, String>();
            dayKeys.put("date_day", String.valueOf(myDay));
            dayKeys.put("date_month", String.valueOf(myMonth));
            dayKeys.put("date_year", String.valueOf(myYear));
            // Today's high and low feed the range text for line counts 5 and 6.
            final String highTemp = mWeatherData.getWeatherValueByCriteria("forecast10day", (metric ? "high_celsius" : "high_fahrenheit"), dayKeys, null);
            final String lowTemp = mWeatherData.getWeatherValueByCriteria("forecast10day", (metric ? QnGaV.mrvzMLsupbAUX : "low_fahrenheit"), dayKeys, null);

            // Line count 4 shows or hides the clock, date and alarm row together with mShowClock.
            if (line == 4) {
                layout.findViewById(R.id.clock_layout).setVisibility(mShowClock ? View.VISIBLE : View.GONE);
                layout.findViewById(R.id.cur_date).setVisibility(mShowClock ? View.VISIBLE : View.GONE);
                layout.findViewById(R.id.layout_alarm).setVisibility(mShowClock ? View.VISIBLE : View.GONE);
            }
            // Line count 5 ties the city's visibility to the clock and shows the low and high,
            // high first for the US locale.
            if (line == 5) {
                layout.findViewById(R.id.clock_layout).setVisibility(mShowClock ? View.VISIBLE : View.GONE);
                layout.findViewById(R.id.city).setVisibility(mShowClock ? View.VISIBLE : View.GONE);
                if (!us_country) {
                    ((TextView) layout.findViewById(R.id.min_max_temp)).setText(WeatherData.getTempFormatted(lowTemp, metric) + " | " + WeatherData.getTempFormatted(highTemp, metric));
                } else {
                    ((TextView) layout.findViewById(R.id.min_max_temp)).setText(WeatherData.getTempFormatted(highTemp, metric) + " | " + WeatherData.getTempFormatted(lowTemp, metric));
                }
            }
            // Line count 6 always shows the range, and shows the city line only while alerts are
            // visible.
            if (line == 6) {
                if (!us_country) {
                    ((TextView) layout.findViewById(R.id.min_max_temp)).setText(WeatherData.getTempFormatted(lowTemp, metric) + " | " + WeatherData.getTempFormatted(highTemp, metric));
                } else {
                    ((TextView) layout.findViewById(R.id.min_max_temp)).setText(WeatherData.getTempFormatted(highTemp, metric) + " | " + WeatherData.getTempFormatted(lowTemp, metric));
                }
                layout.findViewById(R.id.city).setVisibility(mAlertsVisible ? View.VISIBLE : View.GONE);
            }

            // The current icon falls back to the "icon" value in the section named by OQnAtEC.beUa
            // when the hourly row has none.
            String ico = mWeatherData.getWeatherValueByCriteria("hourly10day", "icon", whereKeys, whereKeysExtra);
            if (ico == null) {
                ico = mWeatherData.getWeatherValue(OQnAtEC.beUa, "icon");
            }
            // A missing or non-numeric value throws here, and the catch after this block leaves
            // icon and temperature with their layout defaults.
            int sunsetHour = Integer.parseInt(mWeatherData.getWeatherValue("astronomy", "sunset_hour"));
            int sunsetMinute = Integer.parseInt(mWeatherData.getWeatherValue("astronomy", "sunset_minute"));
            int sunriseHour = Integer.parseInt(mWeatherData.getWeatherValue("astronomy", AppStrings.SUNRISE_HOUR_KEY));
            int sunriseMinute = Integer.parseInt(mWeatherData.getWeatherValue("astronomy", "sunrise_minute"));

            // Per-day sunrise/sunset lists override the values above when present
            try {
                // Per-day comma-separated lists replace the single values at the index diffDays.
                // For example "6,6,7" with diffDays 2 gives 7, and -1 keeps the single values.
                String cal_sunriseHourSt = mWeatherData.getWeatherValue("astronomy", "cal_sunrise_hour");
                String cal_sunriseMinuteSt = mWeatherData.getWeatherValue("astronomy", "cal_sunrise_minute");

                int diffDays = 0;
                // When the sunrise list is empty, diffDays stays 0, so a present sunset list is
                // read at its first entry.
                if (!cal_sunriseHourSt.equals("")) {
                    diffDays = WeatherData.getDiffDaysFromFirstWundergroundDay(reallyCalendar, mWeatherData, hash);
                    if (diffDays != -1) {
                        sunriseHour = Integer.parseInt(cal_sunriseHourSt.split(",")[diffDays]);
                        sunriseMinute = Integer.parseInt(cal_sunriseMinuteSt.split(",")[diffDays]);
                    }
                }
                String cal_sunsetHourSt = mWeatherData.getWeatherValue("astronomy", "cal_sunset_hour");
                String cal_sunsetMinuteSt = mWeatherData.getWeatherValue("astronomy", "cal_sunset_minute");

                if (!cal_sunsetHourSt.equals("") && diffDays != -1) {
                    sunsetHour = Integer.parseInt(cal_sunsetHourSt.split(",")[diffDays]);
                    try {
                        // A bad minute entry keeps the old minute alongside the new sunset hour.
                        sunsetMinute = Integer.parseInt(cal_sunsetMinuteSt.split(",")[diffDays]);
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
            }

            int resource;
            // The icon name is turned into its night or day form according to isNight for the
            // lookup time.
            if (WeatherData.isNight(reallyCalendar, sunriseHour, sunriseMinute, sunsetHour, sunsetMinute)) {
                ico = WeatherData.getForecaNightIco(ico);
            } else {
                ico = WeatherData.getForecaDayIco(ico);
            }
            resource = getIcoStyled(getActivity(), mColorIcoStyle, ico);

            // The description is written only when a drawable was found and the layout is not
            // clock3, which has no description.
            if (resource > 0) {
                ((ImageView) layout.findViewById(R.id.ico)).setImageResource(resource);
                if (mWidgetLINES != 6) {
                    ((TextView) layout.findViewById(R.id.weather_txt)).setText(WeatherData.getShortWeatherDescFromID(getActivity(), ico));
                }
            }
            // The temperature falls back to the OQnAtEC.beUa section in the same unit, and is
            // formatted by the text_temp string resource.
            String temp2 = mWeatherData.getWeatherValueByCriteria("hourly10day", (metric ? "temp_metric" : "temp_english"), whereKeys, whereKeysExtra);
            if (temp2 == null) {
                temp2 = mWeatherData.getWeatherValue(OQnAtEC.beUa, (metric ? "temp_c" : "temp_f"));
            }
            ((TextView) layout.findViewById(R.id.temp)).setText(getString(R.string.text_temp, temp2));
        } catch (Exception e) {
        }

        ///////////////////////////////////////// DATA ////////////////////////////////////////

        if (!mUseThemed) {
            // Text is recolored with the combined alpha and color. Of the icons, only the main
            // icon and the alarm icon get the alpha, and the alarm icon also gets the tint.
            int colorFont = (mTextAlpha << 24 & 0xFF000000) | (0x00FFFFFF & mTextColor);
            deepChangeTextColor((LinearLayout) layout.findViewById(R.id.widget_background), colorFont);

            float alpha = 1f;
            // 255 stays 1.0; any other value is divided by 255, so 64 gives about 0.251.
            if (mIconsAlpha != 255) {
                alpha = (float) ((float) mIconsAlpha * (float) (1F / 255f));
            }

            layout.findViewById(R.id.ico).setAlpha(alpha);
            try {
                // The alarm icon is guarded because the clock3 layout skips the alarm section.
                layout.findViewById(R.id.alarm).setAlpha(alpha);
                ((ImageView) layout.findViewById(R.id.alarm)).setColorFilter(colorFont);
            } catch (Exception e) {
            }
        } else {
            // Theme colors come from a_2.d for the accent, primary and secondary text attributes.
            // Icon style 2 takes the accent tint. The range view has its own try, so if that
            // lookup throws the other colors still apply.
            try {
                int accentColor2 = a_2.d(layout, android.R.attr.colorAccent);
                int textColor = a_2.d(layout, android.R.attr.textColorPrimary);
                int textColor2 = a_2.d(layout, android.R.attr.textColorSecondary);
                ((ImageView) layout.findViewById(R.id.ico)).setColorFilter(mColorIcoStyle == 2 ? accentColor2 : 0);
                ((TextView) layout.findViewById(R.id.city)).setTextColor(textColor2);
                ((TextView) layout.findViewById(R.id.temp)).setTextColor(textColor);
                try {
                    ((TextView) layout.findViewById(R.id.min_max_temp)).setTextColor(textColor);
                } catch (Exception e) {
                }
                ((TextView) layout.findViewById(R.id.time)).setTextColor(textColor);
                ((TextView) layout.findViewById(R.id.cur_date)).setTextColor(textColor2);
                ((TextView) layout.findViewById(R.id.ampm)).setTextColor(textColor2);
                ((TextView) layout.findViewById(R.id.next_alarm)).setTextColor(textColor2);
                ((ImageView) layout.findViewById(R.id.alarm)).setColorFilter(textColor2);
                ((TextView) layout.findViewById(R.id.weather_txt)).setTextColor(textColor);
            } catch (Throwable e) {
                // Throwable is caught, so any error only stops the remaining themed coloring.
                e.printStackTrace();
            }
        }

        ///////////////////////////////size fonts ////////////////////////////
        try {
            // Sizes depend on both the font size mode and the line count, because each clock
            // layout holds a different set of views; clock3 (6) sets only city, temperature and
            // range. Pixel sizes are applied with COMPLEX_UNIT_PX.
            Resources r = getContext().getResources();
            if (mFontSize == 1) {
                if (line == 4) {
                    ((TextView) layout.findViewById(R.id.ampm)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_size));
                    ((TextView) layout.findViewById(R.id.cur_date)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    ((TextView) layout.findViewById(R.id.next_alarm)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    ((TextView) layout.findViewById(R.id.city)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    ((TextView) layout.findViewById(R.id.weather_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    ((TextView) layout.findViewById(R.id.temp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_temp_text_size));
                    ((TextView) layout.findViewById(R.id.time)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_time));
                }
                if (line == 5) {
                    ((TextView) layout.findViewById(R.id.city)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    ((TextView) layout.findViewById(R.id.weather_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    ((TextView) layout.findViewById(R.id.ampm)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_size));
                    ((TextView) layout.findViewById(R.id.next_alarm)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_size));
                    ((TextView) layout.findViewById(R.id.cur_date)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                    ((TextView) layout.findViewById(R.id.temp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_temp_text_size));
                    ((TextView) layout.findViewById(R.id.min_max_temp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    ((TextView) layout.findViewById(R.id.time)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_time));
                }
                if (line == 6) {
                    ((TextView) layout.findViewById(R.id.city)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                    ((TextView) layout.findViewById(R.id.temp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_temp_text_size));
                    ((TextView) layout.findViewById(R.id.min_max_temp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.bigger_widget_text_small));
                }
            }
            // The regular set uses smaller dimensions than mode 1, down to widget_text_smallest
            // for the compact clock2 layout.
            if (mFontSize == 2) {
                if (line == 4) {
                    ((TextView) layout.findViewById(R.id.ampm)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                    ((TextView) layout.findViewById(R.id.cur_date)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                    ((TextView) layout.findViewById(R.id.next_alarm)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                    ((TextView) layout.findViewById(R.id.city)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                    ((TextView) layout.findViewById(R.id.weather_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                    ((TextView) layout.findViewById(R.id.temp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_temp_text_size_smaller));
                    ((TextView) layout.findViewById(R.id.time)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_time_smaller));
                }
                if (line == 5) {
                    ((TextView) layout.findViewById(R.id.city)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_smallest));
                    ((TextView) layout.findViewById(R.id.weather_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_smallest));
                    ((TextView) layout.findViewById(R.id.ampm)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_smallest));
                    ((TextView) layout.findViewById(R.id.next_alarm)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_smallest));
                    ((TextView) layout.findViewById(R.id.cur_date)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_smallest));
                    ((TextView) layout.findViewById(R.id.temp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_weather_text_size));
                    ((TextView) layout.findViewById(R.id.min_max_temp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                    ((TextView) layout.findViewById(R.id.time)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_clock_small_widget));
                }
                if (line == 6) {
                    ((TextView) layout.findViewById(R.id.city)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_smallest));
                    ((TextView) layout.findViewById(R.id.temp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_weather_text_size));
                    ((TextView) layout.findViewById(R.id.min_max_temp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimensionPixelSize(R.dimen.widget_text_small));
                }
            }
        } catch (Exception e) {
            // A missing view stops the remaining size changes for this call.
            e.printStackTrace();
        }
        // Alert images are set only while alerts are visible; missing views are ignored.
        try {
            layout.findViewById(R.id.alert_layout).setVisibility(mAlertsVisible ? View.VISIBLE : View.GONE);
            if (mAlertsVisible) {
                ((ImageView) layout.findViewById(R.id.widget_alert_back)).setImageResource(R.drawable.ic_alert_orange);
                ((ImageView) layout.findViewById(R.id.widget_alert)).setImageResource(R.drawable.ic_alert);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Walks the tree depth first. Any TextView, including subclasses such as TextClock, gets the
     * color, and any other ViewGroup is searched in turn. Views that are neither are left alone.
     * The callers cast the widget_background view to LinearLayout outside any try, so each layout
     * must contain that view.
     */
    public void deepChangeTextColor(ViewGroup vg, int color) {
        for (int i = 0; i < vg.getChildCount(); ++i) {
            View child = vg.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            } else if (child instanceof ViewGroup) // Recursive call.
                deepChangeTextColor((ViewGroup) child, color);
        }
    }

    /**
     * Called by the fragment framework before the view exists. It requires non-null arguments,
     * chooses and inflates the layout, prepares the weather data and fills the view once, and
     * returns it as the fragment's root.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The Handler is bound to the current thread's Looper, which is the main thread here;
        // redrawLayout posts to it, so it must be created before any redraw.
        mHandler = new Handler();

        // These two argument values replace anything stored earlier through setThemed. A missing
        // "widgetLINES" key reads as 0, which picks the full layouts.
        mWidgetLINES = getArguments().getInt("widgetLINES");
        mUseThemed = getArguments().getBoolean("themed");

        // Stays 0 when the line count is above 6; inflate then throws because 0 is not a layout
        // resource, and nothing here catches it.
        int xmlId = 0;

        if (!mUseThemed) {
            if (mWidgetLINES <= 3) {

                // The square layout is picked first and replaced by the rounded one when corners
                // are rounded. For example gradient with rounded corners gives
                // layout_widget_rounded_gradient.
                xmlId = mUseGradient ? R.layout.layout_widget_square_gradient : R.layout.layout_widget_square_opaque;
                if (mRoundCorner) {
                    xmlId = mUseGradient ? R.layout.layout_widget_rounded_gradient : R.layout.layout_widget_rounded_opaque;
                }


            } else if (mWidgetLINES == 4) {

                xmlId = mUseGradient ? R.layout.layout_widget_clock1_square_gradient : R.layout.layout_widget_clock1_square_opaque;
                if (mRoundCorner) {
                    xmlId = mUseGradient ? R.layout.layout_widget_clock1_rounded_gradient : R.layout.layout_widget_clock1_rounded_opaque;
                }

            } else if (mWidgetLINES == 5) {

                xmlId = mUseGradient ? R.layout.layout_widget_clock2_square_gradient : R.layout.layout_widget_clock2_square_opaque;
                if (mRoundCorner) {
                    xmlId = mUseGradient ? R.layout.layout_widget_clock2_rounded_gradient : R.layout.layout_widget_clock2_rounded_opaque;
                }

            } else if (mWidgetLINES == 6) {

                xmlId = mUseGradient ? R.layout.layout_widget_clock3_square_gradient : R.layout.layout_widget_clock3_square_opaque;
                if (mRoundCorner) {
                    xmlId = mUseGradient ? R.layout.layout_widget_clock3_rounded_gradient : R.layout.layout_widget_clock3_rounded_opaque;
                }
            }
        } else {
            if (mWidgetLINES <= 3) {
                // Themed layouts ignore the corner setting and differ only by gradient and clock
                // variant.
                xmlId = mUseGradient ? R.layout.layout_widget_themed_gradient : R.layout.layout_widget_themed;
            } else if (mWidgetLINES == 4) {
                xmlId = mUseGradient ? R.layout.layout_widget_clock1_themed_gradient : R.layout.layout_widget_clock1_themed;
            } else if (mWidgetLINES == 5) {
                xmlId = mUseGradient ? R.layout.layout_widget_clock2_themed_gradient : R.layout.layout_widget_clock2_themed;
            } else if (mWidgetLINES == 6) {
                xmlId = mUseGradient ? R.layout.layout_widget_clock3_themed_gradient : R.layout.layout_widget_clock3_themed;
            }
        }

        // Thin font swaps each base layout for its "_thin" counterpart through the switches below;
        // an ID not listed in a switch stays unchanged.
        if (mFontType == 1) {
            if (mUseThemed) {
                switch (xmlId) {
                    case R.layout.layout_widget_themed:
                        xmlId = R.layout.layout_widget_themed_thin;
                        break;
                    case R.layout.layout_widget_themed_gradient:
                        xmlId = R.layout.layout_widget_themed_gradient_thin;
                        break;
                    case R.layout.layout_widget_clock1_themed:
                        xmlId = R.layout.layout_widget_clock1_themed_thin;
                        break;
                    case R.layout.layout_widget_clock2_themed:
                        xmlId = R.layout.layout_widget_clock2_themed_thin;
                        break;
                    case R.layout.layout_widget_clock1_themed_gradient:
                        xmlId = R.layout.layout_widget_clock1_themed_gradient_thin;
                        break;
                    case R.layout.layout_widget_clock3_themed:
                        xmlId = R.layout.layout_widget_clock3_themed_thin;
                        break;
                    case R.layout.layout_widget_clock2_themed_gradient:
                        xmlId = R.layout.layout_widget_clock2_themed_gradient_thin;
                        break;
                    case R.layout.layout_widget_clock3_themed_gradient:
                        xmlId = R.layout.layout_widget_clock3_themed_gradient_thin;
                        break;
                }
            } else {
                switch (xmlId) {
                    case R.layout.layout_widget_rounded_gradient:
                        xmlId = R.layout.layout_widget_rounded_gradient_thin;
                        break;
                    case R.layout.layout_widget_rounded_opaque:
                        xmlId = R.layout.layout_widget_rounded_opaque_thin;
                        break;
                    case R.layout.layout_widget_square_gradient:
                        xmlId = R.layout.layout_widget_square_gradient_thin;
                        break;
                    case R.layout.layout_widget_square_opaque:
                        xmlId = R.layout.layout_widget_square_opaque_thin;
                        break;
                    case R.layout.layout_widget_clock1_rounded_gradient:
                        xmlId = R.layout.layout_widget_clock1_rounded_gradient_thin;
                        break;
                    case R.layout.layout_widget_clock1_rounded_opaque:
                        xmlId = R.layout.layout_widget_clock1_rounded_opaque_thin;
                        break;
                    case R.layout.layout_widget_clock1_square_gradient:
                        xmlId = R.layout.layout_widget_clock1_square_gradient_thin;
                        break;
                    case R.layout.layout_widget_clock1_square_opaque:
                        xmlId = R.layout.layout_widget_clock1_square_opaque_thin;
                        break;
                    case R.layout.layout_widget_clock2_rounded_gradient:
                        xmlId = R.layout.layout_widget_clock2_rounded_gradient_thin;
                        break;
                    case R.layout.layout_widget_clock2_rounded_opaque:
                        xmlId = R.layout.layout_widget_clock2_rounded_opaque_thin;
                        break;
                    case R.layout.layout_widget_clock2_square_gradient:
                        xmlId = R.layout.layout_widget_clock2_square_gradient_thin;
                        break;
                    case R.layout.layout_widget_clock2_square_opaque:
                        xmlId = R.layout.layout_widget_clock2_square_opaque_thin;
                        break;
                    case R.layout.layout_widget_clock3_rounded_gradient:
                        xmlId = R.layout.layout_widget_clock3_rounded_gradient_thin;
                        break;
                    case R.layout.layout_widget_clock3_rounded_opaque:
                        xmlId = R.layout.layout_widget_clock3_rounded_opaque_thin;
                        break;
                    case R.layout.layout_widget_clock3_square_gradient:
                        xmlId = R.layout.layout_widget_clock3_square_gradient_thin;
                        break;
                    case R.layout.layout_widget_clock3_square_opaque:
                        xmlId = R.layout.layout_widget_clock3_square_opaque_thin;
                        break;
                }
            }
        }

        // The container supplies the layout parameters, and attachToRoot is false because the
        // fragment framework attaches the returned view itself.
        final View myView = inflater.inflate(xmlId, container, false);

        // Read after inflation because the layout choice does not depend on them; mColorIcoStyle
        // replaces any value set earlier through setIconStyle.
        mColorIcoStyle = getArguments().getInt("colorICOStyle");
        mCitiy = getArguments().getString("city");
        mCountryCode = getArguments().getString("countryCode");
        mTimeZone = getArguments().getString("timezone");
        mLocType = getArguments().getInt("locType");

        // Missing keys read as 0.0 and 0, which this code passes on unchanged.
        final double lat = getArguments().getDouble("lat");
        final double lon = getArguments().getDouble("lon");
        final long geoId = getArguments().getLong("geoid");

        // This location is what fetchData uses. Its time zone is the device default, not the
        // stored mTimeZone.
        LocationStore.Location2 location = new LocationStore.Location2();

        location.setLocationName(mCitiy);
        location.setType(mLocType);
        location.setGeoPos(lat, lon);
        location.setLocationGeoID(geoId);
        location.setLocationCountryCode(mCountryCode);
        location.setTimeZone(TimeZone.getDefault().getID());

        try {
            // AppConfig is set up from the preferences and the default JSON settings string before
            // any WeatherData call.
            AppConfig.initInstance(PreferenceManager.getDefaultSharedPreferences(getActivity()), getString(R.string.def_json_settings));
            // The cache key depends only on the city name, so two locations with the same name
            // share one entry. A negative hashCode gives a key with a minus sign after the
            // underscore.
            final String hash = "preview_" + mCitiy.hashCode();
            WeatherData.createDataLocName(hash);

            // On a cache hit redrawLayout posts its runnable, which runs after this method has
            // returned and getView is set. On a miss a fetch starts, and WidgetDataListener
            // redraws when it succeeds.
            if (WeatherData.getInstance(hash).reloadDataFromCache()) {
                redrawLayout();
            } else {
                WeatherData.getInstance(hash).fetchData(getActivity().getApplicationContext(), new WidgetDataListener(), location);
            }

            // Fills the new view at once with whatever the data instance holds; lookups that throw
            // are swallowed inside the update methods. A null city already failed at hashCode, so
            // the view is returned unfilled.
            if (mWidgetLINES <= 3) {
                updateLayout(myView, WeatherData.getInstance(hash), mColorIcoStyle, mWidgetLINES, mLocType, mTimeZone, mCitiy, mCountryCode, hash);
            } else {
                updateLayoutSimpleClock(myView, WeatherData.getInstance(hash), mColorIcoStyle, mWidgetLINES, mLocType, mTimeZone, mCitiy, mCountryCode, hash);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return myView;
    }

    /**
     * Lets the listener and onCreateView redraw safely on the main thread. The runnable keeps the
     * fragment's root view, clears its children, inflates a fresh layout from the current fields
     * and fills it. Any exception, such as a null view or activity after the fragment is gone, is
     * printed and the redraw is skipped.
     */
    public void redrawLayout() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    final String hash = "preview_" + mCitiy.hashCode();
                    final ViewGroup myView = (ViewGroup) getView();

                    // The view returned by onCreateView stays as the container and must be a
                    // ViewGroup; only its children are replaced.
                    myView.removeAllViews();

                    if (mWidgetLINES <= 3) {
                        // The priority is square, then rounded, then themed, which is the same
                        // result onCreateView's branches give.
                        int xmlId = mUseGradient ? R.layout.layout_widget_square_gradient : R.layout.layout_widget_square_opaque;

                        if (mRoundCorner) {
                            xmlId = mUseGradient ? R.layout.layout_widget_rounded_gradient : R.layout.layout_widget_rounded_opaque;
                        }

                        if (isUseThemed()) {
                            xmlId = mUseGradient ? R.layout.layout_widget_themed_gradient : R.layout.layout_widget_themed;
                        }

                        // Non-themed IDs are swapped by the switch, and themed mode then sets its
                        // thin layout directly.
                        if (mFontType == 1) {
                            switch (xmlId) {
                                case R.layout.layout_widget_rounded_gradient:
                                    xmlId = R.layout.layout_widget_rounded_gradient_thin;
                                    break;
                                case R.layout.layout_widget_rounded_opaque:
                                    xmlId = R.layout.layout_widget_rounded_opaque_thin;
                                    break;
                                case R.layout.layout_widget_square_gradient:
                                    xmlId = R.layout.layout_widget_square_gradient_thin;
                                    break;
                                case R.layout.layout_widget_square_opaque:
                                    xmlId = R.layout.layout_widget_square_opaque_thin;
                                    break;
                            }
                            if (isUseThemed()) {
                                xmlId = mUseGradient ? R.layout.layout_widget_themed_gradient_thin : R.layout.layout_widget_themed_thin;
                            }
                        }

                        // With a null parent the inflated root loses its XML layout parameters,
                        // and addView below gives it default ones.
                        final View myView2 = getActivity().getLayoutInflater().inflate(xmlId, null);

                        if (isUseThemed()) {
                            // 10 dp converted to pixels (20 px at density 2.0) and truncated to
                            // int is passed to q on the k_2 builder chain. The resulting g_2 is
                            // filled with the colorBackground value from a_2.d and set as the
                            // background of widget_themed_root. onCreateView does not do this, so
                            // the themed background changes only from the first redraw.
                            float mCornersRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

                            k_2 shapeAppearanceModel =
                                    new k_2()
                                            .v()
                                            .q(0, (int) (mCornersRadius))
                                            .m();
                            g_2 shapeDrawable = new g_2(shapeAppearanceModel);

                            shapeDrawable.U(ColorStateList.valueOf(a_2.d(myView, android.R.attr.colorBackground)));
                            myView2.findViewById(R.id.widget_themed_root).setBackground(shapeDrawable);
                        }

                        myView.addView(myView2);

                        // Goes through the static bridge with this fragment as the instance to
                        // fill the new child view.
                        applyLayout(WidgetPreviewFragment.this, myView2, WeatherData.getInstance(hash), mColorIcoStyle, mWidgetLINES, mLocType, mTimeZone, mCitiy, mCountryCode, hash);
                    } else if (mWidgetLINES == 4 || mWidgetLINES == 5 || mWidgetLINES == 6) {
                        int xmlId = 0;

                        // Each clock variant uses the same priority: square, then rounded, then
                        // themed.
                        if (mWidgetLINES == 4) {
                            xmlId = mUseGradient ? R.layout.layout_widget_clock1_square_gradient : R.layout.layout_widget_clock1_square_opaque;
                            if (mRoundCorner) {
                                xmlId = mUseGradient ? R.layout.layout_widget_clock1_rounded_gradient : R.layout.layout_widget_clock1_rounded_opaque;
                            }
                            if (isUseThemed()) {
                                xmlId = mUseGradient ? R.layout.layout_widget_clock1_themed_gradient : R.layout.layout_widget_clock1_themed;
                            }
                        }

                        if (mWidgetLINES == 5) {
                            xmlId = mUseGradient ? R.layout.layout_widget_clock2_square_gradient : R.layout.layout_widget_clock2_square_opaque;
                            if (mRoundCorner) {
                                xmlId = mUseGradient ? R.layout.layout_widget_clock2_rounded_gradient : R.layout.layout_widget_clock2_rounded_opaque;
                            }
                            if (isUseThemed()) {
                                xmlId = mUseGradient ? R.layout.layout_widget_clock2_themed_gradient : R.layout.layout_widget_clock2_themed;
                            }
                        }

                        if (mWidgetLINES == 6) {
                            xmlId = mUseGradient ? R.layout.layout_widget_clock3_square_gradient : R.layout.layout_widget_clock3_square_opaque;
                            if (mRoundCorner) {
                                xmlId = mUseGradient ? R.layout.layout_widget_clock3_rounded_gradient : R.layout.layout_widget_clock3_rounded_opaque;
                            }
                            if (isUseThemed()) {
                                xmlId = mUseGradient ? R.layout.layout_widget_clock3_themed_gradient : R.layout.layout_widget_clock3_themed;
                            }
                        }

                        // Thin font swaps the chosen layout for its "_thin" variant, with separate
                        // switches for themed and non-themed IDs.
                        if (mFontType == 1) {
                            if (isUseThemed()) {
                                switch (xmlId) {
                                    case R.layout.layout_widget_clock1_themed:
                                        xmlId = R.layout.layout_widget_clock1_themed_thin;
                                        break;
                                    case R.layout.layout_widget_clock1_themed_gradient:
                                        xmlId = R.layout.layout_widget_clock1_themed_gradient_thin;
                                        break;
                                    case R.layout.layout_widget_clock2_themed:
                                        xmlId = R.layout.layout_widget_clock2_themed_thin;
                                        break;
                                    case R.layout.layout_widget_clock3_themed:
                                        xmlId = R.layout.layout_widget_clock3_themed_thin;
                                        break;
                                    case R.layout.layout_widget_clock2_themed_gradient:
                                        xmlId = R.layout.layout_widget_clock2_themed_gradient_thin;
                                        break;
                                    case R.layout.layout_widget_clock3_themed_gradient:
                                        xmlId = R.layout.layout_widget_clock3_themed_gradient_thin;
                                        break;
                                    case R.layout.layout_widget_themed:
                                        xmlId = R.layout.layout_widget_themed_thin;
                                        break;
                                    case R.layout.layout_widget_themed_gradient:
                                        xmlId = R.layout.layout_widget_themed_gradient_thin;
                                        break;
                                }
                            } else {
                                switch (xmlId) {
                                    case R.layout.layout_widget_clock1_rounded_gradient:
                                        xmlId = R.layout.layout_widget_clock1_rounded_gradient_thin;
                                        break;
                                    case R.layout.layout_widget_clock1_rounded_opaque:
                                        xmlId = R.layout.layout_widget_clock1_rounded_opaque_thin;
                                        break;
                                    case R.layout.layout_widget_clock1_square_gradient:
                                        xmlId = R.layout.layout_widget_clock1_square_gradient_thin;
                                        break;
                                    case R.layout.layout_widget_clock1_square_opaque:
                                        xmlId = R.layout.layout_widget_clock1_square_opaque_thin;
                                        break;
                                    case R.layout.layout_widget_clock2_rounded_gradient:
                                        xmlId = R.layout.layout_widget_clock2_rounded_gradient_thin;
                                        break;
                                    case R.layout.layout_widget_clock2_rounded_opaque:
                                        xmlId = R.layout.layout_widget_clock2_rounded_opaque_thin;
                                        break;
                                    case R.layout.layout_widget_clock2_square_gradient:
                                        xmlId = R.layout.layout_widget_clock2_square_gradient_thin;
                                        break;
                                    case R.layout.layout_widget_clock2_square_opaque:
                                        xmlId = R.layout.layout_widget_clock2_square_opaque_thin;
                                        break;
                                    case R.layout.layout_widget_clock3_rounded_gradient:
                                        xmlId = R.layout.layout_widget_clock3_rounded_gradient_thin;
                                        break;
                                    case R.layout.layout_widget_clock3_rounded_opaque:
                                        xmlId = R.layout.layout_widget_clock3_rounded_opaque_thin;
                                        break;
                                    case R.layout.layout_widget_clock3_square_gradient:
                                        xmlId = R.layout.layout_widget_clock3_square_gradient_thin;
                                        break;
                                    case R.layout.layout_widget_clock3_square_opaque:
                                        xmlId = R.layout.layout_widget_clock3_square_opaque_thin;
                                        break;
                                }
                            }
                        }

                        // Inflated without a parent, so the root's XML layout parameters are
                        // dropped before addView.
                        final View myView2 = getActivity().getLayoutInflater().inflate(xmlId, null);

                        if (isUseThemed()) {
                            // Same themed background as the full-layout branch: 10 dp in whole
                            // pixels passed to q, filled with the colorBackground value from
                            // a_2.d.
                            float mCornersRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());

                            k_2 shapeAppearanceModel =
                                    new k_2()
                                            .v()
                                            .q(0, (int) (mCornersRadius))
                                            .m();
                            g_2 shapeDrawable = new g_2(shapeAppearanceModel);

                            shapeDrawable.U(ColorStateList.valueOf(a_2.d(myView, android.R.attr.colorBackground)));
                            myView2.findViewById(R.id.widget_themed_root).setBackground(shapeDrawable);
                        }

                        myView.addView(myView2);

                        // Fills the clock layout through the static bridge with the current
                        // fields.
                        applySimpleClockLayout(WidgetPreviewFragment.this, myView2, WeatherData.getInstance(hash), mColorIcoStyle, mWidgetLINES, mLocType, mTimeZone, mCitiy, mCountryCode, hash);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Also controls whether the city line shows for line count 6.
     */
    public void setAlertsVisible(boolean v) {
        mAlertsVisible = v;
    }

    public void setBackgroundAlpha(int v) {
        mBackgroundAlpha = v;
    }

    public void setBackgroundColor(int v) {
        mBackgroundColor = v;
    }

    /**
     * Must be a valid index into WidgetFavActivity4x3.Widget_clock_format.
     */
    public void setClockDateFormat(int b) {
        mClockDateFormat = b;
    }

    public void setDarkTopBar(boolean b) {
        mDarkTopBar = b;
    }

    /**
     * In the full layouts this also swaps the clock area for the rain and humidity lines.
     */
    public void setDisplayClock(boolean b) {
        mShowClock = b;
    }

    public void setDisplayNextAlarm(boolean b) {
        mDisplayNextAlarm = b;
    }

    /**
     * 1 selects the larger sizes and 2 the regular ones; other values keep the layout's own sizes.
     */
    public void setFontSize(int b) {
        mFontSize = b;
    }

    /**
     * 1 selects the "_thin" layouts at the next inflation.
     */
    public void setFontType(int b) {
        mFontType = b;
    }

    public void setHourlyDef(boolean b) {
        mHourlyDef = b;
    }

    /**
     * onCreateView overwrites this from the arguments, so it matters only for later redraws.
     */
    public void setIconStyle(int style) {
        mColorIcoStyle = style;
    }

    public void setIconsAlpha(int v) {
        mIconsAlpha = v;
    }

    /**
     * Used only when the location type is 4; null falls back to the time zone from the arguments.
     */
    public void setNewTimeZone(String s) {
        mNewTimeZone = s;
    }

    public void setRoundCorner(boolean b) {
        mRoundCorner = b;
        // From Android 12 (API 31) on, the stored value is always true whatever is passed in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mRoundCorner = true;
        }
    }

    public void setSeparatorBar(boolean b) {
        mSeparatorBar = b;
    }

    public void setTextAlpha(int v) {
        mTextAlpha = v;
    }

    public void setTextColor(int c) {
        mTextColor = c;
    }

    /**
     * onCreateView overwrites this from the arguments, so it matters only for redraws after
     * creation.
     */
    public void setThemed(boolean b) {
        mUseThemed = b;
    }

    public void setUseGradient(boolean b) {
        mUseGradient = b;
    }

    /**
     * Receives results of the fetch started in onCreateView; only a load without error triggers a
     * redraw.
     */
    private class WidgetDataListener implements WeatherData.WeatherDataListener {

        @Override
        public void notifyDataLoaded(boolean error, boolean initialLoad) {
            if (!error) {
                redrawLayout();
            }
        }

        @Override
        public void notifyUserConnecProblem(final boolean error) {
        }
    }
}
