/*
 * Builds a scrolling hourly forecast list for the current location: sunrise and sunset rows are
 * inserted among the forecast rows, and a date row starts each new day. A separate disabled header
 * list follows the main list's scroll so it always shows the title of the day at the top.
 * updateLayout reads the "hourly10day" rows and astronomy values, builds mArrayLines with row
 * types and alternating day, night and grey colours, then creates the adapters and posts them to
 * both lists. HourlyAdapter does the parsing once per row in its constructor; getView only copies
 * that state into recycled views. Taps go to the host activity, and redrawIfNeeded rebuilds at
 * most once per clock minute.
 */
package com.zalrelio.weather.fragments;

import android.app.Activity;
import android.content.Context;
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

import com.zalrelio.weather.animation.AnimationHelper;
import com.zalrelio.weather.animation.AnimationSettings;
import com.zalrelio.weather.app.MainActivity;
import com.zalrelio.weather.app.R;
import com.zalrelio.weather.util.WeatherResources;

import e.c.b.a.WeatherUtils;
import e.c.b.c.LocationManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class FragmentHourly extends ListFragment
{
	private final static String TAG = FragmentHourly.class.getSimpleName();
	/**
	 * Non-final and never assigned here, so it keeps the int default of zero. mSelectedPosition
	 * equal to this value means the list follows the current day and hour; goToDay, the runnable
	 * posted by updateLayout and redrawIfNeeded all check it.
	 */
	public static int SELECT_CUR_DAY;

	/**
	 * Display rows in list order: forecast rows from the data plus inserted sunrise, sunset and
	 * day-info rows. Its indices are the adapter positions used by the getters, by
	 * scrollToCurDayHour and by HourlyAdapter's RowHolder array.
	 */
	private ArrayList<HourlyLine> mArrayLines;
	/**
	 * Day titles shown by the header list, one per day; the first is the date of the first data
	 * row.
	 */
	private ArrayList<String> mInfoLinesText;
	/**
	 * Parallel to mInfoLinesText: the mArrayLines index where each day starts. This is 0 for the
	 * first day and the index of the TYPE_INFO_DAY row for every later day.
	 */
	private ArrayList<Integer> mInfoLinesMinPos;
	/**
	 * Holds either a day index, when set by goToDay, or a list position, when set by
	 * onListItemClick.
	 */
	private int mSelectedPosition = SELECT_CUR_DAY;
	private OnHourSelectedListener mListener;
	private HourlyAdapter mHourlyAdapter;
	private HeaderAdapter mHeaderAdapter;

	/**
	 * updateLayout first fills the sunrise and sunset fields from single astronomy values. It then
	 * replaces them with the entries of the per-day cal_ lists when a day offset is found.
	 */
	private int mSunriseHour;
	private int mSunriseMin;
	private int mSunsetHour;
	private int mSunsetMin;
	private String mMoonPctIlluminated;
	private String mMoonPhase;
	private String mAgeOfMoon;
	/**
	 * Location-local date and time captured by updateLayout. They place the sunrise and sunset
	 * rows and supply the real minute for the current hour during colouring.
	 */
	private int mCurrentDay;
	private int mCurrentHour;
	private int mCurrentMin;
	
	/**
	 * Maps column names of the hourly10day section to indices in each row's String array.
	 */
	private HashMap<String, Integer> mDataDefinition;
	private Activity mActivity;
	/**
	 * Static, so all instances share it. onCreate sets it from the system 12/24-hour preference.
	 */
	private static boolean mUseAMPM;
	
	/**
	 * Row background colours. Rows alternate between the two colours of the day pair or of the
	 * night pair. The grey pair replaces a day colour when the forecast calls for a grey
	 * background.
	 */
	private int mColDay1, mColDay2, mColNight1, mColNight2, mColGrey1, mColGrey2;

	/**
	 * Minute of the last rebuild done by redrawIfNeeded. It starts at -1, which Calendar.MINUTE
	 * (0..59) never equals, so the first call always rebuilds.
	 */
	private int mCurRefeshMinute = -1;

	/**
	 * Sibling list with one row per day title. It is disabled and only mirrors the main list's
	 * scroll position.
	 */
	private ListView mHeadersListView;
	private ListView mListView;
	
	/**
	 * Created in onCreate on the thread that runs it, so runnables posted from updateLayout run
	 * there after the current call returns.
	 */
	private Handler mHandler;

	/**
	 * One display row. data is the source forecast row; sunrise and sunset rows hold a clone so
	 * their hour field can be overwritten. dateLine is filled only for TYPE_INFO_DAY rows, and
	 * color is set by updateLayout's colour pass for every other type.
	 */
	private final class HourlyLine
	{
		static final int TYPE_INFO_DAY = 0;
		static final int TYPE_SUNRISE = 1;
		static final int TYPE_SUNSET = 2;
		static final int TYPE_FORECAST = 3;

		String[] data;
		int type;
		String dateLine = "";
		int color;
	}

	private final class HeaderHolder
	{
		TextView header;
	}

	/**
	 * Cached child views of one inflated hourly_row, stored as the row view's tag.
	 */
	private final class ViewHolder
	{
		ImageView ico;
		TextView hour;
		TextView infoLine;
		TextView forecastText;
		TextView wind_dir;
		TextView beaufort;
		TextView temp;
		TextView pop;
		ImageView umbrella;
		ImageView wind_ico;
		ImageView moon;
		TextView moon_text;
		View row_layout;
		View layout_info_pop_wind;
		View hourSelected;
		View hourly_layout_container;
	}

	/**
	 * Precomputed display state for one row, built once in the HourlyAdapter constructor so
	 * getView only copies values. A field left at zero means VISIBLE for visibility (View.VISIBLE
	 * is 0) and means no background override.
	 */
	private final class RowHolder
	{
		TextHolder hour;
		ImageHolder ico;
		TextHolder forecastText;
		TextHolder pop;
		ImageHolder umbrella;
		TextHolder wind_dir;
		ImageHolder wind_ico;
		TextHolder beaufort;
		TextHolder temp;
		TextHolder infoLine;
		LayoutHolder row_layout;
		LayoutHolder layout_info_pop_wind;
		ImageHolder moon;
		TextHolder moon_text;
		LayoutHolder hourSelected;

		RowHolder()
		{
			this.hour = new TextHolder();
			this.ico = new ImageHolder();
			this.forecastText = new TextHolder();
			this.pop = new TextHolder();
			this.umbrella = new ImageHolder();
			this.wind_dir = new TextHolder();
			this.wind_ico = new ImageHolder();
			this.temp = new TextHolder();

			this.infoLine = new TextHolder();
			// Only the info line gets a fixed background. The other holders keep 0, which their
			// updateView methods skip.
			this.infoLine.backgroundColor = getResources().getColor(R.color.header_background_color);
			this.row_layout = new LayoutHolder();
			this.layout_info_pop_wind = new LayoutHolder();
			this.moon = new ImageHolder();
			this.moon_text = new TextHolder();
			this.beaufort = new TextHolder();
			this.hourSelected = new LayoutHolder();
		}
	}

	private final class TextHolder
	{
		int visibility;
		String txtValue = "";
		int backgroundColor;
		int textSize = 0;

		/**
		 * Applies the stored state. A zero background or a textSize of 0 is skipped, so the
		 * recycled view keeps whatever value it already had for that property.
		 */
		public void updateView(TextView txt)
		{
			txt.setVisibility(this.visibility);
			if (backgroundColor != 0)
			{
				txt.setBackgroundColor(backgroundColor);
			}			
			txt.setText(txtValue);
			
			if (this.textSize > 0)
			{
				txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textSize);
			}
		}
	}

	private final class ImageHolder
	{
		int visibility;
		int backgroundColor;
		int resourceID;

		/**
		 * Always passes resourceID to setImageResource, including 0 when no icon was assigned.
		 */
		public void updateView(ImageView img)
		{
			img.setVisibility(this.visibility);
			if (backgroundColor != 0)
			{
				img.setBackgroundColor(backgroundColor);
			}
			
			img.setImageResource(this.resourceID);
		}
	}

	private final class LayoutHolder
	{
		int visibility;
		int backgroundColor;
		/**
		 * Marks rows whose time is before now. updateView ignores this flag; HourlyAdapter.getView
		 * reads it directly to dim past rows on phones.
		 */
		boolean grey;

		public void setGray(boolean grey)
		{
			this.grey = grey;
		}

		public void updateView(View v)
		{
			v.setVisibility(this.visibility);
			if (backgroundColor != 0)
			{
				v.setBackgroundColor(backgroundColor);
			}
		}
	}

	/**
	 * Implemented by the host activity. It receives the tapped row's forecast year, 1-based month
	 * (as stored in the data), day and hour, plus the list position.
	 */
	public interface OnHourSelectedListener
	{
		public void onHourSelected(int fctYear, int fctMonth, int fctDay, int fctHour, int selectedPos);
	}

	/**
	 * Caches the activity and casts it to the listener. A host that does not implement
	 * OnHourSelectedListener fails here with a message naming that host.
	 */
	@Override
	public void onAttach(Context context)
	{
		super.onAttach(getContext());
		mActivity = getActivity();
		try
		{
			mListener = (OnHourSelectedListener) getActivity();
		}
		catch (ClassCastException e)
		{
			throw new ClassCastException(getActivity().toString() + " must implement OnHourSelectedListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		mHandler = new Handler();

		// Inverse of the system 24-hour preference. When true, the adapter shows short AM/PM hour
		// labels instead of formatted hours.
		mUseAMPM = !DateFormat.is24HourFormat(getActivity());

		// Phones use fixed opaque colours, while tablets build translucent colours from channel
		// values.
		if (!AnimationHelper.isTablet())
		{
			mColDay1 = 0xff037DAC;
			mColDay2 = 0xff06628D;
			mColGrey1 = 0xff52627E;
			mColGrey2 = 0xff3C4664;
			mColNight1 = 0xff13224F;
			mColNight2 = 0xff152C5F;
		}
		else
		{
			/**
			 * TABLET Version
			 */
			float base = 1.0f;

			// This check is always true inside this branch, so base is 0.5 and each RGB channel is
			// halved. For example, (int) (0xCC * 0.5) is 0x66.
			if (AnimationHelper.isTablet())
			{
				base = 0.5f;
			}

			// Each pair uses alpha 0x99 for its first colour and 0x66 for its second. On tablets
			// the two colours of a pair therefore differ only in alpha.
			mColDay1 = Color.argb((int) 0x99, (int) 0x0, (int) (0x99 * base), (int) (0xCC * base));
			mColDay2 = Color.argb((int) 0x66, (int) 0x0, (int) (0x99 * base), (int) (0xCC * base));
			mColGrey1 = Color.argb((int) 0x99, (int) (0x7F * base), (int) (0x99 * base), (int) (0xB2 * base));
			mColGrey2 = Color.argb((int) 0x66, (int) (0x7F * base), (int) (0x99 * base), (int) (0xB2 * base));
			mColNight1 = Color.argb((int) 0x99, (int) (0x19 * base), (int) (0x3F * base), (int) (0x7F * base));
			mColNight2 = Color.argb((int) 0x66, (int) (0x19 * base), (int) (0x3F * base), (int) (0x7F * base));
		}
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		// Dropped on detach; the adapter and date formatting calls read mActivity, so rows built
		// after this point get a null context.
		mActivity = null;
	}

	/**
	 * Returns the index of the day containing forecastPos, which is the last day whose start is at
	 * or below it. With starts [0, 25, 50], position 30 stops at i=2 (30 < 50) and returns 1,
	 * while position 60 falls through and returns 2. It returns 0 before the view or the data
	 * exist.
	 */
	private int getHeaderTitlePos(int forecastPos)
	{
		if (mListView == null)
		{
			return 0;
		}
		if (mInfoLinesMinPos == null)
		{
			return 0;
		}
		int size = mInfoLinesMinPos.size();
		int lastPos = 0;
		if (size == 0)
		{
			return 0;
		}
		for (int i = 0; i < size; i++)
		{
			if (forecastPos < mInfoLinesMinPos.get(i))
			{
				return lastPos;
			}
			lastPos = i;
		}
		return lastPos;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		// The inflated layout must contain android.R.id.list, which ListFragment requires, as well
		// as header_list.
		View view = inflater.inflate(R.layout.list_header_hourly, container, false);
		return view;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
				
		super.onViewCreated(view, savedInstanceState);

		// Translucent dark background on tablets
		if (AnimationHelper.isTablet())
		{
			getListView().setBackgroundColor(0x3f000000);
		}

		getListView().setDividerHeight(0);

		// The same ListView that getListView returns, kept in a field for the scroll listener and
		// the scroll helpers.
		mListView = (ListView) view.findViewById(android.R.id.list);
		mListView.setSelectionAfterHeaderView();
		mHeadersListView = (ListView) view.findViewById(R.id.header_list);
		mHeadersListView.setEnabled(false);
		mHeadersListView.setDividerHeight(0);
		// Returns early when no data is loaded, so both lists stay empty until a later
		// updateLayout succeeds.
		updateLayout();

		mListView.setOnScrollListener(new AbsListView.OnScrollListener()
		{
			public void onScrollStateChanged(AbsListView view, int scrollState)
			{
			}

			// Keeps the header list on the title of the day containing the row just above the
			// first visible one. When the first visible row is a day-info row, the header is also
			// offset by the top of that row's view. Any exception is swallowed so scrolling never
			// fails.
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
			{
				try
				{
					int firstLine = firstVisibleItem;
					if (firstLine > 0)
					{
						// Using firstLine - 1 keeps the previous day's title while that day's info
						// row reaches the top. For example, with starts [0, 25], firstLine 25
						// looks up 24 and gets day 0.
						int headerPos = getHeaderTitlePos(firstLine - 1);

						mHeadersListView.setSelection(headerPos);
					}

					if (mArrayLines != null)
					{
						if (firstLine > 0)
						{
							if (mArrayLines.get(firstLine).type == HourlyLine.TYPE_INFO_DAY)
							{
								int headerPos = getHeaderTitlePos(firstLine - 1);
								// getChildAt(0) is the first visible row view; its top is zero or
								// negative while it scrolls out.
								mHeadersListView.setSelectionFromTop(headerPos, mListView.getChildAt(0).getTop());
							}
						}
					}
				}
				catch (Exception e)
				{
				}
			}
		});
	}

	/**
	 * Jumps to day dayIndex. The target is the day's start, plus one to pass a later day's info
	 * row, plus 9 more rows for any day after the first; day 0 uses position 0. For example, a day
	 * starting at 25 selects 25 + 1 + 9 = 35. An out-of-range index is ignored and failures are
	 * swallowed.
	 */
	public void goToDay(int dayIndex)
	{
		try
		{
			if (dayIndex < mInfoLinesMinPos.size())
			{
				int pos = mInfoLinesMinPos.get(dayIndex);
				if (pos > 0)
				{
					pos = pos + 1;
				}
				mListView.setSelection(pos + (dayIndex == 0 ? 0 : 9));
				mSelectedPosition = dayIndex;
				// When the current day is chosen, a scroll to the current hour follows the plain
				// jump.
				if (mSelectedPosition == SELECT_CUR_DAY)
				{
					scrollToCurDayHour(-1);
				}
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Parses the forecast date and hour from the tapped row. Sunrise and sunset rows report their
	 * overwritten hour, and a day-info row reports the first hour of its day. A non-numeric field
	 * throws NumberFormatException out of this method. The position is stored as the selection
	 * before the listener is notified.
	 */
	@Override
	public void onListItemClick(ListView l, View v, int position, long id)
	{
		if (null != mListener)
		{
			String[] line = mArrayLines.get(position).data;
			int year = Integer.parseInt(line[mDataDefinition.get("fcttime_year")]);
			int month = Integer.parseInt(line[mDataDefinition.get("fcttime_month")]);
			int day = Integer.parseInt(line[mDataDefinition.get("fcttime_mday")]);
			int fctHour = Integer.parseInt(line[mDataDefinition.get("fcttime_hour")]);
			this.mSelectedPosition = position;
			mListener.onHourSelected(year, month, day, fctHour, position);
		}
	}

	/**
	 * Builds animation settings from a row's hour. The location's calendar is moved to that hour,
	 * keeping the real minute only for the current hour, then tested against today's sunrise and
	 * sunset to decide whether a moon image is needed. Wind speed always comes from the metric
	 * column, and the direction is matched by its upper-cased enum name. Any failure, such as an
	 * unknown direction name, returns null.
	 */
	public AnimationSettings.Settings getAnimSettingsForCurrentRow(int selectedPos)
	{
		try
		{
			String[] hourLine = mArrayLines.get(selectedPos).data;
			int fctHour = Integer.parseInt(hourLine[mDataDefinition.get("fcttime_hour")]);
			Calendar calendar = WeatherUtils.getCalendar(getContext(), LocationManager.getInstance().getCurLocation());
			// Only the hour is compared, not the date, so rows at the same hour on other days also
			// keep the current minute.
			boolean isCurrentDate = (calendar.get(Calendar.HOUR_OF_DAY) == fctHour);

			calendar.set(Calendar.HOUR_OF_DAY, fctHour);
			if (!isCurrentDate)
			{
				calendar.set(Calendar.MINUTE, 0);
				calendar.set(Calendar.SECOND, 0);
			}

			String moonImage = null;

			if (WeatherUtils.isNight(calendar, mSunriseHour, mSunriseMin, mSunsetHour, mSunsetMin))
			{
				try
				{
					moonImage = WeatherUtils.getMoonResourceName(getActivity(), mAgeOfMoon, mMoonPctIlluminated, mMoonPhase, LocationManager.getInstance().getCurLocation() != null ? LocationManager.getInstance().getCurLocation()
							.getLatitude() : 0);
				}
				catch (Exception e)
				{
					// A failed moon lookup still returns settings, just without a moon image.
					moonImage = null;
				}
			}

			String wSpeed = hourLine[mDataDefinition.get("wspd_metric")];
			String windDir = hourLine[mDataDefinition.get("wdir_dir")];

			AnimationSettings.Settings curSet = new AnimationSettings.Settings();

			curSet.moonIco = moonImage;
			curSet.beaufort = WeatherUtils.Beaufort.getBeaufortScale(Integer.parseInt(wSpeed), true);
			curSet.windDirection = WeatherUtils.WindDirection.valueOf(windDir.toUpperCase());

			return curSet;
		}
		catch (Exception e)
		{
		}
		return null;
	}

	/**
	 * Returns the raw value from the row's data with no checks, so an invalid position throws. The
	 * two methods below work the same way.
	 */
	public String getHourlyPOP(int selectedPos)
	{
		return mArrayLines.get(selectedPos).data[mDataDefinition.get("pop")];
	}

	public String getHourlyCondition(int selectedPos)
	{
		return mArrayLines.get(selectedPos).data[mDataDefinition.get("icon")];
	}

	public String getHourlySky(int selectedPos)
	{
		return mArrayLines.get(selectedPos).data[mDataDefinition.get("sky")];
	}

	/**
	 * Supplies one text row per day title to the disabled header list. The count is fixed when the
	 * adapter is constructed.
	 */
	public class HeaderAdapter extends BaseAdapter
	{
		int mCount;
		private ArrayList<String> mTitles;

		public HeaderAdapter(ArrayList<String> titles)
		{
			mCount = titles.size();
			mTitles = titles;
		}

		public int getCount()
		{
			return mCount;
		}

		public Object getItem(int position)
		{
			return null;
		}

		public long getItemId(int position)
		{
			return position;
		}

		public View getView(int position, View theView, ViewGroup parent)
		{

			View hdr = theView;
			HeaderHolder holder;

			if (mTitles == null)
			{
				return hdr;
			}

			if (hdr == null)
			{
				// Inflated against the parent but not attached to it. The tag lets recycled header
				// views skip findViewById.
				hdr = getLayoutInflater().inflate(R.layout.list_header_row, parent, false);
				holder = new HeaderHolder();
				holder.header = ((TextView) hdr.findViewById(R.id.header));
				hdr.setTag(holder);
			}
			else
			{
				holder = (HeaderHolder) hdr.getTag();
			}

			holder.header.setText(mTitles.get(position));
			return hdr;
		}
	}

	/**
	 * Backed by mArrayLines rather than by ArrayAdapter's own storage: getCount reads that list,
	 * and the constructor precomputes one RowHolder per line. It must therefore be created after
	 * updateLayout fills mArrayLines, and recreated whenever that list is rebuilt.
	 */
	private class HourlyAdapter extends ArrayAdapter<String>
	{
		private LayoutInflater mInflater;
		private Calendar mCalendar;
		private RowHolder mRowsAdapterTxtHolder[];
		private boolean mTabletVersion = false;

		public HourlyAdapter(Context context, int resource)
		{
			super(context, resource);

			mInflater = LayoutInflater.from(context);

			mTabletVersion = AnimationHelper.isTablet();

			// Without a current location, the device's default calendar supplies "now".
			if (LocationManager.getInstance().getCurLocation() != null)
			{
				mCalendar = WeatherUtils.getCalendar(getContext(), LocationManager.getInstance().getCurLocation());
			}
			else
			{
				mCalendar = Calendar.getInstance();
			}

			// Indexed like mArrayLines. An entry stays null when parsing its line throws;
			// getView's catch then returns the recycled view unchanged.
			mRowsAdapterTxtHolder = new RowHolder[mArrayLines.size()];

			// calFctDay takes each row's full date for the past and current checks. calFctHour
			// keeps today's date, and only its time fields are changed for the night test.
			Calendar calFctDay = (Calendar) mCalendar.clone();
			Calendar calFctHour = (Calendar) mCalendar.clone();

			calFctHour.set(Calendar.MINUTE, 0);
			calFctHour.set(Calendar.SECOND, 0);

			for (int i = 0; i < mArrayLines.size(); i++)
			{

				String[] line = mArrayLines.get(i).data;

				try
				{
					int fctHour;

					int year = Integer.parseInt(line[mDataDefinition.get("fcttime_year")]);
					int month = Integer.parseInt(line[mDataDefinition.get("fcttime_month")]);
					int day = Integer.parseInt(line[mDataDefinition.get("fcttime_mday")]);
					fctHour = Integer.parseInt(line[mDataDefinition.get("fcttime_hour")]);
					RowHolder rowHolder = new RowHolder();
					mRowsAdapterTxtHolder[i] = rowHolder;
					// Every row starts with the current-hour marker hidden; only the forecast row
					// for the current hour shows it.
					rowHolder.hourSelected.visibility = View.INVISIBLE;

					// Uses the current minute so the row for the current hour compares equal to
					// now. At 14:37, the 14:00 row becomes 14:37 and isCurrentDate is true, while
					// 13:00 becomes 13:37, which is before now and greyed. Seconds and
					// milliseconds come from the clone, so they match too.
					calFctDay.set(year, month - 1, day, fctHour, mCalendar.get(Calendar.MINUTE));
					boolean isCurrentDate = (calFctDay.compareTo(mCalendar) == 0);
					boolean isOldDate = calFctDay.before(mCalendar);

					rowHolder.row_layout.setGray(isOldDate);

					if (mArrayLines.get(i).type == HourlyLine.TYPE_SUNSET)
					{
						// Sunset rows show the moon name and a small moon icon; a non-positive
						// icon id leaves the moon resource at 0.
						setRowLineTypeSunSet(rowHolder);
						rowHolder.row_layout.backgroundColor = mArrayLines.get(i).color;
						rowHolder.ico.resourceID = R.drawable.sunset;
						rowHolder.forecastText.txtValue = getString(R.string.sunset);
						rowHolder.hour.txtValue = WeatherUtils.getFormattedHour(mActivity, mSunsetHour, mSunsetMin);
						rowHolder.moon_text.txtValue = WeatherUtils.getMoonName(getContext(), mMoonPhase);

						int smallIco = WeatherResources.getMoonSmallIconResource(mActivity, mAgeOfMoon, mMoonPctIlluminated, mMoonPhase, LocationManager.getInstance().getCurLocation() != null ? LocationManager.getInstance()
								.getCurLocation().getLatitude() : 0);

						if (smallIco > 0)
						{
							rowHolder.moon.resourceID = smallIco;
						}
					}
					else
						if (mArrayLines.get(i).type == HourlyLine.TYPE_SUNRISE)
						{
							// Sunrise rows show only the icon, the label and the sunrise time.
							setRowLineTypeSunRise(rowHolder);
							rowHolder.row_layout.backgroundColor = mArrayLines.get(i).color;
							rowHolder.ico.resourceID = R.drawable.sunrise;
							rowHolder.forecastText.txtValue = getString(R.string.sunrise);
							rowHolder.hour.txtValue = WeatherUtils.getFormattedHour(mActivity, mSunriseHour, mSunriseMin);
						}
						else
							if (mArrayLines.get(i).type == HourlyLine.TYPE_INFO_DAY)
							{
								// Day-info rows carry only the date text.
								setRowLineTypeDayInfo(rowHolder);
								String dateLine = mArrayLines.get(i).dateLine;
								rowHolder.infoLine.txtValue = dateLine;
							}
							else
							{
								setRowLineTypeForecast(rowHolder);
								rowHolder.row_layout.backgroundColor = mArrayLines.get(i).color;
								String txtDesc;

								// The current-hour row shows the real minute in 24-hour mode and
								// makes the marker visible.
								if (isCurrentDate)
								{
									rowHolder.hourSelected.visibility = View.VISIBLE;

									if (mUseAMPM)
									{
										rowHolder.hour.txtValue = WeatherUtils.getAMPMHourShort(mCalendar.get(Calendar.HOUR_OF_DAY));
									}
									else
									{
										rowHolder.hour.txtValue = WeatherUtils.getFormattedHour(mActivity, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE));
									}
								}
								else
								{
									rowHolder.hourSelected.visibility = View.INVISIBLE;

									if (mUseAMPM)
									{
										rowHolder.hour.txtValue = WeatherUtils.getAMPMHourShort(fctHour);
									}
									else
									{
										rowHolder.hour.txtValue = WeatherUtils.getFormattedHour(mActivity, fctHour, 0);
									}
								}

								txtDesc = WeatherUtils.getShortWeatherDescFromID(mActivity, line[mDataDefinition.get("icon")]);
								rowHolder.forecastText.txtValue = txtDesc;

								String pop100 = line[mDataDefinition.get("pop")];
								rowHolder.pop.txtValue = WeatherUtils.getPCTvalue(pop100);

								// A pop value that is not an integer falls back to 100 for
								// choosing the umbrella image.
								int popVal = 100;

								try
								{
									popVal = Integer.parseInt(pop100);
								}
								catch (Exception pe)
								{
								}

								rowHolder.umbrella.resourceID = WeatherResources.getUmbrellaResource(popVal);

								String windDirShort = WeatherUtils.getShortWindDir(mActivity, line[mDataDefinition.get("wdir_dir")]);
								String windSpeed;

								if (LocationManager.getInstance().getUseMetric())
								{
									windSpeed = line[mDataDefinition.get("wspd_metric")];
								}
								else
								{
									windSpeed = line[mDataDefinition.get("wspd_english")];
								}

								rowHolder.wind_dir.txtValue = windDirShort;

								if (AnimationHelper.isLowEndMode())
								{
									rowHolder.wind_dir.textSize = 12;
								}

								// Tablets and narrow screens put the speed on a new line; other
								// devices separate it with a space. An empty direction gets no
								// separator, and narrow screens also drop decimals from the speed.
								String newLine = (AnimationHelper.isSmallWidthDevice() || AnimationHelper.isTablet() ? "\n" : " ");

								if (AnimationHelper.isSmallWidthDevice())
								{
									rowHolder.wind_dir.txtValue = (windDirShort.equals("") ? windDirShort : (windDirShort + newLine)) + WeatherUtils.getSpeedFormattedNoDecimal(getContext(), windSpeed, LocationManager.getInstance());
								}

								else
								{
									rowHolder.wind_dir.txtValue = (windDirShort.equals("") ? windDirShort : (windDirShort + newLine)) + WeatherUtils.getSpeedFormatted(getContext(), windSpeed, LocationManager.getInstance());
								}

								// Drawable name built from the short direction string in lower
								// case. getIdentifier returns 0 when no such drawable exists,
								// which leaves both the wind icon and the Beaufort text unset.
								String windImgResource = "wind_" + WeatherUtils.getShortWindDirStr(line[mDataDefinition.get("wdir_dir")]).toLowerCase();

								int imageForecast = getContext().getResources().getIdentifier(windImgResource, "drawable", getContext().getPackageName());

								if (imageForecast > 0)
								{
									rowHolder.wind_ico.resourceID = imageForecast;
									try
									{
										// Uses the speed in the selected unit system. A
										// non-integer speed leaves the Beaufort text empty.
										rowHolder.beaufort.txtValue = String.valueOf(WeatherUtils.Beaufort.getBeaufortScale(Integer.parseInt(windSpeed), LocationManager.getInstance().getUseMetric()));
									}
									catch (NumberFormatException ignored)
									{
									}
								}

								String tempVal;

								if (LocationManager.getInstance().getUseMetric())
								{
									tempVal = line[mDataDefinition.get("temp_metric")];
								}
								else
								{
									tempVal = line[mDataDefinition.get("temp_english")];
								}

								rowHolder.temp.txtValue = WeatherUtils.getTempFormatted(tempVal, LocationManager.getInstance().getUseMetric());

								// calFctHour keeps today's date, so night is judged against
								// today's sunrise and sunset whatever the row's day. The real
								// minute and second are used only for the current hour.
								calFctHour.set(Calendar.HOUR_OF_DAY, fctHour);

								try
								{
									if (isCurrentDate)
									{
										calFctHour.set(Calendar.MINUTE, mCalendar.get(Calendar.MINUTE));
										calFctHour.set(Calendar.SECOND, mCalendar.get(Calendar.SECOND));
									}
									else
									{
										calFctHour.set(Calendar.MINUTE, 0);
										calFctHour.set(Calendar.SECOND, 0);
									}

								}
								catch (Exception e)
								{
									// Skips the icon lookup, leaving this row without a forecast
									// icon.
									continue;
								}

								int icoResource;

								// Tries the night or day icon name first. If that resolves to 0,
								// it tries the raw icon value as a drawable name; a final 0 leaves
								// ico unset.
								if (WeatherUtils.isNight(calFctHour, mSunriseHour, mSunriseMin, mSunsetHour, mSunsetMin))
								{
									icoResource = WeatherUtils.getDrawableResouceByIdentifier(mActivity, WeatherUtils.getForecaNightIco(line[mDataDefinition.get("icon")]));
								}
								else
								{
									icoResource = WeatherUtils.getDrawableResouceByIdentifier(mActivity, WeatherUtils.getForecaDayIco(line[mDataDefinition.get("icon")]));
								}

								if (icoResource == 0)
								{
									icoResource = WeatherUtils.getDrawableResouceByIdentifier(mActivity, line[mDataDefinition.get("icon")]);
								}

								if (icoResource > 0)
								{
									rowHolder.ico.resourceID = icoResource;
								}
							}
				}
				catch (Exception e)
				{
				}
			}
		}

		@Override
		public int getCount()
		{
			if (mArrayLines == null)
			{
				return 0;
			}
			return mArrayLines.size();
		}

		@Override
		public View getView(int position, View theView, ViewGroup parent)
		{

			if (mArrayLines == null)
			{
				return null;
			}

			ViewHolder holder;
			View v = theView;

			try
			{
				v = theView;
				if (v == null)
				{
					// Inflated without a parent.
					v = mInflater.inflate(R.layout.hourly_row, null, false);

					holder = new ViewHolder();

					holder.row_layout = v.findViewById(R.id.hourly_layout);
					holder.hour = ((TextView) v.findViewById(R.id.hour));
					holder.ico = ((ImageView) v.findViewById(R.id.ico));
					holder.forecastText = ((TextView) v.findViewById(R.id.txtForecast));
					holder.pop = ((TextView) v.findViewById(R.id.pop));
					holder.umbrella = ((ImageView) v.findViewById(R.id.umbrella));
					holder.wind_dir = ((TextView) v.findViewById(R.id.wind_dir));
					holder.wind_ico = ((ImageView) v.findViewById(R.id.wind_img));
					holder.beaufort = ((TextView) v.findViewById(R.id.beaufort));
					holder.temp = ((TextView) v.findViewById(R.id.temp));
					holder.layout_info_pop_wind = v.findViewById(R.id.layout_wind_pop);
					holder.moon = ((ImageView) v.findViewById(R.id.moon));
					holder.moon_text = ((TextView) v.findViewById(R.id.txtMoon));
					holder.infoLine = ((TextView) v.findViewById(R.id.infoline));
					holder.hourSelected = v.findViewById(R.id.hourSelected);
					holder.hourly_layout_container = v.findViewById(R.id.hourly_layout_container);

					v.setTag(holder);
				}
				else
				{
					holder = (ViewHolder) v.getTag();
				}

				if (mRowsAdapterTxtHolder == null)
				{
					return v;
				}

				// Only copies precomputed state, with no parsing while scrolling. Any exception,
				// including a null holder for a row whose parsing failed, is swallowed and the
				// view is returned as it is.
				RowHolder rowHolder = mRowsAdapterTxtHolder[position];
				rowHolder.hourSelected.updateView(holder.hourSelected);
				rowHolder.row_layout.updateView(holder.row_layout);
				rowHolder.hour.updateView(holder.hour);
				rowHolder.ico.updateView(holder.ico);
				rowHolder.forecastText.updateView(holder.forecastText);
				rowHolder.pop.updateView(holder.pop);
				rowHolder.umbrella.updateView(holder.umbrella);
				rowHolder.wind_dir.updateView(holder.wind_dir);
				rowHolder.wind_ico.updateView(holder.wind_ico);
				rowHolder.beaufort.updateView(holder.beaufort);
				rowHolder.temp.updateView(holder.temp);
				rowHolder.layout_info_pop_wind.updateView(holder.layout_info_pop_wind);
				rowHolder.moon.updateView(holder.moon);
				rowHolder.moon_text.updateView(holder.moon_text);
				rowHolder.infoLine.updateView(holder.infoLine);

				if (!mTabletVersion)
				{
					// Phones dim past rows to 70% alpha; tablets leave alpha untouched.
					holder.hourly_layout_container.setAlpha(rowHolder.row_layout.grey ? 0.7f : 1f);
				}
			}
			catch (Exception e)
			{
			}

			return v;
		}
	}

	/**
	 * Rebuilds all row data and colours from the current location's stored weather. It then
	 * creates new adapters and posts them to both lists through mHandler. It returns silently,
	 * without new adapters, when the fragment is not added, no data is loaded, or any step of the
	 * build throws.
	 */
	public void updateLayout()
	{
		if (!isAdded())
		{
			return;
		}

		if (!MainActivity.isDataLoaded())
		{
			return;
		}

		try
		{
			String loc = LocationManager.getInstance().getCurLocation().getLocationName();

			String[][] dayDetail = WeatherUtils.getInstance(loc).getSectionValuesRows("hourly10day");
			mDataDefinition = WeatherUtils.getInstance(loc).getSectionDefinition("hourly10day");

			// Single-value times come first and serve as the fallback for the per-day lists below.
			mSunriseHour = Integer.parseInt(WeatherUtils.getInstance(loc).getWeatherValue("astronomy", "sunrise_hour"));
			mSunriseMin = Integer.parseInt(WeatherUtils.getInstance(loc).getWeatherValue("astronomy", "sunrise_minute"));
			mSunsetHour = Integer.parseInt(WeatherUtils.getInstance(loc).getWeatherValue("astronomy", "sunset_hour"));
			mSunsetMin = Integer.parseInt(WeatherUtils.getInstance(loc).getWeatherValue("astronomy", "sunset_minute"));

			Calendar calendar = WeatherUtils.getCalendar(getContext(), LocationManager.getInstance().getCurLocation());

			mCurrentDay = calendar.get(Calendar.DAY_OF_MONTH);
			mCurrentHour = calendar.get(Calendar.HOUR_OF_DAY);
			mCurrentMin = calendar.get(Calendar.MINUTE);

			// The cal_ values are comma-separated with one entry per day, counted from the data's
			// first day, and diffdays picks today's. For example, "6,6,7" with diffdays 2 gives
			// hour 7. When the sunrise list is empty, diffdays stays 0 and the sunset list is read
			// at index 0. A parse or index failure is swallowed, keeping the values already set.
			try
			{
				String sunriseHours = WeatherUtils.getInstance(loc).getWeatherValue("astronomy", "cal_sunrise_hour");
				String sunriseMins = WeatherUtils.getInstance(loc).getWeatherValue("astronomy", "cal_sunrise_minute");
				int diffdays = 0;
				if (!sunriseHours.equals(""))
				{
					diffdays = WeatherUtils.getDiffDaysFromFirstWundergroundDay(calendar, WeatherUtils.getInstance(loc), loc);
					if (diffdays != -1)
					{
						mSunriseHour = Integer.parseInt(sunriseHours.split(",")[diffdays]);
						mSunriseMin = Integer.parseInt(sunriseMins.split(",")[diffdays]);
					}
				}
				String sunsetHours = WeatherUtils.getInstance(loc).getWeatherValue("astronomy", "cal_sunset_hour");
				String sunsetMins = WeatherUtils.getInstance(loc).getWeatherValue("astronomy", "cal_sunset_minute");
				if (!sunsetHours.equals("") && diffdays != -1)
				{
					mSunsetHour = Integer.parseInt(sunsetHours.split(",")[diffdays]);
					mSunsetMin = Integer.parseInt(sunsetMins.split(",")[diffdays]);
				}
			}
			catch (Exception e)
			{

			}

			mMoonPctIlluminated = WeatherUtils.getInstance(loc).getWeatherValue("astronomy", "moon_phase_percentIlluminated");
			mMoonPhase = WeatherUtils.getInstance(loc).getWeatherValue("astronomy", "phaseofMoon");
			mAgeOfMoon = WeatherUtils.getInstance(loc).getWeatherValue("astronomy", "ageOfMoon");

			int hourPos = mDataDefinition.get("fcttime_hour");
			int mDayPos = mDataDefinition.get("fcttime_mday");

			// posSunrise and posSunset are display indices where the extra rows are inserted.
			// posSunriseLine and posSunsetLine are the data rows whose fields those inserted rows
			// copy.
			int posSunrise = -1;
			int posSunset = -1;

			int posSunriseLine = 0;
			int posSunsetLine = 0;

			for (int i = 0; i < dayDetail.length; i++)
			{

				int curHour = Integer.parseInt(dayDetail[i][hourPos]);
				int curDay = Integer.parseInt(dayDetail[i][mDayPos]);

				// Only today's rows are searched. If sunrise has already passed within the current
				// hour, the row goes at that hour's index, before its forecast row; otherwise it
				// goes after it. For a 06:40 sunrise at data index 3, posSunrise is 3 at 06:50 and
				// 4 at 05:10.
				if (curDay == mCurrentDay && curHour == mSunriseHour)
				{
					posSunrise = i;

					if (mCurrentHour == mSunriseHour && mSunriseMin <= mCurrentMin)
					{
						posSunrise = i;
					}
					else
					{
						posSunrise = i + 1;
					}

					posSunriseLine = i;
				}

				if (curDay == mCurrentDay && curHour == mSunsetHour)
				{
					posSunset = i;

					if (mCurrentHour == mSunsetHour && mSunsetMin <= mCurrentMin)
					{
						posSunset = i;
					}
					else
					{
						posSunset = i + 1;
					}

					posSunsetLine = i;
				}

				// The search stops once both today's rows are found.
				if (posSunset != -1 && posSunrise != -1)
				{
					break;
				}
			}

			if (posSunrise != -1 && posSunset != -1)
			{
				// The extra +1 accounts for the sunrise row inserted before the sunset row, which
				// shifts later rows down by one.
				posSunset = posSunset + 1;
			}

			// If today's sunset hour was not found and the last data row ends before sunset, the
			// sunset row is appended at index dayDetail.length. posSunsetLine stays 0, so that row
			// copies the first data row's fields.
			if (posSunset == -1 && Integer.parseInt(dayDetail[dayDetail.length - 1][hourPos]) < mSunsetHour)
			{
				posSunset = dayDetail.length;
			}

			mInfoLinesText = new ArrayList<String>();
			mInfoLinesMinPos = new ArrayList<Integer>();

			// One extra display line is reserved for each inserted sunrise or sunset row.
			int linesToCalc = dayDetail.length;

			if (posSunrise != -1)
			{
				linesToCalc = linesToCalc + 1;
			}

			if (posSunset != -1)
			{
				linesToCalc = linesToCalc + 1;
			}

			// k walks dayDetail in order and advances only on forecast rows. prevDate holds the
			// last day seen, so a change in fcttime_mday inserts a TYPE_INFO_DAY row before the
			// first forecast of the new day.
			int k = 0;
			String prevDate = null;

			mArrayLines = new ArrayList<HourlyLine>();

			for (int i = 0; i < linesToCalc; i++)
			{
				HourlyLine line = new HourlyLine();

				if (i == posSunrise)
				{
					line.type = HourlyLine.TYPE_SUNRISE;
					line.data = dayDetail[posSunriseLine].clone();
					line.data[mDataDefinition.get("fcttime_hour")] = String.valueOf(mSunriseHour);
				}
				else
					if (i == posSunset)
					{
						line.type = HourlyLine.TYPE_SUNSET;
						line.data = dayDetail[posSunsetLine].clone();
						line.data[mDataDefinition.get("fcttime_hour")] = String.valueOf(mSunsetHour);
					}
					else
					{
						// The first day gets a title and a start position of 0 but no info row, so
						// the list opens directly with that day's rows.
						if (prevDate == null)
						{
							prevDate = dayDetail[0][mDataDefinition.get("fcttime_mday")];
							mInfoLinesMinPos.add(0);
							mInfoLinesText.add(WeatherUtils.getLongDateFormatted(mActivity, dayDetail[0][mDataDefinition.get("fcttime_mday")], dayDetail[0][mDataDefinition.get("fcttime_month")], dayDetail[0][mDataDefinition
									.get("fcttime_year")], true));
							line.data = dayDetail[0];
						}

						if (!prevDate.equals(dayDetail[k][mDataDefinition.get("fcttime_mday")]))
						{
							line.dateLine = WeatherUtils.getLongDateFormatted(mActivity, dayDetail[k][mDataDefinition.get("fcttime_mday")], dayDetail[k][mDataDefinition.get("fcttime_month")], dayDetail[k][mDataDefinition.get("fcttime_year")],
									true);
							prevDate = dayDetail[k][mDataDefinition.get("fcttime_mday")];

							line.type = HourlyLine.TYPE_INFO_DAY;
							line.data = dayDetail[k];
							mArrayLines.add(line);
							// A later day's start is its info row's own index.
							mInfoLinesMinPos.add(mArrayLines.size() - 1);
							mInfoLinesText.add(line.dateLine);

							line = new HourlyLine();
						}

						line.type = HourlyLine.TYPE_FORECAST;
						line.data = dayDetail[k];
						k = k + 1;
					}

				// Sunrise, sunset and forecast rows are appended here. Info rows are added above,
				// so one iteration can add two lines, and the final size exceeds linesToCalc by
				// the number of day changes.
				mArrayLines.add(line);

			}

			/**
			 * Calc Color Table
			 */

			int lastColor = mColDay1;
			// Each non-info row takes the other colour of the current pair, so adjacent rows
			// alternate. Crossing between day and night switches pairs, sunrise always moves to
			// the day pair, and sunset always moves to the night pair. A first forecast row in
			// daytime sees lastColor day1 and gets day2, and the next row gets day1.
			int curColor = mColDay2;

			// A copy of the location's "now", so each row's night test uses today's date and
			// today's sunrise and sunset.
			Calendar curCalendar = Calendar.getInstance(calendar.getTimeZone());
			curCalendar.setTime(calendar.getTime());

			for (int i = 0; i < mArrayLines.size(); i++)
			{
				HourlyLine curLine = mArrayLines.get(i);

				if (curLine.type != HourlyLine.TYPE_INFO_DAY)
				{
					// This flag records that the row switched to the other pair, not that the row
					// is at night.
					boolean night = false;

					if (curLine.type == HourlyLine.TYPE_SUNRISE)
					{
						if (lastColor != mColDay2)
						{
							curColor = mColDay2;
						}
						else
						{
							curColor = mColDay1;
						}

					}
					else
						if (curLine.type == HourlyLine.TYPE_SUNSET)
						{
							if (lastColor != mColNight1)
							{
								curColor = mColNight1;
							}
							else
							{
								curColor = mColNight2;
							}

						}
						else
						{

							int fctHour = Integer.parseInt(curLine.data[mDataDefinition.get("fcttime_hour")]);

							curCalendar.set(Calendar.HOUR_OF_DAY, fctHour);
							// Only the current hour uses the real minute. For example, with a
							// 06:40 sunrise at 06:50, hour 6 tests as 06:50 and counts as day.
							curCalendar.set(Calendar.MINUTE, (fctHour == mCurrentHour ? mCurrentMin : 0));

							boolean isNight = WeatherUtils.isNight(curCalendar, mSunriseHour, mSunriseMin, mSunsetHour, mSunsetMin);

							if (isNight)
							{
								if (lastColor == mColDay1 || lastColor == mColDay2)
								{
									night = true;

									if (lastColor != mColNight1)
									{
										curColor = mColNight1;
									}
									else
									{
										curColor = mColNight2;
									}

								}
							}
							else
							{
								if (lastColor == mColNight2 || lastColor == mColNight1)
								{
									night = true;

									if (lastColor != mColDay2)
									{
										curColor = mColDay2;
									}
									else
									{
										curColor = mColDay1;
									}

								}
							}

							if (!night)
							{
								if (lastColor == mColDay1)
								{
									curColor = mColDay2;
								}
								else
									if (lastColor == mColDay2)
									{
										curColor = mColDay1;
									}
									else
										if (lastColor == mColNight1)
										{
											curColor = mColNight2;
										}
										else
											if (lastColor == mColNight2)
											{
												curColor = mColNight1;
											}
							}
						}

					String pop100 = curLine.data[mDataDefinition.get("pop")];
					int popVal = 100;

					try
					{
						popVal = Integer.parseInt(pop100);
					}
					catch (Exception pe)
					{
					}

					// When the icon and precipitation call for grey, a day colour is replaced by
					// the grey in the same slot, while night colours are kept. lastColor still
					// stores the day colour, so alternation continues unchanged.
					if (AnimationHelper.getInstance().backgroundShouldBeGray(curLine.data[mDataDefinition.get("icon")], popVal))
					{
						if (curColor == mColDay1)
						{
							curLine.color = mColGrey1;
						}
						else
							if (curColor == mColDay2)
							{
								curLine.color = mColGrey2;
							}
							else
							{
								curLine.color = curColor;
							}
					}
					else
					{
						curLine.color = curColor;
					}

					lastColor = curColor;
				}
			}
		}
		catch (Exception e)
		{
			return;
		}

		// Both adapters are built synchronously here, but they are attached in the posted
		// runnable.
		mHourlyAdapter = new HourlyAdapter(mActivity, R.layout.hourly_row);
		mHeaderAdapter = new HeaderAdapter(mInfoLinesText);

		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					setListAdapter(mHourlyAdapter);
					mHeadersListView.setAdapter(mHeaderAdapter);

					// After new adapters are attached, the list returns to the current hour while
					// it is following today.
					if (mSelectedPosition == SELECT_CUR_DAY)
					{
						scrollToCurDayHour(-1);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Day-info rows hide the whole forecast layout and show only the date line.
	 */
	private void setRowLineTypeDayInfo(RowHolder rowHolder)
	{
		rowHolder.row_layout.visibility = View.GONE;
		rowHolder.infoLine.visibility = View.VISIBLE;
	}

	/**
	 * Forecast rows show every part except the moon image and its text.
	 */
	private void setRowLineTypeForecast(RowHolder rowHolder)
	{
		rowHolder.row_layout.visibility = View.VISIBLE;
		rowHolder.moon_text.visibility = View.GONE;
		rowHolder.moon.visibility = View.GONE;
		rowHolder.layout_info_pop_wind.visibility = View.VISIBLE;
		rowHolder.temp.visibility = View.VISIBLE;
		rowHolder.ico.visibility = View.VISIBLE;
		rowHolder.hour.visibility = View.VISIBLE;
		rowHolder.forecastText.visibility = View.VISIBLE;
		rowHolder.infoLine.visibility = View.GONE;
	}

	/**
	 * Sunrise rows hide the precipitation, wind and temperature areas as well as the moon.
	 */
	private void setRowLineTypeSunRise(RowHolder rowHolder)
	{
		rowHolder.row_layout.visibility = View.VISIBLE;
		rowHolder.layout_info_pop_wind.visibility = View.GONE;
		rowHolder.temp.visibility = View.GONE;
		rowHolder.moon_text.visibility = View.GONE;
		rowHolder.moon.visibility = View.GONE;
		rowHolder.ico.visibility = View.VISIBLE;
		rowHolder.hour.visibility = View.VISIBLE;
		rowHolder.forecastText.visibility = View.VISIBLE;
		rowHolder.infoLine.visibility = View.GONE;
	}

	/**
	 * Sunset rows match sunrise rows but also show the moon image and name.
	 */
	private void setRowLineTypeSunSet(RowHolder rowHolder)
	{
		rowHolder.row_layout.visibility = View.VISIBLE;
		rowHolder.layout_info_pop_wind.visibility = View.GONE;
		rowHolder.temp.visibility = View.GONE;
		rowHolder.moon_text.visibility = View.VISIBLE;
		rowHolder.moon.visibility = View.VISIBLE;
		rowHolder.ico.visibility = View.VISIBLE;
		rowHolder.hour.visibility = View.VISIBLE;
		rowHolder.forecastText.visibility = View.VISIBLE;
		rowHolder.infoLine.visibility = View.GONE;
	}

	/**
	 * Finds the first row whose day-of-month and hour strings equal today's and the requested
	 * hour, either onlyHour or the current hour when onlyHour is -1. It then posts a selection to
	 * that row. Matching is by string equality, so inserted rows carrying the same hour can match
	 * first. For a 06:40 sunrise at 06:50, the sunrise row sits before the hour-6 forecast row and
	 * is selected.
	 */
	public void scrollToCurDayHour(final int onlyHour)
	{
		try
		{
			Calendar calendar = WeatherUtils.getCalendar(getContext(), LocationManager.getInstance().getCurLocation());

			String curDay = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
			final String curHour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));

			String curSearchedHour;

			if (onlyHour != -1)
			{
				curSearchedHour = String.valueOf(onlyHour);
			}
			else
			{
				curSearchedHour = curHour;
			}

			int num = mArrayLines.size();

			for (int i = 0; i < num; i++)
			{
				String[] line = mArrayLines.get(i).data;

				if (line[mDataDefinition.get("fcttime_mday")].equals(curDay) && line[mDataDefinition.get("fcttime_hour")].equals(curSearchedHour))
				{
					final int newPos = i;

					// Posted to the list so the selection runs after any pending adapter change
					// and layout.
					mListView.post(new Runnable()
					{
						public void run()
						{
							// For an explicit hour, the selection lands two rows earlier when that
							// index is not negative.
							if (onlyHour != -1 && newPos - 2 >= 0)
							{
								mListView.setSelection(newPos - 2);
							}
							else
							{
								mListView.setSelection(newPos);
							}
						}
					});
					break;
				}
			}
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Rebuilds only while following the current day and only when the device clock's minute
	 * differs from the last rebuild, so repeated calls within one minute do nothing. The minute
	 * comes from the device default calendar, not the location's.
	 */
	public void redrawIfNeeded()
	{
		if (mSelectedPosition == FragmentHourly.SELECT_CUR_DAY)
		{
			Calendar calendar = Calendar.getInstance();
			int curMin = calendar.get(Calendar.MINUTE);

			if (curMin != mCurRefeshMinute)
			{
				mCurRefeshMinute = curMin;
				updateLayout();
			}
		}
	}
}
