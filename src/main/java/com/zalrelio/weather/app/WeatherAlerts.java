/*
 * Fetches, caches and parses weather alert, air quality and pollen data for a location id (geoid)
 * from a backend, and tests whether a coordinate lies inside the polygons that have alert
 * coverage. fetchAlerts first checks a per-geoid cache that stays fresh for five minutes; on a hit
 * it restores the shared static strings and reparses alerts on the calling thread. Otherwise a new
 * thread checks polygon coverage, evicts expired entries, requests the backend with at most two
 * attempts, splits the body by section markers and caches each section. parseAlerts turns the
 * alert section into Alert objects, picks a display language and fills alertArrayList ordered by
 * severity, then by onset. fetchDirectAlertTypeOnly makes the same request synchronously, leaves
 * the caches and shared fields alone, and returns only a "severity:type" summary.
 */
package com.zalrelio.weather.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.zalrelio.weather.data.BackendClient;
import com.zalrelio.weather.util.ColorUtils;
import com.zalrelio.weather.util.HttpConnection;
import com.google.android.gms.maps.model.LatLng;
import com.mbridge.msdk.advanced.view.constants.AdStringConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLException;

import q3.Bi.nycpaPrdbza;

/**
 * Every field and method of the outer class is static, so there is a single process-wide alert
 * state, shared between callers and the fetch thread.
 */
public class WeatherAlerts {

    /**
     * Severity levels as carried in the third field of each alert record; a higher number is more
     * severe, and parseAlerts orders from SEVERITY_EXTREME down.
     */
    public final static int SEVERITY_MINOR = 1;
    public final static int SEVERITY_MODERATE = 2;
    public final static int SEVERITY_SEVERE = 3;
    public final static int SEVERITY_EXTREME = 4;

    private static final String TAG = "b";
    /**
     * Cache lifetime per geoid: 1000 * 60 * 5 = 300000 ms, measured from the time stored in
     * alertsAqiCacheTime.
     */
    private static final int cacheMills = 1000 * 60 * 5;
    /**
     * Section markers in the backend body; split treats them as regular expressions, in which '#'
     * and '-' here match literally.
     */
    private static final String ALERTS_DATA_DELIMITER = "#A-L-S#";
    private static final String AQI_DATA_DELIMITER = "#A-Q-I#";
    private static final String POLLEN_DATA_DELIMITER = "#P-O-L#";
    /**
     * Age after which getLatestGeoid forgets the last geoid: 1000 * 60 * 20 = 1200000 ms.
     */
    private static final long cleanMills = 1000 * 60 * 20;
    /**
     * 0 means no current geoid; the fetch error path and removeFromCache both reset it to 0.
     */
    private static long lastGeoid = 0;
    private static long lastGeoidTime;

    /**
     * Set to NOT_FOUND on a 404 and ERROR on a failed fetch; parseAlerts sets SUCCESS or OFFLINE
     * depending on whether parsing throws.
     */
    public static FetchStatus lastStatus = FetchStatus.SUCCESS;
    /**
     * parseAlerts replaces this reference rather than filling the list, so anyone holding the old
     * list keeps its old contents.
     */
    public static ArrayList<Alert> alertArrayList = new ArrayList<>();
    /**
     * Distinct language codes in order of first appearance in the last parsed alert data,
     * including codes of alerts later filtered out.
     */
    public static ArrayList<String> langList =  new ArrayList<>();
    /**
     * Time of the last successful fetch or 404 per geoid; an entry younger than cacheMills lets
     * fetchAlerts answer from the three section caches without a request.
     */
    private static HashMap<Long, Long> alertsAqiCacheTime = new HashMap<>();
    /**
     * Raw sections keyed by geoid; a missing key means that section was empty or absent in the
     * last response.
     */
    private static HashMap<Long, String> alertsCache = new HashMap<>();
    private static HashMap<Long, String> aqiCache = new HashMap<>();
    private static HashMap<Long, String> polllenCache = new HashMap<>();
    /**
     * Raw alert section for the current geoid, kept so that changeLanguage can parse it again.
     */
    private static String dataAlerts = "";
    public static String dataAQI = "";
    public static String dataPOL = "";

    /**
     * Largest String.hashCode of sender names among the alerts kept by the last parse, or 0 if
     * none; it forms the preference key alert_lg_<hash> that holds a saved language choice.
     */
    public static int senderIdHash = 0;

    static String getTag() {
        return TAG;
    }

    /**
     * These getters return the live maps, so the worker thread's puts and removals change the
     * shared caches directly.
     */
    static HashMap getAlertsAqiCacheTime() {
        return alertsAqiCacheTime;
    }

    static HashMap getAlertsCache() {
        return alertsCache;
    }

    static HashMap getAqiCache() {
        return aqiCache;
    }

    static HashMap getPolllenCache() {
        return polllenCache;
    }

    /**
     * Rebuilds langList and alertArrayList from the stored alert data, so a language choice saved
     * under alert_lg_<hash> takes effect.
     */
    public static void changeLanguage(Context context, String layIs) {
        if (!dataAlerts.equals(AdStringConstants.emptyString)) {
            // A preference value of "2" drops moderate alerts during parsing; the default "1"
            // keeps them.
            boolean getMostSevere = PreferenceManager.getDefaultSharedPreferences(context).getString("prefWeatherAlerts", "1").equals("2");
            langList.clear();
            alertArrayList.clear();
            parseAlerts(context, dataAlerts, getMostSevere);
        }
    }

    enum FetchStatus {SUCCESS, NOT_FOUND, ERROR, OFFLINE}

    static String getDataAlerts() {
        return dataAlerts;
    }

    /**
     * Returns lastGeoid only while it is at most cleanMills old; a read 25 minutes after
     * fetchAlerts exceeds the 20-minute limit, clears both fields and returns 0.
     */
    public static long getLatestGeoid() {
        if (lastGeoid == 0) return 0;
        if (System.currentTimeMillis() - lastGeoidTime > cleanMills) {
            lastGeoid = 0;
            lastGeoidTime = 0;
            return 0;
        } else {
            return lastGeoid;
        }
    }

    public interface AlertsCallback {
        void fetchAlertsCallback();
    }

    /**
     * One parsed alert record holding the received text fields; the date strings are parsed with
     * OffsetDateTime only when alerts are ordered.
     */
    static class Alert {

        int severity;
        int awareness_type;
        public String language;
        public String source;
        String date_effective, date_onset, date_expires;
        String areaDesc, headline, description, instruction, senderName;

        public Alert(String language, String source, int severity, int awareness_type,
                     String date_effective, String date_onset, String date_expires,
                     String areaDesc, String headline, String description, String instruction, String senderName) {
            this.language = language;
            this.source = source;
            this.severity = severity;
            this.awareness_type = awareness_type;
            this.date_effective = date_effective;
            this.date_onset = date_onset;
            this.date_expires = date_expires;
            this.areaDesc = areaDesc;
            this.headline = headline;
            this.description = description;
            this.instruction = instruction;
            this.senderName = senderName;
        }
    }

    ////////////// Check alerts logic

    public static void clean() {
        // Empties the four maps and both lists and forgets the last geoid, so the next fetchAlerts
        // for any geoid misses the cache and goes to the backend.
        alertsAqiCacheTime.clear();
        alertsCache.clear();
        aqiCache.clear();
        polllenCache.clear();
        alertArrayList.clear();
        langList.clear();
        lastGeoid = 0;
        lastGeoidTime = 0;
        dataAlerts = "";
        dataAQI = "";
        dataPOL = "";
    }

    /**
     * Package-level entry to the polygon test; a null or empty polygon string counts as inside.
     */
    static boolean isInsideAlertsAreas(double lat, double lon, String polyStringCheck) {
        return locationInsideAlertsAreas(lat, lon, polyStringCheck);
    }

    static void parseAlertsData(Context context, String alertsData, boolean getMostSevere) {
        parseAlerts(context, alertsData, getMostSevere);
    }

    // Polygons are separated by ';', each polygon is a flat "lon,lat,lon,lat,..." list
    private static boolean locationInsideAlertsAreas(double lat, double lon, String polyStringCheck) {
        // No polygon string means no coverage restriction, so every location counts as covered.
        if (polyStringCheck == null || polyStringCheck.equals("")) return true;
        try {
            // Each ';'-separated polygon is tested on its own; the location is inside if any
            // polygon contains it.
            for (String polyString : polyStringCheck.split(";")) {
                String[] polyCoords = polyString.split(",");
                List<LatLng> polyPoints = new ArrayList<>(polyCoords.length / 2);
                // Coordinates come in lon,lat pairs, so index 2k+1 is the latitude and 2k the
                // longitude; "10,50,11,50,11,51" gives the points (50,10), (50,11), (51,11), and
                // an odd trailing value is dropped by the integer division.
                for (int jj = 0; jj < polyCoords.length / 2; jj++) {
                    polyPoints.add(new LatLng(
                            Double.parseDouble(polyCoords[jj * 2 + 1]),
                            Double.parseDouble(polyCoords[jj * 2])
                    ));
                }
                // Edges are taken as rhumb lines (geodesic false), not great circles.
                if (containsLocation(new LatLng(lat, lon), polyPoints, false)) {
                    return true;
                }
            }
        } catch (Exception ignored) {}
        // A malformed number ends the scan through the catch above, so polygons after it are never
        // tested and the location is reported outside.
        return false;
    }

    /**
     * On a fresh cache entry the shared fields are set and parent is called back on the calling
     * thread; otherwise a worker thread makes the request and calls parent back from there.
     * filterModerate is passed to parseAlerts as its flag for dropping moderate alerts.
     */
    public static void fetchAlerts(boolean fetchAqiOnly, String polyAlertsAreaLonLat, final AlertsCallback parent, final Context context, final long geoid, final double lat, final double lon, final boolean filterModerate) {

        try {
            // Cleared before either path; parseAlerts supplies a new list only when alert data
            // exists, so with no alerts the list stays empty.
            alertArrayList.clear();

            // Marks this geoid as current for getLatestGeoid; the worker's error path resets it to
            // 0.
            lastGeoid = geoid;
            lastGeoidTime = System.currentTimeMillis();

            // An entry stored 240000 ms ago is served from cache; one stored 300000 ms ago is
            // fetched again.
            if (alertsAqiCacheTime.containsKey(geoid) && System.currentTimeMillis() - alertsAqiCacheTime.get(geoid) < cacheMills) {

                // A fresh entry without an alert section means there were no alerts, so dataAlerts
                // becomes empty and alertArrayList stays cleared.
                if (alertsCache.containsKey(geoid)) {
                    dataAlerts = alertsCache.get(geoid);
                    parseAlerts(context, dataAlerts, filterModerate);
                } else
                    dataAlerts = "";

                if (aqiCache.containsKey(geoid))
                    dataAQI = aqiCache.get(geoid);
                else
                    dataAQI = "";

                if (polllenCache.containsKey(geoid))
                    dataPOL = polllenCache.get(geoid);
                else
                    dataPOL = "";

                parent.fetchAlertsCallback();

            } else {
                // Network I/O runs on a plain new Thread; the static data fields are written there
                // and the callback is invoked from it.
                new Thread() {
                    @Override
                    public void run() {

                        // Outside coverage no request is made: the data fields are emptied and the
                        // geoid dropped from the caches, which through removeFromCache also resets
                        // lastGeoid to 0.
                        if (!locationInsideAlertsAreas(lat, lon, polyAlertsAreaLonLat)) {
                            Log.e(TAG, "cur location outside alerts areas for geoid:" + geoid + " " + lat + "," + lon);
                            dataAlerts = "";
                            dataAQI = "";
                            dataPOL = "";
                            WeatherAlerts.removeFromCache(geoid);
                            parent.fetchAlertsCallback();
                            return;
                        }

                        // Evicts every geoid whose timestamp is older than cacheMills from all
                        // four maps; the iterator's own remove allows deleting while walking the
                        // map.
                        for (Iterator<Map.Entry<Long, Long>> it = WeatherAlerts.getAlertsAqiCacheTime().entrySet().iterator(); it.hasNext(); ) {
                            Map.Entry<Long, Long> entry = it.next();
                            long cityId = entry.getKey();
                            long lastTime = entry.getValue();
                            if (System.currentTimeMillis() - lastTime > cacheMills) {
                                it.remove();
                                WeatherAlerts.getAlertsCache().remove(cityId);
                                WeatherAlerts.getAqiCache().remove(cityId);
                                WeatherAlerts.getPolllenCache().remove(cityId);
                            }
                        }

                        StringBuilder response = new StringBuilder();
                        int chkUrlInt = 1;
                        BackendClient backend = new BackendClient(context, chkUrlInt);
                        // The default timeout is multiplied by the factor ColorUtils returns for
                        // the current mobile connection.
                        int tOut = BackendClient.DEFAULT_BACKEND_TIMEOUT * ColorUtils.isMobileConnecSlow(context);
                        // Request token, changes every minute
                        long currentTime = System.currentTimeMillis() / 60000;
                        // The minute count is computed once, so the hash and the ctm parameter
                        // stay consistent across both attempts even if the minute rolls over
                        // between them.
                        String md5 = ColorUtils.md5("MD5_SECRET_PLACEHOLDER" + currentTime);

                        String url;
                        BufferedReader r = null;
                        HttpConnection con = null;
                        int responseCode = 0;

                        try {

                            // At most two attempts: a 200 or 404 ends the loop, while an SSL or
                            // I/O error, including any other status code, sets repeat and tries
                            // again.
                            for (int i = 0; i < 2; i++) {

                                boolean repeat = false;

                                try {

                                    // The URL is rebuilt on each attempt, so getBackendURL is
                                    // asked again after the failed attempt was reported to the
                                    // backend client.
                                    url = backend.getBackendURL();
                                    url += "/aaaqp?geoid=" + geoid + "&ctm=" + currentTime + "&md5=" + md5;
                                    con = new HttpConnection();
                                    con.setURL(new URL(url));
                                    con.setConnectTimeout(tOut);
                                    con.setReadTimeout(tOut);
                                    con.connect();
                                    responseCode = con.getResponseCode();

                                    // A 404 means no data for this geoid; its time is still
                                    // recorded so it is not requested again for five minutes, and
                                    // its cached sections are removed so the cache path yields
                                    // empty data.
                                    if (responseCode == 404) {
                                        lastStatus = FetchStatus.NOT_FOUND;

                                        WeatherAlerts.getAlertsAqiCacheTime().put(geoid, System.currentTimeMillis());

                                        langList.clear();
                                        dataAlerts = "";
                                        dataAQI = "";
                                        dataPOL = "";
                                        WeatherAlerts.getAlertsCache().remove(geoid);
                                        WeatherAlerts.getAqiCache().remove(geoid);
                                        WeatherAlerts.getPolllenCache().remove(geoid);

                                        break;

                                    } else if (responseCode == 200) {
                                        break;
                                    } else {
                                        // Other status codes become an IOException so they take
                                        // the same retry path as network errors.
                                        throw new IOException("no resp");
                                    }


                                } catch (SSLException sslEx) {

                                    // SSLException is a subclass of IOException, so this catch has
                                    // to come before the IOException one; the client is told of
                                    // the SSL failure before the retry.
                                    backend.notifySSLErrorConnection();
                                    if (con != null) try {
                                        con.disconnect();
                                    } catch (Exception ignored) {}
                                    repeat = true;

                                } catch (IOException ioEx) {

                                    backend.notifyErrorConnection();
                                    if (con != null) try {
                                        con.disconnect();
                                    } catch (Exception ignored) {}
                                    repeat = true;

                                }

                                if (!repeat) break;
                            }

                            if (responseCode == 404) {
                                // the connection is closed and the caller notified in finally
                                return;
                            }

                            if (responseCode == 200) {

                                // con is the connection of the attempt that returned 200.
                                r = new BufferedReader(new InputStreamReader(con.getInputStream()));
                                String line;

                                // Lines are joined with '\n' and readLine strips either line
                                // ending, so "a\r\nb" is stored as "a\nb".
                                while ((line = r.readLine()) != null) {
                                    if (response.length() > 0) response.append("\n");
                                    response.append(line);
                                }

                                String tmpAlertData = response.toString();
                                String data_alerts;
                                String data_aqi;
                                String data_pol;

                                // split(...)[1] is the text between the first and second marker,
                                // or up to the end if there is only one: "x#A-L-S#al#A-L-S#y"
                                // gives "al". If the marker ends the body, split drops the
                                // trailing empty string, [1] throws and the fetch ends as ERROR.
                                if (tmpAlertData.contains(ALERTS_DATA_DELIMITER)) {
                                    data_alerts = tmpAlertData.split(ALERTS_DATA_DELIMITER)[1];
                                } else {
                                    data_alerts = "";
                                }

                                if (tmpAlertData.contains(AQI_DATA_DELIMITER)) {
                                    data_aqi = tmpAlertData.split(AQI_DATA_DELIMITER)[1];
                                } else {
                                    data_aqi = "";
                                }

                                if (tmpAlertData.contains(POLLEN_DATA_DELIMITER)) {
                                    data_pol = tmpAlertData.split(POLLEN_DATA_DELIMITER)[1];
                                } else {
                                    data_pol = "";
                                }

                                // With fetchAqiOnly the alert section is discarded and also
                                // removed from the cache below, so a later cache hit shows no
                                // alerts either.
                                if (fetchAqiOnly) data_alerts = "";

                                // Parsing happens before the finally block's callback, so
                                // alertArrayList is ready when parent is notified.
                                if (!data_alerts.isEmpty()) {
                                    dataAlerts = data_alerts;
                                    WeatherAlerts.getAlertsCache().put(geoid, dataAlerts);
                                    parseAlertsData(context, dataAlerts, filterModerate);
                                } else {
                                    dataAlerts = "";
                                    WeatherAlerts.getAlertsCache().remove(geoid);
                                    langList.clear();
                                }

                                if (!data_aqi.isEmpty()) {
                                    dataAQI = data_aqi;
                                    WeatherAlerts.getAqiCache().put(geoid, dataAQI);
                                } else {
                                    dataAQI = "";
                                    WeatherAlerts.getAqiCache().remove(geoid);
                                }

                                if (!data_pol.isEmpty()) {
                                    dataPOL = data_pol;
                                    WeatherAlerts.getPolllenCache().put(geoid, dataPOL);
                                } else {
                                    dataPOL = "";
                                    WeatherAlerts.getPolllenCache().remove(geoid);
                                }

                                // The timestamp is written only after all three sections are
                                // stored, which is what makes the entry usable by the cache path.
                                WeatherAlerts.getAlertsAqiCacheTime().put(geoid, System.currentTimeMillis());

                            } else {
                                // Reached when both attempts failed or the last code was neither
                                // 200 nor 404; responseCode is still 0 if no response arrived at
                                // all.
                                throw new IOException("no resp");
                            }

                        } catch (Exception ex) {
                            // The previous data fields are left as they were; only the status and
                            // the current geoid change.
                            lastStatus = FetchStatus.ERROR;
                            WeatherAlerts.setLastGeoid(0);
                            WeatherAlerts.setLastGeoidTime(0);
                            ex.printStackTrace();
                        } finally {
                            if (r != null) try {
                                r.close();
                            } catch (Exception ignored) {}

                            if (con != null) try {
                                con.disconnect();
                            } catch (Exception ignored) {}

                            // finally also runs after the 404 return, so the callback is invoked
                            // on 404, success and error alike.
                            parent.fetchAlertsCallback();
                        }

                    }
                }.start();
            }
        } catch (Exception ex) {
            // Only exceptions raised on the calling thread arrive here; failures in the worker are
            // handled inside run.
            ex.printStackTrace();
        }
    }

    /**
     * Blocking one-shot request with the same URL and retry scheme as fetchAlerts, which writes no
     * cache or shared data field. It returns "" when the location is outside coverage, on a 404,
     * on any failure or when there is no alert section, and otherwise the "severity:type" chosen
     * by getMostRelevantAlertType.
     */
    public static String fetchDirectAlertTypeOnly(Context context, String coveredByGeoid, long geoid, double lat, double lon, boolean mostSevereAlert) {

        // Here coveredByGeoid is the polygon string; an empty value means covered.
        if (!locationInsideAlertsAreas(lat, lon, coveredByGeoid)) return "";

        StringBuilder response = new StringBuilder();
        int chkUrlInt = 1;
        BackendClient backend = new BackendClient(context, chkUrlInt);
        int tOut = BackendClient.DEFAULT_BACKEND_TIMEOUT * ColorUtils.isMobileConnecSlow(context);
        long currentTime = System.currentTimeMillis() / 60000;
        String md5 = ColorUtils.md5("MD5_SECRET_PLACEHOLDER" + currentTime);

        String url;
        BufferedReader r = null;
        HttpConnection con = null;
        int responseCode = 0;

        try {

            // Same two-attempt loop as in fetchAlerts, but a 404 sets no status and clears
            // nothing.
            for (int i = 0; i < 2; i++) {

                boolean repeat = false;

                try {

                    url = backend.getBackendURL();
                    url += "/aaaqp?geoid=" + geoid + "&ctm=" + currentTime + "&md5=" + md5;
                    con = new HttpConnection();
                    con.setURL(new URL(url));
                    con.setConnectTimeout(tOut);
                    con.setReadTimeout(tOut);
                    con.connect();
                    responseCode = con.getResponseCode();

                    if (responseCode == 404) {
                        break;

                    } else if (responseCode == 200) {
                        break;
                    } else {
                        throw new IOException("no resp");
                    }


                } catch (SSLException ignored) {

                    backend.notifySSLErrorConnection();
                    if (con != null) try {
                        con.disconnect();
                    } catch (Exception ignored2) {}
                    repeat = true;

                } catch (IOException ignored) {

                    backend.notifyErrorConnection();
                    if (con != null) try {
                        con.disconnect();
                    } catch (Exception ignored2) {}
                    repeat = true;

                }

                if (!repeat) break;
            }

            if (responseCode == 404) {
                return "";
            }

            if (responseCode == 200) {

                r = new BufferedReader(new InputStreamReader(con.getInputStream()));
                String line;

                while ((line = r.readLine()) != null) {
                    if (response.length() > 0) response.append(nycpaPrdbza.qZriiuCWpI);
                    response.append(line);
                }

                String tmpAlertData = response.toString();
                String data_alerts;

                if (tmpAlertData.contains(ALERTS_DATA_DELIMITER)) {
                    data_alerts = tmpAlertData.split(ALERTS_DATA_DELIMITER)[1];
                } else {
                    data_alerts = "";
                }

                // Only the alert section is read; any AQI and pollen sections in the body are
                // ignored.
                return data_alerts.equals("") ? "" : getMostRelevantAlertType(data_alerts, mostSevereAlert);

            } else {
                throw new IOException("no resp");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (r != null) try {
                r.close();
            } catch (Exception ignored) {}

            if (con != null) try {
                con.disconnect();
            } catch (Exception ignored) {}
        }

        // Reached after any caught exception, including a final status other than 200 or 404.
        return "";
    }

    // Whether the meridian segment from (lat3, lng3) down to the South Pole
    // crosses the segment from (lat1, 0) to (lat2, lng2)
    private static boolean intersects(double lat1, double lat2, double lng2, double lat3, double lng3, boolean geodesic) {
        // Both ends on the same side of lng3
        if ((lng3 >= 0 && lng3 >= lng2) || (lng3 < 0 && lng3 < lng2))
            return false;

        // Point is at the South Pole
        if (lat3 <= -Math.PI / 2)
            return false;
        // Either segment end is at a pole
        if (lat1 <= -Math.PI / 2 || lat2 <= -Math.PI / 2 || lat1 >= Math.PI / 2
                || lat2 >= Math.PI / 2)
            return false;

        // Segment spanning exactly half the globe
        if (lng2 <= -Math.PI)
            return false;

        // Latitude of the straight segment at lng3
        double linearLat = (lat1 * (lng2 - lng3) + lat2 * lng3) / lng2;

        // Northern hemisphere and point below the segment
        if (lat1 >= 0 && lat2 >= 0 && lat3 < linearLat)
            return false;
        // Southern hemisphere and point above the segment
        if (lat1 <= 0 && lat2 <= 0 && lat3 >= linearLat)
            return true;
        // North Pole
        if (lat3 >= Math.PI / 2)
            return true;
        // Compare with the latitude on the great circle or rhumb segment at lng3
        if (geodesic)
            return Math.tan(lat3) >= tanLatGC(lat1, lat2, lng2, lng3);
        else
            return mercator(lat3) >= mercatorLatRhumb(lat1, lat2, lng2, lng3);
    }

    /**
     * Mercator y of a latitude in radians, ln(tan(lat/2 + π/4)); latitude 0 gives ln(tan(π/4)) =
     * ln 1 = 0.
     */
    private static double mercator(double lat) {
        return Math.log(Math.tan(lat * 0.5 + Math.PI / 4));

    }

    /**
     * A rhumb line is straight in Mercator space, so its y at lng3 is a linear interpolation
     * between the ends at longitudes 0 and lng2; lng3 = lng2 / 2 gives the mean of the two
     * Mercator values.
     */
    private static double mercatorLatRhumb(double lat1, double lat2, double lng2, double lng3) {
        return (mercator(lat1) * (lng2 - lng3) + mercator(lat2) * lng3) / lng2;
    }

    static void setDataAlerts(String r) {
        dataAlerts = r;
    }

    /**
     * Used by the worker's error path to clear the current geoid.
     */
    static void setLastGeoid(long lastGeoid) {
        WeatherAlerts.lastGeoid = lastGeoid;
    }

    static void setLastGeoidTime(long lastGeoidTime) {
        WeatherAlerts.lastGeoidTime = lastGeoidTime;
    }

    /**
     * Spherical ray casting: counts the polygon edges crossed by the meridian running south from
     * the point. Each edge is shifted so that its first vertex sits at longitude 0, which is the
     * form intersects expects.
     */
    private static boolean containsLocation(LatLng point, List<LatLng> polygon, boolean geodesic) {
        final int size = polygon.size();
        if (size == 0) {
            return false;
        }

        double lat3 = Math.toRadians(point.latitude);
        double lng3 = Math.toRadians(point.longitude);
        // Starting with the last vertex as the previous point closes the ring, so the first vertex
        // need not be repeated at the end.
        LatLng prev = polygon.get(size - 1);
        double lat1 = Math.toRadians(prev.latitude);
        double lng1 = Math.toRadians(prev.longitude);
        int nIntersect = 0;
        for (LatLng point2 : polygon) {
            // wrap keeps the difference in [-π, π), so edges across the antimeridian compare
            // correctly: lng3 = 179° and lng1 = -179° give -2° rather than 358°.
            double dLng3 = wrap(lng3 - lng1, -Math.PI, Math.PI);
            // Special case: point equal to vertex is inside.
            if (lat3 == lat1 && dLng3 == 0) {
                return true;
            }
            double lat2 = Math.toRadians(point2.latitude);
            double lng2 = Math.toRadians(point2.longitude);

            // Offset longitudes by -lng1.
            if (intersects(lat1, lat2, wrap(lng2 - lng1, -Math.PI, Math.PI), lat3, dLng3, geodesic)) {
                ++nIntersect;
            }
            lat1 = lat2;
            lng1 = lng2;
        }
        // An odd crossing count means inside: a point inside a convex polygon crosses one edge, a
        // point outside crosses none or two.
        return (nIntersect & 1) != 0;
    }

    /**
     * Remainder that is never negative for a positive m: mod(-1, 360) = 359, where Java's % alone
     * gives -1.
     */
    private static double mod(double x, double m) {
        return ((x % m) + m) % m;
    }

    /**
     * Maps n into [min, max), leaving in-range values unchanged; wrap(4, -π, π) = 4 - 2π ≈ -2.283.
     */
    private static double wrap(double n, double min, double max) {
        return (n >= min && n < max) ? n : (mod(n - min, max - min) + min);
    }

    /**
     * Tangent of the latitude at longitude lng3 on the great circle through (lat1, 0) and (lat2,
     * lng2); lng3 = 0 gives tan(lat1) and lng3 = lng2 gives tan(lat2).
     */
    private static double tanLatGC(double lat1, double lat2, double lng2, double lng3) {
        return (Math.tan(lat1) * Math.sin(lng2 - lng3) + Math
                .tan(lat2) * Math.sin(lng3))
                / Math.sin(lng2);
    }

    /**
     * Records are split on '|' and fields on '§', at least 12 per record: language, source,
     * severity, awareness type, effective, onset and expiry dates, area, headline, description,
     * instruction and sender. A malformed record throws, which is caught below as OFFLINE.
     */
    private static void parseAlerts(Context context, String tmpAlertData, boolean getMostSevereAlert) {

        try {

            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

            // langList is refilled only after every record has parsed, so a failure partway
            // through leaves it empty.
            langList.clear();
            senderIdHash = 0;
            // Ordering starts at SEVERITY_EXTREME.
            int curSeverity = 4;
            ArrayList<Alert> alertsList = new ArrayList<>();

            // Limit -1 keeps trailing empty fields, so records ending in empty fields still have
            // 12 entries; an empty input gives one empty record, which fails on alertItem[1].
            String[] alertsSrc = tmpAlertData.split("\\|", -1);

            ArrayList<String> langListTmp = new ArrayList<>();

            for (String alertsItem : alertsSrc) {
                String[] alertItem = alertsItem.split("§", -1);

                if (!langListTmp.contains(alertItem[0]))
                    langListTmp.add(alertItem[0]);

                Alert tmpAlert = new Alert(
                        alertItem[0], alertItem[1],
                        Integer.parseInt(alertItem[2]), Integer.parseInt(alertItem[3]),
                        alertItem[4], alertItem[5], alertItem[6],
                        alertItem[7], alertItem[8], alertItem[9], alertItem[10], alertItem[11]
                );

                // When getMostSevereAlert is true, moderate alerts are skipped and do not count
                // toward senderIdHash.
                if (!getMostSevereAlert || tmpAlert.severity != SEVERITY_MODERATE) {
                    // Keeps the largest hash seen; sender hashes 5 and 9 leave senderIdHash at 9.
                    if (senderIdHash == 0 || tmpAlert.senderName.hashCode() > senderIdHash) {
                        senderIdHash = tmpAlert.senderName.hashCode();
                    }
                    alertsList.add(tmpAlert);
                }
            }

            langList.addAll(langListTmp);

            // At least one record was read, so index 0 exists; the device language is used only if
            // the data offers more than one language and includes it.
            String alertLangCur = langListTmp.get(0);
            if (langListTmp.size() > 1 && langListTmp.contains(Locale.getDefault().getLanguage())) {
                alertLangCur = Locale.getDefault().getLanguage();
            }

            // A saved choice for this set of senders overrides both defaults.
            String keyAlertLang = "alert_lg_" + senderIdHash;

            if (pref.contains(keyAlertLang)) {
                alertLangCur = pref.getString(keyAlertLang, alertLangCur);
            }

            // Order by severity (highest first), then by earliest onset
            ArrayList<Alert> alertsListOrdered = new ArrayList<>(alertsList.size());
            // Selection sort: for each severity from 4 down to 2, the loop keeps picking the
            // unplaced alert of the chosen language with the earliest onset. Severity 1 is never
            // visited, and alerts in other languages are never picked, so neither reaches
            // alertArrayList.
            while (curSeverity >= SEVERITY_MODERATE) {
                while (true) {
                    Alert curFoundAlert = null;
                    for (Alert curAlert : alertsList) {
                        // Alert does not override equals, so contains compares references and
                        // identical records are each placed once.
                        if (curAlert.language.equals(alertLangCur) && curAlert.severity == curSeverity && !alertsListOrdered.contains(curAlert)) {
                            // Strict isAfter keeps the earlier-seen alert when onsets are equal,
                            // so ties stay in input order; an unparsable onset throws and the
                            // parse ends as OFFLINE.
                            if (curFoundAlert == null || OffsetDateTime.parse(curFoundAlert.date_onset).isAfter(OffsetDateTime.parse(curAlert.date_onset))) {
                                curFoundAlert = curAlert;
                            }
                        }
                    }
                    if (curFoundAlert != null) {
                        alertsListOrdered.add(curFoundAlert);
                    } else {
                        break;
                    }
                }
                curSeverity--;
            }

            // On success the previous list object is replaced as a whole.
            alertArrayList = alertsListOrdered;

            lastStatus = FetchStatus.SUCCESS;

        } catch (Exception ex) {
            // OFFLINE here marks a parse failure; alertArrayList keeps whatever list it referenced
            // before the call.
            lastStatus = FetchStatus.OFFLINE;
            ex.printStackTrace();
        }
    }

    /**
     * Drops the geoid from all four maps and forgets the current geoid whatever id is passed, so
     * the next fetchAlerts for this geoid goes to the backend.
     */
    public static void removeFromCache(long geoidId) {
        alertsAqiCacheTime.remove(geoidId);
        alertsCache.remove(geoidId);
        aqiCache.remove(geoidId);
        polllenCache.remove(geoidId);
        lastGeoid = 0;
        lastGeoidTime = 0;
    }

    // Returns "severity:type" of the most severe alert in the first language found
    private static String getMostRelevantAlertType(String data_alerts, boolean getMostSevereAlert){

        // foundTypes removes repeats of the same "severity:type", so two records of one type do
        // not count as a tie.
        ArrayList<String> foundTypes = new ArrayList<>();
        int curSeverity = 0;
        String mostSevereType = "";

        try {

            String[] alertsSrc = data_alerts.split("\\|", -1);
            String language = null;
            for (String alertsItem : alertsSrc) {

                String[] alertItem = alertsItem.split("§", -1);

                // The language of the first record decides which records are considered; records
                // in any other language are skipped.
                if (language == null) {
                    language = alertItem[0];
                } else if (!language.equals(alertItem[0])) {
                    continue;
                }

                int alertSeverity = Integer.parseInt(alertItem[2]);
                // With getMostSevereAlert, moderate alerts are ignored just as parseAlerts ignores
                // them.
                if (getMostSevereAlert && alertSeverity == SEVERITY_MODERATE) continue;

                String curType = alertSeverity + ":" + alertItem[3];

                if (!foundTypes.contains(curType)) {
                    foundTypes.add(curType);

                    // Records 3:5, 4:7, 4:9 give "3:5", then "4:7", then the tie rule yields
                    // "4:20"; a later severity-5 record would still replace it.
                    if (curSeverity == 0 || alertSeverity > curSeverity) {
                        curSeverity = alertSeverity;
                        mostSevereType = curType;
                    } else if (alertSeverity == curSeverity) {
                        // multiple found, cant identify the most relevant
                        mostSevereType = curSeverity + ":20";
                    }
                }
            }

        } catch (Exception ex) {
            // A malformed record stops the scan, but the best type found before it is still
            // returned.
            ex.printStackTrace();
        }

        // Empty when no record passed the filters.
        return mostSevereType;
    }
}
