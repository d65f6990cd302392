/*
 * Shows a multi-day forecast as a list. updateLayout reads the "forecast10day" rows for the
 * current location and keeps only those dated on or after the location's current day. The inner
 * ForecastAdapter then draws each kept row with its date, icon, rain chance, wind and min/max
 * temperature. Column positions inside each row come from mDataDefinition, so every field read
 * goes through that map. When the first row is today, it switches to a night or day icon using the
 * sunrise and sunset times that updateLayout found. Tapping a row hands its list index and date to
 * the host activity, which must implement c_2.
 */
package com.zalrelio.weather.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import com.zalrelio.weather.animation.a;
import com.zalrelio.weather.app.MainActivity;
import com.zalrelio.weather.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class FragmentForecast10 extends ListFragment {
	
	private static final String TAG = FragmentForecast10.class.getSimpleName();
	private c_2 mListener;
	private Context mContext;
	
	/**
	 * Maps field names such as "date_day" or "pop" to column indexes in each row array; it stays
	 * null until a definition loads in onCreate or updateLayout.
	 */
	private HashMap<String, Integer> mDataDefinition;
	/**
	 * Rows kept by the last updateLayout, in source order; the adapter and onListItemClick both
	 * index it by list position, so a tapped position matches the drawn row.
	 */
	private ArrayList<String[]> mArrayLines  = new ArrayList<String[]>();
	private int mCurrentHour, mCurrentMin, mCurrentDay;
	private int mSunriseHour, mSunriseMin, mSunsetHour, mSunsetMin;
	/**
	 * Stripe colours built in onCreate: the 1 variants go on even positions and the 2 variants on
	 * odd ones, with a blue pair and a grey pair.
	 */
	private int mColDay1, mColDay2, mColGrey1, mColGrey2;

	// Grab our Activity
	// Throw exception if it doesn't implement onDaySelected
	@Override
	public void onAttach( final Context context ) {
		super.onAttach( context );

		mContext = context;

		// The host activity must implement c_2, otherwise attaching fails with a
		// ClassCastException.
		try{ mListener = (c_2) getActivity();
		}catch( final ClassCastException e ){
			throw new ClassCastException( getActivity().toString() + " must implement OnDaySelectedListener" );
		}
	}

	@Override 
	public void onCreate( final Bundle bundle ){
		super.onCreate( bundle );
		
		try {
			// A failure here leaves mDataDefinition null, and updateLayout tries the same load
			// again.
			mDataDefinition = e.c.b.a.c_2.getInstance( e.c.b.c.c_2.getInstance().getCurLocation().getLocationName() ).getSectionDefinition( "forecast10day" );
		} catch( final Exception e ) {
			e.printStackTrace();
		}
		
		// On tablets coef halves the red, green and blue channels, giving darker stripes at the
		// same alpha.
		float coef = 1.0f;
		if( a.isTablet() ) {
			coef = 0.5f;
		}
		// On a phone this is ARGB(153, 0, 153, 204); on a tablet green and blue fall to 76 and
		// 102.
		mColDay1 = Color.argb( (int)(255 * 0.6f), (int) (0), (int) (255 * 0.6f * coef), (int)( 255 * 0.8f * coef ) );
		// Alpha 102 instead of 153 gives the lighter alternate stripe.
		mColDay2 = Color.argb( (int)(255 * 0.4f), (int) (0), (int) (255 * 0.6f * coef), (int)( 255 * 0.8f * coef ) );

		// Grey is ARGB(153, 127, 153, 178) on a phone and ARGB(153, 63, 76, 89) on a tablet.
		mColGrey1 = Color.argb( (int)(255 * 0.6f), (int) (255 * 0.5f * coef), (int) (255 * 0.6f * coef), (int)( 255 * 0.7f * coef ) );
		mColGrey2 = Color.argb( (int)(255 * 0.4f), (int) (255 * 0.5f * coef), (int) (255 * 0.6f * coef), (int)( 255 * 0.7f * coef ) );
	}

	@Override
	public View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle bundle ){
		super.onCreateView( inflater, container, bundle );
		
		// ListFragment.getListView, called in onViewCreated, needs this layout to contain a
		// ListView with the id android:id/list.
		View v = inflater.inflate(R.layout.list_header, container, false);

		return v;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// The adapter reads mContext, so it relies on the fragment still being attached.
		mContext = null;
	}
	
	@Override
	public void onListItemClick( final ListView listView, final View v, final int pos, final long id ){
		if( null != mListener ){
			// Notify the active callbacks interface (the activity)
			// The list Starts with 0 (Day 1)
			final int day = Integer.parseInt( mArrayLines.get( pos )[ mDataDefinition.get( "date_day" ) ] );
			final int month = Integer.parseInt( mArrayLines.get( pos )[ mDataDefinition.get( "date_month" ) ] );
			final int year = Integer.parseInt( mArrayLines.get( pos )[ mDataDefinition.get( "date_year" ) ] );
			// The month stays 1-based as stored in the row, and pos counts only the filtered rows,
			// not the whole section.
			mListener.onDaySelected( pos, year, month, day );
		}
	}
	
	@Override
	public void onViewCreated( final View view, final Bundle savedInstanceState ) {
		super.onViewCreated( view, savedInstanceState );
		ListView listView = getListView();
		listView.setDividerHeight( 0 );
		listView.setVerticalScrollBarEnabled( false );
		final TextView mHeader = ( TextView ) view.findViewById( R.id.header );
		// On phones the header is hidden, and nested scrolling is turned on only from API 21,
		// where the method exists.
		if( !a.isTablet() ) {
			if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
				getListView().setNestedScrollingEnabled( true );
			}
			mHeader.setVisibility( View.GONE );
			listView.setBackgroundColor( getResources().getColor( R.color.listview_background ) );
		} else {
			mHeader.setText( getString( R.string.table_header_forecast ) );
			// Black with alpha only: (int)(255 * 0.25f) is 63, and shifting it into the top byte
			// gives 0x3F000000.
			listView.setBackgroundColor( (int)( 255.0f * 0.25f ) << 24 );
		}
		updateLayout();
	}

	public void updateLayout() {
		// Returns with no change until the fragment is added, data is loaded and a current
		// location exists.
		if( !isAdded() ) return;
		if( !MainActivity.isDataLoaded() || e.c.b.c.c_2.getInstance().getCurLocation() == null ){
			return;
		}
		
		final String page_id = e.c.b.c.c_2.getInstance().getCurLocation().getLocationName();
		
		try {
			// Retries the definition load in case onCreate failed or ran before the data was
			// ready.
			if( mDataDefinition == null ) {
				mDataDefinition = e.c.b.a.c_2.getInstance( page_id ).getSectionDefinition( "forecast10day" );
			}
		} catch( final Exception e ) {
			e.printStackTrace();
		}
		
		// Cleared before parsing, so if an exception occurs below, the list holds only the rows
		// added before it.
		mArrayLines.clear();
		
		try{
			final Calendar limitDate = e.c.b.a.c_2.getInstance( page_id ).checkPossibleDatesRetrieval( e.c.b.a.c_2.getCalendar( getContext(), e.c.b.c.c_2.getInstance().getCurLocation() ) );
			// Day, hour and minute are saved before the time is zeroed; getView later uses
			// mCurrentDay to spot today's row.
			mCurrentDay = limitDate.get( Calendar.DAY_OF_MONTH );
			mCurrentHour = limitDate.get( Calendar.HOUR_OF_DAY );
			mCurrentMin = limitDate.get( Calendar.MINUTE );
			// Zeroing the time makes the later comparison work on dates alone.
			limitDate.set( Calendar.HOUR_OF_DAY, 0 );
			limitDate.set( Calendar.MINUTE, 0 );
			limitDate.set( Calendar.SECOND, 0 );
			
			final String ForecastFields[][] = e.c.b.a.c_2.getInstance( page_id ).getSectionValuesRows( "forecast10day" );
			final int len = ForecastFields.length;
			
			// Add to the list only the not past forecast
			final Calendar cal = e.c.b.a.c_2.getCalendar( getContext(), e.c.b.c.c_2.getInstance().getCurLocation() );
			for( int i=0;i<len;i++ ) {
				final int day = Integer.parseInt( ForecastFields[ i ][ mDataDefinition.get( "date_day" ) ] );
				final int month = Integer.parseInt( ForecastFields[ i ][ mDataDefinition.get( "date_month" ) ] );
				final int year = Integer.parseInt( ForecastFields[ i ][ mDataDefinition.get( "date_year" ) ] );
				// Uses month - 1 because Calendar months start at 0.
				cal.set( year, month - 1, day, 0, 0, 0 );
				// Equal dates are not "before", so today stays: with limitDate at midnight of the
				// 14th, a row for the 13th is dropped and the 14th onward is kept.
				if( !cal.before( limitDate ) ) {
					mArrayLines.add( ForecastFields[ i ] );
				}
			}
			
			// Take the sun hours from the astronomy section
			mSunriseHour = Integer.parseInt( e.c.b.a.c_2.getInstance( page_id ).getWeatherValue( "astronomy", "sunrise_hour" ) );
			mSunriseMin = Integer.parseInt( e.c.b.a.c_2.getInstance( page_id ).getWeatherValue( "astronomy", "sunrise_minute" ) );
			mSunsetHour = Integer.parseInt( e.c.b.a.c_2.getInstance( page_id ).getWeatherValue( "astronomy", "sunset_hour" ) );
			mSunsetMin = Integer.parseInt( e.c.b.a.c_2.getInstance( page_id ).getWeatherValue( "astronomy", "sunset_minute" ) );
			
			// Take the correct sun hours from the list (as false -1)
			try{
				// Any exception in this block is swallowed, keeping whatever sunrise and sunset
				// values were set before it.
				final String allHoursSS = e.c.b.a.c_2.getInstance( page_id ).getWeatherValue( "astronomy", "cal_sunrise_hour" );
				final String allMinSS = e.c.b.a.c_2.getInstance( page_id ).getWeatherValue( "astronomy", "cal_sunrise_minute" );
				
				// Starts at 0, so when the sunrise list is empty the sunset list is still read at
				// index 0.
				int indexSelected = 0;
				if( !allHoursSS.equals( "" ) ) {
					// A result of -1 skips both the sunrise and the sunset overrides.
					indexSelected = e.c.b.a.c_2.getDiffDaysFromFirstWundergroundDay( limitDate, e.c.b.a.c_2.getInstance( page_id ), page_id );
					if( indexSelected != -1 ) {
						final String timeSplitSS[] = allHoursSS.split( "," );
						final String timeSplitMin[] = allMinSS.split( "," );
						
						// The hour and minute lists share one index: with "6,6,7" and index 2 the
						// hour becomes 7.
						mSunriseHour = Integer.parseInt( timeSplitSS[ indexSelected ] );
						mSunriseMin = Integer.parseInt( timeSplitMin[ indexSelected ] );
					}
				}
				
				final String allHoursSS2 = e.c.b.a.c_2.getInstance( page_id ).getWeatherValue( "astronomy", "cal_sunset_hour" );
				final String allMinSS2 = e.c.b.a.c_2.getInstance( page_id ).getWeatherValue( "astronomy", "cal_sunset_minute" );
				
				// Sunset uses the same index that the sunrise step found.
				if( !allHoursSS2.equals( "" ) && indexSelected != -1 ) {
					final String timeSplitSS[] = allHoursSS2.split( "," );
					final String timeSplitMin[] = allMinSS2.split( "," );
					
					mSunsetHour = Integer.parseInt( timeSplitSS[ indexSelected ] );
					mSunsetMin = Integer.parseInt( timeSplitMin[ indexSelected ] );
				}
			} catch( final Exception e ){
			}
			
		}catch( final Exception e ){
			e.printStackTrace();
			// Returns without setting a new adapter, so the list keeps its previous adapter.
			return;
		}
		try {
			// Builds a fresh adapter on every update, which also refreshes its mCalendar snapshot.
			setListAdapter( new ForecastAdapter( mContext, R.layout.forecast10_row ) );
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// An Interface to communicate with the parent activity
	public interface c_2 {
	    /**
	     * pos is the index among the filtered rows, and month is 1-based as read from the row
	     * data.
	     */
	    public void onDaySelected( final int pos, final int year, final int month, final int day );
	}
	
	/**
	 * Holds a row's child views so that recycled rows skip repeated findViewById calls; it is
	 * stored through setTag.
	 */
	private static class ViewHolder {
        ImageView ico, umbrella, wind_ico;
        TextView dayValue, forecastText, pop, wind_dir, beaufort, tempMin, tempMax;
        View daySelected;
        LinearLayout row_layout;
    }
	
	/**
	 * Never receives items of its own; the count and row contents come from mArrayLines in the
	 * enclosing fragment.
	 */
	private class ForecastAdapter extends ArrayAdapter<String> {
		
		private LayoutInflater mInflater;
		private Calendar mCalendar;
		
		public ForecastAdapter( final Context context, final int resource ) {
			super( context, resource );
			
			mInflater = LayoutInflater.from( context );
			// Captured once per adapter and used to decide which row gets the day marker.
			mCalendar = e.c.b.a.c_2.getCalendar( context, e.c.b.c.c_2.getInstance().getCurLocation() );
		}
		
		@Override
		public int getCount() {
			return mArrayLines.size();
		}
		
		@Override
		public View getView( final int pos, View convertView, final ViewGroup parent ){

			ViewHolder holder;
			// Inflates and caches the views only for a new row; recycled rows reuse the holder
			// from their tag.
			if( convertView == null ){
				convertView = mInflater.inflate( R.layout.forecast10_row, null, false );
				holder = new ViewHolder();
				holder.row_layout = (LinearLayout) convertView.findViewById( R.id.forecast10_layout );
				holder.dayValue = (TextView) convertView.findViewById( R.id.DayValue );
				holder.daySelected = convertView.findViewById( R.id.daySelected );
				holder.ico = (ImageView) convertView.findViewById( R.id.ico );
				holder.forecastText = (TextView) convertView.findViewById( R.id.txtForecast );
				
				holder.pop = (TextView) convertView.findViewById( R.id.pop );
				holder.umbrella = (ImageView) convertView.findViewById( R.id.umbrella );
				
				holder.wind_dir = (TextView) convertView.findViewById( R.id.wind_dir );
				holder.wind_ico = (ImageView) convertView.findViewById( R.id.wind_img );
				holder.beaufort= (TextView) convertView.findViewById( R.id.beaufort );
				
				holder.tempMin = (TextView) convertView.findViewById( R.id.temp_min );
				holder.tempMax = (TextView) convertView.findViewById( R.id.temp_max );
				
				convertView.setTag(holder);
			} else{
				holder = (ViewHolder) convertView.getTag();
			}
			
			final String popStr = mArrayLines.get( pos )[ mDataDefinition.get( "pop" ) ];
			// Falls back to 100 when the text does not parse, while the raw popStr is still what
			// gets shown as the percentage.
			int pop = 100;
			try{
				pop = Integer.parseInt( popStr );
			}catch( final Exception e ){
			}
			
			final boolean isGrey = a.getInstance().backgroundShouldBeGray( mArrayLines.get( pos )[ mDataDefinition.get( "icon" ) ], pop );
			
			int rowCol;
			if( isGrey ) {
				// Rows alternate by position: position 0 gets alpha 153 and position 1 gets alpha
				// 102.
				rowCol = ( 0 == pos % 2 )?mColGrey1:mColGrey2;
			} else {
				rowCol = ( 0 == pos % 2 )?mColDay1:mColDay2;
			}
			holder.row_layout.setBackgroundColor(rowCol);
				
			// Day
			final int day = Integer.parseInt( mArrayLines.get( pos )[ mDataDefinition.get( "date_day" ) ] );
			final int month = Integer.parseInt( mArrayLines.get( pos )[ mDataDefinition.get( "date_month" ) ] );
			final int year = Integer.parseInt( mArrayLines.get( pos )[ mDataDefinition.get( "date_year" ) ] );
			final String shortDay = e.c.b.a.c_2.getShortDayNameUppercase( day, month, year );
			
			// Add or Not the Emphasis to the first day
			if( mCalendar.get( Calendar.YEAR ) == year && mCalendar.get( Calendar.MONTH ) == month - 1 && mCalendar.get( Calendar.DAY_OF_MONTH ) == day ) {
				// The marker is visible only on the row whose date equals mCalendar's date; the
				// month is compared minus 1 because Calendar months are zero-based.
				holder.daySelected.setVisibility( View.VISIBLE );
			} else {
				holder.daySelected.setVisibility( View.INVISIBLE );
			}
			
			// Icon ---------------------------------------------------
			String weatherIco = mArrayLines.get( pos )[ mDataDefinition.get( "icon" ) ];
			
			// Only position 0, and only when its day-of-month text equals mCurrentDay, gets the
			// day or night icon switch.
			final boolean firstDay = String.valueOf( mCurrentDay ).equals( mArrayLines.get( pos )[ mDataDefinition.get( "date_day" ) ] );
			if( pos == 0 && firstDay ) {
				if( e.c.b.a.c_2.isNight( e.c.b.a.c_2.getCalendar( getContext(), e.c.b.c.c_2.getInstance().getCurLocation() ), mSunriseHour, mSunriseMin, mSunsetHour, mSunsetMin ) ) {
					weatherIco = e.c.b.a.c_2.getForecaNightIco( weatherIco );
					// At night the stripe colour is also replaced with the sunset row colour.
					holder.row_layout.setBackgroundColor( mContext.getResources().getColor( R.color.row_color_sunset ) );
				} else {
					weatherIco = e.c.b.a.c_2.getForecaDayIco( weatherIco );
				}
			}
			// -----------------------------------------------------------
			
			holder.dayValue.setText( shortDay + " " + mArrayLines.get( pos )[ mDataDefinition.get( "date_day" ) ] );
			holder.forecastText.setText( e.c.b.a.c_2.getShortWeatherDescFromID( mContext, weatherIco ) );

			holder.umbrella.setImageResource( com.zalrelio.weather.util.c_2.getUmbrellaResource( pop ) );
			holder.pop.setText( e.c.b.a.c_2.getPCTvalue( popStr ) );
			
			// Wind
			final String win_dir_short = e.c.b.a.c_2.getShortWindDir( mContext, mArrayLines.get( pos )[ mDataDefinition.get( "maxwind_dir" ) ] );
			String win_speed = "";
			if( e.c.b.c.c_2.getInstance().getUseMetric() ) {
				win_speed = mArrayLines.get( pos )[ mDataDefinition.get( "maxwind_kph" ) ];
			} else {
				win_speed = mArrayLines.get( pos )[ mDataDefinition.get( "maxwind_mph" ) ];
			}
			
			if( a.isLowEndMode() ) {
				holder.wind_dir.setTextSize( TypedValue.COMPLEX_UNIT_SP, 12f );
			}
			
			String separator = " ";
			if( a.isSmallWidthDevice() || a.isTablet() ) {
				// Small-width devices and tablets put the speed on a new line under the direction.
				separator = "\n";
			}
			
			// Small-width devices show the speed without decimals.
			if( a.isSmallWidthDevice() ) {
				holder.wind_dir.setText( ( !win_dir_short.equals( "" )?( win_dir_short + separator ):"" ) + e.c.b.a.c_2.getSpeedFormattedNoDecimal( getContext(), win_speed, e.c.b.c.c_2.getInstance() ) );
			} else {
				holder.wind_dir.setText( ( !win_dir_short.equals( "" )?( win_dir_short + separator ):"" ) + e.c.b.a.c_2.getSpeedFormatted( getContext(), win_speed, e.c.b.c.c_2.getInstance() ) );
			}
			final String resName = "wind_" + e.c.b.a.c_2.getShortWindDirStr( mArrayLines.get( pos )[ mDataDefinition.get( "maxwind_dir" ) ] ).toLowerCase();
			// getIdentifier returns 0 when no drawable has that name; in that case the icon is
			// cleared and the Beaufort text is emptied.
			final int resID = getContext().getResources().getIdentifier( resName, "drawable", getContext().getPackageName() );
			if( resID > 0 ) {
				holder.wind_ico.setImageResource( resID );
				// The Beaufort value is computed only when the wind icon exists, and the speed
				// text must parse as an integer.
				final int beat = e.c.b.a.c_2.c_3.getBeaufortScale( Integer.parseInt( win_speed ), e.c.b.c.c_2.getInstance().getUseMetric() );
				holder.beaufort.setText( String.valueOf( beat ) );
			} else {
				holder.wind_ico.setImageDrawable( null );
				holder.beaufort.setText( "" );
			}
			
			// Min/Max temp
			final String minTemp = e.c.b.c.c_2.getInstance().getUseMetric()?mArrayLines.get( pos )[ mDataDefinition.get( "low_celsius" ) ]:mArrayLines.get( pos )[ mDataDefinition.get( "low_fahrenheit" ) ];
			final String maxTemp = e.c.b.c.c_2.getInstance().getUseMetric()?mArrayLines.get( pos )[ mDataDefinition.get( "high_celsius" ) ]:mArrayLines.get( pos )[ mDataDefinition.get( "high_fahrenheit" ) ];
			// Both temperatures follow the metric setting, using the Celsius columns or the
			// Fahrenheit ones.
			holder.tempMin.setText( e.c.b.a.c_2.getTempFormatted( minTemp, e.c.b.c.c_2.getInstance().getUseMetric() ) );
			holder.tempMax.setText( e.c.b.a.c_2.getTempFormatted( maxTemp, e.c.b.c.c_2.getInstance().getUseMetric() ) );
			
			// Grab and set icon
			final int ico_res_id = e.c.b.a.c_2.getDrawableResouceByIdentifier( mContext, weatherIco );
			// The image is set only when the icon name resolves to a drawable.
			if( ico_res_id > 0 ) {
				holder.ico.setImageResource( ico_res_id );
			}
			
			return convertView;
		}
	}
}
