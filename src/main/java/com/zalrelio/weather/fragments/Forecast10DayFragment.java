/*
 * Shows the multi-day forecast as a list with one row per forecast day from today on. It reads the
 * "forecast10day" section of the current location's WeatherData, takes UV peaks from "hourly10day"
 * and takes per-day sunrise and sunset from "astronomy". updateLayout is the single refresh path:
 * when needed it rebuilds the cached column map, colours and side lists, then keeps only today's
 * and later rows in mArrayLines and installs a fresh ForecastAdapter, whose getView reads those
 * fields each time it binds a row. The expanded flag decides whether each row shows its extra
 * detail block. It is saved under "next_days_list_expanded" and toggled from the options menu on
 * phones, or set by expandRow. Tapping a row passes its date to the hosting activity, which must
 * implement OnDaySelectedListener.
 */
package com.zalrelio.weather.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.strings.StringConstants;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.ListFragment;
import androidx.lifecycle.Lifecycle;
import androidx.preference.PreferenceManager;

import com.zalrelio.weather.animation.AnimationHelper;
import com.zalrelio.weather.app.EdgeToEdgeHost;
import com.zalrelio.weather.app.MainActivity;
import com.zalrelio.weather.app.R;
import com.zalrelio.weather.data.WeatherData;
import com.zalrelio.weather.typedef.LocationStore;
import com.zalrelio.weather.util.ColorUtils;
import com.zalrelio.weather.util.WeatherResourceLookup;
import com.mbridge.msdk.playercommon.exoplayer2.text.ssa.constants.SsaStringConstants;
import com.mbridge.msdk.thrid.okhttp.internal.tls.Il.VIsyOHzcUYLw;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import r2.Nafg.ZZEniqaIT;

public class Forecast10DayFragment extends ListFragment {

    private static final String TAG = "b";
    /**
     * Set from the host activity in onAttach; onListItemClick reports a tap only when it is
     * non-null.
     */
    private OnDaySelectedListener mListener;
    /**
     * Used by the adapter for inflating and resource lookups; cleared in onDetach.
     */
    private Context mContext;
    /**
     * Maps the column names of the "forecast10day" section to indexes into each row array; every
     * row lookup in this class goes through it, so it must be loaded before the adapter binds a
     * row.
     */
    private HashMap<String, Integer> mDataDefinition;
    /**
     * Forecast rows dated today or later, in source order; list positions index straight into it,
     * so it is cleared and refilled before each new adapter is set.
     */
    private ArrayList<String[]> mArrayLines = new ArrayList<>();
    private TextView textViewHeader;
    /**
     * Day of month, hour and minute of the location's current time, captured on each refresh; only
     * the day is read later, to recognise today's row.
     */
    private int mCurrentDay;
    private int mCurrentHour;
    private int mCurrentMin;
    /**
     * Sunrise and sunset of the current day, used only to decide whether today's row gets a night
     * icon.
     */
    private int mSunriseHour;
    private int mSunriseMin;
    private int mSunsetHour;
    private int mSunsetMin;
    /**
     * Icon theme name from preferences, passed to the weather icon drawable lookup.
     */
    private String icoTheme = StringConstants.emptyValue;
    /**
     * Peak UV per forecast day, indexed like row positions; position 0 shows curDayUVI instead.
     */
    private ArrayList<Integer> dailyMaxUVI = new ArrayList<>();
    /**
     * Formatted sunrise and sunset times per row position; rows beyond a list's size show "-".
     */
    private ArrayList<String> sunriseTime = new ArrayList<>();
    private ArrayList<String> sunsetTime = new ArrayList<>();
    private String curDayUVI = StringConstants.emptyValue;
    private boolean darkMode = false;
    /**
     * True only on a tablet in portrait; it makes wind direction and speed wrap onto two lines.
     */
    private boolean tabletModePortrait = false;
    /**
     * Whether rows show their vg_more_day_info block; getView reads it on every bind.
     */
    private boolean expanded;

    /**
     * Row background colours: Day for normal rows, Grey when the icon and rain chance call for a
     * grey background; the 1 colours go to even positions and the 2 colours to odd ones, so rows
     * alternate.
     */
    private int mColDay1;
    private int mColDay2;
    private int mColGrey1;
    private int mColGrey2;

    /**
     * Changes the flag without saving it to preferences, unlike the menu path, and rebuilds the
     * list so every row picks up the new visibility.
     */
    public void expandRow(boolean expand) {
        this.expanded = expand;
        updateLayout();
    }

    /**
     * Holds a row's child views in the row's tag so a recycled row skips the findViewById calls.
     */
    private static class ViewHolder
    {
        TextView dayValue;
        View daySelected;
        ImageView ico;
        TextView forecastText;
        TextView pop;
        ImageView umbrella;
        TextView wind_dir;
        ImageView wind_ico;
        TextView beaufort;
        TextView tempMin;
        TextView tempMax;
        TextView tv_feel;
        TextView tv_uv_label;
        TextView tv_humidity;
        TextView tv_rain_snow;
        TextView tv_sunrise;
        TextView tv_sunset;
        ImageView iv_rain_snow;

        LinearLayout row_layout;
        ViewGroup vg_more_day_info;
    }

    /**
     * An absent "ico_theme" key gives an empty theme name.
     */
    public void loadAppIcoTheme()
    {
        SharedPreferences SP = PreferenceManager.getDefaultSharedPreferences(getContext());

        this.icoTheme = SP.getString("ico_theme", "");
    }

    public interface OnDaySelectedListener {
        void onDaySelected(int position, int year, int month, int day);
    }

    /**
     * The cast to the listener interface fails at attach time if the host does not implement it,
     * and the exception is rethrown with a message naming the activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;

        try {
            mListener = (OnDaySelectedListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement OnDaySelectedListener");
        }
    }


    /**
     * Inflates list_header as the whole fragment view; ListFragment looks up its list in that view
     * by the android list id, which getListView in onViewCreated relies on. The saved expanded
     * state is read before anything is drawn. Tablets refresh at once and return without a menu.
     * Phones add a menu provider bound to the view lifecycle that shows only while resumed. Any
     * failure during this setup is swallowed and the header view is still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        loadAppIcoTheme();

        View v = inflater.inflate(R.layout.list_header, container, false);
        textViewHeader = v.findViewById(R.id.header);

        try {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(requireContext());
            MenuHost menuHost;

            menuHost =  requireActivity();

            this.expanded = sharedPrefs.getBoolean("next_days_list_expanded", false);

            if (AnimationHelper.isTablet())
            {
                updateLayout();
                return v;
            }

            menuHost.addMenuProvider(new MenuProvider() {

                @Override
                public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                    // The menu resource is chosen from the current flag, so the toggle icon starts
                    // in the matching direction.
                    menuInflater.inflate(expanded ? R.menu.next_days_menu_expanded : R.menu.next_days_menu, menu);
                }

                @Override
                public boolean onMenuItemSelected(MenuItem menuItem) {
                    // Any item of this provider toggles the state: the icon flips, the new value
                    // is saved and the list is rebuilt. Example: while collapsed, a tap sets the
                    // up icon, stores true, and every row then shows its extra block.
                    if (!expanded)
                    {
                        menuItem.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_white_expand_up));
                        sharedPrefs.edit().putBoolean("next_days_list_expanded", true).apply();
                        expanded = true;
                        updateLayout();
                    }
                    else
                    {
                        menuItem.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_white_expand_down));
                        sharedPrefs.edit().putBoolean("next_days_list_expanded", false).apply();
                        expanded = false;
                        updateLayout();
                    }

                    return true;
                }
            }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        } catch (Exception e) {
        }

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the context reference so the fragment no longer holds the activity once detached.
        mContext = null;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        if (mListener != null) {
            // The date is read from mArrayLines, which lines up with list positions because the
            // adapter binds from the same list; the month is passed on as stored in the data, not
            // shifted to Calendar's zero-based month.
            int day = Integer.parseInt(mArrayLines.get(position)[mDataDefinition.get("date_day")]);
            int month = Integer.parseInt(mArrayLines.get(position)[mDataDefinition.get("date_month")]);
            int year = Integer.parseInt(mArrayLines.get(position)[mDataDefinition.get("date_year")]);
            mListener.onDaySelected(position, year, month, day);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // No dividers and no scrollbar; rows are told apart by their alternating background
        // colours.
        getListView().setDividerHeight(0);
        getListView().setVerticalScrollBarEnabled(false);

        ((EdgeToEdgeHost) getActivity()).applyEdgeToEdgeLeftRightBottom(getListView());

        TextView textView   = view.findViewById(R.id.header);

        // Phones hide the header and let the list scroll nested inside its parent; tablets show a
        // titled header over a translucent black list background with alpha 0x3F.
        if (!AnimationHelper.isTablet())
        {
            getListView().setNestedScrollingEnabled(true);

            textView.setVisibility(View.GONE);
            getListView().setBackgroundColor(getResources().getColor(R.color.listview_background));
        }
        else
        {
            textView.setText(getString(R.string.table_header_forecast));
            getListView().setBackgroundColor(0x3F000000);
        }

        // Runs again now that the list view exists; on tablets onCreateView has already run it
        // once.
        updateLayout();
    }

    /**
     * Rebuilds the list from the current location's data, and does nothing until the fragment is
     * added, the data is loaded and a location is set. The column map, UV peaks, sunrise and
     * sunset lists and colours are recomputed on the first call and on every tablet call. Later
     * phone calls reuse them and only filter the rows again and set a new adapter.
     */
    public void updateLayout()
    {

        if (!isAdded()) {
            return;
        }
        if (!MainActivity.isDataLoaded() || LocationStore.getInstance().getCurLocation() == null) {
            return;
        }
        String location = LocationStore.getInstance().getCurLocation().getLocationName();

        if(mDataDefinition == null || AnimationHelper.isTablet())
        {
            try {
                mDataDefinition     = WeatherData.getInstance(location).getSectionDefinition("forecast10day");
                // Cleared before refilling so repeated tablet refreshes do not append a second set
                // of entries.
                dailyMaxUVI.clear();
                sunriseTime.clear();
                sunsetTime.clear();

                //Forecast UV
                curDayUVI       = WeatherData.getInstance(location).getWeatherValue("observation", "UV");

                String[][] arrayValuesUV = WeatherData.getInstance(location).getSectionValuesRows("hourly10day");
                HashMap<String, Integer> mDefinitionsUV = WeatherData.getInstance(location).getSectionDefinition("hourly10day");
                // Column indexes in each hourly row of the day of month and of the value keyed by
                // SsaStringConstants.uviKey.
                int indexDayUV = mDefinitionsUV.get("fcttime_mday");
                int indexValue = mDefinitionsUV.get(SsaStringConstants.uviKey);

                // Entry k is the peak of the k-th day of the hourly rows, which start today, so it
                // lines up with row position k. A day's peak is appended when the next day's first
                // row appears, the last day's after the loop. Position 0 shows curDayUVI instead.
                int lastDay = 0;
                int daySum = 0;

                // Worked example: hourly rows for days 5,5,6,6 with UV 3,7,2,4 give [7,4]. daySum
                // holds the running maximum, not a sum, and a lastDay of 0 means no day has been
                // seen yet. With no hourly rows, a single 0 is added after the loop.
                for (String[] arrayValueUV : arrayValuesUV) {
                    int day = Integer.parseInt(arrayValueUV[indexDayUV]);

                    if (day != lastDay) {
                        if (lastDay != 0) dailyMaxUVI.add(daySum);
                        lastDay = day;
                        daySum = 0;
                    }

                    int dayUVI = Integer.parseInt(arrayValueUV[indexValue]);

                    // Keep the highest value of the day
                    if (dayUVI > daySum) {
                        daySum = dayUVI;
                    }
                }
                dailyMaxUVI.add(daySum);

                String hours = WeatherData.getInstance(location).getWeatherValue("astronomy", "cal_sunrise_hour");
                String minutes = WeatherData.getInstance(location).getWeatherValue("astronomy", "cal_sunrise_minute");
                String hoursS = WeatherData.getInstance(location).getWeatherValue("astronomy", "cal_sunset_hour");
                String minutesS = WeatherData.getInstance(location).getWeatherValue("astronomy", "cal_sunset_minute");

                try {
                    // mDay is today's offset into the comma-separated astronomy lists; a result of
                    // -1 falls back to the first entry.
                    int mDay = WeatherData.getDiffDaysFromFirstWundergroundDay(WeatherData.getInstance(location).checkPossibleDatesRetrieval(WeatherData.getCalendar(getContext(), LocationStore.getInstance().getCurLocation())), WeatherData.getInstance(location), LocationStore.getInstance().getCurLocation().getLocationName());
                    if (mDay == -1) {
                        mDay = 0;
                    }
                    // A "-" value stores a single "-" entry, so every later row also falls back to
                    // "-".
                    if (hours.equals("-")) {
                        sunriseTime.add("-");
                    } else {
                        // Entries before mDay are skipped so that index 0 is today. Example: hours
                        // "6,6,7" and minutes "50,52,01" with mDay 1 give two entries, built from
                        // the second and third pairs.
                        String[] arHours = hours.split(",");
                        String[] arMinutes = minutes.split(",");
                        for (int i = 0; i < arHours.length; i++) {
                            if (i >= mDay) {
                                sunriseTime.add(WeatherData.getFormattedHour(getContext(), Integer.parseInt(arHours[i]), Integer.parseInt(arMinutes[i])));
                            }
                        }
                    }
                    if (hoursS.equals("-")) {
                        sunsetTime.add("-");
                    } else {
                        String[] arHours = hoursS.split(",");
                        String[] arMinutes = minutesS.split(",");
                        for (int i = 0; i < arHours.length; i++) {
                            if (i >= mDay) {
                                sunsetTime.add(WeatherData.getFormattedHour(getContext(), Integer.parseInt(arHours[i]), Integer.parseInt(arMinutes[i])));
                            }
                        }
                    }
                } catch (Exception ex) {
                }
            }
            catch (Exception e)
            {
            }
            try {
                // Only the night-yes mode counts as dark; no, undefined and any other value count
                // as light.
                int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                switch (currentNightMode) {
                    case Configuration.UI_MODE_NIGHT_NO:
                        darkMode = false;
                        break;
                    case Configuration.UI_MODE_NIGHT_YES:
                        darkMode = true;
                        break;
                    case Configuration.UI_MODE_NIGHT_UNDEFINED:
                        darkMode = false;
                        break;
                    default:
                        darkMode = false;
                        break; }
            } catch (Exception e) { }

            // a scales the RGB channels, so tablets get half-bright colours. On a phone mColDay1
            // is ARGB 153,0,153,204 and mColGrey1 is 153,127,153,178; on a tablet they are
            // 153,0,76,102 and 153,63,76,89. Alpha is 153 for the 1 colours and 102 for the 2
            // colours on both.
            float a = 1.0F;
            if(AnimationHelper.isTablet())
            {
                a = 0.5F;
            }

            mColDay1 = Color.argb((int)( 0.6F * 255.0F), 0, (int)(a * 153), (int)(a * 204));
            mColDay2  = Color.argb((int)( 0.4F * 255.0F), 0, (int)(a * 153), (int)(a * 204));
            mColGrey1 = Color.argb((int)( 0.6F * 255.0F), (int)(a * 127.5F), (int)(a * 153), (int)(a * 178.5F));
            mColGrey2  = Color.argb((int)( 0.4F * 255.0F), (int)(a * 127.5F), (int)(a * 153), (int)(a * 178.5F));

            // In dark mode each colour is first darkened by 0.6 and then desaturated by 0.5, in
            // that order.
            if(darkMode)
            {
                mColDay1 = ColorUtils.darkenColor(mColDay1, 0.6f);
                mColDay2 = ColorUtils.darkenColor(mColDay2, 0.6f);
                mColGrey1 = ColorUtils.darkenColor(mColGrey1, 0.6f);
                mColGrey2 = ColorUtils.darkenColor(mColGrey2, 0.6f);
            }

            if(darkMode)
            {
                mColDay1 = ColorUtils.DesaturateColor(mColDay1, 0.5f);
                mColDay2 = ColorUtils.DesaturateColor(mColDay2, 0.5f);
                mColGrey1 = ColorUtils.DesaturateColor(mColGrey1, 0.5f);
                mColGrey2 = ColorUtils.DesaturateColor(mColGrey2, 0.5f);
            }
        }
        try {


            // Covers phone calls where the first load threw before the map was set; a failure here
            // is only logged.
            if (mDataDefinition == null) {
                mDataDefinition = WeatherData.getInstance(location).getSectionDefinition("forecast10day");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Emptied before refilling; if the block below throws, the list stays empty and no new
        // adapter is set.
        mArrayLines.clear();

        try {
            // Remove forecast for past days
            Calendar cal_today = WeatherData.getInstance(location).checkPossibleDatesRetrieval(WeatherData.getCalendar(getContext(), LocationStore.getInstance().getCurLocation()));
            // Read from the location's calendar before it is cut back to midnight.
            mCurrentDay = cal_today.get(Calendar.DAY_OF_MONTH);
            mCurrentHour = cal_today.get(Calendar.HOUR_OF_DAY);
            mCurrentMin = cal_today.get(Calendar.MINUTE);
            // Hour, minute and second are cleared so that a forecast row dated today does not
            // compare as before it and is kept.
            cal_today.set(Calendar.HOUR_OF_DAY, 0);
            cal_today.set(Calendar.MINUTE, 0);
            cal_today.set(Calendar.SECOND, 0);

            String[][] arrayValues = WeatherData.getInstance(location).getSectionValuesRows("forecast10day");
            int nbLines = arrayValues.length;
            Calendar calendar_forecast = WeatherData.getCalendar(getContext(), LocationStore.getInstance().getCurLocation());

            // Each row's date is set into one reused calendar at midnight, and rows before today
            // are dropped. Example: today is the 12th and rows are dated 11, 12 and 13, so 12 and
            // 13 are kept and position 0 is today.
            for (int i = 0; i < nbLines; i++) {
                int day = Integer.parseInt(arrayValues[i][mDataDefinition.get("date_day")]);
                int month = Integer.parseInt(arrayValues[i][mDataDefinition.get("date_month")]);
                int year = Integer.parseInt(arrayValues[i][mDataDefinition.get("date_year")]);
                calendar_forecast.set(year, month - 1, day, 0, 0, 0);

                if (!calendar_forecast.before(cal_today)) {
                    mArrayLines.add(arrayValues[i]);
                }
            }

            // The single-day astronomy values come first. A missing or non-numeric value throws
            // here and skips the rest of the refresh, including the new adapter.
            mSunriseHour = Integer.parseInt(WeatherData.getInstance(location).getWeatherValue("astronomy", "sunrise_hour"));
            mSunriseMin = Integer.parseInt(WeatherData.getInstance(location).getWeatherValue("astronomy", "sunrise_minute"));
            mSunsetHour = Integer.parseInt(WeatherData.getInstance(location).getWeatherValue("astronomy", "sunset_hour"));
            mSunsetMin = Integer.parseInt(WeatherData.getInstance(location).getWeatherValue("astronomy", "sunset_minute"));

            // When per-day lists exist, today's entry at offset mDay replaces the single values;
            // an offset of -1 keeps the single values. If the sunrise list is empty, mDay stays 0
            // and the sunset list is still read at index 0. Failures here keep whatever was
            // already set.
            try {
                    String mCalSunRiseH = WeatherData.getInstance(location).getWeatherValue("astronomy", "cal_sunrise_hour");
                    String mCalSunRiseM = WeatherData.getInstance(location).getWeatherValue("astronomy", "cal_sunrise_minute");

                    int mDay = 0;
                    if (!mCalSunRiseH.equals("")) {
                        mDay = WeatherData.getDiffDaysFromFirstWundergroundDay(cal_today, WeatherData.getInstance(location), location);
                        if (mDay != -1) {
                            mSunriseHour = Integer.parseInt(mCalSunRiseH.split(",")[mDay]);
                            mSunriseMin = Integer.parseInt(mCalSunRiseM.split(",")[mDay]);
                        }
                    }

                    String mCalSunSetH = WeatherData.getInstance(location).getWeatherValue("astronomy", "cal_sunset_hour");
                    String mCalSunSetM = WeatherData.getInstance(location).getWeatherValue("astronomy", "cal_sunset_minute");
                    if (!mCalSunSetH.equals("")) {
                        if (mDay != -1) {
                            mSunsetHour = Integer.parseInt(mCalSunSetH.split(",")[mDay]);
                            mSunsetMin = Integer.parseInt(mCalSunSetM.split(",")[mDay]);
                        }
                    }
            } catch (Exception ex) {
                }

            if(textViewHeader != null && AnimationHelper.isTablet()) {
                textViewHeader.setBackgroundColor(getResources().getColor(R.color.header_background_color));
                textViewHeader.setTextColor(getResources().getColor(R.color.header_text_color));
            }

            // Recomputed on every refresh, so an orientation change takes effect on the next
            // updateLayout.
            tabletModePortrait = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT && AnimationHelper.isTablet());

            // A new adapter on each refresh; it reads mArrayLines and the colour fields at bind
            // time, so they must be set before this line.
            setListAdapter(new ForecastAdapter(mContext, R.layout.forecast10_row));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An ArrayAdapter holding no items of its own: getCount and getView are backed by the
     * fragment's mArrayLines.
     */
    private class ForecastAdapter extends ArrayAdapter {
        private LayoutInflater mInflater;
        private Calendar mCalendar;

        public ForecastAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
            mInflater = LayoutInflater.from(context);
            // The location's calendar is captured once per adapter and used to mark the row that
            // matches today's date.
            mCalendar = WeatherData.getCalendar(context, LocationStore.getInstance().getCurLocation());
        }

        @Override
        public int getCount() {
            return mArrayLines.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View v = convertView;
            if (v == null) {
                v = mInflater.inflate(R.layout.forecast10_row, null, false);

                holder = new ViewHolder();
                holder.row_layout = v.findViewById(R.id.forecast10_layout);
                holder.dayValue = v.findViewById(R.id.DayValue);
                holder.daySelected = v.findViewById(R.id.daySelected);
                holder.ico = v.findViewById(R.id.ico);
                holder.forecastText = v.findViewById(R.id.txtForecast);
                holder.pop = v.findViewById(R.id.pop);
                holder.umbrella = v.findViewById(R.id.umbrella);
                holder.wind_dir = v.findViewById(R.id.wind_dir);
                holder.wind_ico = v.findViewById(R.id.wind_img);
                holder.beaufort = v.findViewById(R.id.beaufort);
                holder.tempMin = v.findViewById(R.id.temp_min);
                holder.tempMax = v.findViewById(R.id.temp_max);
                holder.tv_feel = v.findViewById(R.id.tv_feel);
                holder.tv_uv_label = v.findViewById(R.id.tv_uv_label);
                holder.tv_humidity = v.findViewById(R.id.tv_humidity);
                holder.tv_rain_snow = v.findViewById(R.id.tv_rain_snow);
                holder.tv_sunset = v.findViewById(R.id.tv_sunset);
                holder.tv_sunrise = v.findViewById(R.id.tv_sunrise);
                holder.iv_rain_snow = v.findViewById(R.id.iv_rain_snow);
                holder.vg_more_day_info = v.findViewById(R.id.more_day_info);

                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }

            String popString = mArrayLines.get(position)[mDataDefinition.get("pop")];
            // A missing or non-numeric rain chance counts as 100, which feeds both the
            // grey-background test and the umbrella icon.
            int popValue = 100;

            try
            {
                popValue = Integer.parseInt(popString);
            }
            catch (Exception ex)
            {
            }

            int currentColor;

            if(AnimationHelper.getInstance().backgroundShouldBeGray(mArrayLines.get(position)[mDataDefinition.get("icon")], popValue))
            {
                if (position % 2 == 0) {
                    currentColor = mColGrey1;
                } else {
                    currentColor = mColGrey2;
                }
            }
            else
            {
                if (position % 2 == 0) {
                    currentColor = mColDay1;
                } else {
                    currentColor = mColDay2;
                }
            }

            holder.row_layout.setBackgroundColor(currentColor);
            holder.vg_more_day_info.setBackgroundColor(currentColor);
            // Set on every bind, since a recycled row keeps its previous visibility.
            holder.vg_more_day_info.setVisibility(expanded ? View.VISIBLE : View.GONE);

            int day = Integer.parseInt(mArrayLines.get(position)[mDataDefinition.get("date_day")]);
            int month = Integer.parseInt(mArrayLines.get(position)[mDataDefinition.get("date_month")]);
            int year = Integer.parseInt(mArrayLines.get(position)[mDataDefinition.get("date_year")]);
            String dayName = WeatherData.getShortDayNameUppercase(day, month, year);
            // The data uses 1-based months while Calendar.MONTH is zero-based, so the month is
            // lowered only after the day name has been built from the original values.
            month--;

            if (mCalendar.get(Calendar.YEAR) == year && mCalendar.get(Calendar.MONTH) == month && mCalendar.get(Calendar.DAY_OF_MONTH) == day) {
                holder.daySelected.setVisibility(View.VISIBLE);
            } else {
                holder.daySelected.setVisibility(View.INVISIBLE);
            }

            // General
            String ico = mArrayLines.get(position)[mDataDefinition.get("icon")];


            // Only the day of month is compared, and only position 0 can switch to a day or night
            // icon. At night that row also takes the sunset colour, desaturated on phones in dark
            // mode.
            boolean thisIsToday = String.valueOf(mCurrentDay).equals(mArrayLines.get(position)[mDataDefinition.get("date_day")]);
            if (position == 0 && thisIsToday) {
                boolean isNight = WeatherData.isNight(WeatherData.getCalendar(getContext(), LocationStore.getInstance().getCurLocation()),
                        mSunriseHour, mSunriseMin, mSunsetHour, mSunsetMin);
                if (isNight) {
                    ico = WeatherData.getForecaNightIco(ico);

                    if(!AnimationHelper.isTablet() && darkMode)
                    {
                        holder.row_layout.setBackgroundColor(ColorUtils.DesaturateColor(mContext.getResources().getColor(R.color.row_color_sunset), 0.5f));
                        holder.vg_more_day_info.setBackgroundColor(ColorUtils.DesaturateColor(mContext.getResources().getColor(R.color.row_color_sunset), 0.5f));
                    }
                    else
                    {
                        holder.row_layout.setBackgroundColor(mContext.getResources().getColor(R.color.row_color_sunset));
                        holder.vg_more_day_info.setBackgroundColor(mContext.getResources().getColor(R.color.row_color_sunset));
                    }
                } else {
                    ico = WeatherData.getForecaDayIco(ico);
                }
            }
            holder.dayValue.setText(getString(R.string.text_with_prefix, dayName, mArrayLines.get(position)[mDataDefinition.get("date_day")]));
            holder.forecastText.setText(WeatherData.getShortWeatherDescFromID(mContext, ico));
            holder.umbrella.setImageResource(WeatherResourceLookup.getUmbrellaResource(popValue));
            holder.pop.setText(WeatherData.getPCTvalue(popString));
            boolean mUseMetric = LocationStore.getInstance().getUseMetric();
            String windDir = WeatherData.getShortWindDir(mContext, mArrayLines.get(position)[mDataDefinition.get("maxwind_dir")]);
            // Metric speed comes from the column keyed by ZZEniqaIT.evjCM, other units from
            // "maxwind_mph"; the same string later feeds the Beaufort scale.
            String windSpeed = mUseMetric ? mArrayLines.get(position)[mDataDefinition.get(ZZEniqaIT.evjCM)]
                    : mArrayLines.get(position)[mDataDefinition.get("maxwind_mph")];
            // The drawable name is built from the lowercased short direction; if no drawable
            // exists (id 0), the wind icon and Beaufort text are cleared.
            String windDirForImg = "wind_" + WeatherData.getShortWindDirStr(mArrayLines.get(position)[mDataDefinition.get("maxwind_dir")]).toLowerCase();

            if(AnimationHelper.isLowEndMode())
            {
                holder.wind_dir.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }

            String spaceOrNewLineInWindDirAndSpeed = " ";

            // Narrow devices and portrait tablets put the speed on a second line; the direction
            // and separator are left out when the short direction is empty.
            if(AnimationHelper.isSmallWidthDevice() || tabletModePortrait)
            {
                holder.wind_dir.setMaxLines(2);
                spaceOrNewLineInWindDirAndSpeed = "\n";
            }

            holder.wind_dir.setText((!windDir.equals("") ? windDir + spaceOrNewLineInWindDirAndSpeed : "") + WeatherData.getSpeedFormattedNoDecimal(getContext(), windSpeed, LocationStore.getInstance()));

            int id = WeatherResourceLookup.getDrawableResourceID(getContext(), windDirForImg);

            if (id > 0) {
                holder.wind_ico.setImageResource(id);
                holder.beaufort.setText(String.valueOf(WeatherData.Beaufort.getBeaufortScale(Integer.parseInt(windSpeed), mUseMetric)));
            } else {
                holder.wind_ico.setImageDrawable(null);
                holder.beaufort.setText("");
            }

            String min_weather = mUseMetric ? mArrayLines.get(position)[mDataDefinition.get("low_celsius")]
                    : mArrayLines.get(position)[mDataDefinition.get("low_fahrenheit")];

            String max_weather = mUseMetric ? mArrayLines.get(position)[mDataDefinition.get("high_celsius")]
                    : mArrayLines.get(position)[mDataDefinition.get("high_fahrenheit")];

            holder.tempMin.setText(WeatherData.getTempFormatted(min_weather, mUseMetric));
            holder.tempMax.setText(WeatherData.getTempFormatted(max_weather, mUseMetric));

            int id_ico = WeatherResourceLookup.getDrawableResourceID(mContext, ico, icoTheme);

            if (id_ico > 0) {
                holder.ico.setImageResource(id_ico);
            }

            // Detail fields are preset to "-" so that a failure in the block below leaves dashes
            // instead of a recycled row's old values.
            holder.tv_feel.setText("-");
            holder.tv_humidity.setText("-");
            holder.tv_rain_snow.setText("-");
            if (sunriseTime.size() > position) {
                holder.tv_sunrise.setText(sunriseTime.get(position));
            } else {
                holder.tv_sunrise.setText("-");
            }
            if (sunsetTime.size() > position) {
                holder.tv_sunset.setText(sunsetTime.get(position));
            } else {
                holder.tv_sunset.setText("-");
            }

            try
            {
                // Input to the heat index comes from the column keyed by VIsyOHzcUYLw.Wya, which
                // is also shown as humidity below.
                float heatIndexInput = Float.parseFloat(mArrayLines.get(position)[mDataDefinition.get(VIsyOHzcUYLw.Wya)]);
                float tempMax = Float.parseFloat(mArrayLines.get(position)[mDataDefinition.get("high_fahrenheit")]);
                float tempMaxC = Float.parseFloat(mArrayLines.get(position)[mDataDefinition.get("high_celsius")]);
                int feelF = WeatherData.calculateHeatIndex(heatIndexInput, tempMax, mUseMetric);

                if (mUseMetric)
                {
                    // Metric: feelF is compared with the Celsius high, and from position 3 on a
                    // gap above 10 shows the plain high instead. Example: feelF 30, high 18,
                    // position 3 gives a gap of 12, so 18 is shown.
                    float feelC = Math.abs(feelF - tempMaxC);

                    boolean showDegree = position > 2 && feelC > 10;

                    holder.tv_feel.setText(getString(R.string.text_dot_value_degree, getString(R.string.sensation) ,showDegree ? String.valueOf((int)tempMaxC) : String.valueOf(feelF)));
                }
                else
                {
                    // Imperial: feelF is converted to Celsius with the 0.5556 factor before
                    // comparing. Example: feelF 95 and a Celsius high of 24 give (95−32)×0.5556 ≈
                    // 35.0 and a gap of about 11, so from position 3 the Fahrenheit high is shown.
                    float feelK = Math.abs(((feelF - 32.0F) * 0.5556F) - tempMaxC);

                    boolean showDegree = position > 2 && feelK > 10;

                    holder.tv_feel.setText(getString(R.string.text_dot_value_degree, getString(R.string.sensation) ,showDegree ? String.valueOf((int)tempMax) : String.valueOf(feelF)));
                }

                // Today's UV comes from the current observation; other rows use the hourly peak
                // when dailyMaxUVI has that position.
                if (position == 0) {
                    holder.tv_uv_label.setText(getString(R.string.text_with_prefix, getString(R.string.uv_index), WeatherData.getUVFormatted(getContext(), curDayUVI)));
                } else if (dailyMaxUVI.size() > position) {
                    holder.tv_uv_label.setText(getString(R.string.text_with_prefix, getString(R.string.uv_index), WeatherData.getUVFormatted(getContext(), dailyMaxUVI.get(position).toString())));
                }

                holder.tv_humidity.setText(getString(R.string.text_with_pct, getString(R.string.humidity), mArrayLines.get(position)[mDataDefinition.get(VIsyOHzcUYLw.Wya)]));

                String snowV = mUseMetric ? mArrayLines.get(position)[mDataDefinition.get("snow_allday_cm")] : mArrayLines.get(position)[mDataDefinition.get("snow_allday_in")];
                String rainV = mUseMetric ? mArrayLines.get(position)[mDataDefinition.get("qpf_allday_mm")] : mArrayLines.get(position)[mDataDefinition.get("qpf_allday_in")];

                // Snow is shown whenever its amount is above zero; otherwise the rain amount is
                // shown with the drop icon. A non-numeric snow value throws and leaves the dash in
                // place.
                if (Float.parseFloat(snowV) > 0) {
                    holder.iv_rain_snow.setImageResource(R.drawable.ic_wico_snow);
                    holder.tv_rain_snow.setText(getString(R.string.text_three_values, getString(R.string.snow), snowV, mUseMetric ? getString(R.string.centimeters_short) : getString(R.string.inches_short)));
                } else {
                    holder.iv_rain_snow.setImageResource(R.drawable.ic_wico_drop);
                    holder.tv_rain_snow.setText(getString(R.string.text_three_values, getString(R.string.rain), rainV, mUseMetric ? getString(R.string.millimeters_short) : getString(R.string.inches_short)));
                }
            }
            catch (Exception ex)
            {
            }

            return v;
        }
    }
}
