/*
 * Fills a weather details screen for the current location, either for the present moment or for a
 * chosen date and hour. onCreateView inflates a tablet or phone layout into rootView and then
 * calls updateLayout with -1 arguments, which means "now"; goToDateHour re-runs updateLayout later
 * with a chosen date and hour. updateLayout reads the shared WeatherData for the location held by
 * AppSettings and builds key maps to pick the matching hourly and daily records. It writes each
 * value into a view and hides rows that have no data. Rows fed by the current observation, such as
 * gusts, visibility, pressure trend, radiation, UV, moon and almanac, are shown only when the date
 * is today. The whole update sits in one try block, so a failure part way prints a stack trace and
 * leaves the later views as they were.
 */
package com.zalrelio.weather.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalrelio.weather.animation.DeviceUtils;
import com.zalrelio.weather.app.MainActivity;
import com.zalrelio.weather.app.R;
import com.zalrelio.weather.util.UmbrellaUtils;

import e.c.b.a.WeatherData;
import e.c.b.a.WeatherData.WindScale;
import e.c.b.c.AppSettings;

import java.util.Calendar;
import java.util.HashMap;

/**
 * The fragment keeps a single inflated view tree and rewrites it in place on each update; no
 * weather values are kept in fields between calls.
 */
public class FragmentDetails extends Fragment {

	private static final String TAG = FragmentDetails.class.getSimpleName();

	/**
	 * Assigned only in onCreateView and read by every findViewById in updateLayout, so the view
	 * must be inflated before an update gets past its early returns.
	 */
	private View rootView;

	/**
	 * Month is 1-based (January = 1) because updateLayout subtracts 1 before setting
	 * Calendar.MONTH. Passing hour -1 together with a date shows that date at the current hour.
	 */
	public void goToDateHour(int year, int month, int day, int hour) {
		updateLayout(year, month, day, hour);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The phone layout is the only one that updateLayout scrolls back to the top at the end.
		if (DeviceUtils.isTablet()) {
			rootView = inflater.inflate(R.layout.details_fragment_tablet10, container, false);
		} else {
			rootView = inflater.inflate(R.layout.details_fragment, container, false);
		}

		// With year -1 no day is selected, today stays true and the calendar's own fields are used
		// as the lookup date. rootView is assigned just above, so the update can reach the views
		// before they are returned.
		updateLayout(-1, -1, -1, -1);

		return rootView;
	}

	/**
	 * Year -1 selects the current time, and any other year means a chosen date with a 1-based
	 * month. The method returns quietly, leaving the previous contents in place, when the fragment
	 * is not added, when data is not loaded or when there is no current location.
	 */
	public void updateLayout(int year, int month, int day, int hour) {
		// getString, getActivity and getResources are used throughout, and they need the fragment
		// to be attached.
		if (!isAdded()) return;

		// Both checks are needed because everything below dereferences the current location and
		// reads the loaded weather data.
		if (!MainActivity.isDataLoaded() || AppSettings.getInstance().getCurLocation() == null) return;

		try {
			WeatherData data = WeatherData.getInstance(AppSettings.getInstance().getCurLocation().getLocationName());

			// cal is the reference moment. Its fields become the default lookup date, and later it
			// gives the per-day sun-time index and the day/night test for the icon.
			Calendar cal = data.checkPossibleDatesRetrieval(WeatherData.getCalendar(getContext(), AppSettings.getInstance().getCurLocation()));

			// cur_minute is read only here and in the "now" period text; a selected date always
			// shows minute 0.
			int cur_hour = cal.get(Calendar.HOUR_OF_DAY);
			int cur_minute = cal.get(Calendar.MINUTE);
			// Calendar.MONTH is 0-based, and the lookup keys and date texts use 1-based months, so
			// March goes from 2 to 3.
			int cur_month = cal.get(Calendar.MONTH) + 1;
			int cur_day = cal.get(Calendar.DAY_OF_MONTH);
			int cur_year = cal.get(Calendar.YEAR);

			// daySelected marks that a date was passed in. today stays true unless that date
			// differs from the calendar date. hourSelected is true only when the passed date is
			// today and the passed hour equals the current hour.
			boolean daySelected = false;
			boolean today = true;
			boolean hourSelected = false;

			if (year != -1) {
				daySelected = true;
				// Is today ?
				today = year == cur_year && month == cur_month && day == cur_day;

				// Worked case: the time is now 14:37 on 5 March. A call with (year, 3, 5, 14) sets
				// hourSelected and keeps minute 37 in cal. The same call with hour 16 clears it
				// and resets the minute to 0 below.
				if (today && hour == cur_hour) {
					hourSelected = true;
				} else {
					hourSelected = false;
					if (hour == -1) hour = cur_hour; // If hour is -1, we replace it with the current hour to avoid possible error
				}

				// Overwriting the cur_* values means that the key maps, the date title and the
				// daily lookups below all use the selected date instead of today.
				cur_year = year;
				cur_month = month;
				cur_day = day;
				cur_hour = hour;

				// cal is kept in step with the selection so that the sun-time day index and
				// isNight work on the selected moment.
				cal.set(Calendar.YEAR, cur_year);
				cal.set(Calendar.MONTH, cur_month - 1);
				cal.set(Calendar.DAY_OF_MONTH, cur_day);
				cal.set(Calendar.HOUR_OF_DAY, cur_hour);

				// A non-current hour is represented by its first minute, so the real current
				// minute does not leak into the night test for another slot.
				if (!hourSelected) {
					cal.set(Calendar.MINUTE, 0);
				}
			}

			// hm keys the hourly10day record down to the hour. hm2 has the same date without the
			// hour and goes with hm as the second criteria set on every hourly lookup.
			HashMap<String, String> hm = new HashMap<>();
			hm.put("fcttime_year", String.valueOf(cur_year));
			hm.put("fcttime_month", String.valueOf(cur_month));
			hm.put("fcttime_mday", String.valueOf(cur_day));
			hm.put("fcttime_hour", String.valueOf(cur_hour));

			// hm2 is always passed together with hm; it is never used on its own.
			HashMap<String, String> hm2 = new HashMap<>();
			hm2.put("fcttime_year", String.valueOf(cur_year));
			hm2.put("fcttime_month", String.valueOf(cur_month));
			hm2.put("fcttime_mday", String.valueOf(cur_day));

			// hmf uses the field names of forecast10day daily records, and those lookups pass null
			// as their second criteria set.
			HashMap<String, String> hmf = new HashMap<>();
			hmf.put("date_day", String.valueOf(cur_day));
			hmf.put("date_month", String.valueOf(cur_month));
			hmf.put("date_year", String.valueOf(cur_year));

			// These base astronomy times are parsed strictly: an empty or non-numeric value
			// throws, and the outer catch then abandons the whole update.
			int sun_h = Integer.parseInt(data.getWeatherValue("astronomy", "sunset_hour"));
			int sun_min = Integer.parseInt(data.getWeatherValue("astronomy", "sunset_minute"));
			int sunrise_h = Integer.parseInt(data.getWeatherValue("astronomy", "sunrise_hour"));
			int sunrise_min = Integer.parseInt(data.getWeatherValue("astronomy", "sunrise_minute"));

			// This becomes true when per-day values replace the base sun times, and it later keeps
			// day_info visible for dates other than today.
			boolean calculatedSunTimes = false;
			try {
				String calculated_sunrise_hours = data.getWeatherValue("astronomy", "cal_sunrise_hour");
				String calculated_sunrise_minutes = data.getWeatherValue("astronomy", "cal_sunrise_minute");

				// diff is an index into the comma-separated per-day lists, and -1 means the
				// reference date has no matching day. Worked case: with hours "6,6,7" and diff 2,
				// sunrise_h becomes 7.
				int diff = 0;
				if (!calculated_sunrise_hours.equals("")) {

					// The index is taken from cal, so a selected date picks its own day's sunrise
					// and sunset when the lists cover it.
					diff = WeatherData.getDiffDaysFromFirstWundergroundDay(cal, data, AppSettings.getInstance().getCurLocation().getLocationName());
					if (diff != -1) {
						sunrise_h = Integer.parseInt(calculated_sunrise_hours.split(",")[diff]);
						sunrise_min = Integer.parseInt(calculated_sunrise_minutes.split(",")[diff]);

						calculatedSunTimes = true;
					}
				}

				// If the sunrise list was empty, diff is still 0 here, so a non-empty sunset list
				// is read at its first entry.
				String calculated_sunset_hours = data.getWeatherValue("astronomy", "cal_sunset_hour");
				String calculated_sunset_minutes = data.getWeatherValue("astronomy", "cal_sunset_minute");

				// Sunset is replaced only when a valid day index exists; otherwise the base sunset
				// from astronomy stays.
				if (!calculated_sunset_hours.equals("") && diff != -1) {
					sun_h = Integer.parseInt(calculated_sunset_hours.split(",")[diff]);
					sun_min = Integer.parseInt(calculated_sunset_minutes.split(",")[diff]);

					calculatedSunTimes = true;
				}
			} catch (Exception e) {
				// A bad list entry or an index past the end stops only this block; any sun times
				// already replaced stay, and the rest of the update goes on.
				e.printStackTrace();
			}

			// TEMPERATURE
			String value = data.getWeatherValueByCriteria(
					"hourly10day",
					AppSettings.getInstance().getUseMetric() ? "temp_metric" : "temp_english",
					hm,
					hm2);
			((TextView) rootView.findViewById(R.id.temp)).setText(WeatherData.getTempFormattedByRegion(value, AppSettings.getInstance().getUseMetric()));

			// LOCATION TEXTVIEW
			String text_loc = AppSettings.getInstance().getCurLocation().getLocationName() + (AppSettings.getInstance().getCurLocation().getLocationCountryCode().equals("") ? "" : ", " + AppSettings.getInstance().getCurLocation().getLocationCountryCode());
			((TextView) rootView.findViewById(R.id.city_name)).setText(text_loc);

			// PERIOD TEXT
			String hour_text = null;

			// The period label is built from the fields of the hourly record that was actually
			// found, not from the requested values.
			String hour_str = data.getWeatherValueByCriteria("hourly10day", "fcttime_hour", hm, hm2);
			String day_str = data.getWeatherValueByCriteria("hourly10day", "fcttime_mday", hm, hm2);
			String month_str = data.getWeatherValueByCriteria("hourly10day", "fcttime_month", hm, hm2);
			String year_str = data.getWeatherValueByCriteria("hourly10day", "fcttime_year", hm, hm2);

			// The date prefix is computed on both paths but used only when a day was selected.
			String today_str = WeatherData.getLongDateFormatted(getActivity().getApplicationContext(), day_str, month_str, year_str, true) + ": ";

			if (daySelected) {
				// A selected date shows the record's hour with minute 0, e.g. "<long date>:
				// 16:00", while "now" shows the real hour and minute.
				hour_text = today_str + WeatherData.getFormattedHour(getActivity().getApplicationContext(), Integer.parseInt(hour_str), 0);
			} else {
				hour_text = getString(R.string.currently) + ": " + WeatherData.getFormattedHour(getActivity().getApplicationContext(), cur_hour, cur_minute);
			}

			((TextView) rootView.findViewById(R.id.period)).setText(hour_text);

			// ICON AND WEATHER DESCRIPTION
			String icon = data.getWeatherValueByCriteria("hourly10day", "icon", hm, hm2);

			String weatherPic;

			// Night or day is decided from the selected moment in cal against sunrise and sunset,
			// which may be per-day values for that date.
			if (WeatherData.isNight(cal,
					sunrise_h, sunrise_min,
					sun_h, sun_min)) {
				// The night variant of the icon code is used both for the image and for the
				// description texts below.
				weatherPic = WeatherData.getForecaNightIco(icon);
			} else {
				weatherPic = WeatherData.getForecaDayIco(icon);
			}

			// ICON
			int id = WeatherData.getDrawableResouceByIdentifier(getActivity().getApplicationContext(), weatherPic);
			// A non-positive id leaves whatever image was shown before.
			if (id > 0) {
				((ImageView) rootView.findViewById(R.id.detail_ico)).setImageResource(id);
			}

			// WEATHER DESCRIPTION TEXT
			String weather_str = WeatherData.getWeatherDescFromID(getActivity(), weatherPic, true);
			((TextView) rootView.findViewById(R.id.weather_txt)).setText(weather_str);

			// CLOUD COVER TEXT
			String cloudcover_str = WeatherData.getWeatherDescFromID(getActivity().getApplicationContext(), weatherPic, false);

			String cloudcover_text;
			// sky is the cloud-cover percentage for the slot.
			String sky_str = data.getWeatherValueByCriteria("hourly10day", "sky", hm, hm2);
			int clouds = 0;
			try {
				// A value that cannot be parsed leaves clouds at 0, so it hides the row just as a
				// real 0% does.
				clouds = Integer.parseInt(sky_str);
			} catch (Exception e) {
				// Nothing
			}

			if (clouds > 0) {
				rootView.findViewById(R.id.cloud_cover).setVisibility(View.VISIBLE);

				// If the cloud description for the icon is empty, the generic label is used
				// instead, e.g. "<cloud cover label>: 40%".
				cloudcover_text = (cloudcover_str.equals("") ? getString(R.string.cloud_cover) : cloudcover_str) + ": " + clouds + "%";
				((TextView) rootView.findViewById(R.id.cloud_cover)).setText(cloudcover_text);

			} else {
				rootView.findViewById(R.id.cloud_cover).setVisibility(View.GONE);
			}

			// FEELS LIKE TEXT
			value = data.getWeatherValueByCriteria(
					"hourly10day",
					AppSettings.getInstance().getUseMetric() ? "feelslike_metric" : "feelslike_english",
					hm,
					hm2);
			// Feels-like uses getTempFormatted here, while the main temperature above uses the
			// region-aware getTempFormattedByRegion.
			String feels_str = getString(R.string.sensation) + ": " + WeatherData.getTempFormatted(value, AppSettings.getInstance().getUseMetric());
			((TextView) rootView.findViewById(R.id.feel_temp)).setText(feels_str);

			// UV INDEX
			value = data.getWeatherValueByCriteria("hourly10day", "uvi", hm, hm2);
			// An empty value and "-1" both count as no UV data. INVISIBLE keeps the row's space,
			// unlike the GONE used for most other rows.
			if (value != null && !value.equals("") && !value.equals("-1")) {

				value = getString(R.string.uv_index) + ": " + value;
				((TextView) rootView.findViewById(R.id.uv)).setText(value);

				rootView.findViewById(R.id.uv).setVisibility(View.VISIBLE);
			} else {
				rootView.findViewById(R.id.uv).setVisibility(View.INVISIBLE);
			}

			// WINDCHILL
			rootView.findViewById(R.id.windchill).setVisibility(View.GONE);

			// WIND TEXT VALUE
			String wind_scale_text = "";

			// The wind scale text is always worked out from the metric speed, with true passed as
			// the metric flag, whatever unit the user has chosen.
			try {
				value = data.getWeatherValueByCriteria(
						"hourly10day",
						"wspd_metric",
						hm,
						hm2);

				// The stored wind speed type is read from the SharedPreferences returned here; -1
				// means it has not been set.
				SharedPreferences sp2 = androidx.preference.d_2.a(getActivity());
				final int wind_unit = sp2.getInt("settings_wind_speed_type", -1);
				// Only the stored values 5 and 6 take the Beaufort-name text; every other value,
				// including unset, uses the helper's wording.
				if (wind_unit == 5 || wind_unit == 6) {
					int beaufort = WindScale.getBeaufortScale(Integer.parseInt(value), true);
					// The string resource name is built from the scale, e.g. scale 4 gives
					// "beaufort_4". A missing resource makes getString fail, the catch below runs
					// and the scale text stays empty.
					wind_scale_text = getString(getResources().getIdentifier("beaufort_" + beaufort, "string", getActivity().getApplicationContext().getPackageName())) + ",";
				} else {
					wind_scale_text = WeatherData.windScaleHelper.getHumanWindScaleText(getContext(), Integer.parseInt(value), true);
					wind_scale_text += ",";
				}
			} catch (Exception e) {
				// Any failure here, such as a non-numeric speed, leaves wind_scale_text empty
				// while the rest of the wind line is still built.
				e.printStackTrace();
			}

			// wind_dir feeds both the long direction text and the arrow image further down.
			String wind_dir = data.getWeatherValueByCriteria("hourly10day", "wdir_dir", hm, hm2);

			// This speed is in the user's unit and is used for the Beaufort number, the formatted
			// speed and the arrow test.
			String speed = data.getWeatherValueByCriteria("hourly10day", AppSettings.getInstance().getUseMetric() ? "wspd_metric" : "wspd_english", hm, hm2);

			// Only the literal text "null" is mapped to 0. Any other non-numeric speed makes
			// parseInt below throw, and the outer catch abandons the rest of the update.
			if (speed.equals("null")) speed = "0";

			// The Beaufort number here comes from the speed in the user's unit, with the metric
			// flag saying which unit that is.
			String beaufort = String.valueOf(WindScale.getBeaufortScale(Integer.parseInt(speed), AppSettings.getInstance().getUseMetric()));

			if (AppSettings.getInstance().getWindSpeedType() == 6) {
				value = wind_scale_text + " " + WeatherData.getLongWindDir(getActivity().getApplicationContext(), wind_dir) + ".\n" + getString(R.string.wind_force)
						+ "\u00a0" + beaufort;
			} else {
				value = wind_scale_text + " " + WeatherData.getLongWindDir(getActivity().getApplicationContext(), wind_dir) + ".\n" + getString(R.string.wind_force)
						+ "\u00a0" + beaufort + ":\u00a0" + WeatherData.getSpeedFormatted(getActivity().getApplicationContext(), speed, AppSettings.getInstance());
			}

			((TextView) rootView.findViewById(R.id.wind_min)).setText(value);

			// WIND GUST VALUE
			value = data.getWeatherValue("observation", AppSettings.getInstance().getUseMetric() ? "wind_gust_kph" : "wind_gust_mph");

			// Gusts come from the current observation, so they are shown only for today and only
			// when the value is not "0".
			if (today && !value.equals("0")) {
				rootView.findViewById(R.id.wind_gust).setVisibility(View.VISIBLE);
				value = getString(R.string.wind_gusts) + ": " + WeatherData.getSpeedFormatted(getActivity().getApplicationContext(), value, AppSettings.getInstance());
				((TextView) rootView.findViewById(R.id.wind_gust)).setText(value);
			} else {
				rootView.findViewById(R.id.wind_gust).setVisibility(View.GONE);
			}

			// WIND ICON
			float angle = WeatherData.getWindAngle(wind_dir);
			// The direction arrow and the Beaufort number are shown only when the direction maps
			// to an angle and the speed is not zero; otherwise the "no wind" image is shown and
			// the number is hidden.
			if (angle != -1 && Integer.parseInt(speed) != 0) {
				// Wind speed background
				((ImageView) rootView.findViewById(R.id.wind_backImg)).setImageResource(R.drawable.white_wind_circle);

				// The Beaufort badge shows the same number that appears in the wind text above.
				rootView.findViewById(R.id.beaufort).setVisibility(View.VISIBLE);
				((TextView) rootView.findViewById(R.id.beaufort)).setText(beaufort);

				// The drawable name comes from the short direction in lower case, e.g. "NE" gives
				// "wind_ne".
				String windDir_str = "wind_" + WeatherData.getShortWindDirStr(wind_dir).toLowerCase();
				id = getResources().getIdentifier(windDir_str, "drawable", getActivity().getPackageName());

				// When no drawable matches that direction, the plain circle set just above stays
				// in place.
				if (id > 0) {
					((ImageView) rootView.findViewById(R.id.wind_backImg)).setImageResource(id);
				} else {
					((ImageView) rootView.findViewById(R.id.wind_backImg)).setImageResource(R.drawable.white_wind_circle);
				}
			} else {
				((ImageView) rootView.findViewById(R.id.wind_backImg)).setImageResource(R.drawable.white_wind_none);
				rootView.findViewById(R.id.beaufort).setVisibility(View.GONE);
			}

			// CHANCE OF RAIN
			value = data.getWeatherValueByCriteria("hourly10day", "pop", hm, hm2);

			// The text always uses the raw pop value, while the umbrella below needs it as an
			// integer.
			String chance_of_rain_str = getString(R.string.chance_of_rain) + ": " + WeatherData.getPCTvalue(value);
			((TextView) rootView.findViewById(R.id.rain_proba)).setText(chance_of_rain_str);

			// When pop cannot be parsed, the umbrella image is chosen as if the chance were 100%.
			int chance_rain = 100; // 100 chances, not very optimist
			try {
				chance_rain = Integer.parseInt(value);
			} catch (Exception e) {
			}

			// UMBRELLA IMAGE
			((ImageView) rootView.findViewById(R.id.hour_umbrella)).setImageResource(UmbrellaUtils.getUmbrellaResource(chance_rain));

			// RAINFALL VALUE
			value = data.getWeatherValueByCriteria("hourly10day", AppSettings.getInstance().getUseMetric() ? "qpf_metric" : "qpf_english", hm, hm2);

			// Rainfall goes through getPrecipitationFormatted, while snow below is built from
			// removeUselessDecimal and a unit label.
			String rain_str = getString(R.string.rainfall) + ": " + WeatherData.getPrecipitationFormatted(getActivity().getApplicationContext(), value, AppSettings.getInstance().getUseMetric());
			((TextView) rootView.findViewById(R.id.rain)).setText(rain_str);

			// SNOWFALL VALUE
			value = data.getWeatherValueByCriteria("hourly10day", AppSettings.getInstance().getUseMetric() ? "snow_metric" : "snow_english", hm, hm2);

			// The unit label is centimetres when metric and inches otherwise.
			String snow_str = getString(R.string.snow) + ": " + WeatherData.removeUselessDecimal(value) + " " + getString(AppSettings.getInstance().getUseMetric() ? R.string.centimeters_short : R.string.inches_short);
			((TextView) rootView.findViewById(R.id.snow)).setText(snow_str);

			// HUMIDITY
			value = data.getWeatherValueByCriteria("hourly10day", "humidity", hm, hm2);
			((TextView) rootView.findViewById(R.id.humidity)).setText(getString(R.string.humidity) + ": " + WeatherData.getPCTvalue(value));

			// DEWPOINT
			value = data.getWeatherValueByCriteria("hourly10day", AppSettings.getInstance().getUseMetric() ? "dewpoint_metric" : "dewpoint_english", hm, hm2);
			((TextView) rootView.findViewById(R.id.dewpoint)).setText(getString(R.string.dewpoint) + ": " + WeatherData.getTempFormatted(value, AppSettings.getInstance().getUseMetric()));

			// VISIBILITY
			value = data.getWeatherValue("observation", AppSettings.getInstance().getUseMetric() ? "visibility_km" : "visibility_mi");

			// Visibility comes from the current observation, so it is hidden for other days and
			// also when the value is empty or "-".
			if (today && !value.equals("") && !value.equals("-")) {
				rootView.findViewById(R.id.visibility).setVisibility(View.VISIBLE);

				String visibility_str = getString(R.string.visibility) + ": " + value + " "
						+ (AppSettings.getInstance().getUseMetric() ? getString(R.string.km_short) : getString(R.string.miles_short));
				((TextView) rootView.findViewById(R.id.visibility)).setText(visibility_str);
			} else {
				rootView.findViewById(R.id.visibility).setVisibility(View.GONE);
			}

			// PRESSURE
			String pressure_trend_str = "";
			// -1 means no pressure unit is set, which is handled in the else branch below.
			final int pres_unit = AppSettings.getInstance().getPressureUnit();

			pressure_trend_str = data.getWeatherValue("observation", "pressure_trend");

			// The trend is mapped as "-" to falling, "+" to rising, empty to no trend text, and
			// any other value to steady.
			if (pressure_trend_str.equals("-")) {
				pressure_trend_str = " (" + getString(R.string.pressure_trend_falling) + ")";
			} else if (pressure_trend_str.equals("+")) {
				pressure_trend_str = " (" + getString(R.string.pressure_trend_rising) + ")";
			} else if (pressure_trend_str.equals("")) {
				pressure_trend_str = "";
			} else {
				pressure_trend_str = " (" + getString(R.string.pressure_trend_steady) + ")";
			}

			// The trend belongs to the current observation, so it is cleared for any other date,
			// even after the mapping above.
			if (!today) { // No pressure trend for other days
				pressure_trend_str = "";
			}

			String resultPressure;

			// A set unit of 4 formats the mslp_english value, and every other set unit formats the
			// metric value with that unit.
			if (pres_unit != -1) {
				String mslp_metric = data.getWeatherValueByCriteria(
						"hourly10day", "mslp_metric", hm, hm2);

				String pressure_value = mslp_metric;
				if (pres_unit == 4) pressure_value = data.getWeatherValueByCriteria(
						"hourly10day", "mslp_english", hm, hm2);
				resultPressure = getString(R.string.pressure) + ": " + WeatherData.getPressureFormatted(getActivity().getApplicationContext(),
						pressure_value, pres_unit) + pressure_trend_str;

				((TextView) rootView.findViewById(R.id.pressure)).setText(resultPressure);
			} else {
				// With no unit set, the metric value is formatted as unit 1.
				String mslp_metric = data.getWeatherValueByCriteria(
						"hourly10day", "mslp_metric", hm, hm2);
				resultPressure = getString(R.string.pressure) + ": " + WeatherData.getPressureFormatted(getActivity().getApplicationContext(),
						mslp_metric, 1) + pressure_trend_str;

				((TextView) rootView.findViewById(R.id.pressure)).setText(resultPressure);
			}

			// The title uses the cur_* values, which hold the selected date or today's date.
			String date_str = WeatherData.getLongDateFormatted(getActivity().getApplicationContext(), "" + cur_day, "" + cur_month, "" + cur_year, false);
			((TextView) rootView.findViewById(R.id.values_for_day)).setText(getString(R.string.title_details_day) + "\n" + date_str);

			// Day info : sunrise and sunset text
			((TextView) rootView.findViewById(R.id.day_sunrise)).setText(getString(R.string.sunrise) + ": " + WeatherData.getFormattedHour(getActivity().getApplicationContext(), sunrise_h, sunrise_min));
			((TextView) rootView.findViewById(R.id.day_sunset)).setText(getString(R.string.sunset) + ": " + WeatherData.getFormattedHour(getActivity().getApplicationContext(), sun_h, sun_min));

			// The sunrise and sunset block is hidden only for a date other than today that has no
			// per-day sun times, so the base times are never shown against another date.
			rootView.findViewById(R.id.day_info).setVisibility(!today && !calculatedSunTimes ? View.GONE : View.VISIBLE);

			// Solar radiation
			String sowSolarRadiation = data.getWeatherValue("observation", "solarradiation");

			// "-", "--" and "0" all count as no radiation data.
			if (!sowSolarRadiation.equals("-") && !sowSolarRadiation.equals("--") && !sowSolarRadiation.equals("0")) {
				rootView.findViewById(R.id.day_radiation).setVisibility(View.VISIBLE);
				((TextView) rootView.findViewById(R.id.day_radiation)).setText(getString(R.string.solar_radiation) + ": " + sowSolarRadiation + " W/m2");
			} else {
				rootView.findViewById(R.id.day_radiation).setVisibility(View.GONE);
			}

			// UV Index
			value = data.getWeatherValue("observation", "UV");

			// Unlike the hourly UV row, the observed UV also treats "0" as no data.
			if (value != null && !value.equals("") && !value.equals("0") && !value.equals("-1")) {

				value = getString(R.string.uv_index) + ": " + value;
				((TextView) rootView.findViewById(R.id.day_uv)).setText(value);

				rootView.findViewById(R.id.day_uv).setVisibility(View.VISIBLE);
			} else {
				rootView.findViewById(R.id.day_uv).setVisibility(View.GONE);
			}

			// For other days the two rows are hidden after being filled, which overrides the
			// visibility chosen above.
			if (!today) {
				rootView.findViewById(R.id.day_radiation).setVisibility(View.GONE);
				rootView.findViewById(R.id.day_uv).setVisibility(View.GONE);
			}

			// MOON AGE
			value = data.getWeatherValue("astronomy", "ageOfMoon");

			// The unit word depends on the age text: "1" uses day_1, "2" uses days_2, and
			// everything else, including "0" and "5", uses days_3.
			if (value.equals("1")) {
				String moon_text = getString(R.string.moon_age) + ": " + value + " " + getString(R.string.day_1);
				((TextView) rootView.findViewById(R.id.moon_age)).setText(moon_text);
			} else if (value.equals("2")) {
				String moon_text = getString(R.string.moon_age) + ": " + value + " " + getString(R.string.days_2);
				((TextView) rootView.findViewById(R.id.moon_age)).setText(moon_text);
			} else {
				String moon_text = getString(R.string.moon_age) + ": " + value + " " + getString(R.string.days_3);
				((TextView) rootView.findViewById(R.id.moon_age)).setText(moon_text);
			}

			// MOON PHASE
			value = data.getWeatherValue("astronomy", "phaseofMoon");
			// The phase text is set even when the moon block is hidden for other days below.
			String moon_text = WeatherData.getMoonName(getActivity().getApplicationContext(), value);

			((TextView) rootView.findViewById(R.id.moon_phase)).setText(moon_text);

			// MOON ILLUMINATION
			value = data.getWeatherValue("astronomy", "moon_phase_percentIlluminated");
			// The illumination comes from the astronomy data; its visibility follows the moon
			// block below.
			moon_text = getString(R.string.moon_illumination) + ": " + WeatherData.getPCTvalue(value);

			((TextView) rootView.findViewById(R.id.moon_illumination)).setText(moon_text);

			// The moon texts are always filled, but the block is shown only for today.
			rootView.findViewById(R.id.layout_moon_info).setVisibility(today ? View.VISIBLE : View.GONE);

			// MOON RISE AND SET
			try {
				// Both times are expected as "HH:MM", e.g. "21:05" gives hour 21 and minute 5.
				String moonrise_str = data.getWeatherValue("almanac", "moonrise");
				String moonset_str = data.getWeatherValue("almanac", "moonset");

				// If either time is missing, both rows are hidden, so a rise is never shown
				// without its set.
				if (moonrise_str.equals("") || moonset_str.equals("")) {
					rootView.findViewById(R.id.moonrise).setVisibility(View.GONE);
					rootView.findViewById(R.id.moonset).setVisibility(View.GONE);
				} else {
					String[] rise = moonrise_str.split(":");
					String[] set = moonset_str.split(":");

					moonrise_str = getString(R.string.moonrise) + ": " + WeatherData.getFormattedHour(getActivity().getApplicationContext(), Integer.parseInt(rise[0]), Integer.parseInt(rise[1]));
					((TextView) rootView.findViewById(R.id.moonrise)).setText(moonrise_str);

					moonset_str = getString(R.string.moonset) + ": " + WeatherData.getFormattedHour(getActivity().getApplicationContext(), Integer.parseInt(set[0]), Integer.parseInt(set[1]));
					((TextView) rootView.findViewById(R.id.moonset)).setText(moonset_str);

					rootView.findViewById(R.id.moonrise).setVisibility(View.VISIBLE);
					rootView.findViewById(R.id.moonset).setVisibility(View.VISIBLE);
				}
			} catch (Exception e) {
				// A time without a colon or with a non-numeric part ends up here, and the two rows
				// keep their earlier text and visibility.
				e.printStackTrace();
			}

			// DAY TEMPERATURES
			boolean swap_temp;
			// The setting defaults to true when it has not been stored.
			SharedPreferences sp = androidx.preference.d_2.a(getActivity());
			swap_temp = sp.getBoolean("lowest_temp_first", true) == true;

			// Daily lookups use hmf with null as the second criteria set, so they match on the
			// date only.
			String temp_high_str = data.getWeatherValueByCriteria("forecast10day", AppSettings.getInstance().getUseMetric() ? "high_celsius" : "high_fahrenheit", hmf, null);
			String temp_low_str = data.getWeatherValueByCriteria("forecast10day", AppSettings.getInstance().getUseMetric() ? "low_celsius" : "low_fahrenheit", hmf, null);

			String temp_str;
			// The two views are fixed slots. With swap_temp true, the low value goes into
			// day_temp_max and the high into day_temp_min; with false, each value goes into the
			// view of the same name.
			if (swap_temp) {
				temp_str = getString(R.string.temp_min) + " " + WeatherData.getTempFormatted(temp_low_str, AppSettings.getInstance().getUseMetric());
				((TextView) rootView.findViewById(R.id.day_temp_max)).setText(temp_str);

				temp_str = getString(R.string.temp_max) + " " + WeatherData.getTempFormatted(temp_high_str, AppSettings.getInstance().getUseMetric());
				((TextView) rootView.findViewById(R.id.day_temp_min)).setText(temp_str);
			} else {
				temp_str = getString(R.string.temp_max) + " " + WeatherData.getTempFormatted(temp_high_str, AppSettings.getInstance().getUseMetric());
				((TextView) rootView.findViewById(R.id.day_temp_max)).setText(temp_str);

				temp_str = getString(R.string.temp_min) + " " + WeatherData.getTempFormatted(temp_low_str, AppSettings.getInstance().getUseMetric());
				((TextView) rootView.findViewById(R.id.day_temp_min)).setText(temp_str);
			}

			// The row is hidden if either lookup returned null, but the texts above are still
			// built from those values first.
			rootView.findViewById(R.id.temp_layout).setVisibility(temp_high_str == null || temp_low_str == null ? View.GONE : View.VISIBLE);

			// WIND AVG
			// Wind average
			String wind_avg_dir = data.getWeatherValueByCriteria("forecast10day", "avewind_dir", hmf, null);
			// The speed field follows the metric setting, while the direction and degrees fields
			// do not depend on units.
			String wind_avg_speed = data.getWeatherValueByCriteria("forecast10day", AppSettings.getInstance().getUseMetric() ? "avewind_kph" : "avewind_mph", hmf, null);
			String wind_avg_degree = data.getWeatherValueByCriteria("forecast10day", "avewind_degrees", hmf, null);

			// Worked case: direction NE, a speed and 45 degrees give "<wind average label>: NE
			// <formatted speed> (45°)".
			String wind_avg_str = getString(R.string.wind_average) + ": " + WeatherData.getShortWindDir(getActivity().getApplicationContext(), wind_avg_dir) + " " + WeatherData.getSpeedFormatted(getActivity().getApplicationContext(), wind_avg_speed, AppSettings.getInstance()) + " (" + wind_avg_degree + "\u00b0" + ")";
			((TextView) rootView.findViewById(R.id.day_wind_avg)).setText(wind_avg_str);

			// Wind max
			String wind_max_dir = data.getWeatherValueByCriteria("forecast10day", "maxwind_dir", hmf, null);
			String wind_max_speed = data.getWeatherValueByCriteria("forecast10day", AppSettings.getInstance().getUseMetric() ? "maxwind_kph" : "maxwind_mph", hmf, null);
			String wind_max_degree = data.getWeatherValueByCriteria("forecast10day", "maxwind_degrees", hmf, null);

			String wind_max_str = getString(R.string.max) + ": " + WeatherData.getShortWindDir(getActivity().getApplicationContext(), wind_max_dir) + " " + WeatherData.getSpeedFormatted(getActivity().getApplicationContext(), wind_max_speed, AppSettings.getInstance()) + " (" + wind_max_degree + "\u00b0" + ")";
			((TextView) rootView.findViewById(R.id.day_wind_max)).setText(wind_max_str);

			// Only the max direction and max speed are checked; null values in the average fields
			// do not hide the row.
			rootView.findViewById(R.id.wind_layout).setVisibility(wind_max_dir == null || wind_max_speed == null ? View.GONE : View.VISIBLE);

			// PRECIPITATION
			String precip_prob = data.getWeatherValueByCriteria("forecast10day", "pop", hmf, null);
			// The total, night and day amounts each pick the mm or inch field from the metric
			// setting.
			String precip_total = data.getWeatherValueByCriteria("forecast10day", AppSettings.getInstance().getUseMetric() ? "qpf_allday_mm" : "qpf_allday_in", hmf, null);
			String precip_night = data.getWeatherValueByCriteria("forecast10day", AppSettings.getInstance().getUseMetric() ? "qpf_night_mm" : "qpf_night_in", hmf, null);
			String precip_day = data.getWeatherValueByCriteria("forecast10day", AppSettings.getInstance().getUseMetric() ? "qpf_day_mm" : "qpf_day_in", hmf, null);

			((TextView) rootView.findViewById(R.id.day_rain_prob)).setText(getString(R.string.chance_of_rain) + ": " + WeatherData.getPCTvalue(precip_prob));

			// As in the hourly case, a pop value that cannot be parsed picks the umbrella for a
			// 100% chance.
			int day_chance_rain = 100; // 100 chances, not very optimist
			try {
				day_chance_rain = Integer.parseInt(precip_prob);
			} catch (Exception e) {
			}

			((ImageView) rootView.findViewById(R.id.day_umbrella)).setImageResource(UmbrellaUtils.getUmbrellaResource(day_chance_rain));

			((TextView) rootView.findViewById(R.id.day_rain)).setText(getString(R.string.rainfall) + ": " + WeatherData.getPrecipitationFormatted(getActivity().getApplicationContext(), precip_total, AppSettings.getInstance().getUseMetric()));

			// "-" marks a missing night or day split and hides that row. A null value would throw
			// here and end the update in the outer catch.
			if (precip_night.equals("-")) {
				rootView.findViewById(R.id.day_rain_night).setVisibility(View.GONE);
			} else {
				rootView.findViewById(R.id.day_rain_night).setVisibility(View.VISIBLE);
				((TextView) rootView.findViewById(R.id.day_rain_night)).setText(getString(R.string.night_label) + ": " + WeatherData.getPrecipitationFormatted(getActivity().getApplicationContext(), precip_night, AppSettings.getInstance().getUseMetric()));
			}

			if (precip_day.equals("-")) {
				rootView.findViewById(R.id.day_rain_day).setVisibility(View.GONE);
			} else {
				rootView.findViewById(R.id.day_rain_day).setVisibility(View.VISIBLE);
				((TextView) rootView.findViewById(R.id.day_rain_day)).setText(getString(R.string.day_label) + ": " + WeatherData.getPrecipitationFormatted(getActivity().getApplicationContext(), precip_day, AppSettings.getInstance().getUseMetric()));
			}

			// SNOW
			String snow_total = data.getWeatherValueByCriteria("forecast10day", AppSettings.getInstance().getUseMetric() ? "snow_allday_cm" : "snow_allday_in", hmf, null);
			// Night and day snow follow the same "-" rule as the total.
			String snow_night = data.getWeatherValueByCriteria("forecast10day", AppSettings.getInstance().getUseMetric() ? "snow_night_cm" : "snow_night_in", hmf, null);
			String snow_day = data.getWeatherValueByCriteria("forecast10day", AppSettings.getInstance().getUseMetric() ? "snow_day_cm" : "snow_day_in", hmf, null);

			// Daily snow values are shown raw with a unit label, without the decimal trimming used
			// for the hourly snow.
			if (snow_total.equals("-")) {
				rootView.findViewById(R.id.day_snow).setVisibility(View.GONE);
			} else {
				rootView.findViewById(R.id.day_snow).setVisibility(View.VISIBLE);
				((TextView) rootView.findViewById(R.id.day_snow)).setText(getString(R.string.snow) + ": " + snow_total + " " + getString(AppSettings.getInstance().getUseMetric() ? R.string.centimeters_short : R.string.inches_short));
			}

			if (snow_night.equals("-")) {
				rootView.findViewById(R.id.day_snow_night).setVisibility(View.GONE);
			} else {
				rootView.findViewById(R.id.day_snow_night).setVisibility(View.VISIBLE);
				((TextView) rootView.findViewById(R.id.day_snow_night)).setText(getString(R.string.night_label) + ": " + snow_night + " " + getString(AppSettings.getInstance().getUseMetric() ? R.string.centimeters_short : R.string.inches_short));
			}

			if (snow_day.equals("-")) {
				rootView.findViewById(R.id.day_snow_day).setVisibility(View.GONE);
			} else {
				rootView.findViewById(R.id.day_snow_day).setVisibility(View.VISIBLE);
				((TextView) rootView.findViewById(R.id.day_snow_day)).setText(getString(R.string.day_label) + ": " + snow_day + " " + getString(AppSettings.getInstance().getUseMetric() ? R.string.centimeters_short : R.string.inches_short));
			}

			// HUMIDITY
			String hum_av = data.getWeatherValueByCriteria("forecast10day", "avehumidity", hmf, null);
			// Minimum and maximum humidity share one row, and the average has its own row.
			String hum_min = data.getWeatherValueByCriteria("forecast10day", "minhumidity", hmf, null);
			String hum_max = data.getWeatherValueByCriteria("forecast10day", "maxhumidity", hmf, null);

			((TextView) rootView.findViewById(R.id.day_humidity)).setText(getString(R.string.average_humidity) + ": " + WeatherData.getPCTvalue(hum_av));
			((TextView) rootView.findViewById(R.id.day_minmax_humidity)).setText(getString(R.string.min) + ": " + WeatherData.getPCTvalue(hum_min) + " " + getString(R.string.max) + ": " + WeatherData.getPCTvalue(hum_max));

			// HISTORICAL VALUES (almanac)
			if (today) {
				// The normal low and high are read only for today, since the almanac describes the
				// current day.
				String day_low = data.getWeatherValue("almanac", AppSettings.getInstance().getUseMetric() ? "low_normal_c" : "low_normal_f");
				String day_high = data.getWeatherValue("almanac", AppSettings.getInstance().getUseMetric() ? "high_normal_c" : "high_normal_f");
				String record_min_year = data.getWeatherValue("almanac", "record_year_low");
				String record_max_year = data.getWeatherValue("almanac", "record_year_high");

				// If either record year is missing, the whole historical section is hidden.
				// Otherwise each line pairs a record year with that day's normal temperature, e.g.
				// "(<year>) <min label>: <normal low>".
				if (record_min_year.equals("") || record_max_year.equals("")) {
					rootView.findViewById(R.id.historical_title).setVisibility(View.GONE);
					rootView.findViewById(R.id.historical_values).setVisibility(View.GONE);

				} else {
					((TextView) rootView.findViewById(R.id.almanac_record_min)).setText("(" + record_min_year + ") " + getString(R.string.min) + ": " + WeatherData.getTempFormatted(day_low, AppSettings.getInstance().getUseMetric()));
					((TextView) rootView.findViewById(R.id.almanac_record_max)).setText("(" + record_max_year + ") " + getString(R.string.max) + ": " + WeatherData.getTempFormatted(day_high, AppSettings.getInstance().getUseMetric()));

					rootView.findViewById(R.id.historical_title).setVisibility(View.VISIBLE);
					rootView.findViewById(R.id.historical_values).setVisibility(View.VISIBLE);
				}

			} else {
				// For other days the historical section is always hidden.
				rootView.findViewById(R.id.historical_title).setVisibility(View.GONE);
				rootView.findViewById(R.id.historical_values).setVisibility(View.GONE);
			}

			// On phones the scroll view is reset to the top, so a new date starts from the
			// beginning of the details.
			if (!DeviceUtils.isTablet())
				rootView.findViewById(R.id.details_layout).scrollTo(0, 0);

		} catch (Exception e) {
			// A failure anywhere above lands here; views that were already written keep their new
			// values, and the rest keep their previous contents.
			e.printStackTrace();
		}

	}
}
