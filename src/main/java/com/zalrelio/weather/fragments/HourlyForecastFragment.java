/*
 * Shows the hourly forecast for the current location as a scrolling list, with a second, disabled
 * list on top that works as a sticky date header. updateLayout reads the "hourly10day" rows and
 * the astronomy values from WeatherData. It builds mArrayLines by adding sunrise and sunset lines
 * for today and a date line wherever the day of month changes, then gives each line a background
 * color. HourlyAdapter turns every line into a RowHolder of precomputed values once, and getView
 * only copies those values into recycled views. The scroll listener keeps the header list on the
 * day of the topmost row, and taps reach the host activity through OnHourSelectedListener when it
 * implements it.
 */
package com.zalrelio.weather.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;
import androidx.preference.PreferenceManager;

import com.zalrelio.weather.animation.AnimationHelper;
import com.zalrelio.weather.animation.WeatherAnimator;
import com.zalrelio.weather.app.MainActivity;
import com.zalrelio.weather.app.R;
import com.zalrelio.weather.data.WeatherData;
import com.zalrelio.weather.typedef.LocationStore;
import com.zalrelio.weather.util.ColorUtils;
import com.zalrelio.weather.util.WeatherResourceLookup;
import com.mbridge.msdk.foundation.same.report.metrics.callback.strings.StringConstants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Lifecycle order matters: onCreate fixes the row colors, onCreateView reads the icon theme and
 * font scale, and onViewCreated finds both lists before calling updateLayout. Any later
 * updateLayout call rebuilds every line and both adapters from scratch.
 */
public class HourlyForecastFragment extends ListFragment {

	/**
	 * When mSelectedPosition equals this value the fragment is in current-day mode. redrawIfNeeded
	 * only rebuilds in that mode, and updateLayout then scrolls back to the current hour after
	 * each rebuild.
	 */
	public static int SELECT_CUR_DAY = 0;
	private static final String TAG = "d";
	/**
	 * Static, so every instance shares it; onCreate sets it from the system 24-hour setting.
	 */
	private static boolean mUseAMPM;
	/**
	 * The day, night and grey colors come in pairs (1 and 2) so that neighbouring rows can
	 * alternate shades; updateLayout compares curColor against these exact values to know which
	 * pair it is in.
	 */
	private int mColDay1;
	private int mColDay2;
	private int mColNight1;
	private int mColNight2;
	private int mColGrey1;
	private int mColGrey2;
	private int mSelectedPosition = SELECT_CUR_DAY;
	private int mCurScrollState;
	private Activity mActivity;
	private Handler mHandler;
	private ListView mListView;
	private ListView mHeadersListView;
	private HourlyAdapter mHourlyAdapter;
	private HeaderAdapter mHeaderAdapter;
	private OnHourSelectedListener mListener;
	/**
	 * Maps a column name such as "fcttime_hour" to its index in each row array of the hourly
	 * section; every data lookup in this class goes through it.
	 */
	private HashMap<String, Integer> mDataDefinition;
	/**
	 * Parallel to mInfoLinesMinPos: entry i is the header text of the day that starts at list
	 * position mInfoLinesMinPos.get(i).
	 */
	private ArrayList<String> mInfoLinesText;
	private ArrayList<Integer> mInfoLinesMinPos;
	private String mMoonPctIlluminated;
	private String mMoonPhase;
	private String mAgeOfMoon;
	private int mSunriseHour;
	private int mSunriseMin;
	private int mSunsetHour;
	private int mSunsetMin;
	/**
	 * Minute of the last rebuild in redrawIfNeeded; -1 makes the first call always rebuild.
	 */
	private int mCurRefeshMinute = -1;
	private int mCurrentMin;
	private int mCurrentDay;
	private int mCurrentHour;
	/**
	 * Every list row in display order: forecast hours, the inserted sunrise and sunset lines, and
	 * a date line before each new day except the first.
	 */
	private ArrayList<HourlyLine> mArrayLines;
	private String icoTheme = "";
	private boolean fontScaled = false;
	private boolean tabletModePortrait = false;

	/**
	 * Returns the index of the last day whose starting list position is at or before pos, so
	 * positions and headers stay in step. With starts [0, 20, 45], pos 30 gives 1 and pos 50 gives
	 * 2. The loop stops at the first start greater than pos, so the list must be in ascending
	 * order, which updateLayout keeps because it appends as it goes. It returns 0 before the view
	 * or the data exist.
	 */
	private int getHeaderTitlePos(final int pos) {
		if ((mListView == null) || (mInfoLinesMinPos == null)) return 0;
		int size = mInfoLinesMinPos.size();
		if (size == 0) return 0;
		int headerPos = 0;

		for (int i = 0; i < size; i++) {
			if (pos >= mInfoLinesMinPos.get(i)) {
				headerPos = i;
			} else {
				return headerPos;
			}

		}

		return headerPos;
	}

	/**
	 * Sets only the row container and the info text. The RowHolder is new for each line, so every
	 * other holder keeps its default values.
	 */
	private void setRowLineTypeDayInfo(RowHolder mRowHolder) {
		mRowHolder.row_layout.visibility = View.GONE;
		mRowHolder.infoLine.visibility = View.VISIBLE;
	}

	/**
	 * A forecast row shows hour, icon, text, temperature and the pop/wind block, and hides the
	 * moon and the date line.
	 */
	private void setRowLineTypeForecast(RowHolder mRowHolder) {
		mRowHolder.row_layout.visibility = View.VISIBLE;
		mRowHolder.moon_text.visibility = View.GONE;
		mRowHolder.moon.visibility = View.GONE;

		mRowHolder.layout_info_pop_wind.visibility = View.VISIBLE;
		mRowHolder.temp.visibility = View.VISIBLE;
		mRowHolder.ico.visibility = View.VISIBLE;
		mRowHolder.hour.visibility = View.VISIBLE;
		mRowHolder.forecastText.visibility = View.VISIBLE;

		mRowHolder.infoLine.visibility = View.GONE;
	}

	/**
	 * A sunrise row keeps the icon, time and label but hides temperature and the pop/wind block,
	 * because it has no forecast values of its own.
	 */
	private void setRowLineTypeSunRise(RowHolder mRowHolder) {
		mRowHolder.row_layout.visibility = View.VISIBLE;
		mRowHolder.layout_info_pop_wind.visibility = View.GONE;
		mRowHolder.temp.visibility = View.GONE;
		mRowHolder.moon_text.visibility = View.GONE;
		mRowHolder.moon.visibility = View.GONE;
		mRowHolder.ico.visibility = View.VISIBLE;
		mRowHolder.hour.visibility = View.VISIBLE;
		mRowHolder.forecastText.visibility = View.VISIBLE;
		mRowHolder.infoLine.visibility = View.GONE;
	}

	/**
	 * A sunset row is laid out like a sunrise row, but it also shows the moon icon and moon name.
	 */
	private void setRowLineTypeSunSet(RowHolder mRowHolder) {
		mRowHolder.row_layout.visibility = View.VISIBLE;
		mRowHolder.layout_info_pop_wind.visibility = View.GONE;
		mRowHolder.temp.visibility = View.GONE;
		mRowHolder.moon_text.visibility = View.VISIBLE;
		mRowHolder.moon.visibility = View.VISIBLE;
		mRowHolder.ico.visibility = View.VISIBLE;
		mRowHolder.hour.visibility = View.VISIBLE;
		mRowHolder.forecastText.visibility = View.VISIBLE;
		mRowHolder.infoLine.visibility = View.GONE;
	}

	/**
	 * Builds animation settings for list row pos. The row's hour is put on the location's
	 * calendar; minutes and seconds are zeroed unless that hour is the current one, so isNight
	 * tests the top of the hour for future rows. A moon icon is looked up only at night. Wind
	 * speed is always read from the metric column and passed as metric. Any failure, such as a bad
	 * position, an unparsable number or an unknown direction name, returns null.
	 */
	public WeatherAnimator.WeatherSettings getAnimSettingsForCurrentRow(int pos) {
		try {

			String data[] = mArrayLines.get(pos).data;

			int hour = Integer.parseInt(data[mDataDefinition.get("fcttime_hour")]);

			Calendar c = WeatherData.getCalendar(getContext(), LocationStore.getInstance().getCurLocation());

			// If hour equals current hour use current min
			boolean hourEqualsCur = (c.get(Calendar.HOUR_OF_DAY) == hour);

			c.set(Calendar.HOUR_OF_DAY, hour);

			if (!hourEqualsCur) {
				c.set(Calendar.MINUTE, 0);
				c.set(Calendar.SECOND, 0);
			}

			String[] moonIco = {null};
			// A failed moon lookup only leaves moonIco null; it does not drop the whole settings
			// object.
			if (WeatherData.isNight(c, mSunriseHour, mSunriseMin, mSunsetHour, mSunsetMin)) try {
				moonIco[0] = WeatherData.getMoonResourceName(getActivity(), mAgeOfMoon, mMoonPctIlluminated, mMoonPhase,
						(LocationStore.getInstance().getCurLocation() != null) ? LocationStore.getInstance().getCurLocation().getLatitude() : 0);
			} catch (Exception ignored) {
			}

			String windSpeedStr = data[mDataDefinition.get("wspd_metric")];
			String windDirStr = data[mDataDefinition.get("wdir_dir")];

			WeatherAnimator.WeatherSettings settings = new WeatherAnimator.WeatherSettings();

			settings.moonIco = moonIco[0];
			settings.beaufort = WeatherData.Beaufort.getBeaufortScale(Integer.parseInt(windSpeedStr), true);
			// valueOf throws for a direction name with no matching constant, and the outer catch
			// then returns null.
			settings.windDirection = WeatherData.WindDirection.valueOf(windDirStr.toUpperCase());

			return settings;

		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * These getters index mArrayLines directly, so they work for list positions including date and
	 * sun lines, and they throw if pos is out of range.
	 */
	public String getHourlyCondition(int pos) {
		return mArrayLines.get(pos).data[mDataDefinition.get("icon")];
	}

	public String getHourlyPOP(int pos) {
		return mArrayLines.get(pos).data[mDataDefinition.get("pop")];
	}

	public String getHourlySky(int pos) {
		return mArrayLines.get(pos).data[mDataDefinition.get("sky")];
	}

	/**
	 * Scrolls to the start of a day given as an offset into the header list. Example: dayoffset 1
	 * with that day starting at position 20 selects 20 + 1 (skipping the date line) + 9 = 30.
	 * Offset 0 selects position 0 and then scrolls on to the current hour. Offsets past the last
	 * day are ignored.
	 */
	public void goToDay(final int dayoffset) {
		try {
			if (dayoffset < mInfoLinesMinPos.size()) {
				int selLine = mInfoLinesMinPos.get(dayoffset);
				if (selLine > 0) selLine++; // Info line before hourly data
				mListView.setSelection(selLine + ((dayoffset == 0) ? 0 : 9));
				// Shares the field that onListItemClick fills with list positions, so any later
				// value of 0 switches the fragment back to current-day mode.
				mSelectedPosition = dayoffset;
				if (dayoffset == SELECT_CUR_DAY) scrollToCurDayHour(-1);
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * The theme name is passed to every icon lookup in HourlyAdapter; an empty string is the
	 * default when the preference is unset.
	 */
	public void loadAppIcoTheme() {
		this.icoTheme = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("ico_theme", "");
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(getContext());
		mActivity = getActivity();
		try {
			// If the activity does not implement the listener, the cast fails, the listener stays
			// null and onListItemClick does nothing.
			this.mListener = (OnHourSelectedListener)getActivity();
		} catch (Exception ignored) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created on the thread running onCreate, so runnables posted by updateLayout run on that
		// thread's looper.
		mHandler = new Handler();

		mUseAMPM = !DateFormat.is24HourFormat(getActivity());

		boolean darkModeEnabled = false;
		try {
			darkModeEnabled = (this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
					  == Configuration.UI_MODE_NIGHT_YES;
		} catch (Exception ignored) {
		}

		// Phones get fixed opaque colors. Tablets build semi-transparent ones below, because their
		// list gets a translucent background in onViewCreated.
		if (!AnimationHelper.isTablet()) {
			mColDay1 = 0xff037dac;
			mColDay2 = 0xff06628d;

			mColGrey1 = 0xff52627e;
			mColGrey2 = 0xff3c4664;

			mColNight1 = 0xff13224f;
			mColNight2 = 0xff152c5f;
		} else {

			// isTablet() is always true in this branch, so lessIntense is 0.5 and halves each
			// channel: green1 = (int)(153 * 0.5) = 76 and blue1 = (int)(204 * 0.5) = 102.
			float lessIntense = 1f + (AnimationHelper.isTablet() ? -0.5f : 0f);

			// Alpha 153 for the first shade of each pair and 102 for the second, so alternating
			// rows differ only in transparency.
			int ctNorm1 = (int)(255f * 0.6f);
			int ctNorm2 = (int)(255f * 0.4f);

			int red1 = (int)(0f * lessIntense);
			int green1 = (int)((153f) * lessIntense);
			int blue1 = (int)((204f) * lessIntense);

			mColDay1 = Color.argb(ctNorm1, red1, green1, blue1);
			mColDay2 = Color.argb(ctNorm2, red1, green1, blue1);

			int red2 = (int)(127.5f * lessIntense);
			int green2 = (int)((153f) * lessIntense);
			int blue2 = (int)((178.5f) * lessIntense);

			mColGrey1 = Color.argb(ctNorm1, red2, green2, blue2);
			mColGrey2 = Color.argb(ctNorm2, red2, green2, blue2);

			int red3 = (int)(25.5f * lessIntense);
			int green3 = (int)((63.75f) * lessIntense);
			int blue3 = (int)((127.5f) * lessIntense);

			mColNight1 = Color.argb(ctNorm1, red3, green3, blue3);
			mColNight2 = Color.argb(ctNorm2, red3, green3, blue3);
		}

		// Adapt colors for dark mode
		if (darkModeEnabled) {
			// In night mode every color is darkened first and then desaturated, and both steps
			// apply to phone and tablet colors alike.
			mColDay1 = ColorUtils.darkenColor(mColDay1, 0.60f);
			mColDay2 = ColorUtils.darkenColor(mColDay2, 0.60f);
			mColGrey1 = ColorUtils.darkenColor(mColGrey1, 0.60f);
			mColGrey2 = ColorUtils.darkenColor(mColGrey2, 0.60f);
			mColNight1 = ColorUtils.darkenColor(mColNight1, 0.60f);
			mColNight2 = ColorUtils.darkenColor(mColNight2, 0.60f);
		}

		if (darkModeEnabled) {
			mColDay1 = ColorUtils.DesaturateColor(mColDay1, 0.5f);
			mColDay2 = ColorUtils.DesaturateColor(mColDay2, 0.5f);
			mColGrey1 = ColorUtils.DesaturateColor(mColGrey1, 0.5f);
			mColGrey2 = ColorUtils.DesaturateColor(mColGrey2, 0.5f);
			mColNight1 = ColorUtils.DesaturateColor(mColNight1, 0.5f);
			mColNight2 = ColorUtils.DesaturateColor(mColNight2, 0.5f);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		loadAppIcoTheme();

		try {
			// A font scale of 1.15 or more makes HourlyAdapter split the wind text over two lines.
			fontScaled = this.getResources().getConfiguration().fontScale >= 1.15f;
		} catch (Exception ignored) {
		}

		// The inflated layout must hold android.R.id.list for ListFragment and R.id.header_list
		// for the header list found in onViewCreated.
		return inflater.inflate(R.layout.list_header_hourly, container, false);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so that nothing keeps the activity after detach; updateLayout still passes
		// mActivity on to helpers and the adapter.
		mActivity = null;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		if (this.mListener != null) {
			// position is a list position, so date and sun lines are clickable too; their data
			// rows are copies of a forecast row, with the sun lines carrying the sunrise or sunset
			// hour instead.
			String data[] = mArrayLines.get(position).data;
			int year = Integer.parseInt(data[mDataDefinition.get("fcttime_year")]);
			int month = Integer.parseInt(data[mDataDefinition.get("fcttime_month")]);
			int date = Integer.parseInt(data[mDataDefinition.get("fcttime_mday")]);
			int hour = Integer.parseInt(data[mDataDefinition.get("fcttime_hour")]);
			mSelectedPosition = position;
			boolean isCurHour = false;
			try {
				// Falls back to the device calendar when no location is set.
				Calendar curCal = (LocationStore.getInstance().getCurLocation() != null) ? WeatherData.getCalendar(getContext(), LocationStore.getInstance().getCurLocation()) : Calendar.getInstance();
				Calendar selCal = (Calendar) curCal.clone();
				// The current minute (and, through the clone, seconds) is copied in, so equality
				// holds exactly when year, month, day and hour match now.
				selCal.set(year, month - 1, date, hour, curCal.get(Calendar.MINUTE));
				isCurHour = selCal.compareTo(curCal) == 0;
			} catch (Exception ignored) {
			}

			// A year of -1 marks the current hour
			this.mListener.onHourSelected(isCurHour ? -1 : year, month, date, hour, position);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Tablets get a translucent dark list background, which matches the semi-transparent row
		// colors from onCreate.
		if (AnimationHelper.isTablet()) getListView().setBackgroundColor(0x3f000000);
		getListView().setDividerHeight(0);
		mListView = (ListView)view.findViewById(android.R.id.list);
		mListView.setSelectionAfterHeaderView();

		mHeadersListView = (ListView)view.findViewById(R.id.header_list);
		// The header list only follows the main list and must not take touches itself.
		mHeadersListView.setEnabled(false);
		mHeadersListView.setDividerHeight(0);
		// Runs here so the list is filled as soon as the view exists; it does nothing until
		// MainActivity reports loaded data.
		updateLayout();

		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				try {
					// Uses the row above the first visible one, so the header switches only once a
					// day's date line has scrolled under it.
					if (firstVisibleItem > 0) mHeadersListView.setSelection(getHeaderTitlePos(firstVisibleItem - 1));
					if ((mArrayLines != null) && (firstVisibleItem > 0)) if (mArrayLines.get(firstVisibleItem).type == HourlyLine.TYPE_INFO_DAY) {
						// While a date line is the first visible row, the header list is shifted
						// by that row's top offset, so the old header moves up with it instead of
						// changing at once.
						mHeadersListView.setSelectionFromTop(getHeaderTitlePos(firstVisibleItem - 1), mListView.getChildAt(0).getTop());
					}
				} catch (Exception ignored) {
				}
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Kept so refreshCurTimeInfo can skip updates while the list is moving.
				mCurScrollState = scrollState;
			}
		});
	}

	/**
	 * Rebuilds at most once per device-clock minute, and only in current-day mode, so the
	 * current-time row and the sun lines track the clock.
	 */
	public void redrawIfNeeded() {
		if (this.mSelectedPosition == SELECT_CUR_DAY) {
			int curMin = Calendar.getInstance().get(Calendar.MINUTE);
			if (curMin != mCurRefeshMinute) {
				mCurRefeshMinute = curMin;
				updateLayout();
			}
		}
	}

	public void refreshCurTimeInfo() {
		// Skips while the user scrolls or flings, since notifyDataSetChanged would rebind rows
		// mid-gesture.
		if ((mHourlyAdapter != null) && (mCurScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE)) mHourlyAdapter.refreshCurTimeInfo();
	}

	/**
	 * Pass -1 to go to the location's current hour, or an hour of day to go to that hour of today.
	 */
	public void scrollToCurDayHour(final int hour) {
		try {
			Calendar curCal = WeatherData.getCalendar(getContext(), LocationStore.getInstance().getCurLocation());
			String curDay = String.valueOf(curCal.get(Calendar.DATE));
			String curHour = String.valueOf(curCal.get(Calendar.HOUR_OF_DAY));
			if (hour != -1) curHour = String.valueOf(hour);

			int size = mArrayLines.size();
			for (int i = 0; i < size; i++) {
				String data[] = mArrayLines.get(i).data;
				// Compares unpadded strings from String.valueOf with the row values, and the first
				// match in list order wins. That can be an inserted sunrise or sunset line,
				// because those carry the sun's hour in this column.
				if (data[mDataDefinition.get("fcttime_mday")].equals(curDay) && data[mDataDefinition.get("fcttime_hour")].equals(curHour)) {
					final int newPos = i;
					// Posted to the list so the selection is applied after any pending adapter
					// change and layout.
					mListView.post(new Runnable() {

						@Override
						public void run() {
							// For an explicit hour the target is shown two rows below the top for
							// context; for the current hour it goes to the top.
							if ((hour != -1) && ((newPos - 2) >= 0))
								mListView.setSelection(newPos - 2); // move up 2 rows from top
							else mListView.setSelection(newPos);
						}
					});
					break;
				}
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * Rebuilds every line, color and adapter from WeatherData for the current location. Any
	 * failure while building lines aborts without touching the adapters, so the list keeps showing
	 * the previous data.
	 */
	public void updateLayout() {
		if (isAdded() && (MainActivity.isDataLoaded())) {
			try {

				String loc = LocationStore.getInstance().getCurLocation().getLocationName();

				// Each row is one forecast hour as strings; columns are found through
				// mDataDefinition.
				String data[][] = WeatherData.getInstance(loc).getSectionValuesRows("hourly10day");
				mDataDefinition = WeatherData.getInstance(loc).getSectionDefinition("hourly10day");

				// Single sunrise and sunset times, used when the per-day lists below are empty or
				// fail to parse.
				mSunriseHour = Integer.parseInt(WeatherData.getInstance(loc).getWeatherValue("astronomy", "sunrise_hour"));
				mSunriseMin = Integer.parseInt(WeatherData.getInstance(loc).getWeatherValue("astronomy", "sunrise_minute"));
				mSunsetHour = Integer.parseInt(WeatherData.getInstance(loc).getWeatherValue("astronomy", "sunset_hour"));
				mSunsetMin = Integer.parseInt(WeatherData.getInstance(loc).getWeatherValue("astronomy", "sunset_minute"));

				Calendar nowCal = WeatherData.getCalendar(getContext(), LocationStore.getInstance().getCurLocation());

				mCurrentDay = nowCal.get(Calendar.DATE);
				mCurrentHour = nowCal.get(Calendar.HOUR_OF_DAY);
				mCurrentMin = nowCal.get(Calendar.MINUTE);

				try {
					// The cal_ values are comma-separated lists with one entry per forecast day.
					// Example: "6,6,7" with dayIndex 2 gives a sunrise hour of 7.
					String sSunriseHours = WeatherData.getInstance(loc).getWeatherValue("astronomy", "cal_sunrise_hour");
					String sSunriseMinutes = WeatherData.getInstance(loc).getWeatherValue("astronomy", "cal_sunrise_minute");
					int dayIndex = 0;
					if (!sSunriseHours.equals("")) {
						// Day offset of today from the first data day; -1 keeps the single values
						// read above.
						dayIndex = WeatherData.getDiffDaysFromFirstWundergroundDay(nowCal, WeatherData.getInstance(loc), loc);
						if (dayIndex != -1) {
							mSunriseHour = Integer.parseInt(sSunriseHours.split(",")[dayIndex]);
							mSunriseMin = Integer.parseInt(sSunriseMinutes.split(",")[dayIndex]);
						}
					}

					String sSunsetHours = WeatherData.getInstance(loc).getWeatherValue("astronomy", "cal_sunset_hour");
					String sSunsetMinutes = WeatherData.getInstance(loc).getWeatherValue("astronomy", "cal_sunset_minute");
					// Sunset reuses the dayIndex from the sunrise block; if the sunrise list is
					// empty, dayIndex stays 0 and the first sunset entry is used.
					if (!sSunsetHours.equals("")) {
						if (dayIndex != -1) {
							mSunsetHour = Integer.parseInt(sSunsetHours.split(",")[dayIndex]);
							mSunsetMin = Integer.parseInt(sSunsetMinutes.split(",")[dayIndex]);
						}
					}

				} catch (Exception ignored) {
				}

				mMoonPctIlluminated = WeatherData.getInstance(loc).getWeatherValue("astronomy", "moon_phase_percentIlluminated");
				mMoonPhase = WeatherData.getInstance(loc).getWeatherValue("astronomy", "phaseofMoon");
				mAgeOfMoon = WeatherData.getInstance(loc).getWeatherValue("astronomy", "ageOfMoon");

				// Insert sunset and sunrise lines
				int subHour = mDataDefinition.get("fcttime_hour");
				int subDay = mDataDefinition.get("fcttime_mday");

				int linepos_sunset = -1;
				int linepos_sunrise = -1;
				int linepos_sunrise_array = 0;
				int linepos_sunset_array = 0;
				// Finds where today's sunrise and sunset lines go. The index counts only forecast,
				// sunrise and sunset lines, because date lines are added without advancing the
				// loop counter below.
				for (int i = 0; i < data.length; i++) {
					int curHour = Integer.parseInt(data[i][subHour]);
					int curDay = Integer.parseInt(data[i][subDay]);

					if ((curDay == mCurrentDay) && (curHour == mSunriseHour)) {
						// Normally the sun line goes after its hour's row. When the current hour
						// is the sunrise hour and the sunrise minute has already passed, it goes
						// before that row, since that row shows the current time. Example: sunrise
						// 6:40 at 6:20 gives i + 1, and at 6:50 gives i.
						if (mCurrentHour == mSunriseHour) {
							if (mSunriseMin > mCurrentMin) {
								linepos_sunrise = (i + 1);
							} else {
								linepos_sunrise = (i);
							}
						} else {
							linepos_sunrise = (i + 1);
						}
						// The data row at this index is copied for the sunrise line's values.
						linepos_sunrise_array = i;
					}

					if ((curDay == mCurrentDay) && (curHour == mSunsetHour)) {
						if (mCurrentHour == mSunsetHour) {
							if (mSunsetMin > mCurrentMin) {
								linepos_sunset = (i + 1);
							} else {
								linepos_sunset = (i);
							}
						} else {
							linepos_sunset = (i + 1);
						}
						linepos_sunset_array = i;
					}

					if ((linepos_sunset != -1) && (linepos_sunrise != -1)) {
						break;
					}
				}

				// Both were found in data-row terms, so whichever comes later moves down by one to
				// make room for the earlier inserted line. Example: sunrise at 3 and sunset at 15
				// give a sunset position of 16.
				if ((linepos_sunrise != -1) && (linepos_sunset != -1)) {
					if (linepos_sunset > linepos_sunrise) {
						linepos_sunset++;
					} else {
						linepos_sunrise++;
					}
				}

				// When end of forecast too soon to reach sunset
				if ((linepos_sunset == -1) && (Integer.parseInt(data[data.length - 1][subHour]) < mSunsetHour)) {
					// The forecast ends before today's sunset hour, so the sunset line goes at
					// index data.length, after the data rows.
					linepos_sunset = data.length;
				}

				mInfoLinesText = new ArrayList<String>();
				mInfoLinesMinPos = new ArrayList<Integer>();

				// One list line for each data row plus one for each sun line that was placed; date
				// lines are extra.
				int linesSum = data.length;
				if (linepos_sunrise != -1) linesSum++;
				if (linepos_sunset != -1) linesSum++;

				mArrayLines = new ArrayList<HourlyLine>();

				int dataCurPos = 0;
				String curDate = null;
				// Walks the planned positions. At a sun position it adds a copy of that hour's
				// data row; otherwise it consumes the next data row with dataCurPos and adds a
				// date line first whenever the day of month changes.
				for (int i = 0; i < linesSum; i++) {
					HourlyLine l = new HourlyLine();
					if (i == linepos_sunrise) {

						l.type = HourlyLine.TYPE_SUNRISE;
						// Cloned, so setting the hour to the sun's hour does not alter the shared
						// forecast row.
						l.data = data[linepos_sunrise_array].clone();
						l.data[mDataDefinition.get("fcttime_hour")] = String.valueOf(mSunriseHour);

					} else if (i == linepos_sunset) {
						l.type = HourlyLine.TYPE_SUNSET;
						l.data = data[linepos_sunset_array].clone();
						l.data[mDataDefinition.get("fcttime_hour")] = String.valueOf(mSunsetHour);

					} else {
						// The first day gets a header entry starting at position 0 but no date
						// line in the list; the header list shows its date instead.
						if (curDate == null) {
							curDate = data[0][mDataDefinition.get("fcttime_mday")];
							mInfoLinesMinPos.add(0); // get first info line position
							mInfoLinesText.add(WeatherData.getLongDateFormatted(mActivity, data[0][mDataDefinition.get("fcttime_mday")],
									data[0][mDataDefinition.get("fcttime_month")], data[0][mDataDefinition.get("fcttime_year")], true, true));
							l.data = data[0];
						}

						// Days are compared by day-of-month string only.
						if (!curDate.equals(data[dataCurPos][mDataDefinition.get("fcttime_mday")])) {
							l.dateLine = WeatherData.getLongDateFormatted(mActivity, data[dataCurPos][mDataDefinition.get("fcttime_mday")],
									data[dataCurPos][mDataDefinition.get("fcttime_month")], data[dataCurPos][mDataDefinition.get("fcttime_year")], true, true);
							curDate = data[dataCurPos][mDataDefinition.get("fcttime_mday")];

							// Line infos days
							l.type = HourlyLine.TYPE_INFO_DAY;
							l.data = data[dataCurPos];

							mArrayLines.add(l);
							// The date line's own list position is recorded as the start of its
							// day for getHeaderTitlePos and goToDay.
							mInfoLinesMinPos.add(mArrayLines.size() - 1);
							mInfoLinesText.add(l.dateLine);

							l = new HourlyLine();
						}

						l.type = HourlyLine.TYPE_FORECAST;
						l.data = data[dataCurPos];

						dataCurPos++;
					}

					mArrayLines.add(l);
				}

				// Calculate line colors
				int curColor = mColDay1;

				boolean useLightBackgroundColor;

				// Keeps today's date in the location's time zone; only hour and minute change per
				// row, so isNight always compares against today's sunrise and sunset.
				Calendar lineCal = Calendar.getInstance(nowCal.getTimeZone());
				lineCal.setTime(nowCal.getTime());

				// Date lines are skipped and keep color 0, which the holders treat as "no
				// background".
				for (int i = 0; i < mArrayLines.size(); i++) {
					HourlyLine hourlyLine = mArrayLines.get(i);
					if (hourlyLine.type == HourlyLine.TYPE_INFO_DAY) continue;

					if (hourlyLine.type == HourlyLine.TYPE_SUNRISE) {
						if (curColor != mColDay2) curColor = mColDay2;
						else curColor = mColDay1;
					} else if (hourlyLine.type == HourlyLine.TYPE_SUNSET) {
						if (curColor == mColNight1) curColor = mColNight2;
						else curColor = mColNight1;
					} else {
						int hour = Integer.parseInt(hourlyLine.data[mDataDefinition.get("fcttime_hour")]);

						// If hour equals current hour use current min
						boolean hourEqualsCur = (hour == nowCal.get(Calendar.HOUR_OF_DAY));

						// The current hour is tested at the current minute, so a row whose hour
						// contains sunset changes color as soon as sunset has passed.
						lineCal.set(Calendar.HOUR_OF_DAY, hour);
						lineCal.set(Calendar.MINUTE, hourEqualsCur ? nowCal.get(Calendar.MINUTE) : 0);

						boolean colorChanged = false;
						if (WeatherData.isNight(lineCal, mSunriseHour, mSunriseMin, mSunsetHour, mSunsetMin)) {
							if ((curColor == mColDay1) || (curColor == mColDay2)) {
								colorChanged = true;
								if (curColor != mColNight1) curColor = mColNight1;
								else curColor = mColNight2;
							}
						} else {
							if ((curColor == mColNight2) || (curColor == mColNight1)) {
								colorChanged = true;
								if (curColor != mColDay2) curColor = mColDay2;
								else curColor = mColDay1;
							}
						}

						// Staying in the same pair still alternates the shade, which gives the
						// striped rows.
						if (!colorChanged) {
							if (curColor == mColDay1) curColor = mColDay2;
							else if (curColor == mColDay2) curColor = mColDay1;
							else if (curColor == mColNight1) curColor = mColNight2;
							else if (curColor == mColNight2) curColor = mColNight1;
						}
					}

					String sPop = hourlyLine.data[mDataDefinition.get("pop")];
					// An unparsable precipitation chance counts as 100 for the gray test.
					int pop = 100;
					try {
						pop = Integer.parseInt(sPop); // POP
					} catch (Exception ignored) {
					}
					// Gray replaces only day shades, keeping the stripe (mColDay1 to mColGrey1,
					// mColDay2 to mColGrey2); night colors stay unchanged.
					useLightBackgroundColor = AnimationHelper.getInstance().backgroundShouldBeGray(hourlyLine.data[mDataDefinition.get("icon")], pop);

					if (useLightBackgroundColor) {
						if (curColor == mColDay1) hourlyLine.color = mColGrey1;
						else if (curColor == mColDay2) hourlyLine.color = mColGrey2;
						else hourlyLine.color = curColor;
					} else hourlyLine.color = curColor;

				}
			} catch (Exception ignored) {
				return;
			}

			// Tablets in portrait also get multi-line wind text in HourlyAdapter.
			tabletModePortrait = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) && AnimationHelper.isTablet();

			// The adapter gets its own list, so later rebuilds of mArrayLines do not change the
			// rows it holds.
			ArrayList<HourlyLine> tmpArrayLines = new ArrayList<HourlyLine>(mArrayLines.size());
			tmpArrayLines.addAll(mArrayLines);

			mHourlyAdapter = new HourlyAdapter(mActivity, R.layout.hourly_row, tmpArrayLines);
			mHeaderAdapter = new HeaderAdapter(mInfoLinesText);

			// Posted so the adapters are swapped on the handler's thread after this call returns;
			// failures there are only logged.
			mHandler.post(new Runnable() {

				@Override
				public void run() {
					try {
						setListAdapter(mHourlyAdapter);
						mHeadersListView.setAdapter(mHeaderAdapter);

						mHeaderAdapter.notifyDataSetChanged();
						mHourlyAdapter.notifyDataSetChanged();

						// Keeps current-day mode on the current hour after every rebuild.
						if (mSelectedPosition == SELECT_CUR_DAY) scrollToCurDayHour(-1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			});
		}
	}

	/**
	 * One list row. type picks which holder fields HourlyAdapter fills; data is the row's forecast
	 * values, cloned for sun lines; color is set by updateLayout.
	 */
	private final class HourlyLine {

		static final int TYPE_INFO_DAY = 0;
		static final int TYPE_SUNRISE = 1;
		static final int TYPE_SUNSET = 2;
		static final int TYPE_FORECAST = 3;

		int type;
		String dateLine = "";
		String[] data;
		int color;
	}

	/**
	 * year is -1 when the tapped row is the current hour; month is 1-based as in the data, and pos
	 * is the list position including date and sun lines.
	 */
	public interface OnHourSelectedListener {

		public void onHourSelected(int year, int month, int date, int hour, int pos);
	}

	/**
	 * Precomputes a RowHolder for every line in the constructor, so getView does no parsing or
	 * lookups while scrolling. The super call gets no item list, so the row count comes only from
	 * the overridden getCount.
	 */
	private class HourlyAdapter extends ArrayAdapter {

		private LayoutInflater mInflater;
		private ArrayList<HourlyLine> adapterArrayLines;
		private boolean mTabletVersion = false;
		/**
		 * Indexed by list position. A slot stays null when that line's date fields fail to parse.
		 */
		private RowHolder mRowsAdapterTxtHolder[];
		private Calendar mCalendar;
		/**
		 * Position of the row marked as the current hour, or -1; refreshCurTimeInfo updates only
		 * this row.
		 */
		private int curHourLineHolderPos = -1;
		private boolean displayHourlyGusts;

		public HourlyAdapter(Context context, int textViewResourceId, ArrayList<HourlyLine> lines) {
			super(context, textViewResourceId);
			this.mInflater = LayoutInflater.from(context);

			displayHourlyGusts = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("hourly_gusts", true);

			// umbrellaSizeSmall (35 dp) is used when no precipitation amount is shown and
			// umbrellaSizeBig (30 dp) when one is, both converted to pixels by screen density.
			int umbrellaSizeSmall = (int)(35 * context.getResources().getDisplayMetrics().density);
			int umbrellaSizeBig = (int)(30 * context.getResources().getDisplayMetrics().density);
			this.adapterArrayLines = lines;
			this.mTabletVersion = AnimationHelper.isTablet();

			if (LocationStore.getInstance().getCurLocation() != null)
				this.mCalendar = WeatherData.getCalendar(getContext(), LocationStore.getInstance().getCurLocation());
			else this.mCalendar = Calendar.getInstance();

			mRowsAdapterTxtHolder = new RowHolder[adapterArrayLines.size()];
			Calendar calItem = (Calendar) this.mCalendar.clone();
			Calendar calItemToComp = (Calendar) this.mCalendar.clone();
			// Template for day/night tests. Date stays today's and only hour, minute and second
			// are set per row below.
			calItemToComp.set(Calendar.MINUTE, 0);
			calItemToComp.set(Calendar.SECOND, 0);

			for (int i = 0; i < adapterArrayLines.size(); i++) {
				String data[] = adapterArrayLines.get(i).data;
				int year, month, date, hour;
				try {
					year = Integer.parseInt(data[mDataDefinition.get("fcttime_year")]);
					month = Integer.parseInt(data[mDataDefinition.get("fcttime_month")]);
					date = Integer.parseInt(data[mDataDefinition.get("fcttime_mday")]);
					hour = Integer.parseInt(data[mDataDefinition.get("fcttime_hour")]);
					RowHolder row = new RowHolder();
					this.mRowsAdapterTxtHolder[i] = row;

					row.hourSelected.visibility = View.INVISIBLE;

					// Uses the current minute so isNow is true only for the row of the current
					// hour, and isPast is true for earlier hours.
					calItem.set(year, month - 1, date, hour, this.mCalendar.get(Calendar.MINUTE));
					boolean isNow = (calItem.compareTo(this.mCalendar) == 0);

					boolean isPast = calItem.before(this.mCalendar);

					// Past rows are drawn at 0.7 alpha on phones in getView.
					row.row_layout.setGray(isPast);

					// Sun and date lines get their own content and skip the forecast fields
					// through continue.
					if (adapterArrayLines.get(i).type == HourlyLine.TYPE_SUNSET) {
						setRowLineTypeSunSet(row);

						row.row_layout.backgroundColor = adapterArrayLines.get(i).color;

						row.ico.resourceID = R.drawable.sunset;
						row.forecastText.txtValue = getString(R.string.sunset);
						row.hour.txtValue = WeatherData.getHourShortHHMM(mActivity, mSunsetHour, mSunsetMin);
						row.moon_text.txtValue = WeatherData.getMoonName(this.getContext(), mMoonPhase);
						// Any id that is not positive leaves the moon holder at its default.
						int moonId = WeatherResourceLookup.getMoonSmallIconResource(mActivity, mAgeOfMoon, mMoonPctIlluminated, mMoonPhase, (LocationStore.getInstance().getCurLocation() != null) ? LocationStore.getInstance().getCurLocation().getLatitude() : 0);

						if (moonId > 0) row.moon.resourceID = moonId;
						continue;
					} else if (adapterArrayLines.get(i).type == HourlyLine.TYPE_SUNRISE) {
						setRowLineTypeSunRise(row);

						row.row_layout.backgroundColor = adapterArrayLines.get(i).color;

						row.ico.resourceID = R.drawable.sunrise;
						row.forecastText.txtValue = getString(R.string.sunrise);
						row.hour.txtValue = WeatherData.getHourShortHHMM(mActivity, mSunriseHour, mSunriseMin);
						continue;
					} else if (adapterArrayLines.get(i).type == HourlyLine.TYPE_INFO_DAY) {
						setRowLineTypeDayInfo(row);
						String sDate = adapterArrayLines.get(i).dateLine;
						row.infoLine.txtValue = sDate;
						continue;
					} else {
						setRowLineTypeForecast(row);
						row.row_layout.backgroundColor = adapterArrayLines.get(i).color;
					}

					// The current-hour row shows the current time (hours and minutes in 24-hour
					// mode, or the AM/PM hour) and its selection marker; other rows show the top
					// of their hour.
					if (isNow) {
						row.hourSelected.visibility = View.VISIBLE;
						curHourLineHolderPos = i;
						if (!mUseAMPM) row.hour.txtValue = WeatherData.getHourShortHHMM(mActivity, this.mCalendar.get(Calendar.HOUR_OF_DAY), this.mCalendar.get(Calendar.MINUTE));
						else row.hour.txtValue = WeatherData.getAMPMHourShort(this.mCalendar.get(Calendar.HOUR_OF_DAY));
					} else {
						row.hourSelected.visibility = View.INVISIBLE;
						if (mUseAMPM) row.hour.txtValue = WeatherData.getAMPMHourShort(hour);
						else row.hour.txtValue = WeatherData.getHourShortHHMM(mActivity, hour, 0);
					}

					// The umbrella icon falls back to the 100 percent resource when the value does
					// not parse.
					int pop = 100;
					try {
						pop = Integer.parseInt(data[mDataDefinition.get("pop")]);
					} catch (Exception ignored) {

					}
					row.pop.txtValue = WeatherData.getPCTvalue(data[mDataDefinition.get("pop")]);

					row.umbrella.resourceID = WeatherResourceLookup.getUmbrellaResource(pop);

					String mmStrNumOnly = (LocationStore.getInstance().getUseMetric()) ? data[mDataDefinition.get("qpf_metric")] : data[mDataDefinition.get("qpf_english")];
					String snowStr = (LocationStore.getInstance().getUseMetric()) ? data[mDataDefinition.get(StringConstants.snowMetric)] : data[mDataDefinition.get("snow_english")];
					// Snow takes priority over rain. An empty or "0" value counts as none, and
					// when neither has an amount the precipitation text is hidden.
					if ((snowStr.equals("")) || (snowStr.equals("0"))) {
						if ((mmStrNumOnly.equals("")) || (mmStrNumOnly.equals("0"))) {
							row.prec.visibility = View.GONE;
							row.umbrella.newImageSize = umbrellaSizeSmall;
						} else {
							row.prec.txtValue = WeatherData.getPrecipitationFormatted(HourlyForecastFragment.this.getActivity().getApplicationContext(), mmStrNumOnly, LocationStore.getInstance().getUseMetric());
							row.prec.visibility = View.VISIBLE;
							row.umbrella.newImageSize = umbrellaSizeBig;
						}
					} else {
						// Snow is shown as the number with trailing zero decimals removed, plus a
						// cm or inch suffix chosen by the unit setting.
						row.prec.txtValue = WeatherData.removeUselessDecimal(snowStr) + " " + getString((LocationStore.getInstance().getUseMetric()) ? R.string.centimeters_short : R.string.inches_short);
						row.prec.visibility = View.VISIBLE;
						row.umbrella.newImageSize = umbrellaSizeBig;
					}

					/* WIND */
					String dir = data[mDataDefinition.get("wdir_dir")];
					dir = WeatherData.getShortWindDir(mActivity, dir);

					String sWindSpeed = (LocationStore.getInstance().getUseMetric()) ? data[mDataDefinition.get("wspd_metric")] : data[mDataDefinition.get("wspd_english")];
					String sWindGusts = (LocationStore.getInstance().getUseMetric()) ? data[mDataDefinition.get("wgust_metric")] : data[mDataDefinition.get("wgust_english")];

					row.wind_dir.txtValue = dir;

					if (AnimationHelper.isLowEndMode()) row.wind_dir.textSize = 12;

					try {
						// Turning gusts off also clears the fragment-wide fontScaled flag, so from
						// then on only small-width or tablet-portrait devices get two-line wind
						// text.
						if (!displayHourlyGusts) {
							fontScaled = false;
							sWindGusts = "";
						}

						// In multi-line mode the direction sits on its own line above the speed,
						// and maxLines is raised to 2 to fit it.
						boolean multiLine = fontScaled || ((AnimationHelper.isSmallWidthDevice() || tabletModePortrait));
						String nbsLine = (multiLine)?"\n":" ";

						row.wind_dir.maxLines = (multiLine ? 2 : 1);

						if (!sWindGusts.equals("")) {
							String sWindWithDir = ((dir.equals("")) ? "" : dir + nbsLine) +
									WeatherData.getSpeedValueNoDecimal(this.getContext(),
											sWindSpeed, LocationStore.getInstance().getUseMetric(),
											LocationStore.getInstance().getWindSpeedType());

							String sWindGusts2 = WeatherData.getSpeedFormattedNoDecimal(this.getContext(),
									sWindGusts, LocationStore.getInstance().getUseMetric(),
									LocationStore.getInstance().getWindSpeedType());

							row.wind_dir.txtValue = getString(R.string.text_with_prefix_range_no_breaking_space, sWindWithDir, sWindGusts2);

						} else {
							String sWindWithDir = ((dir.equals("")) ? "" : dir + nbsLine) +
									WeatherData.getSpeedFormattedNoDecimal(this.getContext(), sWindSpeed, LocationStore.getInstance());
							row.wind_dir.txtValue = sWindWithDir;
						}

						// The wind icon name is "wind_" plus the lower-cased short direction; the
						// Beaufort number is shown only when that icon exists.
						int int_wind_img = WeatherResourceLookup.getDrawableResourceID(this.getContext(), "wind_" + WeatherData.getShortWindDirStr(data[mDataDefinition.get("wdir_dir")]).toLowerCase());

						if (int_wind_img > 0) {
							row.wind_ico.resourceID = int_wind_img;
							try {
								row.beaufort.txtValue = String.valueOf(WeatherData.Beaufort.getBeaufortScale(Integer.parseInt(sWindSpeed), LocationStore.getInstance().getUseMetric()));
							} catch (NumberFormatException ignored) {
							}
						}
						/* TEMP */

						String sTemp = (LocationStore.getInstance().getUseMetric()) ? data[mDataDefinition.get("temp_metric")] : data[mDataDefinition.get("temp_english")];
						row.temp.txtValue = WeatherData.getTempFormatted(sTemp, LocationStore.getInstance().getUseMetric());

						// Current-hour rows are tested at the current minute and second, other
						// rows at the top of their hour.
						calItemToComp.set(Calendar.HOUR_OF_DAY, hour);

						if (!isNow) {
							calItemToComp.set(Calendar.MINUTE, 0);
							calItemToComp.set(Calendar.SECOND, 0);
						} else {
							calItemToComp.set(Calendar.MINUTE, this.mCalendar.get(Calendar.MINUTE));
							calItemToComp.set(Calendar.SECOND, this.mCalendar.get(Calendar.SECOND));
						}

						int resId;
						// Night rows map the forecast icon to its night variant and day rows to
						// its day variant, and the description follows the chosen icon name.
						if (WeatherData.isNight(calItemToComp, mSunriseHour, mSunriseMin, mSunsetHour, mSunsetMin)) {
							/* NIGHT */
							String sNightIco = WeatherData.getForecaNightIco(data[mDataDefinition.get("icon")]);
							resId = WeatherResourceLookup.getDrawableResourceID(mActivity, sNightIco, icoTheme);
							row.forecastText.txtValue = WeatherData.getShortWeatherDescFromID(mActivity, sNightIco);
						} else {
							/* DAY */
							String sDayIco = WeatherData.getForecaDayIco(data[mDataDefinition.get("icon")]);
							resId = WeatherResourceLookup.getDrawableResourceID(mActivity, sDayIco, icoTheme);
							row.forecastText.txtValue = WeatherData.getShortWeatherDescFromID(mActivity, sDayIco);
						}

						/* fall back to the plain icon when no day/night variant exists */
						if (resId == 0) {
							// The fallback also replaces the description with the one for the
							// plain icon.
							resId = WeatherResourceLookup.getDrawableResourceID(mActivity, data[mDataDefinition.get("icon")], icoTheme);
							row.forecastText.txtValue = WeatherData.getShortWeatherDescFromID(mActivity, data[mDataDefinition.get("icon")]);
						}

						// Fields already set stay if a later step in this block throws; the
						// remaining forecast fields keep their defaults.
						if (resId > 0) row.ico.resourceID = resId;
					} catch (Exception e) {
					}

				} catch (Exception e) {
					// Reached when the date fields do not parse, and the slot for this line stays
					// null.
					continue;
				}
			}
		}

		@Override
		public int getCount() {
			if (this.adapterArrayLines == null) return 0;
			return this.adapterArrayLines.size();
		}

		/**
		 * Standard holder reuse: views are looked up once per inflated row and kept in the tag.
		 * Each bind then copies the precomputed holder for this position into them.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (this.adapterArrayLines == null) return null;

			try {

				ViewHolder holder;
				if (convertView == null) {
					convertView = mInflater.inflate(R.layout.hourly_row, null, false);

					holder = new ViewHolder();
					holder.row_layout = convertView.findViewById(R.id.hourly_layout);
					holder.hour = (TextView)convertView.findViewById(R.id.hour);

					holder.ico = (ImageView)convertView.findViewById(R.id.ico);
					holder.forecastText = (TextView)convertView.findViewById(R.id.txtForecast);

					holder.pop = (TextView)convertView.findViewById(R.id.pop);
					holder.prec = (TextView)convertView.findViewById(R.id.prec);
					holder.umbrella = (ImageView)convertView.findViewById(R.id.umbrella);

					holder.wind_dir = (TextView)convertView.findViewById(R.id.wind_dir);
					holder.wind_ico = (ImageView)convertView.findViewById(R.id.wind_img);
					holder.beaufort = (TextView)convertView.findViewById(R.id.beaufort);
					holder.temp = (TextView)convertView.findViewById(R.id.temp);
					holder.layout_info_pop_wind = convertView.findViewById(R.id.layout_wind_pop);
					holder.moon = (ImageView)convertView.findViewById(R.id.moon);
					holder.moon_text = (TextView)convertView.findViewById(R.id.txtMoon);
					holder.infoLine = (TextView)convertView.findViewById(R.id.infoline);
					holder.hourSelected = convertView.findViewById(R.id.hourSelected);
					holder.hourly_layout_container = convertView.findViewById(R.id.hourly_layout_container);
					convertView.setTag(holder);
				} else holder = (ViewHolder)convertView.getTag();

				// Every holder is applied on each bind because rows are recycled across line
				// types. Background colors, text size, max lines and image height are only set
				// when non-zero, so a recycled view keeps whatever value it had for those.
				if (this.mRowsAdapterTxtHolder != null) {
					RowHolder tempHolder = this.mRowsAdapterTxtHolder[position];

					tempHolder.hourSelected.updateView(holder.hourSelected);
					tempHolder.row_layout.updateView(holder.row_layout);

					tempHolder.hour.updateView(holder.hour);

					tempHolder.ico.updateView(holder.ico);
					tempHolder.forecastText.updateView(holder.forecastText);

					tempHolder.pop.updateView(holder.pop);
					tempHolder.prec.updateView(holder.prec);
					tempHolder.umbrella.updateView(holder.umbrella);

					tempHolder.wind_dir.updateView(holder.wind_dir);
					tempHolder.wind_ico.updateView(holder.wind_ico);
					tempHolder.beaufort.updateView(holder.beaufort);

					tempHolder.temp.updateView(holder.temp);

					tempHolder.layout_info_pop_wind.updateView(holder.layout_info_pop_wind);

					tempHolder.moon.updateView(holder.moon);

					tempHolder.moon_text.updateView(holder.moon_text);

					tempHolder.infoLine.updateView(holder.infoLine);

					// Tablets keep full alpha; on phones past hours are dimmed.
					if (!mTabletVersion) holder.hourly_layout_container.setAlpha(tempHolder.row_layout.grey ? 0.7f : 1f);
				}

			} catch (Exception e) {
			}
			return convertView;
		}

		/**
		 * Updates only the current-hour row's time text from a fresh calendar, then rebinds. The
		 * row marked as current does not move when the hour changes; that needs a full
		 * updateLayout.
		 */
		public void refreshCurTimeInfo() {
			if (curHourLineHolderPos != -1) try {
				if (LocationStore.getInstance().getCurLocation() != null) this.mCalendar = WeatherData.getCalendar(getContext(), LocationStore.getInstance().getCurLocation());
				else this.mCalendar = Calendar.getInstance();

				RowHolder tempHolder = this.mRowsAdapterTxtHolder[curHourLineHolderPos];
				if (!mUseAMPM) tempHolder.hour.txtValue = WeatherData.getHourShortHHMM(mActivity, this.mCalendar.get(Calendar.HOUR_OF_DAY), this.mCalendar.get(Calendar.MINUTE));
				else tempHolder.hour.txtValue = WeatherData.getAMPMHourShort(this.mCalendar.get(Calendar.HOUR_OF_DAY));
				notifyDataSetChanged();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Feeds the sticky header list with one date title per day, in the order updateLayout found
	 * them.
	 */
	public class HeaderAdapter extends BaseAdapter {

		private ArrayList<String> mTitles;
		/**
		 * The size is fixed when the adapter is built, and updateLayout builds a new adapter for
		 * each new title list.
		 */
		int mCount;

		public HeaderAdapter(ArrayList<String> infoLines) {
			mCount = infoLines.size();
			mTitles = infoLines;
		}

		public int getCount() {
			return mCount;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			if (mTitles == null) return convertView;

			HeaderHolder holder;
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.list_header_row, parent, false);
				holder = new HeaderHolder();
				holder.header = (TextView)convertView.findViewById(R.id.header);
				convertView.setTag(holder);
			} else {
				holder = (HeaderHolder)convertView.getTag();
			}
			holder.header.setText(mTitles.get(position));
			return convertView;
		}
	}

	private final class HeaderHolder {

		TextView header;
	}

	private final class ViewHolder {

		View row_layout;
		View hourly_layout_container;
		TextView hour;
		ImageView ico;
		TextView forecastText;
		TextView pop;
		TextView prec;
		ImageView umbrella;
		TextView wind_dir;
		ImageView wind_ico;
		TextView beaufort;
		TextView temp;
		View layout_info_pop_wind;
		ImageView moon;
		TextView moon_text;
		TextView infoLine;
		View hourSelected;
	}

	/**
	 * Values for one TextView, computed once and applied in getView. Zero means "leave unchanged"
	 * for background color, text size and max lines.
	 */
	private final class TextHolder {

		String txtValue = "";
		int visibility;
		int backgroundColor;
		int textSize = 0;
		int maxLines = 0;

		/**
		 * Visibility and text are always written; the other settings only when non-zero.
		 */
		public void updateView(TextView view) {
			view.setVisibility(this.visibility);

			if (this.backgroundColor != 0) view.setBackgroundColor(this.backgroundColor);
			view.setText(this.txtValue);

			if (this.maxLines > 0) view.setMaxLines(this.maxLines);
			if (this.textSize > 0) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textSize);
		}
	}

	/**
	 * Values for a plain View; grey marks a past hour and is read by getView, not by updateView.
	 */
	private final class LayoutHolder {

		int visibility;
		int backgroundColor;
		boolean grey;

		public void setGray(boolean isGray) {
			this.grey = isGray;
		}

		public void updateView(View view) {
			view.setVisibility(this.visibility);

			if (this.backgroundColor != 0) view.setBackgroundColor(this.backgroundColor);
		}
	}

	/**
	 * Values for one ImageView. The image resource is always set, including the default 0 when no
	 * icon was found.
	 */
	private final class ImageHolder {

		int visibility;
		int backgroundColor;
		int resourceID;
		int newImageSize;

		public void updateView(ImageView view) {
			view.setVisibility(this.visibility);

			if (this.backgroundColor != 0) view.setBackgroundColor(this.backgroundColor);
			view.setImageResource(this.resourceID);

			// Changes only the existing layout params' height; positive sizes apply and 0 keeps
			// the previous one.
			if (this.newImageSize > 0) view.getLayoutParams().height = this.newImageSize;
		}
	}

	/**
	 * All precomputed values for one list line, one holder per view in the row layout.
	 */
	private final class RowHolder {

		TextHolder hour = new TextHolder();
		ImageHolder ico = new ImageHolder();
		TextHolder forecastText = new TextHolder();

		TextHolder pop = new TextHolder();
		TextHolder prec = new TextHolder();
		ImageHolder umbrella = new ImageHolder();

		TextHolder wind_dir = new TextHolder();
		ImageHolder wind_ico = new ImageHolder();

		TextHolder temp = new TextHolder();

		TextHolder infoLine = new TextHolder();
		LayoutHolder row_layout = new LayoutHolder();

		LayoutHolder layout_info_pop_wind = new LayoutHolder();
		ImageHolder moon = new ImageHolder();
		TextHolder moon_text = new TextHolder();
		TextHolder beaufort = new TextHolder();

		LayoutHolder hourSelected = new LayoutHolder();

		RowHolder() {

			// Date lines always use the header background color; this reads the fragment's
			// resources, so a RowHolder can only be built while the fragment is attached.
			this.infoLine.backgroundColor = getResources().getColor(R.color.header_background_color);
		}
	}

}
