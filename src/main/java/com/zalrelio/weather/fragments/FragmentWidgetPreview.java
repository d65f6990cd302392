/*
 * Renders a live preview of the home-screen weather widget inside a fragment, using the same
 * layouts and the same colour, alpha, font and icon-style options the widget itself uses. The
 * caller sets the style fields through the setters, then onCreateView reads the fragment
 * arguments, picks a layout resource and draws it once from whatever data the per-city data
 * instance already holds. If cached data reloads, or a fetch later reports success through
 * DataListener, redrawLayout posts a full rebuild on the fragment's Handler. updateLayout serves
 * the weather layouts (widgetLINES 1 to 3), and updateLayoutSimpleClock serves the two clock
 * layouts (4 and 5). Both fill time, date, alarm and weather views first, then tint every text and
 * icon.
 */
package com.zalrelio.weather.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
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

import com.zalrelio.weather.app.R;
import com.zalrelio.weather.widget.WidgetFavActivity4x3;

import e.c.b.a.c_2;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Style setters must be called before the fragment creates its view, because onCreateView reads
 * mUseGradient, mRoundCorner and mFontType to pick the layout; later changes only show after
 * redrawLayout rebuilds the view.
 */
public class FragmentWidgetPreview extends Fragment {

	/**
	 * Format for 12 hour mode times
	 */
	private static final String FORMAT_12_HOURS = "h:mm";

	/**
	 * Format for 24 hour mode times
	 */
	private static final String FORMAT_24_HOURS = "kk:mm";

	/**
	 * Simple class name, usable as a log tag.
	 */
	public static String TAG = FragmentWidgetPreview.class.getSimpleName();
	/**
	 * City name shown on the widget; its hashCode also forms the data-instance key, so
	 * onCreateView and redrawLayout must see the same value to reach the same data.
	 */
	String mCitiy;
	String mCountryCode;
	String mTimeZone;
	/**
	 * When non-null, replaces the timezone argument in both update methods; it only affects the
	 * calendar and clock when mLocType is 4.
	 */
	String mNewTimeZone;
	private LayoutInflater mInflater;
	/**
	 * Created in onCreateView on the thread that builds the view, so redrawLayout can post UI work
	 * back to that thread from a data callback.
	 */
	private Handler mHandler;
	/**
	 * Defaults select a rounded, gradient layout with a separator and a plain top bar until the
	 * setters change them.
	 */
	boolean mUseGradient = true;
	boolean mDarkTopBar = false;
	boolean mSeparatorBar = true;
	boolean mRoundCorner = true;
	/**
	 * Only the value 1 has an effect: it switches text to the larger bigger_widget_* pixel
	 * dimensions on Jelly Bean and later.
	 */
	int mFontSize;
	/**
	 * Icon style 1 to 4 selects no prefix, "white_", "flat_" or "real_" on drawable names;
	 * onCreateView overwrites it from the colorICOStyle argument.
	 */
	int mColorIcoStyle;
	int mBackgroundColor = Color.WHITE;
	/**
	 * These three alpha fields are 0..255 and are shifted into the top byte of an ARGB colour, so
	 * values above 255 would spill past that byte.
	 */
	int mBackgroundAlpha = 255;
	int mTextAlpha = 255;
	int mIconsAlpha = 255;
	/**
	 * Index into WidgetFavActivity4x3.Widget_clock_format, whose entry is passed as the DateUtils
	 * flags for the date line.
	 */
	int mClockDateFormat;
	int mTextColor = Color.WHITE;
	/**
	 * 1 shows only the five-day strip, 2 shows current and next-hour conditions, 3 shows both, and
	 * 4 and 5 select the two clock layouts.
	 */
	int mWidgetLINES;
	int mFontType;
	/**
	 * Location type from the arguments; the value 4 makes the clock and forecast lookups use the
	 * location's own timezone instead of the device default.
	 */
	int mLocType;
	boolean mDisplayNextAlarm;

	/**
	 * @param context
	 *            to access to system services.
	 * @return true is 24 hour mode is used.
	 */
	private static boolean is24HourMode(final Context context) {
		return DateFormat.is24HourFormat(context);
	}

	/**
	 * Fills a weather layout (widgetLINES 1 to 3): background and top bar, clock, date or alarm,
	 * then current, next-hour and five-day weather read from wData by date criteria, and finally
	 * the text colour, icon alpha and font size. Any failure while reading weather abandons only
	 * the weather fields; the tinting steps that follow still run.
	 */
	private void updateLayout(View updateView, c_2 wData, int mColorIcoStyle, int mWidgetLINES,
							  int locType, String timeZone, String mCitiy, String mCountryCode, String locName) {
		// The setter value wins over the argument, so a preview can be switched to another
		// timezone without rebuilding the arguments.
		if (mNewTimeZone != null) {
			timeZone = mNewTimeZone;
		}

		// Forces the content area visible and hides the reload indicator, because a preview always
		// shows content, even when no data is loaded yet.
		updateView.findViewById(R.id.core).setVisibility(View.VISIBLE);
		updateView.findViewById(R.id.reload).setVisibility(View.GONE);

		// Rounded layouts get a drawable only when the dark bar is on; square layouts instead get
		// a flat colour, which is transparent (0) when the dark bar is off.
		if (mRoundCorner) {
			if (mDarkTopBar) {
				updateView.findViewById(R.id.widget_top_bar).setBackgroundResource(R.drawable.widget_rounded_top_bar);
			}
		} else {
			int trasparencyTopbar = 0;
			// A fully transparent background still yields an opaque black bar, so the dark top bar
			// stays visible; any other alpha gives black at the background's alpha, e.g. 128 gives
			// 0x80000000.
			if (mBackgroundAlpha == 0) {
				trasparencyTopbar = Color.BLACK;
			} else {
				trasparencyTopbar = (mBackgroundAlpha) << 24 | (0x000000);
			}
			updateView.findViewById(R.id.widget_top_bar).setBackgroundColor(mDarkTopBar ? trasparencyTopbar : 0);
		} // END ROUND CORNER

		SharedPreferences global_prefs = androidx.preference.d_2.a(getActivity());
		// Replaces the colour's alpha byte with mBackgroundAlpha: white 0xFFFFFFFF with alpha 128
		// gives 0x80000000 | 0x00FFFFFF = 0x80FFFFFF.
		int backgroundAlpha = (mBackgroundAlpha) << 24 | (0x000000);
		int backgroundColor = ((mBackgroundColor) & 0x00FFFFFF) | backgroundAlpha;

		// The rounded solid layout tints rounded_background, the rounded gradient layout tints
		// backcol, and square layouts always tint square_background and also reveal backcol for
		// gradients.
		if (mRoundCorner) {
			if (!mUseGradient) {
				((ImageView) updateView.findViewById(R.id.rounded_background)).setColorFilter(backgroundColor);

				// setImageAlpha exists from API 16; older devices fall back to the deprecated
				// setAlpha(int) with the same 0..255 value.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					((ImageView) updateView.findViewById(R.id.rounded_background)).setImageAlpha(mBackgroundAlpha);
				} else {
					((ImageView) updateView.findViewById(R.id.rounded_background)).setAlpha(mBackgroundAlpha);
				}
			} else {
				updateView.findViewById(R.id.backcol).setVisibility(View.VISIBLE);
				((ImageView) updateView.findViewById(R.id.backcol)).setColorFilter(backgroundColor);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					((ImageView) updateView.findViewById(R.id.backcol)).setImageAlpha(mBackgroundAlpha);
				} else {
					((ImageView) updateView.findViewById(R.id.backcol)).setAlpha(mBackgroundAlpha);
				}
			}
		} else {
			if (mUseGradient) {
				updateView.findViewById(R.id.backcol).setVisibility(View.VISIBLE);
			}
			((ImageView) updateView.findViewById(R.id.square_background)).setColorFilter(backgroundColor);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				((ImageView) updateView.findViewById(R.id.square_background)).setImageAlpha(mBackgroundAlpha);
			} else {
				((ImageView) updateView.findViewById(R.id.square_background)).setAlpha(mBackgroundAlpha);
			}
		}

		boolean isCountryUSA = false;
		try {
			// Region check that only decides the order of high and low temperatures below; on any
			// failure it stays false, giving the low-first order.
			isCountryUSA = getResources().getConfiguration().locale.getCountry().equals("US");
		} catch (Exception e) {}

		// ------------ TIME
		// 1) AM/PM or 24 hour mode
		final String[] amPmStrings = new DateFormatSymbols().getAmPmStrings();
		final String timeFormat = is24HourMode(getActivity()) ? FORMAT_24_HOURS : FORMAT_12_HOURS;
		String amString = amPmStrings[0].toLowerCase();
		String pmString = amPmStrings[1].toLowerCase();
		Calendar lCalendar = Calendar.getInstance();
		// Only location type 4 reads the clock in the location's timezone; e.g. "Europe/Paris"
		// shifts the hour, AM/PM and date shown, while other types use the device zone.
		if (locType == 4) {
			lCalendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
		}
		CharSequence time = DateFormat.format(timeFormat, lCalendar);
		// AM/PM is taken from the same calendar as the time, so a type-4 location can show "pm"
		// while the device clock is still in the morning.
		final boolean am = (lCalendar.get(Calendar.AM_PM) == Calendar.AM);
		if (!is24HourMode(getActivity())) {
			pmString = am ? amString : pmString;
		} else
			pmString = "";

		// 2) text time
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// TextClock, available from API 17, ticks by itself and only needs a zone id; older
			// devices get a one-off formatted string that does not update.
			String id = TimeZone.getDefault().getID();
			if (locType == 4) {
				id = timeZone;
			}
			((TextClock) updateView.findViewById(R.id.time)).setTimeZone(id);
		} else {
			((TextView) updateView.findViewById(R.id.time)).setText(time);
		}

		// 3) alarm next
		String alarm = null;
		// The next alarm comes from the system setting; an exception or a disabled option leaves
		// it null, which hides the alarm row below.
		if (mDisplayNextAlarm) {
			try {
				alarm = Settings.System.getString(getActivity().getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED);
			} catch (Exception e) {}
		} else {
			alarm = null;
		}
		// The date text is the same in both branches; only the alarm row's visibility and text
		// differ.
		if (alarm == null || alarm.equals("")) {
			updateView.findViewById(R.id.alarm).setVisibility(View.GONE);
			String date = DateUtils.formatDateTime(getContext(), lCalendar.getTimeInMillis(),
					WidgetFavActivity4x3.Widget_clock_format[mClockDateFormat]);
			((TextView) updateView.findViewById(R.id.cur_date)).setText(date);
		} else {
			((TextView) updateView.findViewById(R.id.next_alarm)).setText(alarm);
			updateView.findViewById(R.id.alarm).setVisibility(View.VISIBLE);
			String date = DateUtils.formatDateTime(getContext(), lCalendar.getTimeInMillis(),
					WidgetFavActivity4x3.Widget_clock_format[mClockDateFormat]);
			((TextView) updateView.findViewById(R.id.cur_date)).setText(date);
		}

		// 4) AM/PM
		if (!pmString.equals("")) {
			((TextView) updateView.findViewById(R.id.ampm)).setText(pmString);
			updateView.findViewById(R.id.ampm).setVisibility(View.VISIBLE);
		} else {
			((TextView) updateView.findViewById(R.id.ampm)).setText("");
			updateView.findViewById(R.id.ampm).setVisibility(View.GONE);
		}

		try {
			((TextView) updateView.findViewById(R.id.city)).setText(mCitiy + ", " + mCountryCode);

			// A missing "metric" preference means metric units, and the choice picks which value
			// keys (celsius or fahrenheit, metric or english) are requested.
			final boolean isMetric = global_prefs.getBoolean("metric", true);
			int settings_wind_speed_type = global_prefs.getInt("settings_wind_speed_type", -1);
			// The default -1 means no explicit choice: metric users get speed type 1 and others
			// type 2, which are passed on to getSpeedFormatted.
			if (settings_wind_speed_type == -1) {
				if (isMetric)
					settings_wind_speed_type = 1;
				else
					settings_wind_speed_type = 2;
			}

			// All forecast lookups below use the calendar returned here instead of lCalendar, so
			// the day, hour, month and year in every criteria map come from it.
			Calendar calendarRequested = wData.checkPossibleDatesRetrieval(lCalendar);
			int day = calendarRequested.get(Calendar.DATE);
			int hour = calendarRequested.get(Calendar.HOUR_OF_DAY);
			int mon = calendarRequested.get(Calendar.MONTH) + 1;
			int year = calendarRequested.get(Calendar.YEAR);

			// Three criteria maps: hourly lookups match year, month, day and hour and fall back to
			// the same keys without the hour, while daily lookups use the date_* keys. Month is
			// stored 1-based, e.g. Calendar.MARCH (2) becomes "3".
			HashMap<String, String> critery_date = new HashMap<String, String>();
			critery_date.put("fcttime_year", String.valueOf(year));
			critery_date.put("fcttime_month", String.valueOf(mon));
			critery_date.put("fcttime_mday", String.valueOf(day));
			critery_date.put("fcttime_hour", String.valueOf(hour));
			HashMap<String, String> critery_date_no_hour = new HashMap<String, String>();
			critery_date_no_hour.put("fcttime_year", String.valueOf(year));
			critery_date_no_hour.put("fcttime_month", String.valueOf(mon));
			critery_date_no_hour.put("fcttime_mday", String.valueOf(day));
			HashMap<String, String> critery_date_forecast10day = new HashMap<String, String>();
			critery_date_forecast10day.put("date_day", String.valueOf(day));
			critery_date_forecast10day.put("date_month", String.valueOf(mon));
			critery_date_forecast10day.put("date_year", String.valueOf(year));

			// Daily high and low for the requested date come from "forecast10day" with no fallback
			// criteria.
			String max = wData.getWeatherValueByCriteria("forecast10day",
					isMetric ? "high_celsius" : "high_fahrenheit",
					critery_date_forecast10day,
					null);
			String min = wData.getWeatherValueByCriteria("forecast10day",
					isMetric ? "low_celsius" : "low_fahrenheit",
					critery_date_forecast10day,
					null);

			// US regions show high first and others low first, e.g. "25 | 14" against "14 | 25"
			// after getTempFormatted formats each value.
			if (isCountryUSA) {
				((TextView) updateView.findViewById(R.id.min_max_temp)).setText(c_2.getTempFormatted(max, isMetric) + " | "
						+ c_2.getTempFormatted(min, isMetric));
			} else {
				((TextView) updateView.findViewById(R.id.min_max_temp)).setText(c_2.getTempFormatted(min, isMetric) + " | "
						+ c_2.getTempFormatted(max, isMetric));
			}

			// Icon name for the requested hour, falling back to the "observation" icon when the
			// hourly lookup returns null.
			String temperatureC = wData.getWeatherValueByCriteria("hourly10day",
					"icon",
					critery_date,
					critery_date_no_hour);

			if (temperatureC == null) {
				temperatureC = wData.getWeatherValue("observation", "icon");
			}

			// Default sunrise and sunset from "astronomy"; parseInt throws on a null or
			// non-numeric value, which jumps to the outer catch and leaves all remaining weather
			// views untouched.
			int sunset_hour = Integer.parseInt(wData.getWeatherValue("astronomy",
					"sunset_hour"));
			int sunset_minute = Integer.parseInt(wData.getWeatherValue("astronomy",
					"sunset_minute"));
			int sunrise_hour = Integer.parseInt(wData.getWeatherValue("astronomy",
					"sunrise_hour"));
			int sunrise_minute = Integer.parseInt(wData.getWeatherValue("astronomy",
					"sunrise_minute"));
			// Optional per-day overrides: when "cal_sunrise_hour" is a comma list such as "6,6,7"
			// and the day index is 2, sunrise hour becomes 7; an index of -1 keeps the defaults,
			// and any parse or index error keeps whatever was already set.
			try {
				int day_index = 0;
				String actual_hours = wData.getWeatherValue("astronomy",
						"cal_sunrise_hour");
				String actual_minutes = wData.getWeatherValue("astronomy",
						"cal_sunrise_minute");
				if (!actual_hours.equals("")) {
					day_index = c_2.getDiffDaysFromFirstWundergroundDay(calendarRequested, wData, locName);
					if (day_index != -1) {
						sunrise_hour = Integer.parseInt(actual_hours.split(",")[day_index]);
						sunrise_minute = Integer.parseInt(actual_minutes.split(",")[day_index]);
					}
				}

				actual_hours = wData.getWeatherValue("astronomy", "cal_sunset_hour");
				actual_minutes = wData.getWeatherValue("astronomy", "cal_sunset_minute");
				// day_index is still 0 when the sunrise list was empty, so a non-empty sunset list
				// is then read at its first entry.
				if (!actual_hours.equals("") && day_index != -1) {
					sunset_hour = Integer.parseInt(actual_hours.split(",")[day_index]);
					sunset_minute = Integer.parseInt(actual_minutes.split(",")[day_index]);
				}
			} catch (Exception e) {}

			// The night test uses the requested time and the sunrise and sunset pair chosen above,
			// and the icon name is passed through the night or day mapping before the drawable
			// lookup.
			boolean isnight = c_2.isNight(calendarRequested, sunrise_hour, sunrise_minute, sunset_hour, sunset_minute);

			if (isnight) {
				temperatureC = c_2.getForecaNightIco(temperatureC);
			} else {
				temperatureC = c_2.getForecaDayIco(temperatureC);
			}

			int resourceID = 0;
			// Styles outside 1 to 4 leave resourceID at 0, which skips setting the current icon
			// and description below.
			switch (mColorIcoStyle) {
				case 1:
					resourceID = c_2.getDrawableResouceByIdentifier(getActivity(), temperatureC);
					break;
				case 2:
					resourceID = c_2.getDrawableResouceByIdentifier(getActivity(), "white_" + temperatureC);
					break;
				case 3:
					resourceID = c_2.getDrawableResouceByIdentifier(getActivity(), "flat_" + temperatureC);
					break;
				case 4:
					resourceID = c_2.getDrawableResouceByIdentifier(getActivity(), "real_" + temperatureC);
					break;
			}

			// time_layout, which holds current conditions and the next-hour forecast, is shown
			// only for the 2-line and 3-line widgets.
			if (mWidgetLINES == 2 || mWidgetLINES == 3) {
				updateView.findViewById(R.id.time_layout).setVisibility(View.VISIBLE);
			} else {
				updateView.findViewById(R.id.time_layout).setVisibility(View.GONE);
			}

			if (mWidgetLINES == 2 || mWidgetLINES == 3) {
				// The description is written only together with a found drawable, so an unknown
				// icon name leaves both views as inflated.
				if (resourceID > 0) {
					((ImageView) updateView.findViewById(R.id.ico)).setImageResource(resourceID);
					((TextView) updateView.findViewById(R.id.weather_txt)).setText(c_2.getShortWeatherDescFromID(getActivity(), temperatureC));
				}

				String temperature_temp = wData.getWeatherValueByCriteria("hourly10day",
						isMetric ? "temp_metric" : "temp_english",
						critery_date,
						critery_date_no_hour);

				// The current temperature falls back to the observed value; a null from both is
				// shown as the text "null°".
				if (temperature_temp == null) {
					temperature_temp = wData.getWeatherValue("observation", isMetric ? "temp_c" : "temp_f");
				}

				((TextView) updateView.findViewById(R.id.temp)).setText((temperature_temp) + "°");

				String direction = wData.getWeatherValueByCriteria("hourly10day",
						"wdir_dir",
						critery_date,
						critery_date_no_hour);

				// The wind direction falls back to the observed direction before being shortened
				// by getShortWindDir.
				if (direction == null) {
					direction = wData.getWeatherValue("observation", "wind_dir");
				}

				direction = c_2.getShortWindDir(getActivity(), direction);

				String speed = wData.getWeatherValueByCriteria("hourly10day",
						isMetric ? "wspd_metric" : "wspd_english",
						critery_date,
						critery_date_no_hour);

				// Speed has no observation fallback; getSpeedFormatted receives the raw hourly
				// value, the unit flag and the speed type chosen above.
				speed = c_2.getSpeedFormatted(getActivity(), speed, isMetric, settings_wind_speed_type);

				((TextView) updateView.findViewById(R.id.wind)).setText(getString(R.string.wind) + ": " + direction + " " + speed);

				String feel = wData.getWeatherValueByCriteria("hourly10day",
						isMetric ? "feelslike_metric" : "feelslike_english",
						critery_date,
						critery_date_no_hour);

				if (feel == null) {
					feel = wData.getWeatherValue("observation", isMetric ? "feelslike_c" : "feelslike_f");
				}

				// With neither hourly nor observed feels-like data, the line is cleared rather
				// than left with its inflated text.
				if (feel == null) {
					((TextView) updateView.findViewById(R.id.feel)).setText("");
				} else {
					((TextView) updateView.findViewById(R.id.feel)).setText(getString(R.string.sensation) + ": "
							+ c_2.getTempFormatted(feel, isMetric));
				}
			} // END IF LINES == 2 || LINES == 3

			// FOR 2 LINES AND 3 LINES
			if (mWidgetLINES == 2 || mWidgetLINES == 3) {
				// calendarRequested has not changed since it was first read, so these reads give
				// the same day, hour, month and year as above.
				day = calendarRequested.get(Calendar.DATE);
				hour = calendarRequested.get(Calendar.HOUR_OF_DAY);
				mon = calendarRequested.get(Calendar.MONTH) + 1;
				year = calendarRequested.get(Calendar.YEAR);
				// Day-only criteria, without an hour, used as the broader search scope in the
				// retry below.
				final HashMap<String, String> copyCriteria_date = new HashMap<String, String>();

				copyCriteria_date.put("fcttime_year", String.valueOf(year));
				copyCriteria_date.put("fcttime_month", String.valueOf(mon));
				copyCriteria_date.put("fcttime_mday", String.valueOf(day));

				// values filled in by the next forecast search
				HashMap<String, String> copyCriteria_date2 = new HashMap<String, String>();
				copyCriteria_date2.put("icon", "");
				copyCriteria_date2.put("fcttime_hour", "");
				copyCriteria_date2.put("temp_metric", "");
				copyCriteria_date2.put("temp_english", "");
				// A second map with the same empty keys, so the two searches (last argument false
				// and then true) write to separate maps and can be compared.
				HashMap<String, String> copyCriteria_date2_check = new HashMap<String, String>(copyCriteria_date2);

				// Both searches start from the current hour's criteria and the current icon.
				// Afterwards the code reads "icon", "fcttime_hour" and the temperature keys back
				// from the two maps, treating an empty icon as nothing found.
				wData.getNextForecastByCriteria("hourly10day",
						"icon",
						critery_date,
						temperatureC,
						copyCriteria_date2,
						copyCriteria_date,
						false);

				wData.getNextForecastByCriteria("hourly10day",
						"icon",
						critery_date,
						temperatureC,
						copyCriteria_date2_check,
						copyCriteria_date,
						true);

				// When the first search found an icon, the second map's result is preferred
				// whenever its icon is non-empty.
				String chc_icon_c = copyCriteria_date2.get("icon");
				if (chc_icon_c != null && !chc_icon_c.equals("")) {
					if (!copyCriteria_date2_check.get("icon").equals(""))
						copyCriteria_date2 = copyCriteria_date2_check;

					chc_icon_c = copyCriteria_date2.get("icon");
				} else {
					// Retry with the day-only criteria as the search base. The hour check below
					// then discards results earlier than the requested hour, e.g. a found hour of
					// 9 when it is 15; an unparsable hour keeps the icon.
					wData.getNextForecastByCriteria("hourly10day",
							"icon",
							copyCriteria_date,
							temperatureC,
							copyCriteria_date2,
							copyCriteria_date,
							false);

					wData.getNextForecastByCriteria("hourly10day",
							"icon",
							copyCriteria_date,
							temperatureC,
							copyCriteria_date2_check,
							copyCriteria_date,
							true);

					if (!copyCriteria_date2_check.get("icon").equals(""))
						copyCriteria_date2 = copyCriteria_date2_check;
					chc_icon_c = copyCriteria_date2.get("icon");
					try {
						if (Integer.parseInt(copyCriteria_date2.get("fcttime_hour")) < hour) // the found hour has already passed
							chc_icon_c = null;
					} catch (Exception e) {}
				}

				// With an icon found, the next-event row shows that hour's icon and temperature;
				// otherwise the else branch shows the rest-of-day summary.
				int searched_hour = 0;
				if (chc_icon_c != null && !chc_icon_c.equals("")) {
					String hour_forecast = copyCriteria_date2.get("fcttime_hour");
					searched_hour = Integer.parseInt(hour_forecast);
					// Same date and timezone as the requested calendar but moved to the found
					// hour, so the day or night icon matches that hour's light, e.g. 21:00 after a
					// 20:15 sunset gives the night icon.
					final Calendar calendarPossibility = Calendar.getInstance(calendarRequested.getTimeZone());
					calendarPossibility.setTime(calendarRequested.getTime());
					calendarPossibility.set(Calendar.HOUR_OF_DAY, searched_hour);
					isnight = c_2.isNight(calendarPossibility, sunrise_hour, sunrise_minute, sunset_hour, sunset_minute);

					if (isnight) {
						chc_icon_c = c_2.getForecaNightIco(chc_icon_c);
					} else {
						chc_icon_c = c_2.getForecaDayIco(chc_icon_c);
					}

					resourceID = 0;
					switch (mColorIcoStyle) {
						case 1:
							resourceID = c_2.getDrawableResouceByIdentifier(getActivity(), chc_icon_c);
							break;
						case 2:
							resourceID = c_2.getDrawableResouceByIdentifier(getActivity(), "white_" + chc_icon_c);
							break;
						case 3:
							resourceID = c_2.getDrawableResouceByIdentifier(getActivity(), "flat_" + chc_icon_c);
							break;
						case 4:
							resourceID = c_2.getDrawableResouceByIdentifier(getActivity(), "real_" + chc_icon_c);
							break;
					}
					// The temperature comes from the same map as the chosen icon, in the unit
					// picked by isMetric.
					String temperature = copyCriteria_date2.get(isMetric ? "temp_metric" : "temp_english");
					// The "#1" placeholder in from_x_hour is replaced with the formatted found
					// hour; view or parse errors are only printed, so the rest of the layout still
					// fills.
					try {
						if (resourceID > 0) {
							((ImageView) updateView.findViewById(R.id.next_ico)).setImageResource(resourceID);
						}
						((TextView) updateView.findViewById(R.id.next_event_time)).setText(getActivity().getString(R.string.from_x_hour).replaceAll("#1",
								c_2.getFormattedHour(getActivity(), Integer.parseInt(hour_forecast), 0)));
						((TextView) updateView.findViewById(R.id.next_event)).setText(temperature + "° " + c_2.getShortWeatherDescFromID(getActivity(), chc_icon_c));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}// END COMPILE NEXT HOUR FORECAST
				else {
					// Fallback summary: the day's high temperature and the current icon
					// description, labelled "remainder of day" before 19:00 and "remainder of
					// evening" from 19:00 on.
					String max_next = wData.getWeatherValueByCriteria("forecast10day",
							isMetric ? "high_celsius" : "high_fahrenheit",
							critery_date_forecast10day,
							null);
					try {
						// resourceID here still holds the current-conditions drawable from the
						// first icon switch, so next_ico repeats the current icon.
						if (resourceID > 0) {
							((ImageView) updateView.findViewById(R.id.next_ico)).setImageResource(resourceID);
						}
						((TextView) updateView.findViewById(R.id.next_event_time)).setText(hour < 19 ? getActivity().getString(R.string.remainder_of_day) : getActivity()
								.getString(R.string.remainder_of_evening));
						((TextView) updateView.findViewById(R.id.next_event)).setText(max_next + "° " + c_2.getShortWeatherDescFromID(getActivity(), temperatureC));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}// END IF LINES == 2 || LINES == 3
			// The five-day strip appears for the 1-line and 3-line widgets; its separator is shown
			// only for 3 lines with the separator option on.
			if (mWidgetLINES == 1 || mWidgetLINES == 3) {
				updateView.findViewById(R.id.five_days_layout).setVisibility(View.VISIBLE);
				updateView.findViewById(R.id.five_days_sep).setVisibility(mWidgetLINES == 1 || !mSeparatorBar ? View.GONE : View.VISIBLE);
				// Fills five slots starting with the requested date itself; each pass reads the
				// date from calendarRequested and then moves it one day forward.
				for (int dayOffset = 0; dayOffset < 5; dayOffset++) {
					day = calendarRequested.get(Calendar.DATE);
					mon = calendarRequested.get(Calendar.MONTH) + 1;
					year = calendarRequested.get(Calendar.YEAR);

					// The daily criteria map is reused and overwritten each pass, so after the
					// loop it holds the fifth day, not the requested one.
					critery_date_forecast10day.put("date_day", String.valueOf(day));
					critery_date_forecast10day.put("date_month", String.valueOf(mon));
					critery_date_forecast10day.put("date_year", String.valueOf(year));

					String maxT_0 = wData.getWeatherValueByCriteria("forecast10day",
							isMetric ? "high_celsius" : "high_fahrenheit",
							critery_date_forecast10day,
							null);
					String minT_0 = wData.getWeatherValueByCriteria("forecast10day",
							isMetric ? "low_celsius" : "low_fahrenheit",
							critery_date_forecast10day,
							null);

					String day_label = c_2.getShortDayName(day, mon, year);
					String days_ico = wData.getWeatherValueByCriteria("forecast10day",
							"icon",
							critery_date_forecast10day,
							null);

					// Style 1 and any value outside 2 to 4 use the bare icon name; unlike the
					// current icon, the strip sets the resulting id without checking for 0.
					switch (mColorIcoStyle) {
						case 1:
							break;
						case 2:
							days_ico = "white_" + days_ico;
							break;
						case 3:
							days_ico = "flat_" + days_ico;
							break;
						case 4:
							days_ico = "real_" + days_ico;
							break;
					}

					int res_ico = c_2.getDrawableResouceByIdentifier(getActivity(), days_ico);

					int day_weather = 0, ico_weather = 0, temp_weather = 0;
					// Maps the loop offset to that slot's day, icon and temperature view ids;
					// offsets 0 to 4 are the only values the loop produces.
					switch (dayOffset) {
						case 0:
							day_weather = R.id.day_0;
							ico_weather = R.id.ico_0;
							temp_weather = R.id.temp_0;
							break;
						case 1:
							day_weather = R.id.day_1;
							ico_weather = R.id.ico_1;
							temp_weather = R.id.temp_1;
							break;
						case 2:
							day_weather = R.id.day_2;
							ico_weather = R.id.ico_2;
							temp_weather = R.id.temp_2;
							break;
						case 3:
							day_weather = R.id.day_3;
							ico_weather = R.id.ico_3;
							temp_weather = R.id.temp_3;
							break;
						case 4:
							day_weather = R.id.day_4;
							ico_weather = R.id.ico_4;
							temp_weather = R.id.temp_4;
							break;

					}

					((TextView) updateView.findViewById(day_weather)).setText(day_label.toUpperCase());
					// Same regional order as the summary line: US gives "25° | 14°" for high 25
					// and low 14, and other regions give "14° | 25°".
					if (isCountryUSA)
						((TextView) updateView.findViewById(temp_weather)).setText(maxT_0 + "° | " + minT_0 + "°");
					else
						((TextView) updateView.findViewById(temp_weather)).setText(minT_0 + "° | " + maxT_0 + "°");
					((ImageView) updateView.findViewById(ico_weather)).setImageResource(res_ico);

					// Advancing here is what moves the next pass to the following day; month and
					// year roll over through Calendar, e.g. 31 Jan plus one day is 1 Feb.
					calendarRequested.add(Calendar.DATE, 1);
				}

			} else {
				updateView.findViewById(R.id.five_days_layout).setVisibility(View.GONE);
				updateView.findViewById(R.id.five_days_sep).setVisibility(View.GONE);
			}
		} catch (Exception e) {

		}

		// Text colour gets its alpha the same way as the background: white with text alpha 200
		// gives 0xC8FFFFFF.
		int textColorAlpha = (mTextAlpha) << 24 | (0x000000);
		int textColor = ((mTextColor) & 0x00FFFFFF) | textColorAlpha;
		// Recolours every TextView under widget_background, then applies the same colour as a
		// filter on the reload, info and settings icons, which are ImageViews and so are not
		// reached by the recursion.
		deepChangeTextColor((LinearLayout) updateView.findViewById(R.id.widget_background), textColor);
		((ImageView) updateView.findViewById(R.id.showReloadInfo)).setColorFilter(textColor);
		((ImageView) updateView.findViewById(R.id.reloadImg)).setColorFilter(textColor);
		((ImageView) updateView.findViewById(R.id.settings)).setColorFilter(textColor);

		// Converts the 0..255 icon alpha to the 0..1 float View.setAlpha expects, e.g. 128 gives
		// about 0.502 and 255 gives exactly 1.0.
		float f_iconsAlpha = 1.0f;
		if (mIconsAlpha == 255)
			f_iconsAlpha = 1.0f;
		else
			f_iconsAlpha = 1.0f * mIconsAlpha / 255.0f;

		// findViewById returns null for ids a layout lacks, so optional views are wrapped in try
		// blocks, while ico and alarm are set without one.
		try {
			updateView.findViewById(R.id.ico_0).setAlpha(f_iconsAlpha);
			updateView.findViewById(R.id.ico_1).setAlpha(f_iconsAlpha);
			updateView.findViewById(R.id.ico_2).setAlpha(f_iconsAlpha);
			updateView.findViewById(R.id.ico_3).setAlpha(f_iconsAlpha);
			updateView.findViewById(R.id.ico_4).setAlpha(f_iconsAlpha);
		} catch (Exception e) {

		}
		updateView.findViewById(R.id.ico).setAlpha(f_iconsAlpha);
		try {
			updateView.findViewById(R.id.next_ico).setAlpha(f_iconsAlpha);
		} catch (Exception e) {

		}
		updateView.findViewById(R.id.alarm).setAlpha(f_iconsAlpha);
		try {
			updateView.findViewById(R.id.showReloadInfo).setAlpha(f_iconsAlpha);
		} catch (Exception e) {

		}
		try {
			updateView.findViewById(R.id.reloadImg).setAlpha(f_iconsAlpha);
		} catch (Exception e) {

		}
		try {
			updateView.findViewById(R.id.settings).setAlpha(f_iconsAlpha);
		} catch (Exception e) {

		}

		try {
			// Large-font mode (mFontSize 1, API 16 and up) sets each text view to a fixed pixel
			// size from resources, overriding the sizes in the layout XML.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && mFontSize == 1) {
				((TextView) updateView.findViewById(R.id.ampm)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_small));
				((TextView) updateView.findViewById(R.id.day_0)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_small));
				((TextView) updateView.findViewById(R.id.temp_0)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_small));
				((TextView) updateView.findViewById(R.id.day_1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_small));
				((TextView) updateView.findViewById(R.id.temp_1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_small));
				((TextView) updateView.findViewById(R.id.day_2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_small));
				((TextView) updateView.findViewById(R.id.temp_2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_small));
				((TextView) updateView.findViewById(R.id.day_3)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_small));
				((TextView) updateView.findViewById(R.id.temp_3)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_small));
				((TextView) updateView.findViewById(R.id.day_4)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_small));
				((TextView) updateView.findViewById(R.id.temp_4)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_small));
				((TextView) updateView.findViewById(R.id.weather_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_weather_text_size));
				((TextView) updateView.findViewById(R.id.temp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_temp_text_size));
				((TextView) updateView.findViewById(R.id.city)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_size));
				((TextView) updateView.findViewById(R.id.min_max_temp)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_size));
				((TextView) updateView.findViewById(R.id.cur_date)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_size));
				((TextView) updateView.findViewById(R.id.next_alarm)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_size));
				((TextView) updateView.findViewById(R.id.next_event_time)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_size));
				((TextView) updateView.findViewById(R.id.next_event)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_size));
				((TextView) updateView.findViewById(R.id.feel)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_size));
				((TextView) updateView.findViewById(R.id.wind)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_size));
				((TextView) updateView.findViewById(R.id.info_line)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_size));
				((TextView) updateView.findViewById(R.id.time)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_time));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills a clock layout (widgetLINES 4 or 5): the same background, time, date, alarm and AM/PM
	 * steps as updateLayout, followed only by the current icon, description and temperature. There
	 * is no next-hour forecast or five-day strip.
	 */
	private void updateLayoutSimpleClock(View updateView, c_2 wData, int mColorIcoStyle,
										 int mWidgetLINES, int locType, String timeZone, String mCitiy, String mCountryCode, String locName) {
		// Core is made visible here too, but this method never touches a reload view.
		updateView.findViewById(R.id.core).setVisibility(View.VISIBLE);
		if (mNewTimeZone != null) {
			timeZone = mNewTimeZone;
		}

		SharedPreferences global_prefs = androidx.preference.d_2.a(getActivity());
		int backgroundAlpha = (mBackgroundAlpha) << 24 | (0x000000);
		int backgroundColor = ((mBackgroundColor) & 0x00FFFFFF) | backgroundAlpha;

		// Background tinting follows the same rounded, square and gradient rules as in
		// updateLayout.
		if (mRoundCorner) {
			if (!mUseGradient) {
				((ImageView) updateView.findViewById(R.id.rounded_background)).setColorFilter(backgroundColor);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					((ImageView) updateView.findViewById(R.id.rounded_background)).setImageAlpha(mBackgroundAlpha);
				} else {
					((ImageView) updateView.findViewById(R.id.rounded_background)).setAlpha(mBackgroundAlpha);
				}
			} else {
				updateView.findViewById(R.id.backcol).setVisibility(View.VISIBLE);
				((ImageView) updateView.findViewById(R.id.backcol)).setColorFilter(backgroundColor);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					((ImageView) updateView.findViewById(R.id.backcol)).setImageAlpha(mBackgroundAlpha);
				} else {
					((ImageView) updateView.findViewById(R.id.backcol)).setAlpha(mBackgroundAlpha);
				}
			}
		} else {
			if (mUseGradient) {
				updateView.findViewById(R.id.backcol).setVisibility(View.VISIBLE);
			}
			((ImageView) updateView.findViewById(R.id.square_background)).setColorFilter(backgroundColor);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				((ImageView) updateView.findViewById(R.id.square_background)).setImageAlpha(mBackgroundAlpha);
			} else {
				((ImageView) updateView.findViewById(R.id.square_background)).setAlpha(mBackgroundAlpha);
			}
		}

		// Region check kept for parity with updateLayout; this method shows no temperature pair,
		// so the result decides nothing here.
		boolean US_country = false;
		try {
			Configuration config = getResources().getConfiguration();
			Locale locale = config.locale;
			String countryCodeRegion = locale.getCountry();
			US_country = countryCodeRegion.equals("US") ? true : false;
		} catch (Exception e) {}

		// ------------ TIME
		// 1) AM/PM or 24 hour mode
		final String[] amPmStrings = new DateFormatSymbols().getAmPmStrings();
		// The time and AM/PM logic matches updateLayout, including the zone switch for location
		// type 4.
		final String timeFormat = is24HourMode(getActivity()) ? FORMAT_24_HOURS : FORMAT_12_HOURS;
		String amString = amPmStrings[0].toLowerCase();
		String pmString = amPmStrings[1].toLowerCase();
		Calendar lCalendar = Calendar.getInstance();
		if (locType == 4) {
			lCalendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
		}
		CharSequence time = DateFormat.format(timeFormat, lCalendar);
		final boolean am = (lCalendar.get(Calendar.AM_PM) == Calendar.AM);
		if (!is24HourMode(getActivity())) {
			pmString = am ? amString : pmString;
		} else
			pmString = "";

		// 2) text time
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			String id = TimeZone.getDefault().getID();
			if (locType == 4) {
				id = timeZone;
			}
			((TextClock) updateView.findViewById(R.id.time)).setTimeZone(id);
		} else {
			((TextView) updateView.findViewById(R.id.time)).setText(time);
		}

		// 3) alarm next
		String alarm = null;
		if (mDisplayNextAlarm) {
			try {
				alarm = Settings.System.getString(getActivity().getContentResolver(), Settings.System.NEXT_ALARM_FORMATTED);
			} catch (Exception e) {}
		} else {
			alarm = null;
		}
		if (alarm == null || alarm.equals("")) {
			updateView.findViewById(R.id.alarm).setVisibility(View.GONE);
			String date = DateUtils.formatDateTime(getContext(), lCalendar.getTimeInMillis(),
					WidgetFavActivity4x3.Widget_clock_format[mClockDateFormat]);
			((TextView) updateView.findViewById(R.id.cur_date)).setText(date);
		} else {
			((TextView) updateView.findViewById(R.id.next_alarm)).setText(alarm);
			updateView.findViewById(R.id.alarm).setVisibility(View.VISIBLE);
			String date = DateUtils.formatDateTime(getContext(), lCalendar.getTimeInMillis(),
					WidgetFavActivity4x3.Widget_clock_format[mClockDateFormat]);
			((TextView) updateView.findViewById(R.id.cur_date)).setText(date);
		}

		// 4) AM/PM
		try {
			// Here a 24-hour clock makes ampm INVISIBLE rather than GONE, so the view keeps its
			// space in the clock layout.
			if (!pmString.equals("")) {
				((TextView) updateView.findViewById(R.id.ampm)).setText(pmString);
				updateView.findViewById(R.id.ampm).setVisibility(View.VISIBLE);
			} else {
				((TextView) updateView.findViewById(R.id.ampm)).setText("");
				updateView.findViewById(R.id.ampm).setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {}

		try {
			((TextView) updateView.findViewById(R.id.city)).setText(mCitiy + ", " + mCountryCode);

			final boolean isMetric = global_prefs.getBoolean("metric", true);
			global_prefs.getInt("settings_wind_speed_type", -1);

			// Lookups use the returned calendar, as in updateLayout, so current conditions match
			// the hour the data can serve.
			Calendar calendarRequested = wData.checkPossibleDatesRetrieval(lCalendar);

			int day = calendarRequested.get(Calendar.DATE);
			int hour = calendarRequested.get(Calendar.HOUR_OF_DAY);
			int mon = calendarRequested.get(Calendar.MONTH) + 1;
			int year = calendarRequested.get(Calendar.YEAR);

			HashMap<String, String> critery_date = new HashMap<String, String>();

			critery_date.put("fcttime_year", String.valueOf(year));
			critery_date.put("fcttime_month", String.valueOf(mon));
			critery_date.put("fcttime_mday", String.valueOf(day));
			critery_date.put("fcttime_hour", String.valueOf(hour));

			HashMap<String, String> critery_date_no_hour = new HashMap<String, String>();

			critery_date_no_hour.put("fcttime_year", String.valueOf(year));
			critery_date_no_hour.put("fcttime_month", String.valueOf(mon));
			critery_date_no_hour.put("fcttime_mday", String.valueOf(day));

			HashMap<String, String> critery_date_forecast10day = new HashMap<String, String>();
			critery_date_forecast10day.put("date_day", String.valueOf(day));
			critery_date_forecast10day.put("date_month", String.valueOf(mon));
			critery_date_forecast10day.put("date_year", String.valueOf(year));

			String max = wData.getWeatherValueByCriteria("forecast10day",
					isMetric ? "high_celsius" : "high_fahrenheit",
					critery_date_forecast10day,
					null);
			String min = wData.getWeatherValueByCriteria("forecast10day",
					isMetric ? "low_celsius" : "low_fahrenheit",
					critery_date_forecast10day,
					null);

			String temperatureC = wData.getWeatherValueByCriteria("hourly10day",
					"icon",
					critery_date,
					critery_date_no_hour);
			if (temperatureC == null) {
				temperatureC = wData.getWeatherValue("observation", "icon");
			}
			int sunset_hour = Integer.parseInt(wData.getWeatherValue("astronomy",
					"sunset_hour"));
			int sunset_minute = Integer.parseInt(wData.getWeatherValue("astronomy",
					"sunset_minute"));
			int sunrise_hour = Integer.parseInt(wData.getWeatherValue("astronomy",
					"sunrise_hour"));
			int sunrise_minute = Integer.parseInt(wData.getWeatherValue("astronomy",
					"sunrise_minute"));
			try {
				int day_index = 0;
				String actual_hours = wData.getWeatherValue("astronomy",
						"cal_sunrise_hour");
				String actual_minutes = wData.getWeatherValue("astronomy",
						"cal_sunrise_minute");
				if (!actual_hours.equals("")) {
					day_index = c_2.getDiffDaysFromFirstWundergroundDay(calendarRequested, wData, locName);
					if (day_index != -1) {
						sunrise_hour = Integer.parseInt(actual_hours.split(",")[day_index]);
						sunrise_minute = Integer.parseInt(actual_minutes.split(",")[day_index]);
					}
				}

				actual_hours = wData.getWeatherValue("astronomy", "cal_sunset_hour");
				actual_minutes = wData.getWeatherValue("astronomy", "cal_sunset_minute");
				if (!actual_hours.equals("") && day_index != -1) {
					sunset_hour = Integer.parseInt(actual_hours.split(",")[day_index]);
					sunset_minute = Integer.parseInt(actual_minutes.split(",")[day_index]);
				}

			} catch (Exception e) {}
			// This inner catch means a failed night check or icon lookup skips only the icon and
			// temperature, while the city line set above remains.
			try {
				boolean isnight = c_2.isNight(calendarRequested, sunrise_hour, sunrise_minute, sunset_hour, sunset_minute);

				if (isnight) {
					temperatureC = c_2.getForecaNightIco(temperatureC);
				} else {
					temperatureC = c_2.getForecaDayIco(temperatureC);
				}
				int resourceID = 0;
				switch (mColorIcoStyle) {
					case 1:
						resourceID = c_2.getDrawableResouceByIdentifier(getActivity(), temperatureC);
						break;
					case 2:
						resourceID = c_2.getDrawableResouceByIdentifier(getActivity(), "white_" + temperatureC);
						break;
					case 3:
						resourceID = c_2.getDrawableResouceByIdentifier(getActivity(), "flat_" + temperatureC);
						break;
					case 4:
						resourceID = c_2.getDrawableResouceByIdentifier(getActivity(), "real_" + temperatureC);
						break;
				}
				if (resourceID > 0) {
					((ImageView) updateView.findViewById(R.id.ico)).setImageResource(resourceID);
					((TextView) updateView.findViewById(R.id.weather_txt)).setText(c_2.getShortWeatherDescFromID(getActivity(), temperatureC));
				}

				String temperature_temp = wData.getWeatherValueByCriteria("hourly10day",
						isMetric ? "temp_metric" : "temp_english",
						critery_date,
						critery_date_no_hour);
				if (temperature_temp == null) {
					temperature_temp = wData.getWeatherValue("observation", isMetric ? "temp_c" : "temp_f");
				}
				((TextView) updateView.findViewById(R.id.temp)).setText((temperature_temp) + "°");
			} catch (Exception e) {

			}
		} catch (Exception e) {

		}
		// Text colour and icon alpha use the same alpha-byte and 0..255 to float conversions as
		// updateLayout.
		int textColorAlpha = (mTextAlpha) << 24 | (0x000000);
		int textColor = ((mTextColor) & 0x00FFFFFF) | textColorAlpha;
		deepChangeTextColor((LinearLayout) updateView.findViewById(R.id.widget_background), textColor);

		float f_iconsAlpha = 1.0f;
		if (mIconsAlpha == 255)
			f_iconsAlpha = 1.0f;
		else
			f_iconsAlpha = 1.0f * mIconsAlpha / 255.0f;

		// Only the current icon and the alarm row get the icon alpha in clock layouts.
		updateView.findViewById(R.id.ico).setAlpha(f_iconsAlpha);
		updateView.findViewById(R.id.alarm).setAlpha(f_iconsAlpha);

		try {
			// Large-font mode here sets the clock to widget_text_time and enlarges only the
			// weather text and the city line.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && mFontSize == 1) {
				((TextView) updateView.findViewById(R.id.time)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.widget_text_time));
				((TextView) updateView.findViewById(R.id.weather_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_small));
				((TextView) updateView.findViewById(R.id.city)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(
						R.dimen.bigger_widget_text_small));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Walks the view tree depth-first and recolours every TextView; subclasses such as TextClock
	 * match too, and any nested ViewGroup is searched recursively. An empty group does nothing.
	 */
	public void deepChangeTextColor(final ViewGroup v, int textColor) {
		for (int i = 0; i < v.getChildCount(); i++) {
			final View view = v.getChildAt(i);
			if (view instanceof TextView) {
				final TextView txtv = (TextView) view;
				txtv.setTextColor(textColor);

			} else if (view instanceof ViewGroup)
				this.deepChangeTextColor((ViewGroup) view, textColor);
		}
	}

	/**
	 * Chooses and inflates the layout from widgetLINES, gradient, corner and font options, reads
	 * the location arguments, starts a cache reload or a network fetch, and draws the first frame
	 * right away.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mInflater = inflater;
		mHandler = new Handler();
		int res = 0;
		// widgetLINES must be set in the arguments; 1 to 3 map to the weather layouts, while 4 and
		// 5 map to the clock1 and clock2 layouts.
		mWidgetLINES = getArguments().getInt("widgetLINES");
		// The square choice is made first and replaced when mRoundCorner is set, e.g. gradient
		// plus rounded gives layout_widget_rounded_gradient.
		if (mWidgetLINES <= 3) {
			res = mUseGradient ? R.layout.layout_widget_square_gradient : R.layout.layout_widget_square_opaque;
			if (mRoundCorner) {
				res = mUseGradient ? R.layout.layout_widget_rounded_gradient: R.layout.layout_widget_rounded_opaque;
			}
		} else if (mWidgetLINES == 4) {
			res = mUseGradient ? R.layout.layout_widget_clock1_square_gradient: R.layout.layout_widget_clock1_square_opaque;
			if (mRoundCorner) {
				res = mUseGradient ? R.layout.layout_widget_clock1_rounded_gradient: R.layout.layout_widget_clock1_rounded_opaque;
			}
		} else if (mWidgetLINES == 5) {
			res = mUseGradient ? R.layout.layout_widget_clock2_square_gradient: R.layout.layout_widget_clock2_square_opaque;
			if (mRoundCorner) {
				res = mUseGradient ? R.layout.layout_widget_clock2_rounded_gradient: R.layout.layout_widget_clock2_rounded_opaque;
			}
		}

		// Thin font type swaps each chosen layout for its "_thin" twin; res 0, meaning no layout
		// was chosen, is left unchanged.
		if (mFontType == 1) {
			switch (res) {
			case 0:
				break;
			case R.layout.layout_widget_square_gradient:
				res = R.layout.layout_widget_square_gradient_thin;
				break;
			case R.layout.layout_widget_square_opaque:
				res = R.layout.layout_widget_square_opaque_thin;
				break;
			case R.layout.layout_widget_rounded_gradient:
				res = R.layout.layout_widget_rounded_gradient_thin;
				break;
			case R.layout.layout_widget_rounded_opaque:
				res = R.layout.layout_widget_rounded_opaque_thin;
				break;
			case R.layout.layout_widget_clock2_rounded_gradient:
				res = R.layout.layout_widget_clock2_rounded_gradient_thin;
				break;
			case R.layout.layout_widget_clock2_rounded_opaque:
				res = R.layout.layout_widget_clock2_rounded_opaque_thin;
				break;
			case R.layout.layout_widget_clock2_square_gradient:
				res = R.layout.layout_widget_clock2_square_gradient_thin;
				break;
			case R.layout.layout_widget_clock2_square_opaque:
				res = R.layout.layout_widget_clock2_square_opaque_thin;
				break;
			case R.layout.layout_widget_clock1_rounded_gradient:
				res = R.layout.layout_widget_clock1_rounded_gradient_thin;
				break;
			case R.layout.layout_widget_clock1_rounded_opaque:
				res = R.layout.layout_widget_clock1_rounded_opaque_thin;
				break;
			case R.layout.layout_widget_clock1_square_gradient:
				res = R.layout.layout_widget_clock1_square_gradient_thin;
				break;
			case R.layout.layout_widget_clock1_square_opaque:
				res = R.layout.layout_widget_clock1_square_opaque_thin;
				break;
			}
		}

		// The view is inflated without attaching to the container, which the fragment framework
		// does itself after this method returns.
		View updateView = inflater.inflate(res, container, false);
		// These argument reads happen after inflation, so mColorIcoStyle from the arguments
		// replaces any value set through setIconStyle.
		mColorIcoStyle = getArguments().getInt("colorICOStyle");
		mCitiy = getArguments().getString("city");
		mCountryCode = getArguments().getString("countryCode");
		mTimeZone = getArguments().getString("timezone");
		mLocType = getArguments().getInt("locType");
		double lat = getArguments().getDouble("lat");
		double lon = getArguments().getDouble("lon");
		long geoid = getArguments().getLong("geoid");

		// Location descriptor passed to fetchData; its timezone is the device default, not the
		// timezone argument.
		e.c.b.c.c_2.a obj = new e.c.b.c.c_2.a();
		obj.setLocationName(mCitiy);
		obj.setType(mLocType);
		obj.setGeoPos(lat, lon);
		obj.setLocationGeoID(geoid);
		obj.setLocationCountryCode(mCountryCode);
		obj.setTimeZone(TimeZone.getDefault().getID());

		try {
			e.c.b.a.b.initInstance(androidx.preference.d_2.a(getActivity()), getString(R.string.def_json_settings));
			// Key derived from the city name, e.g. "preview_" followed by the hash of "Rome"; two
			// cities with equal hashes would share one data instance.
			String locNameTemp = "preview_" + mCitiy.hashCode();
			c_2.createDataLocName(locNameTemp);
			// On a cache hit the redraw is posted, and on a miss DataListener triggers it after a
			// successful fetch; either way the immediate draw below runs first with the data
			// currently held.
			if (c_2.getInstance(locNameTemp).reloadDataFromCache()) {
				redrawLayout();
			} else {
				c_2.getInstance(locNameTemp).fetchData(getActivity().getApplicationContext(), new DataListener(), obj);
			}

			// First draw on the newly inflated view, which getView() cannot return yet because
			// onCreateView has not returned.
			if (mWidgetLINES <= 3) {
				updateLayout(updateView, c_2.getInstance(locNameTemp), mColorIcoStyle, mWidgetLINES, mLocType, mTimeZone, mCitiy, mCountryCode, locNameTemp);
			} else {
				updateLayoutSimpleClock(updateView, c_2.getInstance(locNameTemp), mColorIcoStyle, mWidgetLINES,
						mLocType, mTimeZone, mCitiy, mCountryCode, locNameTemp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return updateView;
	}

	/**
	 * Rebuilds the whole preview from the current fields: it drops the fragment's content,
	 * inflates a fresh layout and refills it. This picks up style changes made through the setters
	 * after creation.
	 */
	public void redrawLayout() {
		// Posting defers the work to the Handler's thread and until onCreateView has returned, so
		// getView() is set even when the cache hit is reported during view creation.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					int res = 0;
					String locNameTemp = "preview_" + mCitiy.hashCode();
					// getView() is the root inflated in onCreateView; the new layout is added
					// inside it after its children are removed, not in its place.
					final ViewGroup viewGroup = (ViewGroup) getView();
					// Clearing first keeps only one copy of the layout inside the root.
					viewGroup.removeAllViews();
					if (mWidgetLINES <= 3) {
						res = mUseGradient ? R.layout.layout_widget_square_gradient: R.layout.layout_widget_square_opaque;
						if (mRoundCorner) {
								res = mUseGradient ? R.layout.layout_widget_rounded_gradient: R.layout.layout_widget_rounded_opaque;
						}

						if (mFontType == 1) {
							switch (res) {
							case 0:

								break;
							case R.layout.layout_widget_square_gradient:
								res = R.layout.layout_widget_square_gradient_thin;
								break;
							case R.layout.layout_widget_square_opaque:
								res = R.layout.layout_widget_square_opaque_thin;
								break;
							case R.layout.layout_widget_rounded_gradient:
								res = R.layout.layout_widget_rounded_gradient_thin;
								break;
							case R.layout.layout_widget_rounded_opaque:
								res = R.layout.layout_widget_rounded_opaque_thin;
								break;
							}
						}

						// Inflating with a null parent gives a standalone view that is added to
						// the existing root just below.
						final View updateView = (View) getActivity()
								.getLayoutInflater()
								.inflate(res,
										null);
						viewGroup.addView(updateView);
						updateLayout(updateView, c_2.getInstance(locNameTemp), mColorIcoStyle, mWidgetLINES, mLocType, mTimeZone, mCitiy, mCountryCode, locNameTemp);
					} else if (mWidgetLINES == 4 || mWidgetLINES == 5) {
						if (mWidgetLINES == 4) {
							res = mUseGradient ? R.layout.layout_widget_clock1_square_gradient: R.layout.layout_widget_clock1_square_opaque;
							if (mRoundCorner) {
								res = mUseGradient ? R.layout.layout_widget_clock1_rounded_gradient: R.layout.layout_widget_clock1_rounded_opaque;
							}

						}
						if (mWidgetLINES == 5) {
							res = mUseGradient ? R.layout.layout_widget_clock2_square_gradient : R.layout.layout_widget_clock2_square_opaque;
							if (mRoundCorner) {
								res = mUseGradient ? R.layout.layout_widget_clock2_rounded_gradient: R.layout.layout_widget_clock2_rounded_opaque;
							}
						}

						if (mFontType == 1) {
							switch (res) {
							case 0:
								break;
							case R.layout.layout_widget_clock2_rounded_gradient:
								res = R.layout.layout_widget_clock2_rounded_gradient_thin;
								break;
							case R.layout.layout_widget_clock2_rounded_opaque:
								res = R.layout.layout_widget_clock2_rounded_opaque_thin;
								break;
							case R.layout.layout_widget_clock2_square_gradient:
								res = R.layout.layout_widget_clock2_square_gradient_thin;
								break;
							case R.layout.layout_widget_clock2_square_opaque:
								res = R.layout.layout_widget_clock2_square_opaque_thin;
								break;
							case R.layout.layout_widget_clock1_rounded_gradient:
								res = R.layout.layout_widget_clock1_rounded_gradient_thin;
								break;
							case R.layout.layout_widget_clock1_rounded_opaque:
								res = R.layout.layout_widget_clock1_rounded_opaque_thin;
								break;
							case R.layout.layout_widget_clock1_square_gradient:
								res = R.layout.layout_widget_clock1_square_gradient_thin;
								break;
							case R.layout.layout_widget_clock1_square_opaque:
								res = R.layout.layout_widget_clock1_square_opaque_thin;
								break;
							}
						}

						final View updateView = (View) getActivity()
								.getLayoutInflater().inflate(res, null);
						viewGroup.addView(updateView);

						updateLayoutSimpleClock(updateView, c_2.getInstance(locNameTemp), mColorIcoStyle, mWidgetLINES,
								mLocType, mTimeZone, mCitiy, mCountryCode, locNameTemp);

					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	/**
	 * Callback for fetchData: successful loads trigger a redraw, while failed loads and connection
	 * problems leave the preview as drawn.
	 */
	private class DataListener implements c_2.g {

		@Override
		public void notifyDataLoaded(boolean error, boolean automatic) {
			// On error the earlier draw, possibly without weather data, stays on screen.
			if (!error)
				redrawLayout();
		}

		/**
		 * Connection problems are deliberately ignored, so the preview shows no message for them.
		 */
		@Override
		public void notifyUserConnecProblem(boolean showMessage) {
		}

	}

	/**
	 * 1 selects the "_thin" layout variants; read only when a layout is inflated.
	 */
	public void setFontType(int mFontType) {
		this.mFontType = mFontType;
	}

	/**
	 * Takes effect at the next updateLayout or updateLayoutSimpleClock call, not on the view
	 * already drawn.
	 */
	public void setNewTimeZone(String mNewTimeZone) {
		this.mNewTimeZone = mNewTimeZone;
	}

	public void setFontSize(int mFontSize) {
		this.mFontSize = mFontSize;
	}

	public void setUseGradient(boolean mUseGradient) {
		this.mUseGradient = mUseGradient;
	}

	public void setDarkTopBar(boolean mDarkTopBar) {
		this.mDarkTopBar = mDarkTopBar;
	}

	public void setSeparatorBar(boolean mSeparatorBar) {
		this.mSeparatorBar = mSeparatorBar;
	}

	public void setRoundCorner(boolean mRoundCorner) {
		this.mRoundCorner = mRoundCorner;
	}

	/**
	 * Overwritten by the colorICOStyle argument in onCreateView, so only calls made after view
	 * creation, followed by a redraw, keep this value.
	 */
	public void setIconStyle(int mColorIcoStyle) {
		this.mColorIcoStyle = mColorIcoStyle;
	}

	public void setBackgroundColor(int mBackgroundColor) {
		this.mBackgroundColor = mBackgroundColor;
	}

	/**
	 * Expected range 0..255, as it is placed in the ARGB alpha byte and also passed to
	 * setImageAlpha.
	 */
	public void setBackgroundAlpha(int mBackgroundAlpha) {
		this.mBackgroundAlpha = mBackgroundAlpha;
	}

	public void setTextAlpha(int mTextAlpha) {
		this.mTextAlpha = mTextAlpha;
	}

	public void setIconsAlpha(int mIconsAlpha) {
		this.mIconsAlpha = mIconsAlpha;
	}

	public void setTextColor(int mTextColor) {
		this.mTextColor = mTextColor;
	}

	public void setClockDateFormat(int mClockDateFormat) {
		this.mClockDateFormat = mClockDateFormat;
	}

	public void setDisplayNextAlarm(boolean mDisplayNextAlarm) {
		this.mDisplayNextAlarm = mDisplayNextAlarm;
	}

}
