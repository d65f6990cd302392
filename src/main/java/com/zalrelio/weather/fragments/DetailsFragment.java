/*
 * Fills a weather detail screen for the current location: one hour's conditions, sun and moon
 * data, day-level forecast aggregates, record values, air quality and pollen. onCreateView
 * inflates a phone or tablet layout, reads the icon theme and draws with no selected date, while
 * goToDateHour redraws for a chosen date and hour; both go through updateLayout. updateLayout
 * reads per-location WeatherData by section and column into views under rootView, then calls
 * updatePollenViews and, only for today, updateAQIViews, which parse raw strings from
 * WeatherAlerts. Each writes into rootView, so onCreateView must run first; failures hide a panel
 * or leave views as last drawn.
 */
package com.zalrelio.weather.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.zalrelio.weather.animation.AnimationHelper;
import com.zalrelio.weather.app.AqiData;
import com.zalrelio.weather.app.MainActivity;
import com.zalrelio.weather.app.PollenData;
import com.zalrelio.weather.app.R;
import com.zalrelio.weather.app.WeatherAlerts;
import com.zalrelio.weather.data.WeatherData;
import com.zalrelio.weather.typedef.LocationStore;
import com.zalrelio.weather.util.WeatherResourceLookup;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import s3.ldcA.XpgdsWnk;

public class DetailsFragment extends Fragment {
  private static final String TAG = "a";
  /**
   * Root of the inflated layout, assigned in onCreateView; every update method looks up its views
   * here without a null check, so they may run only after onCreateView.
   */
  private View rootView;

  /**
   * Icon theme key read from the "ico_theme" preference, empty until loadAppIcoTheme runs; it is
   * passed only to the drawable lookup for the main weather icon, not to the wind or moon images.
   */
  private String icoTheme = "";

  /**
   * The month is 1-based, matching how updateLayout compares it with Calendar.MONTH plus one; a
   * year of -1 means no selection, and an hour of -1 means the current hour of the selected day.
   */
  public void goToDateHour(int year, int month, int day, int hour) {
    updateLayout(year, month, day, hour);
  }

  /**
   * Reads the theme from the default shared preferences of the fragment's context; it is only
   * called from onCreateView, so a preference change is picked up on the next view creation or an
   * explicit call.
   */
  public void loadAppIcoTheme() {
    SharedPreferences prefManager = PreferenceManager.getDefaultSharedPreferences(getContext());
    icoTheme = prefManager.getString("ico_theme", "");
  }

  /**
   * rootView must be assigned before updateLayout, which writes into it, and the icon theme must
   * be loaded first so the initial weather icon uses it. If weather data is not yet loaded,
   * updateLayout returns early and the layout keeps its inflated defaults.
   */
  @Override
  public View onCreateView(
    LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The tablet layout is picked when AnimationHelper.isTablet() is true, and the same view ids
    // are looked up in either layout. attachToRoot is false because the fragment framework
    // attaches the returned view itself.
    rootView =
      inflater.inflate(
        AnimationHelper.isTablet()
          ? R.layout.details_fragment_tablet10
          : R.layout.details_fragment,
        container,
        false);

    loadAppIcoTheme();
    // All four -1 values are the no-selection sentinel; updateLayout tests only the year and then
    // uses the current date and hour.
    updateLayout(-1, -1, -1, -1);

    return rootView;
  }

  /**
   * An empty dataAQI string, a null parse result or any exception hides the whole aiq_layout.
   * Otherwise each pollutant with a non-empty value shows its reading; O3, NO2, PM2.5, PM10 and
   * SO2 also get a quality text and a coloured swatch derived from aqiData.indexType and that
   * pollutant's sub-index, while CO only ever shows its reading. updateLayout calls this only when
   * the shown date is today.
   */
  public void updateAQIViews() {
    if (WeatherAlerts.dataAQI.isEmpty()) {
      rootView.findViewById(R.id.aiq_layout).setVisibility(View.GONE);
      return;
    }

    try {
      AqiData aqiData = AqiData.parseAqiData(WeatherAlerts.dataAQI);
      if (aqiData != null) {
        rootView.findViewById(R.id.aiq_layout).setVisibility(View.VISIBLE);

        // The location supplies both the time zone and the distance origin; if no location is set,
        // the null dereference below is caught by the outer handler and the panel is hidden.
        LocationStore.Location2 curLocation = LocationStore.getInstance().getCurLocation();

        ZoneId zoneId;
        // Chooses the zone used to print the measurement time, falling back to the device default
        // zone on any failure in this block.
        try {
          // requireContext throws when the fragment is detached, and that exception is also caught
          // here, so the device zone is used in that case.
          String tzId = curLocation.getTimeZone(requireContext());
          TimeZone tz = TimeZone.getTimeZone(tzId);
          // TimeZone.getTimeZone returns GMT for an ID it does not recognise instead of failing,
          // so a GMT result for an ID other than "GMT" is treated as unknown and forced into the
          // fallback. Example: "Europe/Paris" keeps its own zone, "GMT" is accepted, and a
          // malformed ID falls back to the device zone.
          if (!"GMT".equals(tzId) && "GMT".equals(tz.getID())) throw new IllegalArgumentException(tzId);
          zoneId = tz.toZoneId();
        } catch (Exception ignore) {
          zoneId = TimeZone.getDefault().toZoneId();
        }

        String dateText =
          getString(
            R.string.text_dot_value,
            getString(R.string.aqi_measured_time),
            AqiData.getTime(requireContext(), aqiData.dateType, aqiData.date, zoneId));
        // The distance runs from the current location's coordinates to the station's; aqiData.lat
        // and lon are strings, and an empty or non-numeric one makes parseDouble throw, which
        // hides the whole panel through the outer catch.
        String distText =
          getString(
            R.string.text_dot_value,
            getString(R.string.aqi_distance),
            AqiData.getDistance(
              requireContext(),
              LocationStore.getInstance().getUseMetric(),
              curLocation.getLatitude(),
              curLocation.getLongitude(),
              Double.parseDouble(aqiData.lat),
              Double.parseDouble(aqiData.lon)));

        ((TextView) rootView.findViewById(R.id.tv_aqi_station_date)).setText(dateText);
        ((TextView) rootView.findViewById(R.id.tv_aqi_dist)).setText(distText);

        // Set only by O3, NO2, PM2.5 and PM10; it decides whether the index-type heading below is
        // shown, so a panel with only SO2 or CO readings keeps that heading invisible.
        boolean aqiElementVisible = false;

        // Each of the four main pollutants follows the same pattern: show its three views, set the
        // quality text, set the reading as label, value and unit, and colour the swatch. An empty
        // value hides all three views, so no reading from an earlier update stays on screen.
        if (!aqiData.o3.isEmpty()) {
          aqiElementVisible = true;
          rootView.findViewById(R.id.tv_o3).setVisibility(View.VISIBLE);
          rootView.findViewById(R.id.o3_aqi).setVisibility(View.VISIBLE);
          rootView.findViewById(R.id.tv_quality_o3).setVisibility(View.VISIBLE);

          ((TextView) rootView.findViewById(R.id.tv_quality_o3))
            .setText(
              getString(
                AqiData.getQualityInfoResource(aqiData.indexType, aqiData.idx_o3)));
          ((TextView) rootView.findViewById(R.id.tv_o3))
            .setText(
              getString(
                R.string.text_three_values,
                getString(R.string.aqi_o3_label),
                aqiData.o3,
                aqiData.o3u));
          // The colour comes from the same index type and sub-index as the quality text, so text
          // and swatch describe the same rating.
          rootView
            .findViewById(R.id.o3_aqi)
            .setBackgroundColor(AqiData.getColorInfo(aqiData.indexType, aqiData.idx_o3));
        } else {
          rootView.findViewById(R.id.tv_o3).setVisibility(View.GONE);
          rootView.findViewById(R.id.o3_aqi).setVisibility(View.GONE);
          rootView.findViewById(R.id.tv_quality_o3).setVisibility(View.GONE);
        }

        // NO2 follows the O3 pattern with its own value, unit and sub-index fields, and also
        // counts toward the heading.
        if (!aqiData.no2.isEmpty()) {
          aqiElementVisible = true;
          rootView.findViewById(R.id.tv_no2).setVisibility(View.VISIBLE);
          rootView.findViewById(R.id.no2_aqi).setVisibility(View.VISIBLE);
          rootView.findViewById(R.id.tv_quality_no2).setVisibility(View.VISIBLE);

          ((TextView) rootView.findViewById(R.id.tv_quality_no2))
            .setText(
              getString(
                AqiData.getQualityInfoResource(aqiData.indexType, aqiData.idx_no2)));
          ((TextView) rootView.findViewById(R.id.tv_no2))
            .setText(
              getString(
                R.string.text_three_values,
                getString(R.string.aqi_no2_label),
                aqiData.no2,
                aqiData.no2u));
          rootView
            .findViewById(R.id.no2_aqi)
            .setBackgroundColor(
              AqiData.getColorInfo(aqiData.indexType, aqiData.idx_no2));
        } else {
          rootView.findViewById(R.id.tv_no2).setVisibility(View.GONE);
          rootView.findViewById(R.id.no2_aqi).setVisibility(View.GONE);
          rootView.findViewById(R.id.tv_quality_no2).setVisibility(View.GONE);
        }

        // PM2.5 follows the same pattern and counts toward the heading.
        if (!aqiData.pm25.isEmpty()) {
          aqiElementVisible = true;
          rootView.findViewById(R.id.tv_pm25).setVisibility(View.VISIBLE);
          rootView.findViewById(R.id.pm25_aqi).setVisibility(View.VISIBLE);
          rootView.findViewById(R.id.tv_quality_pm25).setVisibility(View.VISIBLE);

          ((TextView) rootView.findViewById(R.id.tv_quality_pm25))
            .setText(
              getString(
                AqiData.getQualityInfoResource(aqiData.indexType, aqiData.idx_pm25)));
          ((TextView) rootView.findViewById(R.id.tv_pm25))
            .setText(
              getString(
                R.string.text_three_values,
                getString(R.string.aqi_pm25_label),
                aqiData.pm25,
                aqiData.pm25u));
          rootView
            .findViewById(R.id.pm25_aqi)
            .setBackgroundColor(
              AqiData.getColorInfo(aqiData.indexType, aqiData.idx_pm25));
        } else {
          rootView.findViewById(R.id.tv_pm25).setVisibility(View.GONE);
          rootView.findViewById(R.id.pm25_aqi).setVisibility(View.GONE);
          rootView.findViewById(R.id.tv_quality_pm25).setVisibility(View.GONE);
        }

        // PM10 follows the same pattern and counts toward the heading.
        if (!aqiData.pm10.isEmpty()) {
          aqiElementVisible = true;
          rootView.findViewById(R.id.tv_pm10).setVisibility(View.VISIBLE);
          rootView.findViewById(R.id.pm10_aqi).setVisibility(View.VISIBLE);
          rootView.findViewById(R.id.tv_quality_pm10).setVisibility(View.VISIBLE);

          ((TextView) rootView.findViewById(R.id.tv_quality_pm10))
            .setText(
              getString(
                AqiData.getQualityInfoResource(aqiData.indexType, aqiData.idx_pm10)));
          ((TextView) rootView.findViewById(R.id.tv_pm10))
            .setText(
              getString(
                R.string.text_three_values,
                getString(R.string.aqi_pm10_label),
                aqiData.pm10,
                aqiData.pm10u));
          rootView
            .findViewById(R.id.pm10_aqi)
            .setBackgroundColor(
              AqiData.getColorInfo(aqiData.indexType, aqiData.idx_pm10));
        } else {
          rootView.findViewById(R.id.tv_pm10).setVisibility(View.GONE);
          rootView.findViewById(R.id.pm10_aqi).setVisibility(View.GONE);
          rootView.findViewById(R.id.tv_quality_pm10).setVisibility(View.GONE);
        }

        // SO2 does not set aqiElementVisible; its reading is shown whenever present, but its
        // rating views depend separately on idx_so2.
        if (!aqiData.so2.isEmpty()) {
          rootView.findViewById(R.id.tv_so2).setVisibility(View.VISIBLE);
          ((TextView) rootView.findViewById(R.id.tv_so2))
            .setText(
              getString(
                R.string.text_three_values,
                getString(R.string.aqi_so2_label),
                aqiData.so2,
                aqiData.so2u));

          // With a reading but no sub-index, only the text row is shown and the swatch and quality
          // text are hidden, so no rating is drawn without a sub-index.
          if (!aqiData.idx_so2.isEmpty()) {
            rootView.findViewById(R.id.tv_quality_so2).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.so2_aqi).setVisibility(View.VISIBLE);

            ((TextView) rootView.findViewById(R.id.tv_quality_so2))
              .setText(
                getString(
                  AqiData.getQualityInfoResource(aqiData.indexType, aqiData.idx_so2)));
            rootView
              .findViewById(R.id.so2_aqi)
              .setBackgroundColor(
                AqiData.getColorInfo(aqiData.indexType, aqiData.idx_so2));
          } else {
            rootView.findViewById(R.id.tv_quality_so2).setVisibility(View.GONE);
            rootView.findViewById(R.id.so2_aqi).setVisibility(View.GONE);
          }
        } else {
          // With no SO2 reading all three SO2 views are hidden, whatever idx_so2 holds.
          rootView.findViewById(R.id.tv_so2).setVisibility(View.GONE);
          rootView.findViewById(R.id.so2_aqi).setVisibility(View.GONE);
          rootView.findViewById(R.id.tv_quality_so2).setVisibility(View.GONE);
        }

        // CO has no rating views; only its text row is toggled.
        if (!aqiData.co.isEmpty()) {
          rootView.findViewById(R.id.tv_co).setVisibility(View.VISIBLE);

          ((TextView) rootView.findViewById(R.id.tv_co))
            .setText(
              getString(
                R.string.text_three_values,
                getString(R.string.aqi_co_label),
                aqiData.co,
                aqiData.cou));
        } else {
          rootView.findViewById(R.id.tv_co).setVisibility(View.GONE);
        }

        ((TextView) rootView.findViewById(R.id.tv_air_quality)).setText(aqiData.indexType);
        // INVISIBLE rather than GONE keeps the heading's space in the layout when none of the four
        // main pollutants is shown.
        rootView
          .findViewById(R.id.tv_air_quality)
          .setVisibility(aqiElementVisible ? View.VISIBLE : View.INVISIBLE);

        ((TextView) rootView.findViewById(R.id.tv_aqi_source)).setText(aqiData.source);
      } else {
        // parseAqiData returned null, so nothing is shown.
        rootView.findViewById(R.id.aiq_layout).setVisibility(View.GONE);
      }
    } catch (Exception ex) {
      // Any failure while filling the views, such as a number format error in the station
      // coordinates, hides the whole panel; views filled before the failure keep their new values
      // but are not visible.
      rootView.findViewById(R.id.aiq_layout).setVisibility(View.GONE);
    }
  }

  /**
   * Redraws every section for the given date and hour, or for the current moment when specYear is
   * -1. The whole body runs in one try block: any exception is printed and the sections not yet
   * reached keep what an earlier call drew, so statement order decides what survives a bad value.
   * Hourly values come from hourly10day filtered by year, month, day and hour; day values come
   * from forecast10day filtered by date; observation and almanac values are shown only when the
   * date is today.
   */
  public void updateLayout(int specYear, int specMonth, int specDay, int specHour) {
    // Nothing is drawn while the fragment is detached, before MainActivity reports data loaded, or
    // when no location is selected; the views then keep their previous content.
    if (!isAdded() || !MainActivity.isDataLoaded() || LocationStore.getInstance().getCurLocation() == null) return;

    try {
      int curHour, curMn, curMonth, curDay, curYear;

      LocationStore.Location2 curLocation = LocationStore.getInstance().getCurLocation();
      WeatherData weatherData = WeatherData.getInstance(curLocation.getLocationName());
      String cityName, cityShort;
      boolean useMetric = LocationStore.getInstance().getUseMetric();

      // The "current" date and hour are read from the calendar returned by
      // checkPossibleDatesRetrieval rather than from the device clock; this calendar is later
      // moved to the selected date and used for the day/night check, the per-day sun times and the
      // daily UV scan.
      Calendar calendar = WeatherData.getCalendar(getContext(), curLocation);
      calendar = weatherData.checkPossibleDatesRetrieval(calendar);

      curYear = calendar.get(Calendar.YEAR);
      // Calendar.MONTH is zero-based; adding one puts curMonth on the same 1-based scale as
      // specMonth, which is also the form written into the column filters below.
      curMonth = calendar.get(Calendar.MONTH) + 1;
      curDay = calendar.get(Calendar.DAY_OF_MONTH);
      curHour = calendar.get(Calendar.HOUR_OF_DAY);
      curMn = calendar.get(Calendar.MINUTE);

      // An empty country code shows the city name alone; otherwise the trimmed name and the code
      // are joined through text_with_prefix_comma.
      cityName = curLocation.getLocationName();
      cityShort = curLocation.getLocationCountryCode();

      // The sel fields are always overwritten by one of the two branches below; deltaDays stays 0
      // without a selection, which turns off the heat index substitution near the end.
      int selYear = 0;
      int selMonth = 0;
      int selDay = 0;
      int selHour = 0;
      int deltaDays = 0;

      // isDataForToday gates everything read from the observation and almanac sections, which are
      // read without a date; hasSelectedHour marks a selection of exactly the current hour;
      // hasSelectedDate switches the header from the "currently" label to the matched row's date
      // and hour.
      boolean isDataForToday = true;
      boolean hasSelectedHour = false;
      boolean hasSelectedDate = false;
      // Only the year is tested for the sentinel, so a call with a real year takes the other three
      // values as given, including an hour of -1.
      if (specYear != -1) {
        hasSelectedDate = true;

        selYear = specYear;
        selMonth = specMonth;
        selDay = specDay;
        selHour = specHour;

        // A selection counts as today only when year, month and day all equal the current ones.
        // Example: with the current day 10 at 14h, selecting day 10 hour 14 sets both flags, day
        // 10 hour 9 sets only isDataForToday, and day 11 sets neither.
        if (selYear == curYear && selMonth == curMonth && selDay == curDay) {
          isDataForToday = true;
          if (selHour == curHour) {
            hasSelectedHour = true;
          }
        } else {
          isDataForToday = false;
        }

        // An hour of -1 is replaced by the current hour after the flags are computed, so today
        // with hour -1 shows the current hour but leaves hasSelectedHour false and the minutes
        // cleared below.
        if (hasSelectedHour) selHour = curHour;
        if (selHour == -1) selHour = curHour;

        int deltaDays1;

        // The calendar is moved to the selected date and hour; MONTH takes selMonth - 1 because
        // Calendar months start at zero.
        calendar.set(Calendar.YEAR, selYear);
        calendar.set(Calendar.MONTH, selMonth - 1);
        calendar.set(Calendar.DAY_OF_MONTH, selDay);
        calendar.set(Calendar.HOUR_OF_DAY, selHour);
        // Day difference taken from the calendar dates. Example: current day 100 and selected day 103
        // give 3. It is only used for the heat index rule further down, which checks for more than
        // 2.
        deltaDays1 = (int) (LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
          calendar.get(Calendar.DAY_OF_MONTH)).toEpochDay() - LocalDate.of(curYear, curMonth, curDay).toEpochDay());

        // Unless the exact current hour was selected, minutes are cleared so the day/night test
        // uses the top of the hour. Example: at 14:37 selecting hour 16 tests 16:00, while
        // selecting hour 14 keeps 14:37.
        if (!hasSelectedHour) calendar.set(Calendar.MINUTE, 0);

        deltaDays = deltaDays1;
      } else {
        // Without a selection the calendar is left at the current time, deltaDays stays 0 and the
        // selected fields copy the current ones.
        selYear = curYear;
        selMonth = curMonth;
        selDay = curDay;
        selHour = curHour;
        isDataForToday = true;
      }

      // Criteria for one hourly10day row: column names mapped to the selected values as decimal
      // strings, so month 5 becomes "5".
      HashMap<String, String> datedColumnsListing = new HashMap<>();
      datedColumnsListing.put("fcttime_year", String.valueOf(selYear));
      datedColumnsListing.put("fcttime_month", String.valueOf(selMonth));
      datedColumnsListing.put("fcttime_mday", String.valueOf(selDay));
      datedColumnsListing.put("fcttime_hour", String.valueOf(selHour));

      // The same date without the hour, passed alongside the hourly criteria to every
      // getWeatherValueByCriteria call on hourly10day.
      HashMap<String, String> datedColumnsAggregation = new HashMap<>();
      datedColumnsAggregation.put("fcttime_year", String.valueOf(selYear));
      datedColumnsAggregation.put("fcttime_month", String.valueOf(selMonth));
      datedColumnsAggregation.put("fcttime_mday", String.valueOf(selDay));
      // Don't show hour column for aggregation

      HashMap<String, String> datedColumnsForecast = new HashMap<>();
      // Criteria for one forecast10day row, matched on its date columns; these lookups pass null
      // as the second criteria map.
      datedColumnsForecast.put("date_day", String.valueOf(selDay));
      datedColumnsForecast.put("date_month", String.valueOf(selMonth));
      datedColumnsForecast.put("date_year", String.valueOf(selYear));

      // Default sun times from the astronomy section; Integer.parseInt throws on an empty or
      // non-numeric value, which ends the whole update through the outer catch.
      int sunset_hour = Integer.parseInt(weatherData.getWeatherValue("astronomy", "sunset_hour"));
      int sunset_mn =
        Integer.parseInt(weatherData.getWeatherValue("astronomy", "sunset_minute"));
      int sunrise_hour =
        Integer.parseInt(weatherData.getWeatherValue("astronomy", "sunrise_hour"));
      int sunrise_mn =
        Integer.parseInt(weatherData.getWeatherValue("astronomy", "sunrise_minute"));
      // These flags record whether the per-day lists below replaced the defaults; either one makes
      // the day_info block visible for a date that is not today.
      boolean possesCalSunrise = false;
      boolean possesCalSunset = false;
      // The cal values are comma-separated lists indexed by the day offset. Example: "6,6,7" with
      // r_days 2 gives a sunrise hour of 7.
      String astro_cal_sunrise_hour =
        weatherData.getWeatherValue("astronomy", "cal_sunrise_hour");
      String astro_cal_sunrise_mn =
        weatherData.getWeatherValue("astronomy", "cal_sunrise_minute");
      int r_days = 0;
      try {
        if (!astro_cal_sunrise_hour.equals("")) {
          // Offset of the calendar's date from the first day held in the weather data; -1 skips
          // the per-day values and keeps the defaults.
          r_days =
            WeatherData.getDiffDaysFromFirstWundergroundDay(
              calendar, weatherData, curLocation.getLocationName());

          if (r_days != -1) {
            sunrise_hour = Integer.parseInt(astro_cal_sunrise_hour.split(",")[r_days]);
            sunrise_mn = Integer.parseInt(astro_cal_sunrise_mn.split(",")[r_days]);
            possesCalSunrise = true;
          }
        }
        String astro_cal_sunset_hour =
          weatherData.getWeatherValue("astronomy", "cal_sunset_hour");
        String astro_cal_sunset_mn =
          weatherData.getWeatherValue("astronomy", "cal_sunset_minute");
        // When the sunrise list is empty, r_days is still 0 here, so the sunset lists are read at
        // index 0.
        if (!astro_cal_sunset_hour.equals("") && r_days != -1) {
          sunset_hour = Integer.parseInt(astro_cal_sunset_hour.split(",")[r_days]);
          sunset_mn = Integer.parseInt(astro_cal_sunset_mn.split(",")[r_days]);
          possesCalSunset = true;
        }
      } catch (Exception e) {
        // An out-of-range index or bad number only prints the error; times replaced before the
        // failure stay in place and the rest keep their defaults.
        e.printStackTrace();
      }

      // The temperature of the matched hourly row; throughout this method useMetric picks the
      // metric or English variant of each column.
      String tempFct =
        weatherData.getWeatherValueByCriteria(
          "hourly10day",
          (useMetric ? "temp_metric" : "temp_english"),
          datedColumnsListing,
          datedColumnsAggregation);

      ((TextView) rootView.findViewById(R.id.city_name))
        .setText(
          cityShort.equals("")
            ? cityName
            : getString(R.string.text_with_prefix_comma, cityName.trim(), cityShort));
      // The header shows the hour and date of the row actually matched, read back from its fcttime
      // columns, rather than the requested values.
      String fctHour =
        weatherData.getWeatherValueByCriteria(
          "hourly10day", "fcttime_hour", datedColumnsListing, datedColumnsAggregation);
      String fctMday =
        weatherData.getWeatherValueByCriteria(
          "hourly10day", "fcttime_mday", datedColumnsListing, datedColumnsAggregation);
      String fctMonth =
        weatherData.getWeatherValueByCriteria(
          "hourly10day", "fcttime_month", datedColumnsListing, datedColumnsAggregation);
      String fctYear =
        weatherData.getWeatherValueByCriteria(
          "hourly10day", "fcttime_year", datedColumnsListing, datedColumnsAggregation);

      String date;
      if (hasSelectedDate) {
        // Only this branch parses fctHour, so a non-numeric value aborts the update only when a
        // date was selected; the hour is printed with zero minutes.
        int hour = Integer.parseInt(fctHour);

        date =
          WeatherData.getLongDateFormatted(
            getActivity().getApplicationContext(), fctMday, fctMonth, fctYear, false, false);

        ((TextView) rootView.findViewById(R.id.temp))
          .setText(
            getString(
              R.string.text_values_parenthesis,
              WeatherData.getTempFormattedByRegion(tempFct, useMetric),
              WeatherData.getFormattedHour(
                getActivity().getApplicationContext(), hour, 0)));
      } else {
        // Without a selection the header shows the "currently" label with the current hour and
        // minute from the calendar.
        date = getString(R.string.currently);

        ((TextView) rootView.findViewById(R.id.temp))
          .setText(
            getString(
              R.string.text_values_parenthesis,
              WeatherData.getTempFormattedByRegion(tempFct, useMetric),
              WeatherData.getFormattedHour(
                getActivity().getApplicationContext(), curHour, curMn)));
      }

      ((TextView) rootView.findViewById(R.id.period)).setText(date);

      // The row's icon code is turned into its night or day variant by comparing the calendar, now
      // at the selected time, with that day's sunrise and sunset.
      String weatherId =
        weatherData.getWeatherValueByCriteria(
          "hourly10day", "icon", datedColumnsListing, datedColumnsAggregation);
      String icon;
      if (WeatherData.isNight(calendar, sunrise_hour, sunrise_mn, sunset_hour, sunset_mn)) {
        icon = WeatherData.getForecaNightIco(weatherId);
      } else {
        icon = WeatherData.getForecaDayIco(weatherId);
      }
      // The drawable is looked up with icoTheme; only a positive id is applied, so an unknown icon
      // leaves the previous image in place.
      int res =
        WeatherResourceLookup.getDrawableResourceID(
          getActivity().getApplicationContext(), icon, icoTheme);
      if (res > 0) {
        ((ImageView) rootView.findViewById(R.id.detail_ico)).setImageResource(res);
      }

      ((TextView) rootView.findViewById(R.id.weather_txt))
        .setText(WeatherData.getWeatherDescFromID(getActivity(), icon, true));

      // The plain description (false flag) labels the cloud cover line when it is non-empty; the
      // weather_txt line above uses the other form.
      String cond =
        WeatherData.getWeatherDescFromID(
          getActivity().getApplicationContext(), icon, false);

      String skyValue =
        weatherData.getWeatherValueByCriteria(
          "hourly10day", "sky", datedColumnsListing, datedColumnsAggregation);
      // sky stays 0 when the value is missing or not a whole number, which hides the cloud cover
      // line. Example: sky "75" with description "Cloudy" shows that description and 75 through
      // text_with_pct, while sky "0" hides the line.
      int sky = 0;
      try {
        sky = Integer.parseInt(skyValue);
      } catch (Exception e) {

      }
      if (sky > 0) {
        rootView.findViewById(R.id.cloud_cover).setVisibility(View.VISIBLE);
        String cloud_coverMsg = getString(R.string.cloud_cover);
        if (!cond.equals("")) cloud_coverMsg = cond;

        ((TextView) rootView.findViewById(R.id.cloud_cover))
          .setText(
            getString(R.string.text_with_pct, cloud_coverMsg, String.valueOf(sky)));
      } else {
        rootView.findViewById(R.id.cloud_cover).setVisibility(View.GONE);
      }

      // Feels-like temperature of the same hourly row, formatted with getTempFormatted in the
      // chosen unit.
      String feels_like =
        weatherData.getWeatherValueByCriteria(
          "hourly10day",
          (useMetric ? "feelslike_metric" : "feelslike_english"),
          datedColumnsListing,
          datedColumnsAggregation);
      ((TextView) rootView.findViewById(R.id.feel_temp))
        .setText(
          getString(
            R.string.text_dot_value,
            getString(R.string.sensation),
            WeatherData.getTempFormatted(feels_like, useMetric)));

      // The UV row is set INVISIBLE, keeping its space, when the value is null, empty or "-1".
      String uv =
        weatherData.getWeatherValueByCriteria(
          "hourly10day", "uvi", datedColumnsListing, datedColumnsAggregation);
      if (uv == null || uv.equals("") || uv.equals("-1")) {
        rootView.findViewById(R.id.uv).setVisibility(View.INVISIBLE);
      } else {
        ((TextView) rootView.findViewById(R.id.uv))
          .setText(
            getString(
              R.string.text_dot_value,
              getString(R.string.uv_index),
              WeatherData.getUVFormatted(getContext(), uv)));
        rootView.findViewById(R.id.uv).setVisibility(View.VISIBLE);
      }

      // The wind chill line is always hidden by this method.
      rootView.findViewById(R.id.windchill).setVisibility(View.GONE);

      // Wind name for the row; it is always computed from the metric speed with the metric flag,
      // so the same name appears whatever unit is shown. A trailing comma joins it to the
      // direction, and any failure, such as a non-numeric speed, leaves an empty name.
      String wind_name;
      try {
        String windMinMetric =
          weatherData.getWeatherValueByCriteria(
            "hourly10day", "wspd_metric", datedColumnsListing, datedColumnsAggregation);

        SharedPreferences settingPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Types 5 and 6 of the stored preference take the name from the Beaufort number, so scale
        // 4 loads the string resource "beaufort_4"; other values, including the default -1, use
        // the descriptive wind scale.
        int windType = settingPref.getInt("settings_wind_speed_type", -1);

        if (windType == 5 || windType == 6) {
          int scale =
            WeatherData.Beaufort.getBeaufortScale(Integer.parseInt(windMinMetric), true);
          wind_name =
            getString(
              WeatherResourceLookup.getStringResourceID(
                getContext(), "beaufort_" + scale)) + ",";
        } else {
          wind_name =
            WeatherData.WindScale.getHumanWindScaleText(
              getContext(), Integer.parseInt(windMinMetric), true)
              + ",";
        }
      } catch (Exception e) {
        e.printStackTrace();
        wind_name = "";
      }
      // wdir_dir feeds the long direction text, the compass image name and the angle test below.
      String wind = weatherData.getWeatherValueByCriteria(
        "hourly10day", "wdir_dir", datedColumnsListing, datedColumnsAggregation);
      String windMinStd =
        weatherData.getWeatherValueByCriteria(
          "hourly10day",
          (useMetric ? "wspd_metric" : "wspd_english"),
          datedColumnsListing,
          datedColumnsAggregation);
      // A literal "null" speed becomes "0" so the parse below succeeds and the calm branch is
      // taken for the compass.
      if (windMinStd.equals("null")) windMinStd = "0";
      // Beaufort number from the speed in the shown unit, with useMetric telling the scale which
      // unit it receives; it feeds both the wind text and the badge.
      String beauforScale =
        String.valueOf(WeatherData.Beaufort.getBeaufortScale(Integer.parseInt(windMinStd), useMetric));

      // An empty gust value leaves the gust line out of the wind text.
      String wind_gust =
        weatherData.getWeatherValueByCriteria(
          "hourly10day", (useMetric ? "wgust_metric" : "wgust_english"), datedColumnsListing, datedColumnsAggregation);
      // Wind speed type 6 shows the name, long direction and force number without a speed; every
      // other type appends the formatted speed after the force. Both add the gust line when a gust
      // value is present, and the non-breaking spaces keep each label on the same line as its
      // number.
      if ((LocationStore.getInstance().getWindSpeedType() == 6)) {
        String windDirWrite =
          WeatherData.getLongWindDir(getActivity().getApplicationContext(), wind);
        String windStr =
          getString(R.string.text_with_prefix, wind_name, windDirWrite)
            + "\n" + getString(R.string.wind_force) + "\u00a0" + beauforScale;
        if (!wind_gust.equals("")) {
          windStr += "\n" +
            getString(R.string.text_dot_value,
              getString(R.string.gusts),
              WeatherData.getSpeedFormattedNoDecimal(
                getActivity().getApplicationContext(), wind_gust, LocationStore.getInstance()));
        }
        ((TextView) rootView.findViewById(R.id.wind_min)).setText(windStr);
      } else {
        String windDirWrite =
          WeatherData.getLongWindDir(getActivity().getApplicationContext(), wind);
        String windStr =
          getString(R.string.text_with_prefix, wind_name, windDirWrite)
            + "\n" + getString(R.string.wind_force) + "\u00a0" + beauforScale + ":\u00a0";

        windStr +=
          WeatherData.getSpeedFormattedNoDecimal(
            getActivity().getApplicationContext(), windMinStd, LocationStore.getInstance());
        if (!wind_gust.equals("")) {
          windStr += "\n" +
            getString(R.string.text_dot_value,
              getString(R.string.gusts),
              WeatherData.getSpeedFormattedNoDecimal(
                getActivity().getApplicationContext(), wind_gust, LocationStore.getInstance()));
        }
        ((TextView) rootView.findViewById(R.id.wind_min)).setText(windStr);
      }

      // Real-time gust from the observation section, read without a date, so it is shown only for
      // today and hidden when it reads "0".
      String windGustRealTimeStr =
        weatherData.getWeatherValue("observation", useMetric ? "wind_gust_kph" : "wind_gust_mph");
      if (isDataForToday && !windGustRealTimeStr.equals("0")) {
        rootView.findViewById(R.id.wind_gust).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.wind_gust))
          .setText(
            getString(R.string.text_dot_value,
              getString(R.string.wind_gusts),
              WeatherData.getSpeedFormattedNoDecimal(
                getActivity().getApplicationContext(),
                windGustRealTimeStr,
                LocationStore.getInstance())));
      } else rootView.findViewById(R.id.wind_gust).setVisibility(View.GONE);

      // The compass shows a direction image and the Beaufort badge only when the direction has a
      // known angle and the speed is not zero; otherwise the "none" image is shown and the badge
      // hidden. parseInt here throws on a non-numeric speed and ends the update.
      if (WeatherData.getWindAngle(wind) != -1
        && Integer.parseInt(windMinStd) != 0) {
        ((ImageView) rootView.findViewById(R.id.wind_backImg))
          .setImageResource(R.drawable.white_wind_circle);

        rootView.findViewById(R.id.beaufort).setVisibility(View.VISIBLE);

        ((TextView) rootView.findViewById(R.id.beaufort)).setText(beauforScale);

        // The image name is "wind_" plus the lowercase short direction, so a short direction of NE
        // gives "wind_ne"; if no such drawable exists the plain circle is kept.
        String wind_image_str =
          "wind_" + WeatherData.getShortWindDirStr(wind).toLowerCase();

        int windRes = WeatherResourceLookup.getDrawableResourceID(getActivity(), wind_image_str);
        if (windRes > 0) {
          ((ImageView) rootView.findViewById(R.id.wind_backImg))
            .setImageResource(windRes);
        } else
          ((ImageView) rootView.findViewById(R.id.wind_backImg))
            .setImageResource(R.drawable.white_wind_circle);
      } else {
        ((ImageView) rootView.findViewById(R.id.wind_backImg))
          .setImageResource(R.drawable.white_wind_none);

        rootView.findViewById(R.id.beaufort).setVisibility(View.GONE);
      }

      // Chance of rain for the hour; when it is not a whole number the umbrella is chosen as for
      // 100.
      String pop =
        weatherData.getWeatherValueByCriteria(
          "hourly10day", "pop", datedColumnsListing, datedColumnsAggregation);
      ((TextView) rootView.findViewById(R.id.rain_proba))
        .setText(
          getString(
            R.string.text_dot_value, getString(R.string.chance_of_rain), WeatherData.getPCTvalue(pop)));
      int popVal = 100;
      try {
        popVal = Integer.parseInt(pop);
      } catch (Exception e) {

      }
      ((ImageView) rootView.findViewById(R.id.hour_umbrella))
        .setImageResource(WeatherResourceLookup.getUmbrellaResource(popVal));

      // Rain amount of the hourly row, formatted by getPrecipitationFormatted for the chosen unit
      // system.
      String rain_amount =
        weatherData.getWeatherValueByCriteria(
          "hourly10day", (useMetric ? "qpf_metric" : "qpf_english"), datedColumnsListing, datedColumnsAggregation);
      ((TextView) rootView.findViewById(R.id.rain))
        .setText(
          getString(
            R.string.text_dot_value,
            getString(R.string.rainfall),
            WeatherData.getPrecipitationFormatted(
              getActivity().getApplicationContext(), rain_amount, useMetric)));
      // Snow amount passed through removeUselessDecimal, with a centimetre or inch label picked by
      // useMetric.
      String snow_amount =
        weatherData.getWeatherValueByCriteria(
          "hourly10day", (useMetric ? "snow_metric" : "snow_english"), datedColumnsListing, datedColumnsAggregation);
      ((TextView) rootView.findViewById(R.id.snow))
        .setText(
          getString(
            R.string.text_dot_value,
            getString(R.string.snow),
            WeatherData.removeUselessDecimal(snow_amount)
              + " "
              + getString(useMetric ? R.string.centimeters_short : R.string.inches_short)));

      // Hourly humidity shown as a percentage through getPCTvalue.
      String humidity =
        weatherData.getWeatherValueByCriteria(
          "hourly10day", "humidity", datedColumnsListing, datedColumnsAggregation);
      ((TextView) rootView.findViewById(R.id.humidity))
        .setText(
          getString(
            R.string.text_dot_value,
            getString(R.string.humidity), WeatherData.getPCTvalue(humidity)));

      // Despite its name, pressure holds the dew point of the row and is shown in the dewpoint
      // view; the real pressure is handled further down.
      String pressure =
        weatherData.getWeatherValueByCriteria(
          "hourly10day", (useMetric ? "dewpoint_metric" : "dewpoint_english"), datedColumnsListing, datedColumnsAggregation);
      ((TextView) rootView.findViewById(R.id.dewpoint))
        .setText(
          getString(
            R.string.text_dot_value,
            getString(R.string.dewpoint),
            WeatherData.getTempFormatted(pressure, useMetric)));

      // Visibility
      String visibility =
        weatherData.getWeatherValue("observation", useMetric ? "visibility_km" : "visibility_mi");
      // Visibility comes from the observation section, read without a date, so it is shown only
      // for today and only when it is neither empty nor "-"; the unit label follows useMetric.
      if (isDataForToday && !visibility.equals("") && !visibility.equals("-")) {
        rootView.findViewById(R.id.visibility).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.visibility))
          .setText(
            getString(R.string.text_three_values,
              getString(R.string.visibility),
              visibility,
              useMetric
                ? getString(R.string.km_short)
                : getString(R.string.miles_short)));
      } else rootView.findViewById(R.id.visibility).setVisibility(View.GONE);

      // Pressure
      int pressure_unit = LocationStore.getInstance().getPressureUnit();
      // Trend "-" reads falling, "+" rising, and any other non-empty value steady; an empty value
      // adds nothing. For another day the suffix is dropped, because the trend comes from the live
      // observation.
      String pressureTrend = weatherData.getWeatherValue("observation", "pressure_trend");
      if (pressureTrend.equals("-"))
        pressureTrend = " (" + getString(R.string.pressure_trend_falling) + ")";
      else if (pressureTrend.equals("+"))
        pressureTrend = " (" + getString(R.string.pressure_trend_rising) + ")";
      else if (!pressureTrend.equals("")) pressureTrend = " (" + getString(R.string.pressure_trend_steady) + ")";
      if (!isDataForToday) pressureTrend = "";

      // Pressure unit -1 formats the metric column with unit 1; unit 4 reads the English column
      // instead; every other unit formats the metric column with that unit.
      if (pressure_unit != -1) {
        String pressureGot =
          weatherData.getWeatherValueByCriteria(
            "hourly10day", "mslp_metric", datedColumnsListing, datedColumnsAggregation);

        if (pressure_unit == 4)
          pressureGot =
            weatherData.getWeatherValueByCriteria(
              "hourly10day", "mslp_english", datedColumnsListing, datedColumnsAggregation);

        ((TextView) rootView.findViewById(R.id.pressure))
          .setText(
            getString(
              R.string.text_dot_value,
              getString(R.string.pressure),
              WeatherData.getPressureFormatted(
                getActivity().getApplicationContext(), pressureGot, pressure_unit)
                + pressureTrend));
      } else {
        String pressureGot =
          weatherData.getWeatherValueByCriteria(
            "hourly10day", "mslp_metric", datedColumnsListing, datedColumnsAggregation);

        ((TextView) rootView.findViewById(R.id.pressure))
          .setText(
            getString(
              R.string.text_dot_value,
              getString(R.string.pressure),
              WeatherData.getPressureFormatted(
                getActivity().getApplicationContext(), pressureGot, 1)
                + pressureTrend));
      }

      // selHour never reaches the pollen method as -1 from here, because an hour of -1 was
      // replaced by the current hour above.
      updatePollenViews(selYear, selMonth, selDay, selHour);

      // Values for the selected day
      String line =
        getString(R.string.title_details_day)
          + "\n"
          + WeatherData.getLongDateFormatted(
          getActivity().getApplicationContext(), "" + selDay, "" + selMonth, "" + selYear, false, false);
      ((TextView) rootView.findViewById(R.id.values_for_day)).setText(line);

      ((TextView) rootView.findViewById(R.id.day_sunrise))
        .setText(
          getString(
            R.string.text_dot_value,
            getString(R.string.sunrise),
            WeatherData.getFormattedHour(
              getActivity().getApplicationContext(), sunrise_hour, sunrise_mn)));
      ((TextView) rootView.findViewById(R.id.day_sunset))
        .setText(
          getString(
            R.string.text_dot_value,
            getString(R.string.sunset),
            WeatherData.getFormattedHour(
              getActivity().getApplicationContext(), sunset_hour, sunset_mn)));
      // A duration returned as "-" hides its row; the night duration also receives the day offset
      // and the raw per-day sunrise lists.
      String day_duration =
        WeatherData.getDayDurationTime(sunrise_hour, sunrise_mn, sunset_hour, sunset_mn);
      String night_duration =
        WeatherData.getNightDurationTime(
          r_days, sunrise_hour, sunrise_mn, sunset_hour, sunset_mn, astro_cal_sunrise_hour, astro_cal_sunrise_mn);

      ((TextView) rootView.findViewById(R.id.day_duration))
        .setText(
          getString(
            R.string.text_dot_value, getString(R.string.day_duration), day_duration));
      ((TextView) rootView.findViewById(R.id.night_duration))
        .setText(
          getString(
            R.string.text_dot_value, getString(R.string.night_duration), night_duration));

      rootView
        .findViewById(R.id.day_duration)
        .setVisibility(day_duration.equals("-") ? View.GONE : View.VISIBLE);
      rootView
        .findViewById(R.id.night_duration)
        .setVisibility(night_duration.equals("-") ? View.GONE : View.VISIBLE);

      // Sun times are shown for today, or for another date only when per-day values replaced at
      // least one default; otherwise the times shown would be the undated defaults.
      rootView
        .findViewById(R.id.day_info)
        .setVisibility(isDataForToday || possesCalSunrise || possesCalSunset ? View.VISIBLE : View.GONE);

      // Live solar radiation in W/m2 from the observation section; "-", "--" and "0" hide it, and
      // it is hidden again below for any other day.
      String solarRadiation = weatherData.getWeatherValue("observation", "solarradiation");
      if (solarRadiation.equals("-") || solarRadiation.equals("--") || solarRadiation.equals("0")) {
        rootView.findViewById(R.id.day_radiation).setVisibility(View.GONE);
      } else {
        rootView.findViewById(R.id.day_radiation).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.day_radiation))
          .setText(
            getString(
              R.string.text_three_values,
              getString(R.string.solar_radiation),
              solarRadiation,
              "W/m2"));
      }

      String realTimeUV = weatherData.getWeatherValue("observation", "UV");
      // Today shows the live UV reading; another day shows the highest hourly UV of that day from
      // hourly10day.
      if (isDataForToday) {
        ((TextView) rootView.findViewById(R.id.day_uv))
          .setText(
            getString(
              R.string.text_dot_value,
              getString(R.string.uv_index),
              WeatherData.getUVFormatted(getContext(), realTimeUV)));
        rootView.findViewById(R.id.day_uv).setVisibility(View.VISIBLE);
      } else {
        try {
          // This would be to show the max depending on the day.

          int day = calendar.get(Calendar.DAY_OF_MONTH);
          // The scan relies on rows being consecutive hours. If row 0 is on another day, 24 minus
          // its hour lands on hour 0 of the next day, and the loop then steps a whole day at a
          // time. Example: row 0 at day 10 hour 15 with target day 12 gives row 9 (day 11 hour 0),
          // then row 33 (day 12 hour 0).
          String[][] rowRawValues = weatherData.getSectionValuesRows("hourly10day");
          int nbRow = rowRawValues.length;

          // Column positions come from the section definition; a missing column gives null and the
          // unboxing throws, which hides the UV row through the catch below.
          HashMap<String, Integer> d = weatherData.getSectionDefinition("hourly10day");

          int colH = d.get("fcttime_hour");
          int colFM = d.get("fcttime_mday");
          int colI = d.get("uvi");

          int row = 0;

          int currentDay = Integer.parseInt(rowRawValues[row][colFM]);
          int currentHour = Integer.parseInt(rowRawValues[row][colH]);
          if (currentDay != day) row = 24 - currentHour;

          currentDay = Integer.parseInt(rowRawValues[row][colFM]);
          // Only the day of month is compared. If the day is never found the row index runs past
          // the last row and the array access throws, which is caught below and hides the UV row.
          while (currentDay != day && row < nbRow) { // Set to the first for the day
            row += 24;
            currentDay = Integer.parseInt(rowRawValues[row][colFM]);
          }

          // Highest UV index over at most 24 hourly rows of that day
          int uvTmp = 0;
          for (int i = 0; i < 24; i++) {
            currentDay = Integer.parseInt(rowRawValues[row][colFM]);
            int ultravioletTmp = Integer.parseInt(rowRawValues[row][colI]);
            if (ultravioletTmp > uvTmp) uvTmp = ultravioletTmp;
            // The loop ends at the first row of another day or after the last row, so a day with
            // fewer rows takes the maximum of the rows present.
            if (currentDay != day || ++row == nbRow) break;
          }

          {
            ((TextView) rootView.findViewById(R.id.day_uv))
              .setText(
                getString(
                  R.string.text_dot_value,
                  getString(R.string.uv_index),
                  WeatherData.getUVFormatted(getContext(), String.valueOf(uvTmp))));
            rootView.findViewById(R.id.day_uv).setVisibility(View.VISIBLE);
          }
        } catch (Exception e) {
          // Any missing column, bad number or index past the end hides the UV row.
          rootView.findViewById(R.id.day_uv).setVisibility(View.GONE);
        }
      }

      // Radiation is live data, so this hides it for any date other than today even if the check
      // above showed it.
      if (!isDataForToday) rootView.findViewById(R.id.day_radiation).setVisibility(View.GONE);

      String ageStr =
        weatherData.getWeatherValue("astronomy", "ageOfMoon");

      // The unit string is chosen by exact match: "1" takes day_1, "2" takes days_2 and every
      // other value, including an empty one, takes days_3.
      if (ageStr.equals("1"))
        ((TextView) rootView.findViewById(R.id.moon_age))
          .setText(getString(R.string.text_three_values, getString(R.string.moon_age), ageStr, getString(R.string.day_1)));
      else if (ageStr.equals("2"))
        ((TextView) rootView.findViewById(R.id.moon_age))
          .setText(getString(R.string.text_three_values, getString(R.string.moon_age), ageStr, getString(R.string.days_2)));
      else {
        ((TextView) rootView.findViewById(R.id.moon_age))
          .setText(getString(R.string.text_three_values, getString(R.string.moon_age), ageStr, getString(R.string.days_3)));
      }

      // The raw phase value is turned into a display name by getMoonName and parsed again further
      // down for the phase image.
      String moon_name = weatherData.getWeatherValue("astronomy", "phaseofMoon");
      ((TextView) rootView.findViewById(R.id.moon_phase))
        .setText(WeatherData.getMoonName(getActivity().getApplicationContext(), moon_name));

      String illum = weatherData.getWeatherValue("astronomy", "moon_phase_percentIlluminated");
      ((TextView) rootView.findViewById(R.id.moon_illumination))
        .setText(
          getString(
            R.string.text_dot_value,
            getString(R.string.moon_illumination),
            WeatherData.getPCTvalue(illum)));

      // The moon block is shown only for today, since its astronomy and almanac values are read
      // without a date.
      rootView
        .findViewById(R.id.layout_moon_info)
        .setVisibility(isDataForToday ? View.VISIBLE : View.GONE);

      // Moonrise and moonset are "hour:minute" strings split on the colon; if either is empty both
      // rows are hidden, and a parse failure only prints the error, leaving the rows as they were.
      try {
        String riseH = weatherData.getWeatherValue("almanac", "moonrise");
        String setH = weatherData.getWeatherValue("almanac", "moonset");

        if (!riseH.equals("") && !setH.equals("")) {
          String[] riseHours = riseH.split(":");
          String[] setHours = setH.split(":");

          ((TextView) rootView.findViewById(R.id.moonrise))
            .setText(
              getString(
                R.string.text_dot_value,
                getString(R.string.moonrise),
                WeatherData.getFormattedHour(
                  getActivity().getApplicationContext(), Integer.parseInt(riseHours[0]), Integer.parseInt(riseHours[1]))));
          ((TextView) rootView.findViewById(R.id.moonset))
            .setText(
              getString(
                R.string.text_dot_value,
                getString(R.string.moonset),
                WeatherData.getFormattedHour(
                  getActivity().getApplicationContext(), Integer.parseInt(setHours[0]), Integer.parseInt(setHours[1]))));
          rootView.findViewById(R.id.moonrise).setVisibility(View.VISIBLE);
          rootView.findViewById(R.id.moonset).setVisibility(View.VISIBLE);
        } else {
          rootView.findViewById(R.id.moonrise).setVisibility(View.GONE);
          rootView.findViewById(R.id.moonset).setVisibility(View.GONE);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      try {
        // The phase number is the integer after the first 11 characters of the phase value; a
        // shorter or non-numeric value throws and the generic white moon image is used.
        int moonID = Integer.parseInt(moon_name.substring(11));
        ImageView moonIV = (ImageView) rootView.findViewById(R.id.iv_moon);
        // For a negative latitude the images for phases 1, 2, 4, 5, 6 and 7 swap between the c and
        // d series, while 0 and 3 use the same image in both hemispheres. A number outside 0 to 7
        // matches no case and leaves the previous image.
        if (curLocation.getLatitude() < 0) {
          switch (moonID) {
            case 0:
              moonIV.setImageResource(R.drawable.svg_moon_0);
              break;
            case 1:
              moonIV.setImageResource(R.drawable.svg_moon_d1);
              break;
            case 2:
              moonIV.setImageResource(R.drawable.svg_moon_d2);
              break;
            case 3:
              moonIV.setImageResource(R.drawable.svg_moon_10);
              break;
            case 4:
              moonIV.setImageResource(R.drawable.svg_moon_d3);
              break;
            case 5:
              moonIV.setImageResource(R.drawable.svg_moon_c3);
              break;
            case 6:
              moonIV.setImageResource(R.drawable.svg_moon_c2);
              break;
            case 7:
              moonIV.setImageResource(R.drawable.svg_moon_c1);
              break;
          }
        } else {
          switch (moonID) {
            case 0:
              moonIV.setImageResource(R.drawable.svg_moon_0);
              break;
            case 1:
              moonIV.setImageResource(R.drawable.svg_moon_c1);
              break;
            case 2:
              moonIV.setImageResource(R.drawable.svg_moon_c2);
              break;
            case 3:
              moonIV.setImageResource(R.drawable.svg_moon_10);
              break;
            case 4:
              moonIV.setImageResource(R.drawable.svg_moon_c3);
              break;
            case 5:
              moonIV.setImageResource(R.drawable.svg_moon_d3);
              break;
            case 6:
              moonIV.setImageResource(R.drawable.svg_moon_d2);
              break;
            case 7:
              moonIV.setImageResource(R.drawable.svg_moon_d1);
              break;
          }
        }
      } catch (Exception e) {
        ((ImageView) rootView.findViewById(R.id.iv_moon)).setImageResource(R.drawable.white_moon);
      }

      //--------------------------------------------------------------------------------------------------------
      // Below there are the informations about 10 days

      //Little check to know that if we have to show the highest or lowest when in fDetails
      SharedPreferences prefs =
        PreferenceManager.getDefaultSharedPreferences(getActivity());
      // With the default true, the first temperature view, day_temp_max, shows the minimum label
      // and low value and day_temp_min shows the maximum; false puts each value in the view its id
      // names.
      boolean showLowestFirst = prefs.getBoolean("lowest_temp_first", true);

      // Day high and low from the forecast10day row of the selected date; a null value for either
      // hides temp_layout further down.
      String high =
        weatherData.getWeatherValueByCriteria(
          "forecast10day",
          (useMetric ? "high_celsius" : "high_fahrenheit"),
          datedColumnsForecast,
          null);
      String low =
        weatherData.getWeatherValueByCriteria(
          "forecast10day",
          (useMetric ? "low_celsius" : "low_fahrenheit"),
          datedColumnsForecast,
          null);

      if (showLowestFirst) {
        ((TextView) rootView.findViewById(R.id.day_temp_max))
          .setText(
            getString(
              R.string.text_with_prefix, getString(R.string.temp_min), WeatherData.getTempFormatted(low, useMetric)));
        ((TextView) rootView.findViewById(R.id.day_temp_min))
          .setText(
            getString(
              R.string.text_with_prefix, getString(R.string.temp_max), WeatherData.getTempFormatted(high, useMetric)));
      } else {
        ((TextView) rootView.findViewById(R.id.day_temp_max))
          .setText(
            getString(
              R.string.text_with_prefix, getString(R.string.temp_max), WeatherData.getTempFormatted(high, useMetric)));
        ((TextView) rootView.findViewById(R.id.day_temp_min))
          .setText(
            getString(
              R.string.text_with_prefix, getString(R.string.temp_min), WeatherData.getTempFormatted(low, useMetric)));
      }

      // The day's felt temperature combines mean humidity with the Fahrenheit high; parseFloat
      // throws on a missing or non-numeric value and ends the update, so the wind, rain, snow,
      // almanac and air quality parts are not refreshed.
      final String meanH =
        weatherData.getWeatherValueByCriteria(
          "forecast10day", "avehumidity", datedColumnsForecast, null);
      final float h = Float.parseFloat(meanH);

      final float t =
        Float.parseFloat(
          weatherData.getWeatherValueByCriteria(
            "forecast10day", "high_fahrenheit", datedColumnsForecast, null));
      final float t_c =
        Float.parseFloat(
          weatherData.getWeatherValueByCriteria(
            "forecast10day", "high_celsius", datedColumnsForecast, null));

      // calculateHeatIndex receives useMetric, and each branch below compares its result with the
      // Celsius high: directly in metric, or after converting Fahrenheit with (F - 32) * 0.5556
      // otherwise.
      final int h_index = WeatherData.calculateHeatIndex(h, t, useMetric);
      if (useMetric) {
        final float h_index_s =
          Math.abs(h_index - t_c);

        // For dates more than two days ahead whose index differs from the high by more than 10
        // degrees Celsius, the plain high truncated to an integer is shown instead. Example:
        // metric, deltaDays 3, high 30.6 and index 42 differ by 11.4, so 30 is shown; with
        // deltaDays 2 the 42 is kept.
        boolean roundTemp = (deltaDays > 2 && h_index_s > 10);
        ((TextView) rootView.findViewById(R.id.day_temp_feel))
          .setText(
            getString(
              R.string.text_dot_value_degree,
              getString(R.string.sensation), roundTemp
                ? String.valueOf((int) t_c)
                : String.valueOf(h_index)));
      } else {
        // Example: an index of 110 converts to about 43.3, and with a Celsius high of 32 the
        // difference of 11.3 makes a date more than two days ahead show the Fahrenheit high
        // truncated to an integer.
        final float h_index_s = Math.abs((h_index - 32) * (0.5556f) - t_c);

        boolean roundTemp = (deltaDays > 2 && h_index_s > 10);
        ((TextView) rootView.findViewById(R.id.day_temp_feel))
          .setText(
            getString(
              R.string.text_dot_value_degree,
              getString(R.string.sensation), roundTemp
                ? String.valueOf((int) t)
                : String.valueOf(h_index)));
      }

      rootView
        .findViewById(R.id.temp_layout)
        .setVisibility(
          high != null && low != null ? View.VISIBLE : View.GONE);

      // Average wind as short direction, formatted speed and degrees with a degree sign, assembled
      // through text_wind.
      String avg_wind_dir =
        weatherData.getWeatherValueByCriteria(
          "forecast10day", "avewind_dir", datedColumnsForecast, null);
      String avg_wind_speed =
        weatherData.getWeatherValueByCriteria(
          "forecast10day", (useMetric ? "avewind_kph" : "avewind_mph"), datedColumnsForecast, null);
      String avg_wind_degrees =
        weatherData.getWeatherValueByCriteria(
          "forecast10day", "avewind_degrees", datedColumnsForecast, null);

      String windInfo =
        getString(
          R.string.text_wind,
          getString(R.string.wind_average),
          WeatherData.getShortWindDir(getActivity().getApplicationContext(), avg_wind_dir),
          WeatherData.getSpeedFormattedNoDecimal(
            getActivity().getApplicationContext(), avg_wind_speed, LocationStore.getInstance()),
          avg_wind_degrees,
          "\u00b0");

      ((TextView) rootView.findViewById(R.id.day_wind_avg)).setText(windInfo);

      // The maximum wind direction column name comes from a constant in XpgdsWnk; speed and
      // degrees use plain column names.
      String max_wind_dir =
        weatherData.getWeatherValueByCriteria(
          "forecast10day", XpgdsWnk.liTfiiOJSH, datedColumnsForecast, null);
      String max_wind_speed =
        weatherData.getWeatherValueByCriteria(
          "forecast10day", (useMetric ? "maxwind_kph" : "maxwind_mph"), datedColumnsForecast, null);
      String max_wind_degrees =
        weatherData.getWeatherValueByCriteria(
          "forecast10day", "maxwind_degrees", datedColumnsForecast, null);

      windInfo =
        getString(
          R.string.text_wind,
          getString(R.string.max),
          WeatherData.getShortWindDir(getActivity().getApplicationContext(), max_wind_dir),
          WeatherData.getSpeedFormattedNoDecimal(
            getActivity().getApplicationContext(),
            max_wind_speed,
            LocationStore.getInstance()),
          max_wind_degrees,
          "\u00b0");

      ((TextView) rootView.findViewById(R.id.day_wind_max)).setText(windInfo);

      // The wind block is hidden only when the maximum direction or speed is null; the average
      // values are not checked.
      rootView
        .findViewById(R.id.wind_layout)
        .setVisibility(max_wind_dir != null && max_wind_speed != null ? View.VISIBLE : View.GONE);

      // Day chance of rain; a non-numeric value keeps 100 for the umbrella, as in the hourly part.
      String probabilityRain =
        weatherData.getWeatherValueByCriteria(
          "forecast10day", "pop", datedColumnsForecast, null);
      String rainAm =
        weatherData.getWeatherValueByCriteria(
          "forecast10day", (useMetric ? "qpf_allday_mm" : "qpf_allday_in"), datedColumnsForecast, null);
      String rainNight =
        weatherData.getWeatherValueByCriteria(
          "forecast10day", (useMetric ? "qpf_night_mm" : "qpf_night_in"), datedColumnsForecast, null);
      String rainDay =
        weatherData.getWeatherValueByCriteria(
          "forecast10day", (useMetric ? "qpf_day_mm" : "qpf_day_in"), datedColumnsForecast, null);

      ((TextView) rootView.findViewById(R.id.day_rain_prob))
        .setText(
          getString(
            R.string.text_dot_value, getString(R.string.chance_of_rain), WeatherData.getPCTvalue(probabilityRain)));
      int isRaining = 100;
      try {
        isRaining = Integer.parseInt(probabilityRain);
      } catch (Exception e) {

      }

      ((ImageView) rootView.findViewById(R.id.day_umbrella))
        .setImageResource(WeatherResourceLookup.getUmbrellaResource(isRaining));

      ((TextView) rootView.findViewById(R.id.day_rain))
        .setText(
          getString(
            R.string.text_dot_value,
            getString(R.string.rainfall),
            WeatherData.getPrecipitationFormatted(
              getActivity().getApplicationContext(), rainAm, useMetric)));

      // The all-day rain row is always shown, while the night and day rows are hidden when their
      // value is "-".
      if (rainNight.equals("-")) {
        rootView.findViewById(R.id.day_rain_night).setVisibility(View.GONE);
      } else {
        rootView.findViewById(R.id.day_rain_night).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.day_rain_night))
          .setText(
            getString(
              R.string.text_dot_value,
              getString(R.string.night_label),
              WeatherData.getPrecipitationFormatted(
                getActivity().getApplicationContext(), rainNight, useMetric)));
      }
      if (rainDay.equals("-")) {
        rootView.findViewById(R.id.day_rain_day).setVisibility(View.GONE);
      } else {
        rootView.findViewById(R.id.day_rain_day).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.day_rain_day))
          .setText(
            getString(
              R.string.text_dot_value,
              getString(R.string.day_label),
              WeatherData.getPrecipitationFormatted(
                getActivity().getApplicationContext(), rainDay, useMetric)));
      }

      String snowAm =
        weatherData.getWeatherValueByCriteria(
          "forecast10day", (useMetric ? "snow_allday_cm" : "snow_allday_in"), datedColumnsForecast, null);
      String snowNight =
        weatherData.getWeatherValueByCriteria(
          "forecast10day", (useMetric ? "snow_night_cm" : "snow_night_in"), datedColumnsForecast, null);
      String snowDay =
        weatherData.getWeatherValueByCriteria(
          "forecast10day", (useMetric ? "snow_day_cm" : "snow_day_in"), datedColumnsForecast, null);

      // Each snow row, including the all-day one, is hidden when its value is "-"; otherwise the
      // stored value is shown with a centimetre or inch label.
      if (snowAm.equals("-")) {
        rootView.findViewById(R.id.day_snow).setVisibility(View.GONE);
      } else {
        rootView.findViewById(R.id.day_snow).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.day_snow))
          .setText(
            getString(
              R.string.text_three_values,
              getString(R.string.snow),
              snowAm,
              getString(useMetric ? R.string.centimeters_short : R.string.inches_short)));
      }
      if (snowNight.equals("-")) {
        rootView.findViewById(R.id.day_snow_night).setVisibility(View.GONE);
      } else {
        rootView.findViewById(R.id.day_snow_night).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.day_snow_night))
          .setText(
            getString(
              R.string.text_three_values,
              getString(R.string.night_label),
              snowNight,
              getString(useMetric ? R.string.centimeters_short : R.string.inches_short)));
      }
      if (snowDay.equals("-")) {
        rootView.findViewById(R.id.day_snow_day).setVisibility(View.GONE);
      } else {
        rootView.findViewById(R.id.day_snow_day).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.day_snow_day))
          .setText(
            getString(
              R.string.text_three_values,
              getString(R.string.day_label),
              snowDay,
              getString(useMetric ? R.string.centimeters_short : R.string.inches_short)));
      }
      // Mean, minimum and maximum humidity of the day, each shown through getPCTvalue.
      String meanhumidity =
        weatherData.getWeatherValueByCriteria(
          "forecast10day", "avehumidity", datedColumnsForecast, null);
      String minhumidity =
        weatherData.getWeatherValueByCriteria(
          "forecast10day", "minhumidity", datedColumnsForecast, null);
      String maxhumidity =
        weatherData.getWeatherValueByCriteria(
          "forecast10day", "maxhumidity", datedColumnsForecast, null);

      ((TextView) rootView.findViewById(R.id.day_humidity))
        .setText(
          getString(
            R.string.text_dot_value,
            getString(R.string.average_humidity),
            WeatherData.getPCTvalue(meanhumidity)));
      ((TextView) rootView.findViewById(R.id.day_minmax_humidity))
        .setText(
          getString(
            R.string.text_four_values_dot,
            getString(R.string.min),
            WeatherData.getPCTvalue(minhumidity),
            getString(R.string.max),
            WeatherData.getPCTvalue(maxhumidity)));

      // Record and normal temperatures come from the almanac section, read without a date, so they
      // appear only for today and only when both record values are present; each line pairs a
      // record value with the matching normal temperature.
      if (isDataForToday) {
        String avg_low = weatherData.getWeatherValue("almanac", (useMetric ? "low_normal_c" : "low_normal_f"));
        String avg_high =
          weatherData.getWeatherValue("almanac", (useMetric ? "high_normal_c" : "high_normal_f"));
        String min = weatherData.getWeatherValue("almanac", "record_year_low");
        String max = weatherData.getWeatherValue("almanac", "record_year_high");
        if (min.equals("") || max.equals("")) {
          rootView.findViewById(R.id.historical_title).setVisibility(View.GONE);
          rootView.findViewById(R.id.historical_values).setVisibility(View.GONE);
        } else {
          ((TextView) rootView.findViewById(R.id.almanac_record_min))
            .setText(
              getString(
                R.string.text_almanac, min, getString(R.string.min), WeatherData.getTempFormatted(avg_low, useMetric)));
          ((TextView) rootView.findViewById(R.id.almanac_record_max))
            .setText(
              getString(
                R.string.text_almanac, max, getString(R.string.max), WeatherData.getTempFormatted(avg_high, useMetric)));
          rootView.findViewById(R.id.historical_title).setVisibility(View.VISIBLE);
          rootView.findViewById(R.id.historical_values).setVisibility(View.VISIBLE);
        }

        // Air quality is only refreshed for today; for other dates the panel is hidden.
        updateAQIViews(); // Update and hide if necessary
      } else {
        rootView.findViewById(R.id.historical_title).setVisibility(View.GONE);
        rootView.findViewById(R.id.historical_values).setVisibility(View.GONE);
        rootView.findViewById(R.id.aiq_layout).setVisibility(View.GONE);
      }

      // On phones details_layout is scrolled back to the top after each redraw; the tablet layout
      // is skipped.
      if (!AnimationHelper.isTablet()) {
        rootView.findViewById(R.id.details_layout).scrollTo(0, 0);
      }
    } catch (Exception e) {
      // Errors are only printed, so sections after the failing statement stay as last drawn.
      e.printStackTrace();
    }
  }

  /**
   * Shows the pollen reading for one hour from WeatherAlerts.dataPOL. The readings form an hourly
   * series starting at midnight of the data's date, and the requested hour becomes an index into
   * it. An empty string, a time before the start or past totHours, a parse failure or an entry
   * with all six counts at zero hides pollen_layout. Each type with a count above zero shows its
   * name, its count when at least 0.2, a rating colour and a rating text with an optional trend.
   */
  public void updatePollenViews(int curYear, int curMonth, int curDay, int curHour) {
    if (WeatherAlerts.dataPOL.isEmpty()) {
      rootView.findViewById(R.id.pollen_layout).setVisibility(View.GONE);
      return;
    }

    try {
      // If any field is -1, all four are replaced from the calendar returned by
      // checkPossibleDatesRetrieval, the same source updateLayout uses for the current time.
      if (curYear == -1 || curMonth == -1 || curDay == -1 || curHour == -1) {
        LocationStore.Location2 curLocation = LocationStore.getInstance().getCurLocation();
        WeatherData data = WeatherData.getInstance(curLocation.getLocationName());
        Calendar calendar = WeatherData.getCalendar(getContext(), curLocation);
        calendar = data.checkPossibleDatesRetrieval(calendar);

        curYear = calendar.get(Calendar.YEAR);
        curMonth = calendar.get(Calendar.MONTH) + 1;
        curDay = calendar.get(Calendar.DAY_OF_MONTH);
        curHour = calendar.get(Calendar.HOUR_OF_DAY);
      }

      // Pollen info for the given date if available
      PollenData pollenData = PollenData.parsePollenData(WeatherAlerts.dataPOL);

      int totHours = pollenData.getTotHours();
      // The start date is parsed as yyyyMMdd in the device's default zone; a malformed date throws
      // ParseException and hides the panel.
      Date date = new SimpleDateFormat("yyyyMMdd").parse(pollenData.getDate());
      // Both calendars come from Calendar.getInstance and so share the device zone, and both are
      // set to the top of an hour; the integer division below drops any leftover milliseconds, and
      // across a daylight saving change a day counts 23 or 25 hours.
      Calendar calendarPolBeginDate = Calendar.getInstance();
      calendarPolBeginDate.setTime(date);
      calendarPolBeginDate.set(Calendar.HOUR_OF_DAY, 0);
      calendarPolBeginDate.set(Calendar.MINUTE, 0);
      calendarPolBeginDate.set(Calendar.SECOND, 0);

      Calendar calendarPolCurDate = Calendar.getInstance();
      calendarPolCurDate.set(Calendar.YEAR, curYear);
      calendarPolCurDate.set(Calendar.MONTH, curMonth - 1);
      calendarPolCurDate.set(Calendar.DAY_OF_MONTH, curDay);
      calendarPolCurDate.set(Calendar.HOUR_OF_DAY, curHour);
      calendarPolCurDate.set(Calendar.MINUTE, 0);
      calendarPolCurDate.set(Calendar.SECOND, 0);

      // Rejects a requested hour before midnight of the start date; the range check below catches
      // the same case and also an hour past the end of the series.
      if (calendarPolCurDate.getTime().before(calendarPolBeginDate.getTime())) {
        throw new Exception("out of date range");
      }

      // Just in case
      long diffHour = (calendarPolCurDate.getTimeInMillis() - calendarPolBeginDate.getTimeInMillis()) / (1000 * 60 * 60);
      // Example: with the start at midnight, hour 13 of the next day gives 37; with totHours 72
      // entry 37 is used, and with totHours 24 the panel is hidden.
      if (diffHour < 0 || diffHour >= totHours) {
        throw new Exception("out of date range");
      }

      ArrayList<PollenData.PollenEntry> entries = pollenData.getValues();
      // Entries are read by hour index, so the list is taken to hold one entry per hour from the
      // start date.
      PollenData.PollenEntry pollenEntry = entries.get((int) diffHour);

      // An hour with all six counts at zero hides the panel rather than showing an empty list.
      if (pollenEntry.apg == 0 && pollenEntry.bpg == 0 &&
        pollenEntry.gpg == 0 && pollenEntry.mpg == 0 &&
        pollenEntry.opg == 0 && pollenEntry.rwpg == 0)
        throw new Exception("all empty");

      ((TextView) rootView.findViewById(R.id.tv_pollen_source)).setText(pollenData.getSource());

      // The date line shows the requested day and hour, with minutes always 00, formatted by the
      // device's 24-hour setting and configured locale.
      String checkedDate =
        WeatherData.getLongDateFormatted(getContext(),
          String.valueOf(calendarPolCurDate.get(Calendar.DAY_OF_MONTH)),
          String.valueOf(calendarPolCurDate.get(Calendar.MONTH) + 1),
          String.valueOf(calendarPolCurDate.get(Calendar.YEAR)),
          false,
          false);
      SimpleDateFormat dataFormatterOUT =
        new SimpleDateFormat(DateFormat.is24HourFormat(getContext()) ? "HH:mm" : "h:mm a", getContext().getResources().getConfiguration().locale);
      String dataInfoTxt =
        dataFormatterOUT.format(calendarPolCurDate.getTime()
        );

      ((TextView) rootView.findViewById(R.id.tv_pollen_dateinfo))
        .setText(getString(R.string.text_with_prefix_comma, checkedDate, dataInfoTxt));

      // Alder uses trend series 0; birch, grass, mugwort, olive and ragweed follow with 1 to 5 in
      // the same pattern. Below 0.2 only the name is shown, otherwise name, count and "gr/m3".
      // getNextTrend receives the hour index and the requested calendar, and a non-empty result is
      // appended to the rating text.
      if (pollenEntry.apg > 0) {
        ((TextView) rootView.findViewById(R.id.tv_apg))
          .setText(
            pollenEntry.apg < 0.2f ?
              getString(R.string.pollen_alder) :
              getString(R.string.text_three_values, getString(R.string.pollen_alder), String.valueOf(pollenEntry.apg), "gr/m3")
          );
        rootView.findViewById(R.id.apg_rating).setBackgroundColor(pollenData.getColorInfo(pollenEntry.rating_apg));
        String trend = pollenData.getNextTrend(((int) diffHour), 0, calendarPolCurDate, getContext());
        if (trend.isEmpty())
          ((TextView) rootView.findViewById(R.id.tv_apg_rating)).setText(getString(pollenData.getRatingInfo(pollenEntry.rating_apg)));
        else
          ((TextView) rootView.findViewById(R.id.tv_apg_rating))
            .setText(
              getString(R.string.text_with_prefix,
                getString(pollenData.getRatingInfo(pollenEntry.rating_apg)),
                trend)
            );
      }
      // Visibility is set outside the if, so a zero count hides the three alder views left from an
      // earlier hour.
      rootView.findViewById(R.id.tv_apg).setVisibility(pollenEntry.apg > 0 ? View.VISIBLE : View.GONE);
      rootView.findViewById(R.id.apg_rating).setVisibility(pollenEntry.apg > 0 ? View.VISIBLE : View.GONE);
      rootView.findViewById(R.id.tv_apg_rating).setVisibility(pollenEntry.apg > 0 ? View.VISIBLE : View.GONE);

      // Birch, trend series 1.
      if (pollenEntry.bpg > 0) {
        ((TextView) rootView.findViewById(R.id.tv_bpg))
          .setText(
            pollenEntry.bpg < 0.2f ?
              getString(R.string.pollen_birch) :
              getString(R.string.text_three_values, getString(R.string.pollen_birch), String.valueOf(pollenEntry.bpg), "gr/m3")
          );
        rootView.findViewById(R.id.bpg_rating).setBackgroundColor(pollenData.getColorInfo(pollenEntry.rating_bpg));
        String trend = pollenData.getNextTrend(((int) diffHour), 1, calendarPolCurDate, getContext());
        if (trend.isEmpty())
          ((TextView) rootView.findViewById(R.id.tv_bpg_rating)).setText(getString(pollenData.getRatingInfo(pollenEntry.rating_bpg)));
        else
          ((TextView) rootView.findViewById(R.id.tv_bpg_rating))
            .setText(
              getString(R.string.text_with_prefix,
                getString(pollenData.getRatingInfo(pollenEntry.rating_bpg)),
                trend)
            );
      }
      rootView.findViewById(R.id.tv_bpg).setVisibility(pollenEntry.bpg > 0 ? View.VISIBLE : View.GONE);
      rootView.findViewById(R.id.bpg_rating).setVisibility(pollenEntry.bpg > 0 ? View.VISIBLE : View.GONE);
      rootView.findViewById(R.id.tv_bpg_rating).setVisibility(pollenEntry.bpg > 0 ? View.VISIBLE : View.GONE);

      // Grass, trend series 2.
      if (pollenEntry.gpg > 0) {
        ((TextView) rootView.findViewById(R.id.tv_gpg))
          .setText(
            pollenEntry.gpg < 0.2f ?
              getString(R.string.pollen_grass) :
              getString(R.string.text_three_values, getString(R.string.pollen_grass), String.valueOf(pollenEntry.gpg), "gr/m3")
          );
        rootView.findViewById(R.id.gpg_rating).setBackgroundColor(pollenData.getColorInfo(pollenEntry.rating_gpg));
        String trend = pollenData.getNextTrend(((int) diffHour), 2, calendarPolCurDate, getContext());
        if (trend.isEmpty())
          ((TextView) rootView.findViewById(R.id.tv_gpg_rating)).setText(getString(pollenData.getRatingInfo(pollenEntry.rating_gpg)));
        else
          ((TextView) rootView.findViewById(R.id.tv_gpg_rating))
            .setText(
              getString(R.string.text_with_prefix,
                getString(pollenData.getRatingInfo(pollenEntry.rating_gpg)),
                trend)
            );
      }
      rootView.findViewById(R.id.tv_gpg).setVisibility(pollenEntry.gpg > 0 ? View.VISIBLE : View.GONE);
      rootView.findViewById(R.id.gpg_rating).setVisibility(pollenEntry.gpg > 0 ? View.VISIBLE : View.GONE);
      rootView.findViewById(R.id.tv_gpg_rating).setVisibility(pollenEntry.gpg > 0 ? View.VISIBLE : View.GONE);

      // Mugwort, trend series 3.
      if (pollenEntry.mpg > 0) {
        ((TextView) rootView.findViewById(R.id.tv_mpg))
          .setText(
            pollenEntry.mpg < 0.2f ?
              getString(R.string.pollen_mugwort) :
              getString(R.string.text_three_values, getString(R.string.pollen_mugwort), String.valueOf(pollenEntry.mpg), "gr/m3")
          );
        rootView.findViewById(R.id.mpg_rating).setBackgroundColor(pollenData.getColorInfo(pollenEntry.rating_mpg));
        String trend = pollenData.getNextTrend(((int) diffHour), 3, calendarPolCurDate, getContext());
        if (trend.isEmpty())
          ((TextView) rootView.findViewById(R.id.tv_mpg_rating)).setText(getString(pollenData.getRatingInfo(pollenEntry.rating_mpg)));
        else
          ((TextView) rootView.findViewById(R.id.tv_mpg_rating))
            .setText(
              getString(R.string.text_with_prefix,
                getString(pollenData.getRatingInfo(pollenEntry.rating_mpg)),
                trend)
            );
      }
      rootView.findViewById(R.id.tv_mpg).setVisibility(pollenEntry.mpg > 0 ? View.VISIBLE : View.GONE);
      rootView.findViewById(R.id.mpg_rating).setVisibility(pollenEntry.mpg > 0 ? View.VISIBLE : View.GONE);
      rootView.findViewById(R.id.tv_mpg_rating).setVisibility(pollenEntry.mpg > 0 ? View.VISIBLE : View.GONE);

      // Olive, trend series 4.
      if (pollenEntry.opg > 0) {
        ((TextView) rootView.findViewById(R.id.tv_opg))
          .setText(
            pollenEntry.opg < 0.2f ?
              getString(R.string.pollen_olive) :
              getString(R.string.text_three_values, getString(R.string.pollen_olive), String.valueOf(pollenEntry.opg), "gr/m3")
          );
        rootView.findViewById(R.id.opg_rating).setBackgroundColor(pollenData.getColorInfo(pollenEntry.rating_opg));
        String trend = pollenData.getNextTrend(((int) diffHour), 4, calendarPolCurDate, getContext());
        if (trend.isEmpty())
          ((TextView) rootView.findViewById(R.id.tv_opg_rating)).setText(getString(pollenData.getRatingInfo(pollenEntry.rating_opg)));
        else
          ((TextView) rootView.findViewById(R.id.tv_opg_rating))
            .setText(
              getString(R.string.text_with_prefix,
                getString(pollenData.getRatingInfo(pollenEntry.rating_opg)),
                trend)
            );
      }
      rootView.findViewById(R.id.tv_opg).setVisibility(pollenEntry.opg > 0 ? View.VISIBLE : View.GONE);
      rootView.findViewById(R.id.opg_rating).setVisibility(pollenEntry.opg > 0 ? View.VISIBLE : View.GONE);
      rootView.findViewById(R.id.tv_opg_rating).setVisibility(pollenEntry.opg > 0 ? View.VISIBLE : View.GONE);

      // Ragweed, trend series 5.
      if (pollenEntry.rwpg > 0) {
        ((TextView) rootView.findViewById(R.id.tv_rwpg))
          .setText(
            pollenEntry.rwpg < 0.2f ?
              getString(R.string.pollen_ragweed) :
              getString(R.string.text_three_values, getString(R.string.pollen_ragweed), String.valueOf(pollenEntry.rwpg), "gr/m3")
          );
        rootView.findViewById(R.id.rwpg_rating).setBackgroundColor(pollenData.getColorInfo(pollenEntry.rating_rwpg));
        String trend = pollenData.getNextTrend(((int) diffHour), 5, calendarPolCurDate, getContext());
        if (trend.isEmpty())
          ((TextView) rootView.findViewById(R.id.tv_rwpg_rating)).setText(getString(pollenData.getRatingInfo(pollenEntry.rating_rwpg)));
        else
          ((TextView) rootView.findViewById(R.id.tv_rwpg_rating))
            .setText(
              getString(R.string.text_with_prefix,
                getString(pollenData.getRatingInfo(pollenEntry.rating_rwpg)),
                trend)
            );
      }
      rootView.findViewById(R.id.tv_rwpg).setVisibility(pollenEntry.rwpg > 0 ? View.VISIBLE : View.GONE);
      rootView.findViewById(R.id.rwpg_rating).setVisibility(pollenEntry.rwpg > 0 ? View.VISIBLE : View.GONE);
      rootView.findViewById(R.id.tv_rwpg_rating).setVisibility(pollenEntry.rwpg > 0 ? View.VISIBLE : View.GONE);

      // The panel is made visible only after every type has been filled; any exception before this
      // point hides it instead.
      rootView.findViewById(R.id.pollen_layout).setVisibility(View.VISIBLE);
    } catch (Exception ignore) {
      rootView.findViewById(R.id.pollen_layout).setVisibility(View.GONE);
    }
  }
}
