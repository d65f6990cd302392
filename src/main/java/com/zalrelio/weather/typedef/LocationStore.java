/*
 * Keeps the app's list of weather locations in memory, keyed by location name and mostly ordered
 * by type, and persists it to SharedPreferences as one delimited string. Records enter through
 * loadAllLocations, loadDefaultLocation and addLocation. They change through replace, reorder,
 * delete and cleanup methods, and leave through saveAllLocations, which also reads the name set by
 * setLatestAdded to drop a near-duplicate favorite. Most list methods lock on the store instance.
 * getInstance hands out one shared store, while getDifferentProcessInstance returns an unshared
 * one. Location2 holds one record's type, geo id, name, time zone, coordinates and country, and
 * resolves time zones through a cached preference file.
 */
package com.zalrelio.weather.typedef;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.jacoco.core.data.vkhm.ponE;

public class LocationStore {
    private static final String TAG = "c";
    /**
     * Shared instance created lazily by getInstance and dropped by clean; a later getInstance call
     * builds a new, empty store.
     */
    public static LocationStore mInstance = null;
    /**
     * Preference key under which the whole list is stored as one string; initDefLocations,
     * loadAllLocations and saveAllLocations all use it.
     */
    public static String PREF_SAVED_LOCATIONS = "saved_locations";

    /**
     * Separates records in the saved string, while FIELD_SEP separates a record's eight fields; a
     * text field containing either splits into the wrong pieces on load, so the record is dropped
     * or misread.
     */
    public static final String REC_SEP = "\u00a6";
    public static final String FIELD_SEP = "#";

    /**
     * Wind speed unit codes; the store only keeps the chosen code in mWindSpeedType and does no
     * conversion itself.
     */
    public static final int WIND_SPEED_KMH = 1;
    public static final int WIND_SPEED_MPH = 2;
    public static final int WIND_SPEED_MPS = 3;
    public static final int WIND_SPEED_FPS = 4;
    public static final int WIND_SPEED_KNOTS = 5;
    public static final int WIND_SPEED_BEAUFORT = 6;

    /**
     * Pressure unit codes, kept in mPressureUnit with no conversion here.
     */
    public static final int PRESSURE_HPA = 1;
    public static final int PRESSURE_MMHG = 2;
    public static final int PRESSURE_TORR = 3;
    public static final int PRESSURE_INHG = 4;
    public static final int PRESSURE_MB = 5;
    public static final int PRESSURE_KPA = 6;

    /**
     * Orders map keys by the type of the Location2 they map to in base, ascending, so auto GPS (1)
     * and LBS (2) sort before last selection (3) and favorite (4).
     */
    class LocationTypeComparator implements Comparator {
        Map base;

        public LocationTypeComparator(Map base) {
            this.base = base;
        }

        public int compare(Object a, Object b) {
            return compare((String) a, (String) b);
        }

        /**
         * Never returns 0: equal types give 1, so TreeMap keeps every key and, filled from base in
         * iteration order, puts a later key after an earlier one of the same type. For {X:4, Y:1,
         * Z:4} the order becomes Y, X, Z. Both keys must be present in base.
         */
        public int compare(String a, String b) {
            if (((Location2) base.get(a)).getType() >= ((Location2) base.get(b)).getType()) {
                return (1);
            } else {
                return (-1);
            }
        }
    }

    /**
     * -1 matches no PRESSURE_ code until setPressureUnit is called.
     */
    private int mPressureUnit = -1;
    private boolean mUseMetric;
    private String mCurLocale = "EN";
    /**
     * Starts as WIND_SPEED_KMH.
     */
    private int mWindSpeedType = 1;
    private boolean mGeoPosFound = false;
    /**
     * Name key of the current location; it can outlive the entry it names, and then getCurLocation
     * returns null.
     */
    private String mCurLocationKey;
    /**
     * Name set by setLatestAdded; saveAllLocations reads it once to drop a clashing favorite and
     * resets it to empty.
     */
    private String mLatestAdded = "";
    /**
     * Maps location name to record; iteration order is the display and save order, so the methods
     * that reorder build a new map and swap it in.
     */
    private LinkedHashMap<String, Location2> mLocationList = new LinkedHashMap<>();

    private LocationStore() {
    }

    /**
     * Nulls the shared list before dropping the instance; a caller still holding the old store
     * then gets 0 from getLocationsSize, false from locationExists and autoGpsLocExists, and null
     * from getFirstLocation.
     */
    public static void clean() {
        if (mInstance != null) {
            mInstance.mLocationList = null;
            mInstance = null;
        }
    }

    /**
     * Returns a new store that is not kept in mInstance, so its list starts empty and its changes
     * stay apart from the shared store until saved to preferences.
     */
    public static LocationStore getDifferentProcessInstance() {
        return new LocationStore();
    }

    public static LocationStore getInstance() {
        if (null == mInstance) {
            mInstance = new LocationStore();
        }
        return mInstance;
    }

    /**
     * Puts or replaces the entry, then re-sorts the whole map by type through a TreeMap. A new
     * name lands after every existing entry of its type. A replaced name keeps its old place among
     * entries of its new type.
     */
    public void addLocation(String locationName, Location2 location2) {
        synchronized (this) {
            mLocationList.put(locationName, location2);
            TreeMap<String, Location2> treeMap = new TreeMap<String, Location2>(new LocationTypeComparator(mLocationList));
            treeMap.putAll(mLocationList);
            mLocationList = new LinkedHashMap<>(treeMap);
        }
    }

    /**
     * Reports whether any record has an auto GPS or LBS type; a list nulled by clean gives false.
     */
    public boolean autoGpsLocExists() {
        synchronized (this) {
            if (mLocationList != null) {
                ArrayList<String> list = new ArrayList<>(mLocationList.keySet());
                for (String key : list) {
                    Location2 loc = mLocationList.get(key);
                    if ((loc.getType() == Location2.TYPE_AUTO_GPS) ||
                            (loc.getType() == Location2.TYPE_AUTO_LBS)) {
                        return true;
                    }
                }
                return false;
            } else {
                return false;
            }
        }
    }

    /**
     * Removes every auto GPS and LBS record; iterating a copied key list lets entries leave the
     * map without breaking the loop.
     */
    public void cleanupAutoLoc() {
        synchronized (this) {
            ArrayList<String> list = new ArrayList<>(mLocationList.keySet());
            for (String key : list) {
                Location2 loc = mLocationList.get(key);
                if ((loc.getType() == Location2.TYPE_AUTO_GPS) ||
                        (loc.getType() == Location2.TYPE_AUTO_LBS)) {
                    mLocationList.remove(key);
                }
            }
        }
    }

    /**
     * Removes at most one auto record: the first in map order whose geo id differs from geoID.
     * Auto records with the same geo id stay, and further mismatching ones remain until later
     * calls.
     */
    public void cleanupPreviousAutoLoc(long geoID) {
        synchronized (this) {
            ArrayList<String> list = new ArrayList<>(mLocationList.keySet());
            for (String key : list) {
                Location2 loc = mLocationList.get(key);
                if (((loc.getType() == Location2.TYPE_AUTO_GPS) ||
                        (loc.getType() == Location2.TYPE_AUTO_LBS)) &&
                        (loc.getLocGeoID() != geoID)) {
                    mLocationList.remove(key);
                    return;
                }
            }
        }
    }

    /**
     * Same single-removal rule for last-selection records; returns whether one was removed.
     */
    public boolean cleanupPreviousLastSelection(long geoID) {
        synchronized (this) {
            ArrayList<String> list = new ArrayList<>(mLocationList.keySet());
            for (String key : list) {
                Location2 loc = mLocationList.get(key);
                if (((loc.getType() == Location2.TYPE_LAST_SELECTION)) &&
                        (loc.getLocGeoID() != geoID)) {
                    mLocationList.remove(key);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Does nothing for unknown names and leaves auto GPS or LBS records in place; cleanupAutoLoc
     * removes those.
     */
    public void deleteLocation(String locationName) {
        synchronized (this) {
            if ((mLocationList.containsKey(locationName)) &&
                    (Location2.typeOf(mLocationList.get(locationName)) != Location2.TYPE_AUTO_GPS) &&
                    (Location2.typeOf(mLocationList.get(locationName)) != Location2.TYPE_AUTO_LBS)) {
                mLocationList.remove(locationName);
            }
        }
    }

    /**
     * Returns favorites in map order in a new list holding the store's own Location2 objects, so
     * changes made to them show in the store.
     */
    public synchronized ArrayList<Location2> getAllFavorites() {
        ArrayList<Location2> favs = new ArrayList<>();
        ArrayList<String> list = new ArrayList<>(mLocationList.keySet());
        for (String s : list) {
            if (mLocationList.get(s).getType() == Location2.TYPE_FAV) {
                Location2 loc = mLocationList.get(s);
                favs.add(loc);
            }
        }
        return favs;
    }

    public Location2 getCurLocation() {
        synchronized (this) {
            if (mCurLocationKey != null) {
                if (mLocationList.containsKey(mCurLocationKey)) {
                    return mLocationList.get(mCurLocationKey);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Prefers the first auto GPS or LBS record in map order, then the first record of any type,
     * then null when the list is empty.
     */
    public Location2 getDefaultGPSLocation() {
        synchronized (this) {
            ArrayList<String> list = new ArrayList<>(mLocationList.keySet());
            for (String s : list) {
                if ((Location2.typeOf(mLocationList.get(s)) == Location2.TYPE_AUTO_GPS) ||
                        (Location2.typeOf(mLocationList.get(s)) == Location2.TYPE_AUTO_LBS)) {
                    return mLocationList.get(s);
                }
            }
            Location2 location = getFirstLocation();
            if (location != null) {
                return location;
            }
            return null;
        }
    }

    /**
     * Null when the list is empty or was nulled by clean.
     */
    public Location2 getFirstLocation() {
        synchronized (this) {
            if (mLocationList != null) {
                ArrayList<Location2> list = new ArrayList<>(mLocationList.values());
                if (list.size() == 0) {
                    return null;
                } else {
                    return list.get(0);
                }
            } else {
                return null;
            }
        }
    }

    /**
     * New list of the same records in map order; adding to or removing from it leaves the store
     * unchanged.
     */
    public ArrayList<Location2> getListULocationCopy() {
        synchronized (this) {
            return new ArrayList<>(mLocationList.values());
        }
    }

    public Location2 getLocation(String location) {
        synchronized (this) {
            return mLocationList.get(location);
        }
    }

    public int getLocationsSize() {
        if (mLocationList == null) {
            return 0;
        } else {
            return mLocationList.size();
        }
    }

    public int getPressureUnit() {
        return mPressureUnit;
    }

    public boolean getUseMetric() {
        return mUseMetric;
    }

    public String getUserLocale() {
        return mCurLocale;
    }

    public int getWindSpeedType() {
        return mWindSpeedType;
    }

    /**
     * Seeds the saved string only when it is missing or empty, so an existing list is kept. A
     * stored INIT_FAV_LOC value is used as it is; otherwise AppConfig.default_favs_locs is used
     * with the digit 4, the TYPE_FAV value, put in front. apply makes the value visible to later
     * reads of the same preferences at once.
     */
    public void initDefLocations(SharedPreferences prefs) {
        synchronized (this) {
            try {
                String locs = prefs.getString(PREF_SAVED_LOCATIONS, "");
                if (locs.equals("")) { // initialize default favorites
                    String favsLocs = "";
                    if (prefs.contains("INIT_FAV_LOC")) {
                        favsLocs = prefs.getString("INIT_FAV_LOC",
                                AppConfig.default_favs_locs);
                    } else {
                        favsLocs = "4" + AppConfig.default_favs_locs;
                    }
                    prefs.edit().putString(PREF_SAVED_LOCATIONS, favsLocs)
                            .apply();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public boolean isGeoPosFound() {
        return mGeoPosFound;
    }

    /**
     * Replaces the in-memory list with the saved records in stored order, without re-sorting. Each
     * record needs at least eight fields: type, geo id, name, time zone, latitude, longitude,
     * country code, country; extra fields are ignored. An empty saved string splits into one empty
     * record, which fails on the type number and leaves the list empty.
     */
    public void loadAllLocations(SharedPreferences prefs) {
        synchronized (this) {
            try {
                String locs = prefs.getString(PREF_SAVED_LOCATIONS, "");
                // The -1 limit keeps trailing empty fields, so a record that ends with an empty
                // country still has eight fields instead of seven.
                String[] allLocs = locs.split(REC_SEP, -1);
                // A record that fails to parse is skipped silently. Records before and after the
                // bad one stay loaded. A repeated name keeps only the later
                // record.
                mLocationList.clear();
                for (String allLoc : allLocs) {
                    try {
                        final String[] fields = allLoc.split(FIELD_SEP, -1);
                        Location2 loc = new Location2();

                        // All parsing runs before the record is put, so a bad number leaves the
                        // map untouched for that record.
                        int type = Integer.parseInt(fields[0]);
                        long geoID = Long.parseLong(fields[1]);
                        String locationName = fields[2];
                        String tz = fields[3];
                        double lat = Double.parseDouble(fields[4]);
                        double lon = Double.parseDouble(fields[5]);
                        String countryCode = fields[6];
                        String country = fields[7];

                        loc.setType(type);
                        loc.setLocationGeoID(geoID);
                        loc.setLocationName(locationName);
                        loc.setTimeZone(tz);
                        loc.setGeoPos(lat, lon);
                        loc.setLocationCountryCode(countryCode);
                        loc.setLocationCountry(country);
                        // Keyed by the parsed name, so key and getLocationName agree for loaded
                        // records.
                        mLocationList.put(loc.getLocationName(), loc);
                    } catch (Exception ex) {
                    }
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Reloads from preferences first, so unsaved in-memory changes are lost. Picks the record
     * named locName when given and present, else the one named by the last_loc preference, else
     * the last auto record, else null. Example: [Home(GPS), Oslo(fav)] with last_loc Oslo returns
     * Oslo; with last_loc unset it returns Home.
     */
    public Location2 loadDefaultLocation(SharedPreferences prefs,
                                         String locName) {
        synchronized (this) {
            loadAllLocations(prefs);

            if (locName != null) {
                ArrayList<String> list = new ArrayList<>(mLocationList.keySet());
                for (String s : list) {
                    Location2 loc = mLocationList.get(s);
                    if (loc.getLocationName().equals(locName)) {
                        return (loc);
                    }
                }
            }
            String lastLoc = prefs.getString("last_loc", "");
            Location2 ret = null;
            ArrayList<String> list = new ArrayList<>(mLocationList.keySet());

            for (String s : list) {
                Location2 loc = mLocationList.get(s);
                if (loc.getLocationName().equals(lastLoc)) {
                    return (loc);
                }
                // ret is overwritten at each auto record, so the last one in map order wins, but
                // only when no record anywhere matches last_loc.
                if ((loc.getType() == Location2.TYPE_AUTO_GPS) ||
                        (loc.getType() == Location2.TYPE_AUTO_LBS)) {
                    ret = loc;
                }
            }
            return (ret);
        }
    }

    public boolean locationExists(String key) {
        synchronized (this) {
            if (mLocationList != null) {
                return mLocationList.containsKey(key);
            } else {
                return false;
            }
        }
    }

    /**
     * Rebuilds the list as the first auto GPS or LBS record followed by the favorites named in
     * newFavs, in that order. Every other record is dropped: last selections, search results and
     * favorites missing from newFavs. Names in newFavs that the store lacks are skipped.
     */
    public void reorderFavorites(ArrayList<LocationData> newFavs) {
        synchronized (this) {
            LinkedHashMap<String, Location2> tmpList = new LinkedHashMap<>();

            // add gpses
            ArrayList<String> list = new ArrayList<>(mLocationList.keySet());
            for (String key : list) {
                Location2 loc = mLocationList.get(key);
                if ((loc.getType() == Location2.TYPE_AUTO_GPS) ||
                        (loc.getType() == Location2.TYPE_AUTO_LBS)) {
                    tmpList.put(key, loc);
                    break;
                }
            }

            // add favorites
            for (int k = 0; k < newFavs.size(); k++) {
                Location2 loc = mLocationList.get(newFavs.get(k).mFormattedAddress);
                if (loc != null) {
                    tmpList.put(newFavs.get(k).mFormattedAddress, loc);
                }
            }
            mLocationList = tmpList;
        }
    }

    /**
     * Sorts the list by type, then swaps the entry for oldName in place, so newName and location2
     * take its position. If oldName is absent, nothing is added and the call only re-sorts. If
     * newName already names another entry, the earlier of the two positions is kept and the later
     * one's value wins.
     */
    public void replaceLocation(String oldName, String newName,
                                Location2 location2) {
        synchronized (this) {
            TreeMap<String, Location2> treeMap = new TreeMap<String, Location2>(new LocationTypeComparator(mLocationList));
            treeMap.putAll(mLocationList);
            LinkedHashMap<String, Location2> replaceTmp = new LinkedHashMap<>();
            for (Map.Entry<String, ? extends Location2> stringLocation2Entry : treeMap.entrySet()) {
                String key = stringLocation2Entry.getKey();
                if (key.equals(oldName)) {
                    replaceTmp.put(newName, location2);
                } else {
                    replaceTmp.put(key, stringLocation2Entry.getValue());
                }
            }
            mLocationList = replaceTmp;
        }
    }

    /**
     * Writes the list back in four passes, one per saved type: auto GPS, auto LBS, last selection,
     * favorite. Search results and records of type -1 are never written, and at most one auto
     * record is. With isFavoritesUpdate set, last selections are left out too. Example: [A(LBS),
     * B(GPS), C(fav), D(last)] saves B, D, C; A is skipped because B came first.
     */
    public synchronized void saveAllLocations(Context context, SharedPreferences prefs,
                                              boolean isFavoritesUpdate) {
        try {
            // The clash check runs only when the latest added name is still in the list as a
            // favorite with a positive geo id.
            if (!mLatestAdded.isEmpty() && mLocationList.containsKey(mLatestAdded)) {
                Location2 loc = mLocationList.get(mLatestAdded);
                long geoid = loc.getLocGeoID();
                if ((geoid > 0) && (loc.isFav())) {
                    Collection<Location2> locs = mLocationList.values();
                    for (Iterator<Location2> it = locs.iterator(); it.hasNext(); ) {
                        Location2 location = it.next();
                        // a clash is another favorite with the same geo id whose name contains, or is contained in, the new one
                        if ((Location2.geoIdOf(location) == geoid) &&
                                (!(Location2.nameOf(location)).equals(mLatestAdded)) &&
                                (location.isFav()) &&
                                ((Location2.nameOf(location)).contains(mLatestAdded) || (mLatestAdded).contains(Location2.nameOf(location)))) {

                            // The break is required: after removing from the map, a further next
                            // call on this values iterator would throw
                            // ConcurrentModificationException.
                            mLocationList.remove(Location2.nameOf(location));
                            mLatestAdded = "";
                            break;
                        }
                    }
                }
            }
        } catch (Exception ex) {
        } finally {
            // Reset whether or not a clash was found or an exception was swallowed, so one
            // setLatestAdded call affects only one save.
            mLatestAdded = "";
        }

        StringBuilder locsStr = new StringBuilder();
        int locTypes[] = {Location2.TYPE_AUTO_GPS, Location2.TYPE_AUTO_LBS, Location2.TYPE_LAST_SELECTION, Location2.TYPE_FAV};

        boolean foundGps = false;

        ArrayList<String> list = new ArrayList<>(mLocationList.keySet());
        for (String s : list) {
            if ((mLocationList.get(s)).isFav()) {
                (mLocationList.get(s)).setType(Location2.TYPE_FAV);
            }
        }

        for (int tmpIdx = 0; tmpIdx < locTypes.length; tmpIdx++) {
            ArrayList<String> list1 = new ArrayList<>(mLocationList.keySet());
            for (String s : list1) {
                Location2 item = mLocationList.
                        get(s);
                if (item.getType() == locTypes[tmpIdx]) {
                    if ((isFavoritesUpdate) && (item.getType() == Location2.TYPE_LAST_SELECTION)) {
                        continue;
                    }
                    if (foundGps && ((item.getType() == Location2.TYPE_AUTO_GPS) ||
                            (item.getType() == Location2.TYPE_AUTO_LBS))) {
                        continue;
                    }
                    if ((item.getType() == Location2.TYPE_AUTO_GPS) ||
                            (item.getType() == Location2.TYPE_AUTO_LBS)) {
                        foundGps = true;
                    }

                    StringBuilder bld = new StringBuilder();
                    // Field order must match the indexes read back in loadAllLocations; the time
                    // zone comes from getTimeZone, so a zone cached for the geo id is what gets
                    // stored.
                    bld.append(Location2.typeOf(item))
                            .append(FIELD_SEP)
                            .append(Location2.geoIdOf(item))
                            .append(FIELD_SEP)
                            .append(item.getLocationName())
                            .append(FIELD_SEP)
                            .append(item.getTimeZone(context))
                            .append(FIELD_SEP)
                            .append(item.getLatitude())
                            .append(FIELD_SEP)
                            .append(item.getLongitude())
                            .append(FIELD_SEP)
                            .append(item.getLocationCountryCode())
                            .append(FIELD_SEP)
                            .append(item.getLocationCountry());

                    // Separator goes only between records, so the string has no leading or
                    // trailing REC_SEP.
                    if (locsStr.length() > 0) {
                        locsStr.append(REC_SEP);
                    }
                    locsStr.append(bld.toString());
                }
            }
        }

        // An empty list saves an empty string, which makes the next initDefLocations call seed the
        // defaults again.
        prefs.edit().putString(PREF_SAVED_LOCATIONS, locsStr.toString()).apply();
    }

    public void setCurLocation(String key) {
        synchronized (this) {
            mCurLocationKey = key;
        }
    }

    public void setGeoPosFound(boolean found) {
        mGeoPosFound = found;
    }

    public void setLatestAdded(String location) {
        mLatestAdded = location;
    }

    public void setPressureUnit(int unit) {
        mPressureUnit = unit;
    }

    public void setUseMetric(boolean flag) {
        mUseMetric = flag;
    }

    public void setUserLocale(String locale) {
        mCurLocale = locale;
    }

    public void setWindSpeedType(int type) {
        mWindSpeedType = type;
    }

    /**
     * One location record; a new instance has type -1, geo id 0 and zone GMT until its setters are
     * called, and type -1 is never saved.
     */
    public static class Location2 {
        public static final int TYPE_SEARCH_RESULTS = 0;
        public static final int TYPE_AUTO_GPS = 1;
        public static final int TYPE_AUTO_LBS = 2;
        public static final int TYPE_LAST_SELECTION = 3;
        public static final int TYPE_FAV = 4;

        private int mType = -1;
        private long mLocationGeoID = 0;
        private String mLocationName;
        private String mTimeZone = "GMT";
        private double mLat;
        private double mLon;
        private String mLocationCountryCode;
        private String mLocationCountry;
        /**
         * Hold the auto type and untrimmed name while the record is a favorite; 0 in mOldGpsType
         * means nothing is remembered, which works because the auto types are 1 and 2.
         */
        private int mOldGpsType;
        private String mOldName;

        /**
         * Shared by all instances and opened on the first getTimeZone call.
         */
        private static SharedPreferences mTZPrefs;

        public Location2() {
        }

        /**
         * These helpers read fields directly and skip the getters' null handling, so nameOf can
         * return null.
         */
        static long geoIdOf(Location2 location2) {
            return location2.mLocationGeoID;
        }

        static String nameOf(Location2 location2) {
            return location2.mLocationName;
        }

        static int typeOf(Location2 location2) {
            return location2.mType;
        }

        public double getLatitude() {
            return mLat;
        }

        public long getLocGeoID() {
            return mLocationGeoID;
        }

        /**
         * The fallback applies only when setLocationCountry was never called, since that setter
         * never stores null.
         */
        public String getLocationCountry() {
            if (mLocationCountry == null) {
                return ponE.MhEy;
            } else {
                return mLocationCountry;
            }
        }

        public String getLocationCountryCode() {
            if (mLocationCountryCode == null) {
                return "";
            } else {
                return mLocationCountryCode;
            }
        }

        public String getLocationName() {
            if (mLocationName == null) {
                return "";
            } else {
                return mLocationName;
            }
        }

        public double getLongitude() {
            return mLon;
        }

        /**
         * Returns a zone cached in tz_prefs under the geo id as text, else the zone set on this
         * record. Geo ids of 0 or below skip the cache. A failure, such as a null context on the
         * call that opens the preferences, is printed and also falls back.
         */
        public String getTimeZone(Context context) {
            try {
                if (mTZPrefs == null) {
                    mTZPrefs = context.getApplicationContext().getSharedPreferences("tz_prefs", Context.MODE_PRIVATE);
                }
                if ((mLocationGeoID > 0) && (mTZPrefs.contains(String.valueOf(mLocationGeoID)))) { // get from cache
                    return mTZPrefs.getString(String.valueOf(mLocationGeoID), "GMT");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return mTimeZone;
        }

        public int getType() {
            return mType;
        }

        public boolean isFav() {
            return mType == TYPE_FAV;
        }

        /**
         * Marking an auto record as favorite remembers its type and name and trims the name;
         * unmarking restores both, or makes the record a last selection when nothing was
         * remembered. Example: GPS " Oslo" becomes favorite "Oslo", then GPS " Oslo" again.
         */
        public void setAsFav(boolean b) {
            if (b) {
                if ((mType == TYPE_AUTO_GPS) ||
                        (mType == TYPE_AUTO_LBS)) { // remember the GPS type and name
                    mOldGpsType = mType;
                    mOldName = mLocationName;
                    mLocationName = mLocationName.trim();
                }
                mType = TYPE_FAV;
            } else {
                if (mOldGpsType != 0) { // restore the GPS type and name
                    mType = mOldGpsType;
                    mOldGpsType = 0;
                    mLocationName = mOldName;
                } else {
                    mType = TYPE_LAST_SELECTION;
                }
            }
        }

        public void setGeoPos(double lat, double lon) {
            mLat = lat;
            mLon = lon;
        }

        public void setLocationCountry(String country) {
            // Null and the literal text null are both stored as empty, so once set this field
            // never holds null.
            if ((country == null) || (country.equals("null"))) {
                mLocationCountry = "";
            } else {
                mLocationCountry = country;
            }
        }

        public void setLocationCountryCode(String cc) {
            if ((cc == null) || (cc.equals("null"))) {
                mLocationCountryCode = "";
            } else {
                mLocationCountryCode = cc;
            }
        }

        public void setLocationGeoID(long geoID) {
            mLocationGeoID = geoID;
        }

        public void setLocationName(String locationName) {
            mLocationName = locationName;
        }

        /**
         * Null is ignored, keeping the previous zone, GMT by default.
         */
        public void setTimeZone(String tz) {
            if (tz == null) {
                return;
            }
            mTimeZone = tz;
        }

        public void setType(int type) {
            mType = type;
        }

    }
}
