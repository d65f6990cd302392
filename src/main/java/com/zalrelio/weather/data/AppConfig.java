/*
 * Keeps one shared instance that holds the app settings as a JSON string and its parsed object.
 * The constructor takes stored settings from preferences, or the bundled default string when none
 * are stored, and passes the parsed JSON to WeatherData.initInstance. loadIfNeeded asks the
 * backend on a worker thread whether the stored hash is current. It then keeps the settings,
 * stores a new hash and JSON, or falls back to the default, and reports through IAppSettings.
 * initInstance must run before getInstance.
 */
package com.zalrelio.weather.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class AppConfig {

    private final String PREF_SETTING_DATA = "settings_data";
    private final String PREF_SETTING_HASH = "settings_hash";
    private final String PREF_SETTING_VALIDITY = "settings_validity";
    private static AppConfig mInstance;
    private String mDefaultCacheSettings;
    private JSONObject mJsonSettings;
    private boolean mSettingsExpired;
    private String mJsonStringSettings;
    private String mHash;
    private SharedPreferences mPrefs;
    private static final String TAG = AppConfig.class.getSimpleName();
    private BackendClient mAppConnSettings;

    /**
     * Stored settings win over the bundled default, and the validity timestamp is only managed
     * when stored settings exist.
     */
    private AppConfig(SharedPreferences prefs, String defaultSettingsCached) {

        mDefaultCacheSettings = defaultSettingsCached;
        mPrefs = prefs;
        // With nothing stored, the hash is "0", which is what the next settings request sends.
        mHash = mPrefs.getString(PREF_SETTING_HASH, "0");
        mJsonStringSettings = mPrefs.getString(PREF_SETTING_DATA, "");
        if (mJsonStringSettings == null || mJsonStringSettings.equals("")) {
            this.mJsonStringSettings = defaultSettingsCached;
        } else {
            // The first run with stored data records now as the period start. Once more than
            // 604,800,000 ms (7 × 24 × 3600 × 1000, which fits an int) have passed, the expired
            // flag is set and the start is reset to 0, so a later construction begins a new
            // period.
            long validity = mPrefs.getLong(PREF_SETTING_VALIDITY, 0);
            if (validity == 0) {
                mPrefs.edit().putLong(PREF_SETTING_VALIDITY, System.currentTimeMillis()).apply();
            } else if ((System.currentTimeMillis() - validity) > (7 * 24 * 3600 * 1000)) {
                mSettingsExpired = true;
                mPrefs.edit().putLong(PREF_SETTING_VALIDITY, 0).apply();
            }
        }
        // A parse failure is printed and swallowed, which leaves mJsonSettings null and skips
        // WeatherData.initInstance.
        try {
            if (!this.mJsonStringSettings.equals("")) {
                this.mJsonSettings = new JSONObject(mJsonStringSettings);
                WeatherData.initInstance(mJsonSettings, mPrefs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the first call constructs, so later calls keep the first call's settings and expiry
     * flag but replace the preferences used from then on.
     */
    public static AppConfig initInstance(SharedPreferences prefs, String defaultSettingsCached) {
        if (mInstance == null) {
            mInstance = new AppConfig(prefs, defaultSettingsCached);
        }
        mInstance.mPrefs = prefs;
        return mInstance;
    }

    public static AppConfig getInstance() throws Exception {
        if (mInstance == null) {
            throw new Exception("You must call init instance first");
        }
        return mInstance;
    }

    /**
     * Dropping the instance makes the next initInstance read preferences again and check expiry
     * again.
     */
    public static void clean() {
        mInstance = null;
    }

    public boolean isSettingsExpired() {
        return mSettingsExpired;
    }

    public String getFullJsonSettings() {
        return mJsonStringSettings;
    }

    public String getSettingsHash() {
        return mHash;
    }

    public JSONObject getJsonSettings() {
        return mJsonSettings;
    }

    /**
     * Each call starts a new thread and always contacts the backend. The callback runs on that
     * thread, and it gets error=true only when even the bundled default cannot be parsed.
     */
    public void loadIfNeeded(final Context context, final IAppSettings parent) {
        Thread t = new Thread() {
            public void run() {

                // Created once and then kept, so the server rotation carries over to later calls.
                if (mAppConnSettings == null) {
                    mAppConnSettings = new BackendClient(context,
                            BackendClient.DST_APP);
                }

                StringBuilder sb = new StringBuilder();
                HttpURLConnection i = null;
                try {
                    String verApp = mPrefs.getString("app_version", "");
                    int respCode = 0;
                    boolean connecError = false;

                    // Up to TOTAL_BACKENDS attempts. The first connect that yields any response
                    // code ends the loop, even a non-200 one. Each IOException makes
                    // notifyErrorConnection move to the next server, which the next getBackendURL
                    // returns.
                    for (int p = 0; p < BackendClient.TOTAL_BACKENDS; p++) {

                        connecError = false;

                        try {
                            String url = mAppConnSettings.getBackendURL()
                                    + "/asettings?os=Android" + "&hash=" + mHash
                                    + "&appver=" + verApp;
                            URL url2 = new URL(url);
                            i = (HttpURLConnection) url2.openConnection();
                            i.setConnectTimeout(BackendClient.DEFAULT_BACKEND_TIMEOUT);
                            i.setReadTimeout(BackendClient.DEFAULT_BACKEND_TIMEOUT);
                            i.setRequestProperty("User-Agent", "gzip");
                            i.connect();
                            respCode = i.getResponseCode();
                            break;
                        } catch (IOException e) {
                            if (i != null) {
                                try {
                                    i.disconnect();
                                } catch (Exception e1) {
                                }
                            }
                            connecError = true;
                            mAppConnSettings.notifyErrorConnection();
                            e.printStackTrace();
                        }
                        if (connecError) {
                            continue;
                        }
                    }

                    BufferedReader in;
                    String s;
                    // respCode stays 0 when every attempt fails. A non-200 code also leaves the
                    // body empty, which ends in the branch below that keeps the current settings.
                    if (respCode == 200) {
                        in = new BufferedReader(new InputStreamReader(
                                i.getInputStream(), "utf-8"));
                        while ((s = in.readLine()) != null) {
                            sb.append(s);
                        }
                    }

                    String resp = sb.toString().trim();
                    // An "ERR:" reply goes to the catch, which switches to the bundled default.
                    if (resp.startsWith("ERR:")) {
                        throw new Exception(resp);
                    }

                    // For example, "OK:SAME_HASH:3#5" sets the launch frequency to 3 and the exit
                    // frequency to 5. A malformed tail is ignored, and each setter also stores its
                    // value.
                    if (resp.startsWith("OK:SAME_HASH")) {

                        try {
                            // same hash, only the ads frequencies may follow
                            if (resp.startsWith("OK:SAME_HASH:") && 
                                    resp.length() > "OK:SAME_HASH:".length()) {
                                String adsFreq = resp.substring("OK:SAME_HASH:".length());
                                String[] adsVals = adsFreq.split("#");
                                WeatherData.setInterstitialFreqLaunch(Integer.parseInt(adsVals[0]));
                                WeatherData.setInterstitialFreqExit(Integer.parseInt(adsVals[1]));
                            }
                        } catch (Exception e) {
                        }

                        // we have latest version
                        parent.AppSettingsLoaded(false);
                        return;
                    }

                    if (!resp.startsWith("OK:")) {
                        // no answer: the settings already loaded stay
                        parent.AppSettingsLoaded(false);
                        return;
                    }

                    // getting all settings
                    resp = resp.substring(3);
                    String[] settings = resp.split("#", -1);

                    try {
                        // Parsing and applying happen before anything is saved, so a bad JSON
                        // leaves the stored hash and data untouched.
                        mJsonSettings = new JSONObject(settings[1]);
                        WeatherData.initInstance(mJsonSettings, mPrefs);
                    } catch (Exception e) {
                        throw new Exception("Error parsing JSON:" + e.toString());
                    }

                    // Saved only after a successful parse, so the next construction loads these
                    // values.
                    mPrefs.edit().putString(PREF_SETTING_HASH, settings[0])
                            .apply();
                    mPrefs.edit().putString(PREF_SETTING_DATA, settings[1])
                            .apply();
                    mHash = settings[0];
                    mJsonStringSettings = settings[1];

                    // everything good
                    parent.AppSettingsLoaded(false);
                    return;

                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        // something went wrong, we try to load local default
                        // cache
                        mJsonStringSettings = mDefaultCacheSettings;
                        mJsonSettings = new JSONObject(mJsonStringSettings);
                        WeatherData.initInstance(mJsonSettings, mPrefs);
                        parent.AppSettingsLoaded(false);
                        return;
                    } catch (Exception exp) {
                        // nothing is working
                        parent.AppSettingsLoaded(true);
                        return;
                    }
                } finally {
                    // Runs after every return above too, so the connection is released on each
                    // path.
                    if (i != null) {
                        try {
                            i.disconnect();
                        } catch (Exception e) {
                        }
                    }
                }

            }
        };
        t.start();
    }

    public interface IAppSettings {
        public void AppSettingsLoaded(boolean error);
    }

}
