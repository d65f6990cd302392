/*
 * Keeps weather data for each location cached in SharedPreferences, refreshes it from a backend
 * over HTTP, and offers static helpers that turn raw values into display text, icons and sound
 * names. initInstance must run first: it reads the separators, ad frequencies and topic order from
 * JSON settings, and it purges cached locations whose last connection is more than three days old.
 * createDataLocName then registers one instance per location name, and getInstance returns it.
 * refreshData or fetchData fills that instance's raw text from the cache or from a request on a
 * worker thread; parseData splits the text into topics and fields, and the section readers use the
 * settings' column maps to read rows. Results reach the caller through WeatherDataListener.
 */
package com.zalrelio.weather.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import com.zalrelio.shared.R;
import com.zalrelio.weather.typedef.LocationStore;
import com.zalrelio.weather.util.ColorUtils;
import com.google.firebase.crash.FirebaseCrash;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static fields carry what every location shares: the parsed settings, the separators, the ad
 * frequencies and the registry of instances. Each instance carries one location's preference keys,
 * its raw cached text, and the topics and fields parsed from that text, so two locations can load
 * at the same time without touching each other's data.
 */
public class WeatherData {

    /**
     * Placed between a number and its unit by the speed formatters so the two stay on one line;
     * getSpeedValueNoDecimal splits on it to get the number back.
     */
    public static final String NO_BREAK_SPACE = "\u00A0";
    public static final String NO_BREAK_SLASH = "/";
    public static final boolean DEMO_SESSION = false;
    private static final String TAG = WeatherData.class.getSimpleName();
    /**
     * Prefixed to the day number before hashing with ColorUtils.md5 to form the md5 parameter of
     * each backend request.
     */
    private final String SECRET_KEY = "YOUR_SECRET_KEY";
    /**
     * Created on the first fetchData call and then shared by every location; it supplies the
     * backend base URL and is told about each failed connection attempt.
     */
    private static BackendClient mAppConnecMgr;
    /**
     * The parsed settings, which getInstance treats as not initialised while null. Its
     * wunderground_definition object holds the separators, the topic order and, for each section,
     * a map from column name to column index.
     */
    private static JSONObject mJsonSettings;
    /**
     * Both separators are passed to String.split, so they are read as regular expressions: a
     * character such as | or . would need escaping in the settings.
     */
    private static String mFiledSparator;
    private static String mTopicSeparator;
    /**
     * The one SharedPreferences store behind every location's cache and the ad frequency values;
     * set by initInstance and read without a null check by the load methods.
     */
    private static SharedPreferences mPrefs;
    /**
     * Section names in the order their topics appear in the raw data: data_struct entry i names
     * topic i.
     */
    private static String[] mDataStruc;
    /**
     * Location name to instance, filled by createDataLocName. It stays null until initInstance
     * runs, and isFinishing reports that state.
     */
    private static HashMap<String, WeatherData> mListDataProviders;
    /**
     * Set from the settings and then replaced by stored values above 0; the setters store a new
     * value and reset the shared InterstitialCurFreq counter.
     */
    private static int mInterstitial_ads_freq_exit = 0;
    private static int mInterstitial_ads_freq_launch = 0;
    /**
     * Each prefix plus a location name's hashCode forms one of that location's three preference
     * keys, and the purge in initInstance rebuilds all three from the suffix of the last-time key.
     */
    private static final String PREFIX_KEY_DATA_VALUES = "data_values_";
    private static final String PREFIX_KEY_DATA_HASH = "data_hash_";
    private static final String PREFIX_KEY_LAST_TIME_CONNEC = "data_last_time";
    /**
     * Keys of this instance's cache entries. createDataLocName replaces these defaults with
     * prefixed keys for each location, so an instance built any other way reads and writes these
     * shared names.
     */
    protected String PREF_DATA_VALUES = "data_values";
    protected String PREF_DATA_HASH = "data_hash";
    protected String PREF_LAST_TIME_CONNEC = PREFIX_KEY_LAST_TIME_CONNEC;
    /**
     * Filled by parseData: mTopics holds the raw text of each topic and mFields[i] the fields of
     * topic i, with all rows of a section laid end to end.
     */
    private String[] mTopics;
    private String[][] mFields;
    private String mCurData;
    private WeatherDataListener mParent;
    /**
     * Hash of the cached values as last stored, where "0" stands for no cache. It is sent with
     * each request, and an OK:0 answer makes fetchData keep the cached values.
     */
    private String mCurHash;
    /**
     * Time in ms of the last successful backend answer, stored under PREF_LAST_TIME_CONNEC. The
     * stored copy is what the purge in initInstance reads; getLastTimeConnecDate formats this
     * field.
     */
    private long mLastConnSuccessTime;
    /**
     * Both are set in fetchData's finally block whether the request succeeded or not. The hour is
     * taken in the location's time zone and stays -1 until a fetch ends, or when that lookup
     * fails.
     */
    private long mDataLoadedLastTime;
    private int mDataLoadedLastHour = -1;
    private String mCurrentAlert = "";

    /**
     * Must run before getInstance and any load call. A missing key throws JSONException out of the
     * method and leaves the fields assigned so far in place. The registry map is kept across
     * repeated calls, so locations registered earlier survive a reload of settings.
     */
    public static void initInstance(JSONObject jsonSettings, SharedPreferences mPrefs) throws Exception {
        WeatherData.mJsonSettings = jsonSettings;
        WeatherData.mPrefs = mPrefs;
        mTopicSeparator = WeatherData.mJsonSettings.getJSONObject("wunderground_definition").getString("topic_separator");
        mFiledSparator = WeatherData.mJsonSettings.getJSONObject("wunderground_definition").getString("field_separator");
        mInterstitial_ads_freq_exit = WeatherData.mJsonSettings.getJSONObject("wunderground_definition").getInt("interstitial_ads_freq_exit");
        mInterstitial_ads_freq_launch = WeatherData.mJsonSettings.getJSONObject("wunderground_definition").getInt("interstitial_ads_freq_launch");
        // The stored launch frequency defaults to 4 when absent, so with nothing stored the launch
        // frequency becomes 4 whatever the settings say. A stored 0 or negative value keeps the
        // settings value.
        int freqLaunch = mPrefs.getInt("InterstitialFreqLaunch", 4);
        if(freqLaunch > 0) {
            mInterstitial_ads_freq_launch = freqLaunch;
        }
        // The exit frequency defaults to 0, so the settings value stands until a positive one has
        // been stored.
        int freqExit = mPrefs.getInt("InterstitialFreqExit", 0);
        if(freqExit > 0) {
            mInterstitial_ads_freq_exit = freqExit;
        }
        // The position of a name in this array is the topic index in the parsed data, which
        // getSectionDataStructIDX looks up.
        JSONArray jsonArray = WeatherData.mJsonSettings.getJSONObject("wunderground_definition").getJSONArray("data_struct");
        mDataStruc = new String[jsonArray.length()];
        for(int i = 0 ; i < jsonArray.length() ; i++) {
            mDataStruc[i] = jsonArray.getString(i);
        }
        // Created only once, so a second initInstance call does not drop registered locations.
        if(mListDataProviders == null) {
            mListDataProviders = new HashMap<>();
        }
        //Purge cached location data whose last connection is older than 3 days
        try {
            // getAll returns every stored entry, so the scan also meets the ad keys and other
            // keys; only keys starting with the last-time prefix are considered.
            Map<String, ?> allEntries = mPrefs.getAll();
            ArrayList<String> purgeList = new ArrayList<>();
            int keyPrefixLen = PREFIX_KEY_LAST_TIME_CONNEC.length();
            // Removals are collected first and applied after the loop, so the map being iterated
            // is not changed during the scan.
            for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                final String key = entry.getKey();
                if(key.startsWith(PREFIX_KEY_LAST_TIME_CONNEC)) {
                    // The stored value is read back as a long. A non-numeric value under such a
                    // key throws, the catch below reports it, and nothing from this purge is
                    // removed because apply is not reached.
                    long mills = Long.parseLong(entry.getValue().toString());
                    // 259200000 ms is 3 × 24 × 3600 × 1000, three days. A location last loaded
                    // four days ago is purged; one loaded yesterday is kept.
                    if(System.currentTimeMillis() - mills > 259200000L) {
                        // The suffix after the prefix is the location's hashCode; for example,
                        // data_last_time-42 gives -42, from which the matching hash and values
                        // keys are rebuilt.
                        purgeList.add(key.substring(keyPrefixLen));
                    }
                }
            }
            // All removals are queued on one editor and written by a single apply, which the
            // preferences API performs asynchronously.
            SharedPreferences.Editor edit = mPrefs.edit();
            for(String keyToRemove: purgeList) {
                edit.remove(PREFIX_KEY_LAST_TIME_CONNEC + keyToRemove);
                edit.remove(PREFIX_KEY_DATA_HASH + keyToRemove);
                edit.remove(PREFIX_KEY_DATA_VALUES + keyToRemove);
            }
            // No write is made when nothing expired.
            if(purgeList.size() > 0) {
                edit.apply();
            }

        } catch (Exception e) {
            FirebaseCrash.report(e);
        }
    }

    public static int getInterstitialFreqExit() {
        return mInterstitial_ads_freq_exit;
    }

    public static int getInterstitialFreqLaunch() {
        return mInterstitial_ads_freq_launch;
    }

    /**
     * Writes the frequency and a zero counter in two separate apply calls. Nothing is stored when
     * mPrefs is not yet set, but the in-memory value still changes.
     */
    public static void setInterstitialFreqExit(int freq) {
        mInterstitial_ads_freq_exit = freq;
        if(mPrefs != null) {
            mPrefs.edit().putInt("InterstitialFreqExit", freq).apply();
            mPrefs.edit().putInt("InterstitialCurFreq", 0).apply();
        }
    }

    public static void setInterstitialFreqLaunch(int freq) {
        mInterstitial_ads_freq_launch = freq;
        if(mPrefs != null) {
            mPrefs.edit().putInt("InterstitialFreqLaunch", freq).apply();
            mPrefs.edit().putInt("InterstitialCurFreq", 0).apply();
        }
    }

    /**
     * Removes registered locations by key prefix. The prefix app_ is handled apart: it removes
     * every entry except those starting with notification_ or wallpaper_ and the exact key
     * widget_. Any other prefix removes the entries that start with it.
     */
    public static void clean(String prefix) {
        if(mListDataProviders == null) return;
        // Iterates over a copy of the keys, because removing from the map while iterating its own
        // key set would throw ConcurrentModificationException.
        for(String key: new HashSet<>(mListDataProviders.keySet())) {
            if(prefix.equals("app_")) {
                if(!(
                        key.startsWith("notification_") ||
                                key.startsWith("wallpaper_") ||
                                key.equals("widget_"))
                        ) mListDataProviders.remove(key);
            } else {
                if(key.startsWith(prefix)) mListDataProviders.remove(key);
            }
        }
    }

    /**
     * True while initInstance has not yet created the registry.
     */
    public static boolean isFinishing() {
        return mListDataProviders == null;
    }

    /**
     * Registers a location once; a repeated name keeps its existing instance and its loaded state.
     * Does nothing before initInstance.
     */
    public static void createDataLocName(String name) {
        if(mListDataProviders == null) return;
        if(!mListDataProviders.containsKey(name)) {
            WeatherData dp = new WeatherData();
            // Keys use the name's hashCode: a name hashing to 1234 stores under data_hash_1234,
            // data_values_1234 and data_last_time1234.
            dp.PREF_DATA_HASH = PREFIX_KEY_DATA_HASH + name.hashCode();
            dp.PREF_DATA_VALUES = PREFIX_KEY_DATA_VALUES + name.hashCode();
            dp.PREF_LAST_TIME_CONNEC = PREFIX_KEY_LAST_TIME_CONNEC + name.hashCode();
            mListDataProviders.put(name, dp);
        }
    }

    /**
     * Returns the registered instance and throws when initInstance has not run or the name was not
     * registered; it does not create one.
     */
    public static WeatherData getInstance(String locName) throws Exception {
        if(mJsonSettings == null) throw new Exception("You must call init instance first");
        if(!mListDataProviders.containsKey(locName)) throw new Exception("Instance name:"+locName+" not found you must call createDataLocName first");
        return mListDataProviders.get(locName);
    }

    /**
     * Can be called before initInstance, returning false then.
     */
    public static boolean checkLocationExists(String locName) {
        return mListDataProviders != null && mListDataProviders.containsKey(locName);
    }

    /**
     * Removes the instance from the registry only; its preference entries stay until the three-day
     * purge in initInstance removes them.
     */
    public static void deleteLocation(String locName) {
        if(mListDataProviders != null && mListDataProviders.containsKey(locName)) {
            mListDataProviders.remove(locName);
        }
    }

    /**
     * Time in ms when the last fetchData request ended, whether it succeeded or failed; 0 before
     * any fetch.
     */
    public long getDataLoadedLastTime() {
        return mDataLoadedLastTime;
    }

    public int getDataLoadedLastHour() { return mDataLoadedLastHour; }

    /**
     * "severity:type" of the location's most relevant alert, as WeatherAlerts.fetchDirectAlertTypeOnly
     * answers it; "" when there is none.
     */
    public String getCurrentAlert() {
        return mCurrentAlert;
    }

    /**
     * Stores the text as given; getCurrentAlert returns it unchanged.
     */
    public void setCurrentAlert(String alert) {
        mCurrentAlert = alert;
    }

    // Uses cached data when available, otherwise fetches from the backend
    public void refreshData(Context context, final WeatherDataListener parent, final LocationStore.Location2 location) {
        // Cache-first load. Cached data counts only when both the values and the hash are stored;
        // it is then parsed, the listener hears (false, false) and no connection problem, and no
        // request is made. With no cache, or when parsing it throws, fetchData runs the request.
        mParent = parent;
        mCurHash = mPrefs.getString(PREF_DATA_HASH, "0");
        mCurData = mPrefs.getString(PREF_DATA_VALUES, "");
        mLastConnSuccessTime = mPrefs.getLong(PREF_LAST_TIME_CONNEC, 0);
        // Both checks are needed: values without a hash, or a hash without values, send the call
        // to fetchData.
        if(!mCurData.equals("") && !mCurHash.equals("0")) {
            try {
                parseData();
                mParent.notifyDataLoaded(false, false);
                mParent.notifyUserConnecProblem(false);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        fetchData(context, parent, location);
    }

    /**
     * Raw text of the last loaded data before splitting; null until a load method has run.
     */
    public String getRawData() {
        return mCurData;
    }

    /**
     * Rereads the cached text and parses it without calling the listener. Returns false when
     * nothing is cached or parsing throws, and leaves mParent and mLastConnSuccessTime as they
     * were.
     */
    public boolean reloadDataFromCache() {
        mCurHash = mPrefs.getString(PREF_DATA_HASH, "0");
        mCurData = mPrefs.getString(PREF_DATA_VALUES, "");
        if(!mCurData.equals("") && !mCurHash.equals("0")) {
            try {
                parseData();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Starts the request on a new thread and returns at once. It uses the geoid URL when the
     * location has a geoid, either its own or one from GeoidLocalCache, and the lat/lon URL
     * otherwise. A GEOID_NOT_FOUND answer leads to one retry by lat/lon. On any failure it falls
     * back to getDataFromCache and reports an error only when that also fails.
     */
    public void fetchData(final Context context, final WeatherDataListener parent, final LocationStore.Location2 location) {
        mParent = parent;
        mCurHash = mPrefs.getString(PREF_DATA_HASH, "0");
        mCurData = mPrefs.getString(PREF_DATA_VALUES, "");
        mLastConnSuccessTime = mPrefs.getLong(PREF_LAST_TIME_CONNEC, 0);
        // A hash stored without values is treated as no cache, so the sent hash is 0.
        if(mCurData.equals("")) mCurHash = "0";
        // Whole days since the epoch in UTC: 19700 for every moment of one UTC day and 19701 for
        // the next. The md5 token therefore changes once a day.
        long ctm = System.currentTimeMillis() / (86400 * 1000);
        String md5 = ColorUtils.md5(SECRET_KEY + String.valueOf(ctm));
        final boolean geoidPresent = location.getLocGeoID() > 0;
        // Only a location without a geoid asks the local cache by latitude and longitude. A hit is
        // written into the location itself, so later calls skip this lookup.
        if(!geoidPresent) {
            long geoid = GeoidLocalCache.getGeoidCache(context, location.getLatitude(), location.getLongitude());
            if(geoid > 0) {
                //GeoCodageID already in local cache
                location.setLocationGeoID(geoid);
            }
        }
        //Std URL with Lat/Lon
        double latRnd = (double)Math.round(location.getLatitude() * 1000d) / 1000d;
        // Coordinates are rounded to three decimals before going into the URL: 48.85661 gives
        // 48.857 and -2.35219 gives -2.352.
        double lonRnd = (double)Math.round(location.getLongitude() * 1000d) / 1000d;
        final String stdURL = "aweather?lat="+latRnd+"&lon="+lonRnd+"&ctm="+ctm+"&hash="+mCurHash+"&md5="+md5;
        // Recomputed from the same key and day number, so the geoid URL carries the same md5 as
        // the standard one.
        md5 = ColorUtils.md5(SECRET_KEY + String.valueOf(ctm));
        //GeoID URL
        final String geoidURL = "awgeoloc?geoid="+location.getLocGeoID()+"&ctm="+ctm+"&hash="+mCurHash+"&md5="+md5;

        // Read after the cache lookup above, so a geoid found there selects the geoid URL.
        final boolean hasLocGeoid = location.getLocGeoID() > 0;
        // The shared client is built with the context of the first caller and reused by every
        // later fetch.
        if(mAppConnecMgr == null) {
            mAppConnecMgr = new BackendClient(context, BackendClient.DST_APP);
        }
        // The request runs on its own thread, so every WeatherDataListener callback in run() is delivered
        // on that worker thread, not on the caller's.
        Thread thread = new Thread() {
            @Override
            public void run() {
                // Stays empty when the geoid retry gets a status other than 200, and that case
                // ends as INVALID DATA below.
                String respData = "";
                // The geoid URL is tried first when available; url is reassigned to the standard
                // one for the retry below.
                String url = hasLocGeoid ? geoidURL : stdURL;
                StringBuilder sb = new StringBuilder();
                try {
                    BufferedReader in = null;
                    String inputLine;
                    // Declared outside the loop so the connection from the last attempt is the one
                    // read after the loop.
                    HttpURLConnection httpURLConnec = null;
                    int respCode = 0;
                    boolean connecError;
                    // Up to three connection attempts. After each IOException both timeouts grow
                    // by 2000 ms, so the attempts wait 3000, 5000 and 7000 ms for connect and for
                    // read.
                    int concurrentTries = 3;
                    int timeoutMS = 3000;
                    for(int i = 0 ; i < concurrentTries ; i++) {
                        connecError = false;
                        try {
                            // Opens a new connection for each attempt, from the backend base URL,
                            // a slash and the relative path.
                            httpURLConnec = (HttpURLConnection) new URL(mAppConnecMgr.getBackendURL() + "/" + url).openConnection();
                            httpURLConnec.setConnectTimeout(timeoutMS);
                            httpURLConnec.setReadTimeout(timeoutMS);
                            httpURLConnec.setRequestProperty("User-Agent", "gzip");
                            httpURLConnec.connect();
                            // getResponseCode sends the request and waits for the status line, so
                            // a read timeout here also counts as a failed attempt.
                            respCode = httpURLConnec.getResponseCode();
                        } catch (IOException e) {
                            // A failed attempt is disconnected, reported and counted against the
                            // shared client before the next try.
                            if (httpURLConnec != null) {
                                try {
                                    httpURLConnec.disconnect();
                                } catch (Exception ignored) {}
                            }
                            FirebaseCrash.report(e);
                            mAppConnecMgr.notifyErrorConnection();
                            connecError = true;
                            timeoutMS += 2000;
                        }
                        // A response with any status ends the loop; only an IOException leads to
                        // another attempt.
                        if (!connecError) break;
                    }
                    try {
                        // respCode is still 0 when all three attempts failed, so this throw sends
                        // control to the cache fallback; any status other than 200 does the same.
                        if (respCode != 200) throw new IOException("no resp");
                        in = new BufferedReader(
                                new InputStreamReader(httpURLConnec.getInputStream(), "utf-8"));
                        // Every line is stored with a trailing newline; trim below removes the
                        // last one and surrounding space.
                        while ((inputLine = in.readLine()) != null) {
                            sb.append(inputLine).append("\n");
                        }
                    } finally {
                        // The reader and the connection are released whether reading worked or
                        // threw.
                        if (in != null) {
                            try {
                                in.close();
                            } catch (Exception ignored) {}
                        }
                        if (httpURLConnec != null) {
                            try {
                                httpURLConnec.disconnect();
                            } catch (Exception ignored) {}
                        }
                    }
                    // The answer is plain text: ERR: followed by a reason, OK:0, or OK: followed
                    // by hash#values.
                    respData = sb.toString().trim();
                    // The backend did not know the geoid, so one request by latitude and longitude
                    // follows. It makes a single attempt, using the timeout the loop above
                    // reached.
                    if(respData.startsWith("ERR:GEOID_NOT_FOUND")) {
                        sb = new StringBuilder();
                        url = stdURL;
                        // Cleared so the finally below does not disconnect the first connection a
                        // second time.
                        httpURLConnec = null;
                        try {
                            httpURLConnec = (HttpURLConnection) new URL(mAppConnecMgr.getBackendURL() + "/" + url).openConnection();
                            httpURLConnec.setConnectTimeout(timeoutMS);
                            httpURLConnec.setReadTimeout(timeoutMS);
                            httpURLConnec.setRequestProperty("User-Agent", "gzip");
                            httpURLConnec.connect();
                            respCode = httpURLConnec.getResponseCode();
                            // A status other than 200 leaves the body empty, so respData becomes
                            // "" and is later rejected as INVALID DATA.
                            if(respCode == 200) {
                                in = new BufferedReader(
                                        new InputStreamReader(httpURLConnec.getInputStream(), "utf-8"));
                                while ((inputLine = in.readLine()) != null) {
                                    sb.append(inputLine).append("\n");
                                }
                            }
                            respData = sb.toString().trim();
                        } catch (IOException e) {
                            FirebaseCrash.report(e);
                            // The message is the earlier respData, that is the geoid error text,
                            // and the outer catch then falls back to the cache.
                            throw new Exception(respData);
                        } finally {
                            if (httpURLConnec != null) {
                                try {
                                    httpURLConnec.disconnect();
                                } catch (Exception ignored) {}
                            }
                        }
                    }
                    // Error text from either request goes to the cache fallback.
                    if(respData.startsWith("ERR:")) throw new Exception(respData);
                    // OK:0 means the sent hash still matches. The stored values are reused, only
                    // the success time is refreshed, and the stored hash is left as it is.
                    if(respData.equals("OK:0")) {
                        // Reread so that parseData below works on the stored values.
                        mCurData = mPrefs.getString(PREF_DATA_VALUES, "");
                        mLastConnSuccessTime = System.currentTimeMillis();
                        mPrefs.edit().putLong(PREF_LAST_TIME_CONNEC, mLastConnSuccessTime).apply();
                    } else if(respData.startsWith("OK:")){
                        // Strips OK: and splits on #. For example, OK:h1#text gives hash h1 and
                        // values text; the -1 limit keeps an empty values part instead of dropping
                        // it.
                        respData = respData.substring(3);
                        String[] data = respData.split("#",-1);
                        // The hash and the values are written in separate apply calls, then the
                        // fields are updated so parseData below reads the new text.
                        mPrefs.edit().putString(PREF_DATA_HASH, data[0]).apply();
                        mPrefs.edit().putString(PREF_DATA_VALUES, data[1]).apply();

                        // Each successful answer renews this time, and that keeps the location out
                        // of the three-day purge.
                        mLastConnSuccessTime = System.currentTimeMillis();
                        mPrefs.edit().putLong(PREF_LAST_TIME_CONNEC, mLastConnSuccessTime).apply();

                        mCurHash = data[0];
                        mCurData = data[1];
                    } else {
                        //Invalid data response
                        throw new Exception("INVALID DATA");
                    }
                    // Parsing happens before the listener hears (false, true), so a parse failure
                    // is handled like a failed fetch and falls back to the cache.
                    parseData();
                    mParent.notifyDataLoaded(false, true);
                    mParent.notifyUserConnecProblem(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    //Fall back to cached data
                    try {
                        // On success getDataFromCache reports a connection problem and then
                        // (false, false). With an empty cache it throws, and the listener gets
                        // (true, false).
                        getDataFromCache(mParent);
                    } catch (Exception ex) {
                        mParent.notifyDataLoaded(true, false);
                    }
                } finally {
                    // Runs after success and failure alike, so these fields record when the last
                    // attempt ended.
                    mDataLoadedLastTime = System.currentTimeMillis();
                    try {
                        Calendar cal = getCalendar(context, location);
                        // The hour comes from getCalendar, so a location of type 4 records its own
                        // local hour.
                        mDataLoadedLastHour = cal.get(Calendar.HOUR_OF_DAY);
                    } catch (Exception ignored) {}
                }
            }
        };
        thread.start();
    }

    /**
     * Loads the cached text into this instance and parses it, then reports a connection problem
     * followed by (false, false). Throws without calling the listener when nothing is cached or
     * parsing fails. It locks the same instance as parseData and the section readers.
     */
    public synchronized void getDataFromCache(WeatherDataListener parent) throws Exception {
        mParent = parent;
        mCurData = mPrefs.getString(PREF_DATA_VALUES, "");
        mCurHash = mPrefs.getString(PREF_DATA_HASH, "0");
        // Matches fetchData: a hash stored without values is ignored.
        if(mCurData.equals("")) mCurHash = "0";
        mLastConnSuccessTime = mPrefs.getLong(PREF_LAST_TIME_CONNEC, 0);
        if(mCurData.equals("")) throw new Exception("no cache");
        parseData();
        mParent.notifyUserConnecProblem(true);
        mParent.notifyDataLoaded(false, false);
    }

    /**
     * Splits the raw text into topics, then each topic into fields. The -1 limit keeps trailing
     * empty fields, so the column positions from the settings still line up when the last values
     * are empty. Any failure is reported and rethrown as a parsing error.
     */
    private synchronized void parseData() throws Exception {
        try {
            // For example, text with three topic separators yields four topics, even when the last
            // one is empty.
            mTopics = mCurData.split(mTopicSeparator,-1);
            mFields = new String[mTopics.length][];
            for(int i = 0 ; i < mTopics.length ; i++) {
                mFields[i] = mTopics[i].split(mFiledSparator,-1);
            }
        } catch (Exception e) {
            FirebaseCrash.report(e);
            throw new Exception("parsing error:"+e.getMessage());
        }
    }

    /**
     * Linear search of data_struct; the index found is the topic index in mFields. An unknown
     * section throws instead of returning -1.
     */
    public int getSectionDataStructIDX(String section) throws Exception {
        int dataStrucIdx = -1;
        for(int i = 0 ; i < mDataStruc.length ; i++) {
            if(section.equals(mDataStruc[i])) {
                dataStrucIdx = i;
                break;
            }
        }
        // The message names the section so the caller's report shows which one was asked for.
        if(dataStrucIdx == -1) throw new Exception("section:"+section+" not found");
        return dataStrucIdx;
    }

    /**
     * Cuts a section's flat fields into rows. The row width is the number of column names in the
     * section's settings object. Any failure, including an unknown section or data not yet parsed,
     * is reported and gives null.
     */
    public String[][] getSectionValuesRows(String section) {
        String[][] ss;
        try {
            int dataStrucIdx = getSectionDataStructIDX(section);
            String[] flatSection = mFields[dataStrucIdx];
            JSONObject object = mJsonSettings.getJSONObject("wunderground_definition").getJSONObject(section);
            int nbEleSection = object.names().length();
            // Integer division drops a partial row: 25 fields with 12 columns give 2 rows, and the
            // 25th field is not returned.
            int totRows = flatSection.length / nbEleSection;

            ss = new String[totRows][];
            for(int i = 0 ; i < totRows ; i++) {
                ss[i] = new String[nbEleSection];
                // Row i takes fields i × width to i × width + width − 1 of the flat list.
                System.arraycopy(flatSection, i * nbEleSection, ss[i], 0, nbEleSection);
            }
        } catch (Exception e) {
            FirebaseCrash.report(e);
            e.printStackTrace();
            ss = null;
        }
        return ss;
    }

    /**
     * Maps each column name to its index, read from the section's settings object; null when the
     * section is missing or an index is not an int. Together with a row from getSectionValuesRows
     * it locates a value by name.
     */
    public HashMap<String, Integer> getSectionDefinition(String section) {
        HashMap<String, Integer> map;
        try {
            JSONObject object = mJsonSettings.getJSONObject("wunderground_definition").getJSONObject(section);
            map = new HashMap<>();
            Iterator<?> keys = object.keys();
            while (keys.hasNext()){
                String key = (String)keys.next();
                map.put(key, object.getInt(key));
            }
        } catch (JSONException e) {
            FirebaseCrash.report(e);
            e.printStackTrace();
            map = null;
        }
        return map;
    }

    /**
     * Reads one column of the section's first row, because the index is used without a row offset.
     * A column beyond that row's fields gives "" and a report. A column or section missing from
     * the settings throws.
     */
    public synchronized String getWeatherValue(String section, String tag) throws Exception {
        int dataStrucIdx = getSectionDataStructIDX(section);
        String s;
        try {
            JSONObject object = mJsonSettings.getJSONObject("wunderground_definition").getJSONObject(section);
            int dataPosIdx = object.getInt(tag);
            // With 12 columns, a tag mapped to 3 reads field 3 of the first row, never field 15.
            s = mFields[dataStrucIdx][dataPosIdx];
        } catch (ArrayIndexOutOfBoundsException e1) {
            FirebaseCrash.report(e1);
            s = "";
        } catch (JSONException e) {
            FirebaseCrash.report(e);
            throw new Exception("get value error:"+e.getMessage());
        }
        return s;
    }

    /**
     * Compares the day of cal with the first and last hourly10day rows. If cal's day falls before
     * the first row or after the last, that row's date is returned. In range, or on any failure, cal comes back unchanged. Data
     * months are 1-based and converted to Calendar's 0-based months.
     */
    public synchronized Calendar checkPossibleDatesRetrieval(Calendar cal) throws Exception {
        // cal's month is shifted to 1-based here and back to 0-based when calPhone is built.
        // calPhone is therefore cal's date with hour and minute 0, in cal's time zone.
        int cday = cal.get(Calendar.DAY_OF_MONTH);
        int cmonth = cal.get(Calendar.MONTH) + 1;
        int cyear = cal.get(Calendar.YEAR);
        Calendar instance;
        // Called before the try, so an unknown section throws to the caller instead of returning
        // cal.
        int dataStrucIdx = getSectionDataStructIDX("hourly10day");
        try {
            JSONObject object = mJsonSettings.getJSONObject("wunderground_definition").getJSONObject("hourly10day");
            int nbEleSection = object.names().length();
            String[] sectionFields = mFields[dataStrucIdx];
            int nbRows = sectionFields.length / nbEleSection;

            int row = 0;
            int curRowIdx = row * nbEleSection;
            int dataPosIdx = object.getInt("fcttime_year");
            // The first row's offset is 0, so the column index alone locates the year, month and
            // day.
            String year = sectionFields[curRowIdx+dataPosIdx];
            dataPosIdx = object.getInt("fcttime_month");
            String month = sectionFields[curRowIdx+dataPosIdx];
            dataPosIdx = object.getInt("fcttime_mday");
            String day = sectionFields[curRowIdx+dataPosIdx];
            instance = Calendar.getInstance(cal.getTimeZone());
            // Data months are 1-based, so month "3" becomes Calendar's 2, March.
            instance.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day), 0, 0);
            Calendar calPhone = Calendar.getInstance(cal.getTimeZone());
            calPhone.set(cyear,cmonth-1,cday,0,0);

            // A phone date earlier than the first forecast day returns that day instead.
            if(calPhone.compareTo(instance) < 0) {
                //If phone date before first data
                return instance;
            }

            // The last complete row is the latest forecast day.
            row = nbRows-1;
            curRowIdx = row * nbEleSection;
            dataPosIdx = object.getInt("fcttime_year");
            year = sectionFields[curRowIdx+dataPosIdx];
            dataPosIdx = object.getInt("fcttime_month");
            month = sectionFields[curRowIdx+dataPosIdx];
            dataPosIdx = object.getInt("fcttime_mday");
            day = sectionFields[curRowIdx+dataPosIdx];
            Calendar calDataMax = Calendar.getInstance(cal.getTimeZone());
            calDataMax.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day), 0, 0);

            // Calendar.compareTo returns 1 when calPhone is later.
            if(calPhone.compareTo(calDataMax) == 1) {
                //If phone date after last data
                return calDataMax;
            }
        } catch (Exception e) {
            FirebaseCrash.report(e);
            e.printStackTrace();
        }
        return cal;
    }

    /**
     * Returns the tag column of the first row whose columns equal every pair in search, or else
     * the first row matching searchFallback. With a fallback but no match in either pass, the tag
     * column of the section's first row is returned; with no fallback, null. A column name missing
     * from the settings throws.
     */
    public synchronized String getWeatherValueByCriteria(String section, String tag, HashMap<String, String> search, HashMap<String, String> searchFallback) throws Exception {
        int dataStrucIdx = getSectionDataStructIDX(section);
        try {
            JSONObject object = mJsonSettings.getJSONObject("wunderground_definition").getJSONObject(section);
            int nbEleSection = object.names().length();
            String[] sectionFields = mFields[dataStrucIdx];
            // Rows are counted as in getSectionValuesRows; a trailing partial row is never
            // searched.
            int nbRows = sectionFields.length / nbEleSection;

            Iterator<String> tagsIter;
            Iterator<String> valsIter;
            for(int loop = 0 ; loop < 2 ; loop++) {

                if(loop == 1 && searchFallback == null) break;

                for(int row = 0; row < nbRows; row++) {

                    // New iterators are made for each row. keySet and values of the same unchanged
                    // HashMap iterate in the same order, so the n-th value belongs to the n-th
                    // key.
                    if(loop == 0) {
                        tagsIter = search.keySet().iterator();
                        valsIter = search.values().iterator();
                    }  else {
                        tagsIter = searchFallback.keySet().iterator();
                        valsIter = searchFallback.values().iterator();
                    }
                    // Offset of this row's first field in the flat section.
                    int curRowIdx = row * nbEleSection;
                    boolean skipRow = false;
                    while (tagsIter.hasNext()) {
                        String cKey = tagsIter.next();
                        int dataPosIdx = object.getInt(cKey);
                        // Any mismatch skips the row. An empty criteria map matches the first row.
                        if(!sectionFields[curRowIdx + dataPosIdx].equals(valsIter.next())) {
                            skipRow = true;
                            break;
                        }
                    }
                    if(!skipRow) {
                        // The tag column is looked up only for the row that matched.
                        return sectionFields[curRowIdx + object.getInt(tag)];
                    }
                }
            }

            // Reached only when no row matched in the passes that ran.
            String s = null;
            try {
                if(searchFallback != null) {
                    // An index without row offset reads the tag column of the first row; an index
                    // out of range or a missing tag leaves null.
                    s = sectionFields[object.getInt(tag)];
                }
            } catch (Exception ignored) {}
            return s;

        } catch (JSONException e) {
            FirebaseCrash.report(e);
            throw new Exception("get value error:"+e.getMessage());
        }
    }

    /**
     * Finds the first row matching searchStartFrom. From the next row on, rows matching
     * criteriaMandatory are compared with tagCurrentValue on the tag column. The first that
     * differs writes its values into each key of reqTagsNames, then the method returns. The start
     * row itself is never compared. When no start row or no change is found, the map stays as
     * passed in.
     */
    public void getNextForecastByCriteria(String section, String tag, HashMap<String, String> searchStartFrom, String tagCurrentValue, HashMap<String, String> reqTagsNames, HashMap<String, String> criteriaMandatory, boolean useIconPrecipRemap) throws Exception {
        int dataStrucIdx = getSectionDataStructIDX(section);
        try {
            JSONObject object = mJsonSettings.getJSONObject("wunderground_definition").getJSONObject(section);
            int nbEleSection = object.names().length();
            String[] sectionFields = mFields[dataStrucIdx];
            int nbRows = sectionFields.length / nbEleSection;
            Iterator<String> tagsIter;
            Iterator<String> valsIter;
            // -1 until a row matches the start criteria; after that the start criteria are no
            // longer tested.
            int startRowFound = -1;
            for(int row = 0 ; row < nbRows ; row++) {
                int curRowIdx = row * nbEleSection;
                boolean skipRow = false;
                // Until the start row is found, rows are only tested against searchStartFrom.
                if(startRowFound == -1) {
                    tagsIter = searchStartFrom.keySet().iterator();
                    valsIter = searchStartFrom.values().iterator();
                    while (tagsIter.hasNext()) {
                        String cKey = tagsIter.next();
                        int dataPosIdx = object.getInt(cKey);
                        if(!sectionFields[curRowIdx + dataPosIdx].equals(valsIter.next())) {
                            skipRow = true;
                            break;
                        }
                    }
                    if(!skipRow) {
                        // Only the first matching row becomes the start row; from the next row on,
                        // the other branch runs.
                        startRowFound = row;
                    }
                } else {
                    tagsIter = criteriaMandatory.keySet().iterator();
                    valsIter = criteriaMandatory.values().iterator();
                    while (tagsIter.hasNext()) {
                        String cKey = tagsIter.next();
                        int dataPosIdx = object.getInt(cKey);
                        if(!sectionFields[curRowIdx + dataPosIdx].equals(valsIter.next())) {
                            skipRow = true;
                            break;
                        }
                    }
                    if(!skipRow) {
                        int dataPosIdx = object.getInt(tag);
                        boolean changeDetected = false;
                        if(useIconPrecipRemap) {
                            // Compares precipitation categories of the icon codes' conditions. For
                            // example, chancetstorm and chancetstorms are both 5, so no change is
                            // seen, while rain (7) to sleet (6) is a change. Unknown names count as 0.
                            if(IconPrecipRemap.getIconPrecipRemap(ForecastCodeMapper.getForecaTOWURemap(sectionFields[curRowIdx+dataPosIdx])) != IconPrecipRemap.getIconPrecipRemap(ForecastCodeMapper.getForecaTOWURemap(tagCurrentValue))) {
                                changeDetected = true;
                            }
                        } else {
                            // Plain text comparison: "10" after "12" counts as a change, as does
                            // any other difference.
                            if(!sectionFields[curRowIdx+dataPosIdx].equals(tagCurrentValue)) {
                                changeDetected = true;
                            }
                        }
                        if(changeDetected) {
                            // Putting values for existing keys while iterating keySet does not
                            // change the map's structure, so the iteration continues.
                            tagsIter = reqTagsNames.keySet().iterator();
                            while (tagsIter.hasNext()) {
                                String keyReq = tagsIter.next();
                                int reqPosIdx = object.getInt(keyReq);
                                // reqTagsNames is both input and output: its keys name the columns
                                // and its values are replaced.
                                reqTagsNames.put(keyReq, sectionFields[curRowIdx+reqPosIdx]);
                            }
                            return;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            FirebaseCrash.report(e);
            throw new Exception("get value error:"+e.getMessage());
        }
    }

    /**
     * Truncates toward zero: "21.9" gives 21 and "-3.7" gives -3. Metric adds only the degree
     * sign, and imperial adds °F. An unparseable value gives "" and a report.
     */
    public static String getTempFormattedByRegion(String t, boolean metric) {
        try {
            double temp = Double.parseDouble(t);
            return (int) temp + (metric ? "°" : "°F");
        } catch (Exception e) {
            FirebaseCrash.report(e);
            return "";
        }
    }

    /**
     * Null or empty gives "?", and an unparseable value gives "" and a report. metric is not read;
     * the value is truncated as in getTempFormattedByRegion.
     */
    public static String getTempFormatted(String t, boolean metric) {
        String s;
        if(t != null &&!t.equals("")) {
            try {
                double temp = Double.parseDouble(t);
                s = (int) temp + "°";
            } catch (Exception e) {
                FirebaseCrash.report(e);
                s = "";
            }
        } else {
            s = "?";
        }
        return s;
    }

    /**
     * t must parse as a float even for the units that print it unchanged. Units 2 and 3 convert
     * hPa by 0.7500617, e.g. 1013.25 gives about 760; unit 6 gives kPa. Any other unit returns "".
     */
    public static String getPressureFormatted(Context context, String t, int unit) {
        String s;
        try {
            float pressure = Float.parseFloat(t);
            s = "";
            switch (unit) {
                case -1:
                case 1:
                    // Units -1 and 1 share this branch and print t as given.
                    s = t + " " + context.getResources().getString(R.string.pressure_unit_hectopascal);
                    break;
                case 2:
                    // DecimalFormat #.## keeps at most two decimals and uses the default locale's
                    // decimal separator.
                    s = new DecimalFormat("#.##").format(pressure * 0.7500617f) + " "+
                            context.getResources().getString(R.string.pressure_unit_millimeter_of_mercury);
                    break;
                case 4:
                    s = t + " "+
                            context.getResources().getString(R.string.pressure_unit_inch_of_mercury);
                    break;
                case 3:
                    s = new DecimalFormat("#.##").format(pressure * 0.7500617f) + " "+
                            context.getResources().getString(R.string.pressure_unit_torr);
                    break;
                case 5:
                    s = t + " "+
                            context.getResources().getString(R.string.pressure_unit_millibar);
                    break;
                case 6:
                    // 1013.25 hPa divided by 10 is about 101.33 kPa.
                    s = new DecimalFormat("#.##").format(pressure / 10f) + " "+
                            context.getResources().getString(R.string.pressure_unit_kilopascal);
                    break;
            }
        } catch (Exception e) {
            FirebaseCrash.report(e);
            s = "";
        }
        return s;
    }

    /**
     * Empty text and "0.0" both read as "0"; any other text, such as "0.00" or "2.5", is printed
     * as given. A null t throws inside the try and gives "".
     */
    public static String getPrecipitationFormatted(Context context, String t, boolean metric) {
        try {
            String s = t.equals("") || t.equals("0.0") ? "0" : t;
            return s + " " + (metric ? context.getResources().getString(R.string.millimeters_short) : context.getResources().getString(R.string.inches_short));
        } catch (Exception e) {
            FirebaseCrash.report(e);
            return "";
        }
    }

    /**
     * Same rule as getPrecipitationFormatted without a unit: "" and "0.0" become "0", other text
     * passes through, and null gives "" and a report.
     */
    public static String removeUselessDecimal(String t) {
        try {
            if(t.equals("") || t.equals("0.0")) t = "0";
        } catch (Exception e) {
            FirebaseCrash.report(e);
            t = "";
        }
        return t;
    }

    /**
     * Takes metric and the wind speed type from the location's settings.
     */
    public static String getSpeedFormattedNoDecimal(Context context, String v, LocationStore userLocation) {
        return getSpeedFormattedNoDecimal(context, v, userLocation.getUseMetric(), userLocation.getWindSpeedType());
    }

    /**
     * The number of getSpeedFormattedNoDecimal without its unit.
     */
    public static String getSpeedValueNoDecimal(Context context, String v, boolean metric, int windSpeedType) {
        // When formatting fails this receives "", and splitting "" returns "".
        return getSpeedFormattedNoDecimal(context, v, metric, windSpeedType).split(NO_BREAK_SPACE)[0];
    }

    /**
     * Input is km/h when metric and mph otherwise. It is first brought to km/h, then converted to
     * the chosen unit; type 1 and any type not listed stay in km/h. Unparseable input gives "" and
     * a report.
     */
    public static String getSpeedFormattedNoDecimal(Context context, String v, boolean metric, int windSpeedType) {
        String s;
        try {
            // A comma decimal separator is accepted, so "12,5" parses as 12.5.
            float kmh = Float.parseFloat(v.replaceAll(",","."));
            if(!metric) {
                // mph to km/h: 10 mph gives 16.09 km/h.
                kmh = kmh * 1.609344f;
            }
            String lib = context.getString(R.string.kilometers_per_hour_short);
            switch (windSpeedType) {
                case 1:
                    lib = context.getString(R.string.kilometers_per_hour_short);
                    break;
                case 2:
                    lib = context.getString(R.string.miles_per_hour_short);
                    // Factors from km/h: 0.6214 to mph, 0.2778 to m/s, 0.9113 to ft/s, 0.5400 to
                    // knots. From 16.09 km/h this gives 10 mph, 4.47 m/s, 14.66 ft/s and 8.69 kn.
                    kmh = kmh * 0.621371192237334f;
                    break;
                case 3:
                    lib = context.getString(R.string.meters_per_second_short);
                    kmh = kmh * 0.277777778f;
                    break;
                case 4:
                    lib = context.getString(R.string.foot_per_second_short);
                    kmh = kmh * 0.911344415f;
                    break;
                case 5:
                    kmh = kmh * 0.539956803f;
                    lib = context.getString(R.string.naval_speed_knots);
                    break;
                case 6:
                    // The km/h value is truncated and passed as metric, since it has already been
                    // converted: 16.09 km/h becomes 16, which is force 3.
                    kmh = Beaufort.getBeaufortScale((int) kmh, true);
                    lib = "Bft";
                    break;
            }
            lib = lib.replaceAll(NO_BREAK_SLASH,"/");
            if(kmh == (int)kmh) {
                // Whole values print with %d and Locale.US. Others go through DecimalFormat #,
                // which rounds to the nearest integer with half-even rounding, so 4.47 prints 4
                // and 8.69 prints 9.
                s = String.format(Locale.US, "%d", (int) kmh) + NO_BREAK_SPACE + lib;
            } else {
                s = new DecimalFormat("#").format(kmh) + NO_BREAK_SPACE + lib;
            }
        } catch (Exception e) {
            FirebaseCrash.report(e);
            s = "";
        }
        return s;
    }

    /**
     * Rounds half up to decimalPlace digits. Building the BigDecimal from Float.toString uses the
     * float's shortest decimal form, so 2.675f with 2 places gives 2.68 and not the 2.67 its
     * binary value would give. The result goes back through float.
     */
    public static float round(float d, int decimalPlace) {
        BigDecimal bd = new BigDecimal(Float.toString(d));
        bd = bd.setScale(decimalPlace, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    /**
     * Same conversions as getSpeedFormattedNoDecimal, but keeps one decimal: 16.09 km/h is shown as
     * "16.1".
     */
    public static String getSpeedFormatted(Context context, String v, boolean metric, int windSpeedType) {
        String s;
        try {
            float kmh = Float.parseFloat(v.replaceAll(",","."));
            if(!metric) {
                kmh = kmh * 1.609344f;
            }
            String lib = context.getString(R.string.kilometers_per_hour_short);
            switch (windSpeedType) {
                case 1:
                    lib = context.getString(R.string.kilometers_per_hour_short);
                    break;
                case 2:
                    lib = context.getString(R.string.miles_per_hour_short);
                    kmh = kmh * 0.621371192237334f;
                    break;
                case 3:
                    lib = context.getString(R.string.meters_per_second_short);
                    kmh = kmh * 0.277777778f;
                    break;
                case 4:
                    lib = context.getString(R.string.foot_per_second_short);
                    kmh = kmh * 0.911344415f;
                    break;
                case 5:
                    kmh = kmh * 0.539956803f;
                    lib = context.getString(R.string.naval_speed_knots);
                    break;
                case 6:
                    kmh = Beaufort.getBeaufortScale((int) kmh, true);
                    lib = "Bft";
                    break;
            }
            lib = lib.replaceAll(NO_BREAK_SLASH,"/");
            if(kmh == (int)kmh) {
                s = String.format(Locale.US, "%d", (int) kmh) + NO_BREAK_SPACE + lib;
            } else {
                // DecimalFormat #.# keeps one decimal with half-even rounding, so 8.69 kn prints
                // 8.7.
                s = new DecimalFormat("#.#").format(kmh) + NO_BREAK_SPACE + lib;
            }
        } catch (Exception e) {
            FirebaseCrash.report(e);
            s = "";
        }
        return s;
    }

    /**
     * Takes metric and the wind speed type from the location's settings.
     */
    public static String getSpeedFormatted(Context context, String v, LocationStore userLocation) {
        return getSpeedFormatted(context, v, userLocation.getUseMetric(), userLocation.getWindSpeedType());
    }

    /**
     * Gives 0 for a null identifier, and also when no drawable has that name, since getIdentifier
     * returns 0 then.
     */
    public static int getDrawableResouceByIdentifier(Context context, String identifier) {
        return identifier == null ? 0 : context.getResources().getIdentifier(identifier, "drawable", context.getPackageName());
    }

    /**
     * Picks one of eleven illumination steps, the percentage divided by 10, so 45 gives 4. A step
     * of 10 or a phase containing full gives the full icon; a step of 0 or a phase containing new
     * gives the new icon. Otherwise age 16 or more picks the d series and a lower age the c
     * series. Unparseable numbers or a null phase give 0.
     */
    public static int getMoonSmallIconResource(Context context, String ageOfMoon, String pctIlluminated, String moonPhase) {
        try {
            int age = Integer.parseInt(ageOfMoon);
            int imgNum = Integer.parseInt(pctIlluminated) / 10;
            if(imgNum == 10 || moonPhase.toLowerCase().contains("full")) {
                return R.drawable.ico_moon_10;
            } else if(imgNum == 0 || moonPhase.toLowerCase().contains("new")) {
                return R.drawable.ico_moon_0;
            }
            // Age 20 with 45 % builds ico_moon_d4, looked up by name in the app package.
            String resourceName = "ico_moon_" + (age >= 16 ? "d" : "c") + imgNum;
            return context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
        } catch (Exception e) {
            FirebaseCrash.report(e);
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Same rules as getMoonSmallIconResource, but returns the name. Returns null on bad input.
     * South of the equator (latitude below 0) the moon is seen mirrored, so "c" and "d" swap.
     */
    public static String getMoonResourceName(Context context, String ageOfMoon, String pctIlluminated, String moonPhase, double latitude) {
        try {
            int age = Integer.parseInt(ageOfMoon);
            int imgNum = Integer.parseInt(pctIlluminated) / 10;
            if(imgNum == 10 || moonPhase.toLowerCase().contains("full")) {
                return "moon_10";
            } else if(imgNum == 0 || moonPhase.toLowerCase().contains("new")) {
                return "moon_0";
            }
            // The comparison acts as an exclusive or: age 20 in the north gives d, age 20 at
            // latitude -33 gives c, and age 5 at latitude -33 gives d.
            return "moon_" + ((age >= 16) != (latitude < 0) ? "d" : "c") + imgNum;
        } catch (Exception e) {
            FirebaseCrash.report(e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Turns a key from moon_phase_0 to moon_phase_7 into its localised name; moon_phase_3, for
     * example, gives the waxing gibbous text. A number outside 0 to 7, a suffix that is not a
     * number, or text without the prefix is returned unchanged.
     */
    public static String getMoonName(Context context, String moonPhase) {
        try {
            if (moonPhase.startsWith("moon_phase_")) {
                int mphase = Integer.parseInt(moonPhase.substring("moon_phase_".length()));
                switch (mphase) {
                    case 0 :
                        moonPhase = context.getString(R.string.moon_phase_new_moon);
                        break;
                    case 1 :
                        moonPhase = context.getString(R.string.moon_phase_waxing_crescent);
                        break;
                    case 2 :
                        moonPhase = context.getString(R.string.moon_phase_first_quarter);
                        break;
                    case 3 :
                        moonPhase = context.getString(R.string.moon_phase_waxing_gibbous);
                        break;
                    case 4 :
                        moonPhase = context.getString(R.string.moon_phase_full);
                        break;
                    case 5 :
                        moonPhase = context.getString(R.string.moon_phase_waning_gibbous);
                        break;
                    case 6 :
                        moonPhase = context.getString(R.string.moon_phase_last_quarter);
                        break;
                    case 7 :
                        moonPhase = context.getString(R.string.moon_phase_waning_crescent);
                        break;
                }
            }
        } catch (Exception e) {
            FirebaseCrash.report(e);
        }
        return moonPhase;
    }

    /**
     * Looks up a string resource by name in the app package. A null name gives "" and an unknown
     * name gives the unknown text.
     */
    public static String getStringValueByIdentifier(Context context, String identifier) {
        String s;
        if(identifier == null) {
            s = "";
        } else {
            // getIdentifier returns 0 for a name with no resource, which selects the unknown text
            // below.
            int resid = context.getResources().getIdentifier(identifier, "string", context.getPackageName());
            if(resid == 0) resid = R.string.unknown;
            try {
                s = context.getString(resid);
            } catch (Exception e) {
                FirebaseCrash.report(e);
                e.printStackTrace();
                s = "";
            }
        }
        return s;
    }

    /**
     * "40" gives "40%" and "40%" stays as it is; a null value throws NullPointerException to the
     * caller.
     */
    public static String getPCTvalue(String value) {
        return !value.endsWith("%") ? value+"%" : value;
    }

    /**
     * Location type 4 uses the location's own time zone. Every other type, or any exception while
     * reading it, uses the device default. An unknown zone ID yields GMT, as TimeZone.getTimeZone
     * does.
     */
    public static Calendar getCalendar(Context context, LocationStore.Location2 uLocation) {
        Calendar calendar;
        try {
            if(uLocation.getType() == 4) {
                calendar = Calendar.getInstance(TimeZone.getTimeZone(uLocation.getTimeZone(context)));
            } else {
                calendar = Calendar.getInstance();
            }
        } catch (Exception e) {
            calendar = Calendar.getInstance();
        }
        return calendar;
    }

    /**
     * Days from the first hourly10day row's day to cal's day: the index into the per-day astronomy
     * lists (cal_sunrise_hour ...). -1 when cal's day comes before the data, or on failure.
     */
    public static int getDiffDaysFromFirstWundergroundDay(Calendar cal, WeatherData weatherData, String locName) {
        try {
            // A failure here, such as a null or empty row array, lands in the catch and gives -1.
            String[] row = weatherData.getSectionValuesRows("hourly10day")[0];
            HashMap<String, Integer> def = weatherData.getSectionDefinition("hourly10day");
            Calendar first = Calendar.getInstance(cal.getTimeZone());
            // clear removes the time of day, so both calendars sit at midnight: a first row of 10
            // March and a cal of 12 March give 2.
            first.clear();
            first.set(Integer.parseInt(row[def.get("fcttime_year")]), Integer.parseInt(row[def.get("fcttime_month")]) - 1, Integer.parseInt(row[def.get("fcttime_mday")]));
            Calendar day = Calendar.getInstance(cal.getTimeZone());
            day.clear();
            day.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            // rounded, as a day with a daylight-saving change is 23 or 25 hours long
            int diff = (int) Math.round((day.getTimeInMillis() - first.getTimeInMillis()) / 86400000d);
            return diff < 0 ? -1 : diff;
        } catch (Exception e) {
            FirebaseCrash.report(e);
            return -1;
        }
    }

    /**
     * Icon codes are Foreca symbols: 'd' (day) or 'n' (night), then cloudiness 0-6 (clear, mostly
     * clear, partly cloudy, cloudy, overcast, thin high clouds, fog), precipitation 0-4 (none,
     * light, showers, rain, thunderstorm) and its kind 0-2 (rain, sleet, snow). "d210" is a partly
     * cloudy day with light rain. These two give the day or the night form of a code.
     */
    public static String getForecaDayIco(String code) {
        // Only 4-character codes are changed: n210 gives d210, while null, loading or a
        // 3-character code come back as given.
        return code == null || code.length() != 4 ? code : "d" + code.substring(1);
    }

    public static String getForecaNightIco(String code) {
        return code == null || code.length() != 4 ? code : "n" + code.substring(1);
    }

    /**
     * Indexed by the cloudiness digit; index 5, hazy, stands for the thin-high-cloud digit.
     */
    private static final String[] SKY_DESC = {"clear", "mostlyclear", "partlycloudy", "cloudy", "overcast", "hazy", "fog"};
    /**
     * The row is the precipitation digit minus 1 and the column the kind digit; row 3 maps every
     * kind to tstorms.
     */
    private static final String[][] PRECIP_DESC = {
            {"lightrain", "lightwetsnow", "lightsnow"},
            {"showers", "wetsnowshowers", "snowshowers"},
            {"rain", "wetsnow", "snow"},
            {"tstorms", "tstorms", "tstorms"}};

    /**
     * Text of a Foreca icon code: the precipitation when there is some, else the sky; the long
     * form gives both ("Partly cloudy, Light rain"). A clear or mostly clear day reads sunny. An
     * unreadable code gives the "unknown" text.
     */
    public static String getWeatherDescFromID(Context context, String code, boolean longDesc) {
        try {
            // Digits are read by subtracting '0'. A null code, a code too short, or a digit beyond
            // the tables throws and gives the unknown text. n000 gives the clear text and d000 the
            // sunny text.
            int sky = code.charAt(1) - '0';
            int precip = code.charAt(2) - '0';
            String skyName = (code.charAt(0) == 'd' && sky < 2) ? (sky == 0 ? "sunny" : "mostlysunny") : SKY_DESC[sky];
            String skyText = getStringValueByIdentifier(context, skyName);
            // With no precipitation the kind digit is not read, so only the sky text is returned.
            if (precip == 0) return skyText;
            String precipText = getStringValueByIdentifier(context, PRECIP_DESC[precip - 1][code.charAt(3) - '0']);
            // text_with_prefix_comma receives the sky text first and the precipitation text
            // second.
            return longDesc ? context.getString(R.string.text_with_prefix_comma, skyText, precipText) : precipText;
        } catch (Exception e) {
            return getStringValueByIdentifier(context, "unknown");
        }
    }

    public static String getShortWeatherDescFromID(Context context, String code) {
        return getWeatherDescFromID(context, code, false);
    }

    /**
     * UV index with its band in parentheses: 0-2 low, 3-5 moderate, 6-7 high, 8-10 very high,
     * 11 and more extreme. Text that is not a number is returned as it is.
     */
    public static String getUVFormatted(Context context, String uv) {
        try {
            float v = Float.parseFloat(uv);
            // Band limits are tested on the parsed float, so 2.9 reads low and 3 moderate. The
            // number shown is the original text: "5.5" gives 5.5 with the moderate label.
            int res = v < 3 ? R.string.uv_index_low : v < 6 ? R.string.uv_index_moderate : v < 8 ? R.string.uv_index_high
                    : v < 11 ? R.string.uv_index_very_high : R.string.uv_index_extreme;
            return context.getString(R.string.text_values_parenthesis, uv, context.getString(res));
        } catch (Exception e) {
            return uv;
        }
    }

    /**
     * Heat index (US National Weather Service: Steadman's formula, Rothfusz's regression from 80°F)
     * from the relative humidity in % and the temperature in °F; the result is in °C when metric.
     */
    public static int calculateHeatIndex(float humidity, float tempF, boolean metric) {
        // tempF must be in °F whatever metric says. For 70 °F and 50 %, 0.5 × (70 + 61 + 2.4 +
        // 4.7) = 69.05; its average with 70 is below 80, so that value stands, and metric returns
        // round((69.05 − 32) × 5 / 9) = 21.
        double t = tempF;
        double rh = humidity;
        double hi = 0.5 * (t + 61.0 + (t - 68.0) * 1.2 + rh * 0.094);
        // The regression replaces the simple value only when the mean of that value and the
        // temperature reaches 80 °F.
        if ((hi + t) / 2 >= 80) {
            hi = -42.379 + 2.04901523 * t + 10.14333127 * rh - 0.22475541 * t * rh - 0.00683783 * t * t
                    - 0.05481717 * rh * rh + 0.00122874 * t * t * rh + 0.00085282 * t * rh * rh
                    - 0.00000199 * t * t * rh * rh;
        }
        // The conversion to °C is done on the double before rounding, so it loses no precision to
        // integer arithmetic.
        return (int) Math.round(metric ? (hi - 32) * 5 / 9 : hi);
    }

    /**
     * Sunrise to sunset as hours and minutes, e.g. 6:30 to 21:05 gives "14h35"; "-" when sunset
     * does not come after sunrise.
     */
    public static String getDayDurationTime(int sunriseHour, int sunriseMin, int sunsetHour, int sunsetMin) {
        int mins = sunsetHour * 60 + sunsetMin - (sunriseHour * 60 + sunriseMin);
        return mins <= 0 ? "-" : String.format(Locale.US, "%dh%02d", mins / 60, mins % 60);
    }

    /**
     * Sunset to the next sunrise. The next sunrise is entry dayIdx + 1 of the per-day comma lists
     * when dayIdx is not -1 and the lists have it, else the given sunrise.
     */
    public static String getNightDurationTime(int dayIdx, int sunriseHour, int sunriseMin, int sunsetHour, int sunsetMin, String calSunriseHours, String calSunriseMins) {
        // dayIdx + 1 picks the following day's entry. A missing entry or a non-number leaves both
        // given values, because the hour is held in h and assigned only after the minute has
        // parsed.
        if (dayIdx != -1) {
            try {
                int h = Integer.parseInt(calSunriseHours.split(",")[dayIdx + 1]);
                sunriseMin = Integer.parseInt(calSunriseMins.split(",")[dayIdx + 1]);
                sunriseHour = h;
            } catch (Exception ignored) {}
        }
        // Adds a full day so the sunrise counts as the next morning: sunset 21:05 and sunrise 6:32
        // give 1440 + 392 − 1265 = 567, shown as 9h27. A result of zero, or of a full day or more,
        // gives "-".
        int mins = 24 * 60 + sunriseHour * 60 + sunriseMin - (sunsetHour * 60 + sunsetMin);
        return (mins <= 0 || mins >= 24 * 60) ? "-" : String.format(Locale.US, "%dh%02d", mins / 60, mins % 60);
    }

    /**
     * Copies curTime's date and zone, then sets the sunrise and sunset clock times on that date;
     * seconds and milliseconds come from curTime. Because after and before are strict, the exact
     * sunrise or sunset instant counts as night. For example, 22:00 with sunrise 6:30 and sunset
     * 21:05 is night.
     */
    public static boolean isNight(Calendar curTime, int sunriseHour, int sunriseMin, int sunsetHour, int sunsetMin) {
        Calendar calSunrise = Calendar.getInstance(curTime.getTimeZone());
        calSunrise.setTime(curTime.getTime());
        calSunrise.set(Calendar.HOUR_OF_DAY, sunriseHour);
        calSunrise.set(Calendar.MINUTE, sunriseMin);
        Calendar calSunset = Calendar.getInstance(curTime.getTimeZone());
        calSunset.setTime(curTime.getTime());
        if(sunsetHour < sunriseHour) {
            //Sunset falls on the next day
            calSunset.add(Calendar.DAY_OF_MONTH, 1);
        }
        calSunset.set(Calendar.HOUR_OF_DAY, sunsetHour);
        calSunset.set(Calendar.MINUTE, sunsetMin);
        boolean isDay = curTime.after(calSunrise) && curTime.before(calSunset);
        return !isDay;
    }

    /**
     * Follows the device's 24-hour setting: 14 and 5 give 14:05, or 02:05 followed by the AM/PM
     * marker of the default locale.
     */
    public static String getFormattedHour(Context context, int hour, int min) {
        String s = DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a";
        SimpleDateFormat dateFormat = new SimpleDateFormat(s);
        Calendar locCal = Calendar.getInstance();
        locCal.set(Calendar.HOUR_OF_DAY, hour);
        locCal.set(Calendar.MINUTE, min);
        return dateFormat.format(locCal.getTime());
    }

    /**
     * Zero-padded 24-hour text, so 7 and 5 give 07:05; context is not read.
     */
    public static String getHourShortHHMM(Context context, int hour, int min) {
        return String.format(Locale.US, "%02d:%02d", hour, min);
    }

    /**
     * The pattern hh:a gives the 12-hour hour, a colon and the marker, so 15 gives 03:PM in an
     * English locale.
     */
    public static String getAMPMHourShort(int hour) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:a");
        Calendar locCal = Calendar.getInstance();
        locCal.set(Calendar.HOUR_OF_DAY, hour);
        locCal.set(Calendar.MINUTE, 0);
        return dateFormat.format(locCal.getTime());
    }

    /**
     * Sets the date on today's calendar and reads its weekday from the default locale's short
     * names. Month is 1-based. Fields are resolved together when get runs, so setting the day
     * before the month works even for a 31st.
     */
    public static String getShortDayName(int day, int month, int year) {
        String ret = "-";
        try {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.DAY_OF_MONTH, day);
            cal.set(Calendar.MONTH, month-1);
            cal.set(Calendar.YEAR, year);
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
            DateFormatSymbols symbols = new DateFormatSymbols();
            String dayNames[] = symbols.getShortWeekdays();
            // The short-weekday array is indexed by Calendar.DAY_OF_WEEK, where 1 is Sunday and
            // index 0 is empty.
            ret = dayNames[dayOfWeek];
        } catch (Exception e) {
            FirebaseCrash.report(e);
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Upper-cases with the default locale.
     */
    public static String getShortDayNameUppercase(int day, int month, int year) {
        return getShortDayName(day, month, year).toUpperCase(Locale.getDefault());
    }

    /**
     * Maps the percentage in tens: 45 gives the 40 image and 100 the 100 image. -5 truncates to 0
     * and gets the 0 image.
     */
    public static int getUmbrellaResource(int pct) {
        int npct = pct / 10;
        int umbrellaRes;
        switch (npct) {
            case 0:
                umbrellaRes = R.drawable.white_umbrella_0;
                break;
            case 1:
                umbrellaRes = R.drawable.white_umbrella_10;
                break;
            case 2:
                umbrellaRes = R.drawable.white_umbrella_20;
                break;
            case 3:
                umbrellaRes = R.drawable.white_umbrella_30;
                break;
            case 4:
                umbrellaRes = R.drawable.white_umbrella_40;
                break;
            case 5:
                umbrellaRes = R.drawable.white_umbrella_50;
                break;
            case 6:
                umbrellaRes = R.drawable.white_umbrella_60;
                break;
            case 7:
                umbrellaRes = R.drawable.white_umbrella_70;
                break;
            case 8:
                umbrellaRes = R.drawable.white_umbrella_80;
                break;
            case 9:
                umbrellaRes = R.drawable.white_umbrella_90;
                break;
            case 10:
                umbrellaRes = R.drawable.white_umbrella_100;
                break;
            // Values above 109, and negatives below -9, land here and get the 100 image.
            default:
                umbrellaRes = R.drawable.white_umbrella_100;
                break;
        }
        return umbrellaRes;
    }

    /**
     * Degrees clockwise from north in 22.5° steps, such as NNE 22.5 and WSW 247.5, while VARIABLE
     * gives -1. An unknown name gives 0, the north angle, after a report. A null wind throws
     * NullPointerException, which this catch does not take.
     */
    public static float getWindAngle(String wind) {
        float f;
        try {
            WindDirection enumVal =  WindDirection.valueOf(wind.toUpperCase());
            switch (enumVal) {
                case VARIABLE :
                    f = -1;
                    break;
                case NORTH :
                case N :
                    f = 0;
                    break;
                case NNE :
                    f = 22.5f;
                    break;
                case NE :
                    f = 45;
                    break;
                case ENE :
                    f = 67.5f;
                    break;
                case EAST :
                case E :
                    f = 90;
                    break;
                case ESE :
                    f = 112.5f;
                    break;
                case SE :
                    f = 135;
                    break;
                case SSE :
                    f = 157.5f;
                    break;
                case SOUTH :
                case S :
                    f = 180;
                    break;
                case SSW :
                    f = 202.5f;
                    break;
                case SW :
                    f = 225;
                    break;
                case WSW :
                    f = 247.5f;
                    break;
                case WEST :
                case W :
                    f = 270;
                    break;
                case WNW :
                    f = 292.5f;
                    break;
                case NW :
                    f = 315;
                    break;
                case NNW :
                    f = 337.5f;
                    break;
                default :
                    f = -1;
            }
        } catch (IllegalArgumentException e) {
            FirebaseCrash.report(e);
            f = 0;
        }
        return f;
    }

    /**
     * Truncates, so "100" km/h gives 62; a non-number throws to the caller.
     */
    public static String kmhToMph(String strkmh) {
        return String.valueOf((int)(Float.parseFloat(strkmh) / 1.609344f));
    }

    /**
     * Rounds to the nearest whole number, so 10 km/h gives 3 m/s.
     */
    private String kmhToMs(String strkmh) {
        return String.valueOf(Math.round(Float.parseFloat(strkmh) / 3.6f));
    }

    /**
     * Truncates, so 21.5 °C gives 70.7 and then 70.
     */
    private String celciusToFahrenheit(String strc) {
        float c = Float.parseFloat(strc);
        return String.valueOf((int)((((9 * c) / 5) + 32)));
    }

    /**
     * Null or empty gives "". A name not in WindDirection is returned unchanged.
     */
    public static String getShortWindDirStr(String wind) {
        if(wind == null || wind.equals("")) return "";
        try {
            // Matching ignores case through upper-casing, so north and NORTH both give N, and
            // variable gives VAR.
            WindDirection enumVal =  WindDirection.valueOf(wind.toUpperCase());
            switch (enumVal) {
                case VARIABLE :
                    wind = "VAR";
                    break;
                case NORTH :
                case N :
                    wind = "N";
                    break;
                case NNE :
                    wind = "NNE";
                    break;
                case NE :
                    wind = "NE";
                    break;
                case ENE :
                    wind = "ENE";
                    break;
                case EAST :
                case E :
                    wind = "E";
                    break;
                case ESE :
                    wind = "ESE";
                    break;
                case SE :
                    wind = "SE";
                    break;
                case SSE :
                    wind = "SSE";
                    break;
                case SOUTH :
                case S :
                    wind = "S";
                    break;
                case SSW :
                    wind = "SSW";
                    break;
                case SW :
                    wind = "SW";
                    break;
                case WSW :
                    wind = "WSW";
                    break;
                case WEST :
                case W :
                    wind = "W";
                    break;
                case WNW :
                    wind = "WNW";
                    break;
                case NW :
                    wind = "NW";
                    break;
                case NNW :
                    wind = "NNW";
                    break;
            }
        } catch (Exception e) {
            FirebaseCrash.report(e);
        }
        return wind;
    }

    /**
     * Localised short label for a direction name, matched without regard to case. An unknown name
     * comes back unchanged; a null one returns null after a report.
     */
    public static String getShortWindDir(Context context, String wind) {
        try {
            WindDirection enumVal =  WindDirection.valueOf(wind.toUpperCase());
            switch (enumVal) {
                case VARIABLE :
                    wind = context.getString(R.string.wind_Variable);
                    break;
                case NORTH :
                case N :
                    wind = context.getString(R.string.wind_N);
                    break;
                case NNE :
                    wind = context.getString(R.string.wind_NNE);
                    break;
                case NE :
                    wind = context.getString(R.string.wind_NE);
                    break;
                case ENE :
                    wind = context.getString(R.string.wind_ENE);
                    break;
                case EAST :
                case E :
                    wind = context.getString(R.string.wind_E);
                    break;
                case ESE :
                    wind = context.getString(R.string.wind_ESE);
                    break;
                case SE :
                    wind = context.getString(R.string.wind_SE);
                    break;
                case SSE :
                    wind = context.getString(R.string.wind_SSE);
                    break;
                case SOUTH :
                case S :
                    wind = context.getString(R.string.wind_S);
                    break;
                case SSW :
                    wind = context.getString(R.string.wind_SSW);
                    break;
                case SW :
                    wind = context.getString(R.string.wind_SW);
                    break;
                case WSW :
                    wind = context.getString(R.string.wind_WSW);
                    break;
                case WEST :
                case W :
                    wind = context.getString(R.string.wind_W);
                    break;
                case WNW :
                    wind = context.getString(R.string.wind_WNW);
                    break;
                case NW :
                    wind = context.getString(R.string.wind_NW);
                    break;
                case NNW :
                    wind = context.getString(R.string.wind_NNW);
                    break;
            }
        } catch (Exception e) {
            FirebaseCrash.report(e);
        }
        return wind;
    }

    /**
     * Same matching as getShortWindDir, but with the long localised names.
     */
    public static String getLongWindDir(Context context, String wind) {
        try {
            WindDirection enumVal =  WindDirection.valueOf(wind.toUpperCase());
            switch (enumVal) {
                case VARIABLE :
                    wind = context.getString(R.string.VARIABLE);
                    break;
                case NORTH :
                case N :
                    wind = context.getString(R.string.NORTH);
                    break;
                case NNE :
                    wind = context.getString(R.string.NNE);
                    break;
                case NE :
                    wind = context.getString(R.string.NE);
                    break;
                case ENE :
                    wind = context.getString(R.string.ENE);
                    break;
                case EAST :
                case E :
                    wind = context.getString(R.string.EAST);
                    break;
                case ESE :
                    wind = context.getString(R.string.ESE);
                    break;
                case SE :
                    wind = context.getString(R.string.SE);
                    break;
                case SSE :
                    wind = context.getString(R.string.SSE);
                    break;
                case SOUTH :
                case S :
                    wind = context.getString(R.string.SOUTH);
                    break;
                case SSW :
                    wind = context.getString(R.string.SSW);
                    break;
                case SW :
                    wind = context.getString(R.string.SW);
                    break;
                case WSW :
                    wind = context.getString(R.string.WSW);
                    break;
                case WEST :
                case W :
                    wind = context.getString(R.string.WEST);
                    break;
                case WNW :
                    wind = context.getString(R.string.WNW);
                    break;
                case NW :
                    wind = context.getString(R.string.NW);
                    break;
                case NNW :
                    wind = context.getString(R.string.NNW);
                    break;
            }
        } catch (Exception e) {
            FirebaseCrash.report(e);
        }
        return wind;
    }

    /**
     * Long date of the last successful connection in the configuration locale. Before any load
     * method has run the time is 0, so the epoch date is shown.
     */
    public String getLastTimeConnecDate(Context context) {
        java.text.DateFormat sdf = java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG, context.getResources().getConfiguration().locale);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mLastConnSuccessTime);
        return sdf.format(calendar.getTime());
    }

    /**
     * Uses the default locale. With humanize, today, yesterday and tomorrow get a label plus the
     * LONG date; other days get the FULL date, with a capitalised first letter when capitalize.
     * Unparseable parts give "-".
     */
    public static String getLongDateFormatted(Context context, String day, String month, String year, boolean humanize, boolean capitalize) {
        String ret = "-";
        try {
            java.text.DateFormat sdf = java.text.DateFormat.getDateInstance(java.text.DateFormat.FULL, Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            // Fields are set on today's calendar, so its time of day is kept; the checks below
            // compare only year and day of year.
            calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
            calendar.set(Calendar.MONTH, Integer.parseInt(month)-1);
            calendar.set(Calendar.YEAR, Integer.parseInt(year));

            java.text.DateFormat sdf2 = java.text.DateFormat.getDateInstance(java.text.DateFormat.LONG, Locale.getDefault());

            Calendar today = Calendar.getInstance();
            Calendar yesterday = Calendar.getInstance();
            // Yesterday and tomorrow are found with add, which rolls across month and year ends,
            // so 1 January's yesterday is 31 December of the year before.
            yesterday.add(Calendar.DATE, -1);
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DATE, 1);

            if(!humanize) {
                ret = sdf.format(calendar.getTime());
            } else {
                if(calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                    ret = context.getResources().getString(R.string.today) + ", " + sdf2.format(calendar.getTime());
                } else if(calendar.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
                    ret = context.getResources().getString(R.string.yesterday) + ", " + sdf2.format(calendar.getTime());
                } else if(calendar.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR)) {
                    ret = context.getResources().getString(R.string.tomorrow) + ", " + sdf2.format(calendar.getTime());
                } else {
                    String fd = sdf.format(calendar.getTime());
                    // Upper-cases the whole string and keeps its first character, so lundi 3 mars
                    // becomes Lundi 3 mars.
                    ret = capitalize ? fd.toUpperCase().substring(0, 1) + fd.substring(1) : fd;
                }
            }
        } catch (Exception e) {
            FirebaseCrash.report(e);
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The constant names are the accepted inputs. Callers upper-case text before valueOf, which
     * throws IllegalArgumentException for any other name.
     */
    public enum WindDirection {
        EAST, E, S, N, W, ENE, ESE, NE, NNE, NNW, NORTH, NW, SE, SOUTH, SSE, SSW, SW, VARIABLE, WEST, WNW, WSW;
    }

    /**
     * Maps a condition name to a sound file name; mostlycloudy shares the partlycloudy sound and
     * unknown has no file.
     */
    public enum IconSoundsRemap {
        chanceflurries("chanceflurries.mp3"),
        chancerain("chancerain.mp3"),
        chancesleet("chancesleet.mp3"),
        chancesnow("chancesnow.mp3"),
        chancetstorms("chancetstorm.mp3"),
        chancetstorm("chancetstorm.mp3"),
        clear("clear.mp3"),
        clear_nt("clear_nt.mp3"),
        cloudy("cloudy.mp3"),
        flurries("flurries.mp3"),
        fog("fog.mp3"),
        fog_nt("fog_nt.mp3"),
        hazy("hazy.mp3"),
        mostlycloudy("partlycloudy.mp3"),
        mostlysunny("mostlysunny.mp3"),
        mostlysunny_nt("mostlysunny_nt.mp3"),
        partlysunny("partlysunny.mp3"),
        partlysunny_nt("partlysunny_nt.mp3"),
        rain("rain_normal.mp3"),
        sleet("sleet.mp3"),
        snow("snow.mp3"),
        sunny("sunny.mp3"),
        sunny_nt("sunny_nt.mp3"),
        tstorms("lightning_thunder.mp3"),
        tstorm("lightning_thunder.mp3"),
        unknown(""),
        partlycloudy("partlycloudy.mp3"),
        partlycloudy_nt("partlycloudy_nt.mp3")
        ;

        private String mp3;

        private IconSoundsRemap(String value) {
            this.mp3 = value;
        }

        /**
         * With night, the _nt variant is tried first: clear at night gives clear_nt.mp3, while
         * rain has no _nt entry and gives rain_normal.mp3. A name not in the enum gives null.
         */
        public static String IconSoundsRemap(String name, boolean night) {
            String s;
            try {
                if(night) {
                    try {
                        IconSoundsRemap e = valueOf(name+"_nt");
                        return e.mp3;
                    } catch (Exception ignored) { }
                }
                IconSoundsRemap e = valueOf(name);
                s = e.mp3;
            } catch (IllegalArgumentException e) {
                s = null;
            }
            return s;
        }
    }

    /**
     * Precipitation category of a condition name: 0 for dry or unknown conditions, 1 to 5 for the
     * chance forms, and 6 to 9 for sleet, rain, snow and thunderstorms. getNextForecastByCriteria
     * compares these numbers.
     */
    public enum IconPrecipRemap {
        chanceflurries(1),
        chancerain(2),
        chancesleet(3),
        chancesnow(4),
        chancetstorms(5),
        chancetstorm(5),
        clear(0),
        cloudy(0),
        flurries(0),
        fog(0),
        hazy(0),
        mostlycloudy(0),
        mostlysunny(0),
        partlysunny(0),
        rain(7),
        sleet(6),
        snow(8),
        sunny(0),
        tstorms(9),
        tstorm(9),
        unknown(0),
        partlycloudy(0)
        ;

        private int value;

        private IconPrecipRemap(int value) {
            this.value = value;
        }

        /**
         * A name not in the enum, such as loading, maps to 0 like a dry condition.
         */
        public static int getIconPrecipRemap(String name) {
            int i;
            try{
                IconPrecipRemap e = valueOf(name);
                i = e.value;
            }
            catch(IllegalArgumentException e) {
                i = 0;
            }
            return i;
        }
    }

    public enum Beaufort {
        WIND_F0(0, 0, 0),           //Calm 	Smoke rises vertically 	<1 	<0,3 	Mirror-like
        WIND_F1(1, 1, 5),           //Light air 	Smoke drift indicates wind direction, still wind vanes 	1-5 	0,3-1,5 	Ripples with the appearance of scales are formed, but without foam crests
        WIND_F2(2, 6, 11),          //Light breeze 	Wind felt on exposed skin, leaves rustle, ordinary vanes moved by wind 	6-11 	1,6-3,3 	Small wavelets, still short but pronounced. Crests have a glassy appearance and do not break
        WIND_F3(3, 12, 19),         //Gentle breeze 	Leaves and smaller twigs in constant motion, wind extends light flag 	12-19 	3,4-5,4 	Large wavelets. Crests begin to break. Foam of glassy appearance. Perhaps scattered white foam crests
        WIND_F4(4, 20, 28),         //Moderate breeze 	Dust and loose paper raised, small branches begin to move 	20-28 	5,5-7,9 	Small waves, becoming longer; fairly frequent white foam crests
        WIND_F5(5, 29, 38),         //Fresh breeze 	Smaller trees begin to sway 	29-38 	8,0-10,7 	Moderate waves, taking a more pronounced long form; many white foam crests. Possibly some spray
        WIND_F6(6, 39, 49),         //Strong breeze 	Larger tree branches moving, whistling in wires 	39-49 	10,8-13,8 	Large waves begin to form; the white foam crests are more extensive everywhere. Probably some spray
        WIND_F7(7, 50, 61),         //High wind, Moderate gale, / Near gale 	Whole trees in motion, effort needed to walk against wind 	50-61 	13,9-17,1 	Sea heaps up and white foam from breaking waves begins to be blown in streaks along the direction of the wind
        WIND_F8(8, 62, 74),         //Gale, Fresh gale 	Twigs broken from trees, cars veer on road 	62-74 	17,2-20,7 	Moderately high waves of greater length; edges of crests begin to break into the spindrift. The foam is blown in well-marked streaks along the direction of the wind
        WIND_F9(9, 75, 88),         //Strong gale 	Light structure damage, roof tiles displaced, or blown away 	75-88 	20,8-24,4 	High waves. Dense streaks of foam along the direction of the wind. Crests of waves begin to topple, tumble and roll over. Spray may affect visibility
        WIND_F10(10, 89, 102),      //Storm, Whole gale 	Trees broken or uprooted, "considerable structural damage" 	89-102 	24,5-28,4 	Very high waves with long overhanging crests. The resulting foam, in great patches, is blown in dense white streaks along the direction of the wind. On the whole the surface of the sea takes a white appearance. The "tumbling" of the sea becomes heavy and shock-like. Visibility affected.
        WIND_F11(11, 103, 117),     //Violent storm 	Widespread vegetation and structural damage 	103-117 	28,5-32,6 	Exceptionally high waves (Small and medium-size ships might be, for a time, lost to view behind the waves). The sea is completely covered with long white patches of foam lying along the direction of the wind. Everywhere the edges of the wave crests are blown into froth. Visibility affected
        WIND_F12(12, 118, 999999);  //Hurricane, Violent storm 	Severe widespread destruction 	≥118 	≥32,7 	The air is filled with foam and spray. Sea completely white with driving spray; visibility very seriously affected
        //          F  Force              Velocity    km/h        Average 10-minute wind     m.p.h.       kn              Description	                    Sea conditions (open water offshore fetch)

        private int force;
        private int fMin;
        private int fMax;

        private Beaufort(int force, int min, int max) {
            this.force = force;
            this.fMin = min;
            this.fMax = max;
        }

        /**
         * Bands are whole km/h values. The loop keeps the last band holding the speed, and since
         * bands do not overlap it is the only one; negative speeds and speeds above 999999 keep
         * force 0. Non-metric input is mph and is truncated after conversion: 10 mph gives 16
         * km/h, force 3.
         */
        public static int getBeaufortScale(int windKmh, boolean isMetric) {
            if(!isMetric) {
                windKmh = (int)(windKmh * 1.609344f);
            }
            Beaufort found = WIND_F0;
            for(Beaufort b: Beaufort.values()) {
                if(windKmh >= b.fMin && windKmh <= b.fMax) {
                    found = b;
                }
            }
            return found.force;
        }
    }

    /**
     * Beaufort force of a wind speed, and its words (strings wind_0 to wind_12).
     */
    public static class WindScale {

        public static int getBeaufortScale(int wind, boolean isMetric) {
            return Beaufort.getBeaufortScale(wind, isMetric);
        }

        /**
         * The resource name is wind_ plus the force, so 30 km/h metric gives wind_5; a missing
         * resource gives the unknown text.
         */
        public static String getHumanWindScaleText(Context context, int wind, boolean isMetric) {
            return getStringValueByIdentifier(context, "wind_" + getBeaufortScale(wind, isMetric));
        }
    }

    public static WindScale windScaleHelper = new WindScale();

    /**
     * Foreca icon code (see getForecaDayIco) to the condition names of the animation and of
     * IconPrecipRemap: the sky when dry, else the precipitation, with "chance" when the sky is at
     * most partly cloudy or the precipitation light. "loading" and names already mapped (the
     * animator maps its condition again on resize) pass through.
     */
    public static class ForecastCodeMapper {

        /**
         * SKY is indexed by the cloudiness digit and KIND by the kind digit.
         */
        private static final String[] SKY = {"clear", "mostlysunny", "partlycloudy", "mostlycloudy", "cloudy", "hazy", "fog"};
        private static final String[] KIND = {"rain", "sleet", "snow"};

        public static String getForecaTOWURemap(String code) {
            try {
                if (!code.matches("[dn][0-9]{3}")) return code;
                int sky = code.charAt(1) - '0';
                int precip = code.charAt(2) - '0';
                if (precip == 0) return SKY[sky];
                // Thunderstorm precipitation ignores the kind digit. A cloudiness digit from 7 to
                // 9, or a kind digit from 3 to 9 that is read, throws and gives unknown.
                String cond = precip == 4 ? "tstorms" : KIND[code.charAt(3) - '0'];
                // For example, d210 gives chancerain (sky 2), n321 gives sleet (sky 3, showers),
                // n411 gives chancesleet (light precipitation) and d441 gives tstorms.
                return (sky <= 2 || precip == 1) ? "chance" + cond : cond;
            } catch (Exception e) {
                return "unknown";
            }
        }
    }

    /**
     * Calls made in this class: (false, false) for data from the cache, (false, true) after a
     * successful request, and (true, false) when the request failed and no cache was usable. After
     * a failed request, notifyUserConnecProblem(true) comes before the data loaded from the cache.
     */
    public interface WeatherDataListener {
        void notifyDataLoaded(boolean error, boolean fetched);
        void notifyUserConnecProblem(boolean connecProblem);
    }

    /**
     * Inner class, so each instance is tied to a WeatherData instance. It starts in progress; once
     * AppSettingsLoaded runs, it records whether loading failed, and isInProgress lets a caller
     * poll for the end.
     */
    class SettingsReload implements AppConfig.IAppSettings {
        private boolean inProgress;
        private boolean processError;

        public SettingsReload() {
            inProgress = true;
        }

        public boolean isInProgress() {
            return inProgress;
        }

        public boolean processHasError() {
            return processError;
        }

        @Override
        public void AppSettingsLoaded(boolean error) {
            // Progress ends whatever the outcome; the error flag tells a failed load apart from a
            // successful one.
            inProgress = false;
            this.processError = error;
        }
    }

}
