/*
 * Keeps the app's weather locations, together with wind, pressure, metric and locale settings, in
 * a process-wide singleton, and persists the locations to SharedPreferences as one delimited
 * string. Locations sit in an insertion-ordered map whose order is the display and save order;
 * addLocation and replaceLocation re-sort it with ValueTypeComparator so lower type codes come
 * first (auto-detected, then last selection, then favorites). loadAllLocations or
 * loadDefaultLocation fills the map from preferences, seeding two favorites when nothing is
 * stored, and saveAllLocations writes it back. The list methods are synchronized on the instance,
 * while the unit and locale accessors are not.
 */
package com.zalrelio.weather.typedef;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class UserLocation {

	@SuppressWarnings("unused")
	private static final String	TAG	= UserLocation.class.getSimpleName();

	//units
	public static final int		WIND_SPEED_KMH				= 1;
	public static final int		WIND_SPEED_MPH				= 2;
	public static final int		WIND_SPEED_MPS				= 3;
	public static final int		WIND_SPEED_FPS				= 4;
	public static final int		WIND_SPEED_KNOTS			= 5;
	public static final int		WIND_SPEED_BEAUFORT			= 6;
	//pressure units
	public static final int 	PRESSURE_HPA				= 1;
	public static final int 	PRESSURE_MMHG				= 2;
	public static final int 	PRESSURE_TORR				= 3;
	public static final int 	PRESSURE_INHG				= 4;
	public static final int 	PRESSURE_MB					= 5;
	//location saving String
	public static final String	FIELD_SEP					= "#";
	public static final String	REC_SEP						= "¦";
	
	/**
	 * SharedPreferences key that holds the whole serialized location list.
	 */
	public static String		PREF_SAVED_LOCATIONS		= "saved_locations";

	/**
	 * Lazily created by getInstance and reset by clean; getDifferentProcessInstance never touches
	 * it.
	 */
	public static UserLocation	mInstance					= null;
	private boolean				mUseMetric;
	private LinkedHashMap<String, ULocation>	mLocationList;
	private String				mCurLocationKey;
	private String				mCurLocale					= "EN";
	private int					mWindSpeedType				= WIND_SPEED_KMH;
	private boolean				mGeoPosFound				= false;
	/**
	 * -1 matches none of the PRESSURE_* codes, so it reads as "not chosen yet" until
	 * setPressureUnit is called.
	 */
	private int					mPressureUnit				= -1;

	private UserLocation() {
		mLocationList = new LinkedHashMap<String, ULocation>();
	}

	static public UserLocation getInstance() {
		if(mInstance == null) {
			mInstance = new UserLocation();
		}
		return mInstance;
	}

	/**
	 * Returns a fresh instance with an empty list that is not stored in mInstance, so the caller
	 * must load it and nothing else sees its changes.
	 */
	static public UserLocation getDifferentProcessInstance() {
		return new UserLocation();
	}

	/**
	 * After this, getInstance builds a new empty instance; a caller still holding the old one sees
	 * a null list, which only getLocationsSize, locationExists, getFirstLocation and
	 * autoGpsLocExists check for.
	 */
	static public void clean() {
		if(mInstance != null) {
			mInstance.mLocationList = null;
			mInstance = null;
		}
	}

	public void setUseMetric(boolean useMetric) {
		mUseMetric = useMetric;
	}
	
	public void setPressureUnit(int type) {
		mPressureUnit = type;
	}
	
	public int getPressureUnit() {
		return mPressureUnit;
	}

	public void setWindSpeedType(int type) {
		mWindSpeedType = type;
	}

	public int getWindSpeedType() {
		return mWindSpeedType;
	}

	public boolean getUseMetric() {
		return mUseMetric;
	}

	public int getLocationsSize() {
		if(mLocationList == null) {
			return 0;
		}
		return mLocationList.size();
	}

	/**
	 * Auto-detected (GPS or LBS) entries are kept; only cleanupAutoLoc or cleanupPreviousAutoLoc
	 * removes them. A missing key does nothing.
	 */
	public synchronized void deleteLocation(String key) {
		if(mLocationList.containsKey(key)) {
			if(mLocationList.get(key).mType != ULocation.TYPE_AUTO_GPS && mLocationList.get(key).mType != ULocation.TYPE_AUTO_LBS) {
				mLocationList.remove(key);
			}
		}
	}

	public synchronized boolean locationExists(String key) {
		if(mLocationList == null) {
			return false;
		}
		return mLocationList.containsKey(key);
	}

	public synchronized ULocation getFirstLocation() {
		ULocation loc = null;
		if(mLocationList != null) {
	        // The first value in iteration order is the lowest type code once addLocation has
	        // sorted the map.
	        ArrayList<ULocation> ret = new ArrayList<ULocation>(mLocationList.values());
			if(ret.size() != 0) {
				loc = ret.get(0);
			}
		}
		return loc;
	}

	/**
	 * Picks the first GPS or LBS entry in map order, else falls back to the first location of any
	 * type, and returns null only when the list is empty.
	 */
	public synchronized ULocation getDefaultGPSLocation() {
		ULocation loc;
		List<String> locs = new ArrayList<String>(mLocationList.keySet());
		for (String key : locs) {
			if(mLocationList.get(key).mType == ULocation.TYPE_AUTO_GPS || mLocationList.get(key).mType == ULocation.TYPE_AUTO_LBS) {
				return mLocationList.get(key);
			}
		}
		loc = getFirstLocation();
		if(loc != null) {
			return loc;
		}
		return null;
	}

	/**
	 * Rebuilds the map in type order and puts newLoc under newKey at oldKey's position; ordering
	 * uses the old entry's type, so newLoc keeps that slot even if its own type differs. If oldKey
	 * is absent, newLoc is not added.
	 */
	public synchronized void replaceLocation(String oldKey, String newKey, ULocation newLoc) {
		TreeMap<String, ULocation> sorted_map = new TreeMap<String, ULocation>(new ValueTypeComparator(mLocationList));
		sorted_map.putAll(mLocationList);
		LinkedHashMap<String, ULocation> tmp = new LinkedHashMap<String, ULocation>();
		for(Map.Entry<String, ULocation> e : sorted_map.entrySet()) {
			if(e.getKey().equals(oldKey)) {
				tmp.put(newKey, newLoc);
			} else {
				tmp.put(e.getKey(), e.getValue());
			}
		}
		mLocationList = tmp;
	}

	/**
	 * Replacing a favorite keeps it a favorite; setAsFav also records an auto type the new entry
	 * had. Putting an existing key keeps its old position, so the re-sort below is what moves it.
	 * Example: {London fav(4), Paris last(3)} plus Berlin GPS(1) gives Berlin, Paris, London.
	 */
	public synchronized void addLocation(String key, ULocation loc) {
		if(mLocationList.containsKey(key)) {
			if(mLocationList.get(key).isFav()) {
				loc.setAsFav(true);
			}
		}
		mLocationList.put(key, loc);
		//reshape mLocationList
		TreeMap<String, ULocation> sorted_map = new TreeMap<String, ULocation>(new ValueTypeComparator(mLocationList));
		sorted_map.putAll(mLocationList);
		mLocationList = new LinkedHashMap<String, ULocation>(sorted_map);
	}

	public synchronized void setCurLocation(String key) {
		this.mCurLocationKey = key;
	}

	public void setUserLocale(String locale_id) {
		mCurLocale = locale_id;
	}

	public void setGeoPosFound(boolean flag) {
		this.mGeoPosFound = flag;
	}

	public boolean isGeoPosFound() {
		return mGeoPosFound;
	}

	public String getUserLocale() {
		return mCurLocale;
	}

	public synchronized ULocation getLocation(String key) {
		return mLocationList.get(key);
	}

	/**
	 * Returns null when no key is set, and also when the key no longer names a stored location.
	 */
	public synchronized ULocation getCurLocation() {
		if(this.mCurLocationKey == null) {
			return null;
		}
		if(!mLocationList.containsKey(this.mCurLocationKey)) {
		}
		return mLocationList.get(mCurLocationKey);
	}

	/**
	 * Removes just the first auto entry whose geo ID differs from geoID and stops, leaving any
	 * later stale auto entries.
	 */
	public synchronized void cleanupPreviousAutoLoc(long geoID) {
		List<String> keys = new ArrayList<String>(mLocationList.keySet());
		for (String key : keys) {
			ULocation loc = mLocationList.get(key);
			if(loc.getType() == ULocation.TYPE_AUTO_GPS || loc.getType() == ULocation.TYPE_AUTO_LBS) {
				if(loc.getLocGeoID() != geoID) {
					mLocationList.remove(key);
					break;
				}
			}
		}
	}

	/**
	 * Iterates over a copy of the keys so removing entries does not invalidate the loop.
	 */
	public synchronized void cleanupAutoLoc() {
		List<String> keys = new ArrayList<String>(mLocationList.keySet());
		for (String key : keys) {
			ULocation loc = mLocationList.get(key);
			if(loc.getType() == ULocation.TYPE_AUTO_GPS || loc.getType() == ULocation.TYPE_AUTO_LBS) {
				mLocationList.remove(key);
			}
		}
	}

	/**
	 * Returns true after removing the first last-selection entry with a different geo ID, and
	 * false when none qualifies.
	 */
	public synchronized boolean cleanupPreviousLastSelection(long geoID) {
		List<String> keys = new ArrayList<String>(mLocationList.keySet());
		for (String key : keys) {
			ULocation loc = mLocationList.get(key);
			if(loc.getType() == ULocation.TYPE_LAST_SELECTION) {
				if(loc.getLocGeoID() != geoID) {
					mLocationList.remove(key);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Only the four types in saveOrder are written, one pass per type, so search results and demo
	 * cities are never saved and records come out grouped by type.
	 */
	public synchronized void saveAllLocations(SharedPreferences prefs, boolean onExit) {
		StringBuilder sb = new StringBuilder();
		int[] saveOrder = {ULocation.TYPE_AUTO_GPS, ULocation.TYPE_AUTO_LBS, ULocation.TYPE_LAST_SELECTION, ULocation.TYPE_FAV};
		List<String> locs = new ArrayList<String>(mLocationList.keySet());
		for (String key : locs) {
			if(mLocationList.get(key).isFav()) {
				mLocationList.get(key).setType(ULocation.TYPE_FAV);
			}
		}
		// Once one GPS or LBS record is written, later auto entries are skipped; GPS wins over LBS
		// because its pass runs first.
		boolean gpsSaved = false;
		for(int loop = 0; loop < saveOrder.length; loop++) {
			List<String> keys = new ArrayList<String>(mLocationList.keySet());
			for (String key : keys) {
				ULocation loc = mLocationList.get(key);
				// the last selection is not kept when saving on exit
				if(loc.getType() == saveOrder[loop] && (!onExit || (loc.getType() != ULocation.TYPE_LAST_SELECTION))) {
					if((!gpsSaved) || (gpsSaved && (loc.getType() != ULocation.TYPE_AUTO_GPS && loc.getType() != ULocation.TYPE_AUTO_LBS))) {
						if(sb.length() > 0) {
							sb.append(REC_SEP);
						}
						// Record layout is type#geoID#name#timeZone#lat#lon#countryCode#country,
						// for example 4#2643743#London#Europe/London#51.5073509#-0.1277583#GB#UK.
						String locStr = loc.getType() + FIELD_SEP
								+ loc.getLocGeoID() + FIELD_SEP
								+ loc.getLocationName() + FIELD_SEP
								+ loc.getTimeZone() + FIELD_SEP
								+ loc.getLatitude() + FIELD_SEP
								+ loc.getLongitude() + FIELD_SEP
								+ loc.getLocationCountryCode() + FIELD_SEP
								+ loc.getLocationCountry();
						sb.append(locStr);
						if(loc.getType() == ULocation.TYPE_AUTO_GPS || loc.getType() == ULocation.TYPE_AUTO_LBS) {
							gpsSaved = true;
						}
					}
				}
			}
		}
		// apply() commits the in-memory preferences at once and writes to disk in the background.
		prefs.edit().putString(PREF_SAVED_LOCATIONS, sb.toString()).apply();
	}

	/**
	 * Selects by type code, in current map order.
	 */
	public synchronized ArrayList<ULocation> getAllFavorites() {
		ArrayList<ULocation> result = new ArrayList<ULocation>();
		List<String> keys = new ArrayList<String>(mLocationList.keySet());
		for (String k : keys) {
			if(mLocationList.get(k).getType() == ULocation.TYPE_FAV) {
				result.add(mLocationList.get(k));
			}
		}
		return result;
	}
	
	public synchronized boolean autoGpsLocExists() {
		if(mLocationList != null) {
			List<String> keys = new ArrayList<String>(mLocationList.keySet());
			for (String key : keys) {
				ULocation loc = mLocationList.get(key);
				if(loc.getType() == ULocation.TYPE_AUTO_GPS || loc.getType() == ULocation.TYPE_AUTO_LBS) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The list is new but holds the same ULocation objects, so changing an element changes the
	 * stored location.
	 */
	public synchronized ArrayList<ULocation> getListULocationCopy() {
        ArrayList<ULocation> ret = new ArrayList<ULocation>(mLocationList.values());
		return ret;
	}
	
	public synchronized void loadAllLocations(SharedPreferences prefs) {
		try {
			String locs = prefs.getString(PREF_SAVED_LOCATIONS, "");
			if(locs.equals("")) {
				// With nothing stored, two favorite records are used and written back, so later
				// loads read them from preferences.
				locs = "4#2643743#London#Europe/London#51.5073509#-0.1277583#GB#UK"+REC_SEP+"4#5128581#New York#America/New_York#40.7127837#-74.0059413#US#USA";
				prefs.edit().putString(PREF_SAVED_LOCATIONS, locs).apply();
			}
			// A limit of -1 keeps trailing empty strings, so a record ending in an empty country
			// still yields eight fields.
			String[] rows = locs.split(REC_SEP, -1);
			int len = rows.length;
			// Cleared before parsing, so a NumberFormatException leaves only the records parsed
			// before the bad one; a record with fewer than eight fields throws
			// ArrayIndexOutOfBoundsException, which this catch does not handle.
			mLocationList.clear();
			for(int i = 0; i < len; i++) {
				String[] d = rows[i].split(FIELD_SEP, -1);
				ULocation loc = new ULocation();
				loc.setType(Integer.parseInt(d[0]));
				loc.setLocationGeoID(Long.parseLong(d[1]));
				loc.setLocationName(d[2]);
				loc.setTimeZone(d[3]);
				loc.setGeoPos(Double.parseDouble(d[4]), Double.parseDouble(d[5]));
				loc.setLocationCountryCode(d[6]);
				loc.setLocationCountry(d[7]);
				// Keyed by name in saved order, without re-sorting; a later record with the same
				// name replaces the earlier value but keeps the earlier position.
				mLocationList.put(loc.getLocationName(), loc);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Tries the preferred name first, then the name stored under "last_loc", else the last auto
	 * entry seen. Example: [Here GPS, London fav] with last_loc London returns London; with
	 * last_loc empty returns Here. Returns null if nothing matches.
	 */
	public synchronized ULocation loadDefaultLocation(SharedPreferences prefs, String preferedLocation) {
		loadAllLocations(prefs);
		if(preferedLocation != null) {
			List<String> keys = new ArrayList<String>(mLocationList.keySet());
			for (String key : keys) {
				ULocation loc = mLocationList.get(key);
				if(loc.getLocationName().equals(preferedLocation)) {
					return loc;
				}
			}
		}
		String lastLocation = prefs.getString("last_loc", "");
		ULocation result = null;
		List<String> keys = new ArrayList<String>(mLocationList.keySet());
		for (String key : keys) {
			ULocation loc = mLocationList.get(key);
			if(loc.getLocationName().equals(lastLocation)) {
				result = loc;
				break;
			}
			if(loc.getType() == ULocation.TYPE_AUTO_GPS || loc.getType() == ULocation.TYPE_AUTO_LBS) {
				result = loc;
			}
		}
		return result;
	}

	/**
	 * The new map holds the first auto entry, then favorites in newFavs order, matched by
	 * formatted address; addresses with no stored location are skipped, and every entry not
	 * listed, favorite or not, is dropped.
	 */
	public synchronized void reorderFavorites(ArrayList<MyAddress> newFavs) {
		LinkedHashMap<String, ULocation> tmpList = new LinkedHashMap<String, ULocation>();
		
		List<String> keys = new ArrayList<String>(mLocationList.keySet());
		for (String key : keys) {
			ULocation loc = mLocationList.get(key);
			if(loc.getType() == ULocation.TYPE_AUTO_GPS || loc.getType() == ULocation.TYPE_AUTO_LBS) {
				tmpList.put(key, loc);
				break;
			}
		}
		int len = newFavs.size();
		for(int i = 0; i < len; i++) {
			ULocation fav = mLocationList.get(newFavs.get(i).mFormattedAddress);
			if(fav != null) {
				tmpList.put(newFavs.get(i).mFormattedAddress, fav);
			}
		}
		this.mLocationList = tmpList;
	}

	/**
	 * Orders map keys by the type of the location each key maps to in base, so both compared keys
	 * must be present in base.
	 */
	class ValueTypeComparator implements Comparator<String> {

		Map<String, ULocation> base;

		public ValueTypeComparator(Map<String, ULocation> base) {
			this.base = base;
		}

		// Note: this comparator imposes orderings that are inconsistent with
		// equals.
		@Override
		public int compare(String a, String b) {
			// Never returns 0, so a TreeMap treats every key as distinct and equal types keep the
			// order putAll inserts them; lookups by key in such a TreeMap would not find them,
			// which is why callers only iterate it.
			if(base.get(a).getType() >= base.get(b).getType()) {
				return 1;
			} else {
				return -1;
			}
		}
	}

	/**
	 * One saved or displayed location; its type code decides sort position, persistence and
	 * whether it can be deleted.
	 */
	public static class ULocation {
		public static final int		TYPE_SEARCH_RESULTS	= 0;
		public static final int		TYPE_AUTO_GPS		= 1;
		public static final int		TYPE_AUTO_LBS		= 2;
		public static final int		TYPE_LAST_SELECTION	= 3;
		public static final int		TYPE_FAV			= 4;
		public static final int		TYPE_DEMO_CITY		= 99;

		private double				mLat;
		private double				mLon;
		private String				mLocationName;
		private String				mLocationCountry;
		private String				mLocationCountryCode;
		private String				mTimeZone;
		private long				mLocationGeoID;
		private int					mType;
		/**
		 * Holds the GPS or LBS type a location had before being made a favorite; 0 means there is
		 * none to restore.
		 */
		private int					mOldGpsType;


		/**
		 * Type -1 matches no TYPE_* code until setType is called; the time zone starts as GMT.
		 */
		public ULocation() {
			mType = -1;
			mLocationGeoID = 0;
			mTimeZone = "GMT";
		}

		public void setType(int type) {
			mType = type;
		}

		public int getType() {
			return mType;
		}

		public void setLocationName(String name) {
			mLocationName = name;
		}

		public void setLocationCountry(String country) {
			// saveAllLocations writes an unset country as the text "null", so that text and a real
			// null both become empty.
			if(country == null || country.equals("null")) {
				country = "";
			}
			mLocationCountry = country;
		}

		public void setLocationCountryCode(String countrycode) {
			if(countrycode == null || countrycode.equals("null")) {
				countrycode = "";
			}
			mLocationCountryCode = countrycode;
		}

		public void setLocationGeoID(long geoid) {
			mLocationGeoID = geoid;
		}

		public void setGeoPos(double latitude, double longitude) {
			mLat = latitude;
			mLon = longitude;
		}
		
		/**
		 * Example: a GPS(1) entry favorited stores 1 and becomes 4; unfavorited it returns to 1
		 * and clears the stored type. A favorite with no stored auto type becomes a last
		 * selection.
		 */
		public void setAsFav(boolean or) {
			if(or) {
				if(mType == TYPE_AUTO_GPS || mType == TYPE_AUTO_LBS) {
					mOldGpsType = mType;
				}
				mType = TYPE_FAV;
			} else {
				if(mOldGpsType != 0) {
					mType = mOldGpsType;
					mOldGpsType = 0;
				} else {
					mType = TYPE_LAST_SELECTION;
				}
			}
		}
		
		public boolean isFav() {
			return mType == TYPE_FAV;
		}

		/**
		 * A null time zone is ignored, keeping the previous value or the GMT default.
		 */
		public void setTimeZone(String tz) {
			if(tz != null) {
				mTimeZone = tz;
			}
		}

		public String getLocationName() {
			return mLocationName;
		}

		public String getLocationCountry() {
			return mLocationCountry;
		}

		public String getLocationCountryCode() {
			return mLocationCountryCode;
		}

		public double getLatitude() {
			return mLat;
		}

		public double getLongitude() {
			return mLon;
		}

		public long getLocGeoID() {
			return mLocationGeoID;
		}

		public String getTimeZone() {
			return mTimeZone;
		}
	}
}
