/*
 * Maps a latitude/longitude to the identifier of the nearest point listed in "geoid,lat,lon" band
 * files, which are named by whole-degree latitude. getGeoidCache rounds the coordinate to four
 * decimals and memoises results in a static map. On a miss it builds a 20 km box, lets searchGeoid
 * scan one or two band files, and returns 0 on any error. Band files are read from private storage
 * once a download has set the shared-preferences timestamp, and from bundled assets under "l2g/"
 * otherwise. When that timestamp is older than ten days, misses start fetchl2g threads that
 * download gzipped replacements, write them through writeBandFile and then re-stamp.
 */
package com.zalrelio.weather.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

// Work with updated GEOID list (cached or from web)
// this fetch GEOID list and put in a HashCache to improve speed
// list updated every 10 days. Cache set to a precision of 4 decimals
// which is around 11m which should be precise enough when the user move
public class GeoidLocalCache {

    private static final String TAG = GeoidLocalCache.class.getSimpleName();

    /**
     * The preferences file holds only the last-update timestamp; 0 or absent means private band
     * files are not to be used.
     */
    private static final String GEOID_PREFS_NAME = "l2gprefs";
    private static final String GEOID_PREF_UPDATED = "l2gupdated";
    /**
     * This map is process-wide and never cleared, and it also stores 0 results, so a newer band
     * file only affects coordinates not yet looked up.
     */
    private static HashMap<Long, Long> mGeoidMap = new HashMap<Long, Long>();
    /**
     * Refreshed from preferences on each cache miss; searchGeoid tries private storage only while
     * it is positive.
     */
    private static long mL2gUpdate;
    private static BackendClient mAppConnecL2g;

    public static long getGeoidCache(Context c, double inputLat,
            double inputLogn) {

        try {
            // conf is 4 decimals
            inputLat = (double) Math.round(inputLat * 10000) / (double) 10000;
            inputLogn = (double) Math.round(inputLogn * 10000) / (double) 10000;

            // The key is the String hashCode of text such as "48.8584/2.2945", widened to long.
            long coor = (inputLat + "/" + inputLogn).hashCode();
            long ret = 0;

            if (mGeoidMap.containsKey(coor)) {
                ret = mGeoidMap.get(coor);
            } else {
                SharedPreferences prefs = c.getSharedPreferences(
                        GEOID_PREFS_NAME, Context.MODE_PRIVATE);
                mL2gUpdate = prefs.getLong(GEOID_PREF_UPDATED, 0);
                // first use: the update period starts now
                if (mL2gUpdate == 0) {
                    prefs.edit().putLong(GEOID_PREF_UPDATED,
                            System.currentTimeMillis()).apply();
                }
                double[] boundbox = getBoundingBox(inputLat, inputLogn, 20000);
                // The casts truncate to whole degrees, and each degree has its own band file.
                // Example: latitude 45.99 gives a box from about 45.809 to 46.171, so lat1 is 45,
                // lat2 is 46, and both files are searched.
                int lat1 = (int) boundbox[0];
                int lat2 = (int) boundbox[2];

                boolean multipass = (lat1 != lat2);
                String file1 = lat1 + "_geoid";
                String file2 = multipass ? lat2 + "_geoid" : null;

                ret = searchGeoid(c, boundbox, file1, file2, inputLat,
                        inputLogn);

                // add in cache to avoid reading the file again later for the
                // same area
                mGeoidMap.put(coor, ret);

                // check if we should update the l2g file or not
                if (mL2gUpdate > 0
                        && (System.currentTimeMillis() - mL2gUpdate) > 864000000L) {
                    // 864000000 ms is ten days. Each file gets its own thread, and the stamp only
                    // moves once a download succeeds, so until then every miss starts another
                    // fetch.
                    fetchl2g(prefs, c, lat1 + "_geoid");
                    if (multipass) {
                        fetchl2g(prefs, c, lat2 + "_geoid");
                    }
                }
            }
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // error
        return 0;
    }

    /**
     * Exceptions from reading or parsing propagate, which makes getGeoidCache return 0.
     */
    private static long searchGeoid(Context c, double[] boundbox, String file1,
            String file2, double inputLat, double inputLogn) throws Exception {
        double lat, logn, dmin = -1;

        long foundGEOID = 0;
        for (int itr = 0; itr < 2; itr++) {
            BufferedReader in = null;

            // A missing private file falls back silently to the bundled asset of the same name.
            if (mL2gUpdate > 0) {
                try {
                    in = new BufferedReader(new InputStreamReader(
                            c.openFileInput(file1)));
                } catch (Exception e) {
                }
            }
            if (in == null) {
                in = new BufferedReader(new InputStreamReader(c.getAssets()
                        .open("l2g/" + file1)));
            }
            // Lines are joined with no separator, so a record must not be split across a line
            // break.
            StringBuilder sb = new StringBuilder();
            String line = null;

            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
            in.close();
            in = null;

            // entries are "geoid,lat,lon" triples
            String[] segm = sb.toString().split(",");

            long lgeouoid = 0;

            // Reading three fields per step needs a token count that is a multiple of three;
            // otherwise the index goes out of bounds and an exception is thrown.
            for (long w = 0, len = segm.length; w < len; w += 3) {
                lgeouoid = Long.parseLong(segm[(int) w]);
                lat = Double.parseDouble(segm[(int) w + 1]);
                logn = Double.parseDouble(segm[(int) w + 2]);
                // The bounds are strict, so a point lying exactly on the box edge is ignored.
                if ((lat < boundbox[2] && lat > boundbox[0])
                        && (logn < boundbox[3] && logn > boundbox[1])) {
                    // This is a flat-earth distance in km: 111.12 km per degree of latitude, with
                    // longitude scaled by the cosine of the point's latitude (57.3 degrees per
                    // radian).
                    double d = Math.sqrt(Math.pow(111.12 * (lat - inputLat), 2)
                            + Math.pow(111.12 * (inputLogn - logn)
                                    * Math.cos(lat / 57.3), 2));
                    if (dmin == -1 || d < dmin) {
                        dmin = d;
                        foundGEOID = lgeouoid;
                    }
                }
            }
            // The second pass reuses the loop body on file2, and the loop ends after one pass when
            // there is no second file.
            file1 = file2;
            if (file1 == null) {
                break;
            }
        }
        // The result stays 0 when no point lies inside the box in either file.
        return foundGEOID;
    }

    /**
     * Returns {minLat, minLong, maxLat, maxLong}. At 60° latitude, 20000 m gives deltaLat ≈ 0.181
     * and deltaLong ≈ 0.362, because cos 60° = 0.5.
     */
    private static double[] getBoundingBox(double pLatitude,
            double pLongitude, int pDistanceInMeters) {
        double[] boundingBox = new double[4];
        double latRadian = Math.toRadians(pLatitude);

        double degLatKm = 110.574235;
        double degLongKm = 110.572833 * Math.cos(latRadian);
        double deltaLat = pDistanceInMeters / 1000.0 / degLatKm;
        double deltaLong = pDistanceInMeters / 1000.0 / degLongKm;

        double minLat = pLatitude - deltaLat;
        double minLong = pLongitude - deltaLong;
        double maxLat = pLatitude + deltaLat;
        double maxLong = pLongitude + deltaLong;

        boundingBox[0] = minLat;
        boundingBox[1] = minLong;
        boundingBox[2] = maxLat;
        boundingBox[3] = maxLong;

        return boundingBox;
    }

    /**
     * Writes a band file whole: a lookup reading it meanwhile sees the old file or the new one, and
     * writers (this class's and GeoidCache's) take turns.
     */
    static synchronized void writeBandFile(Context c, String file, String text) throws IOException {
        // The text is encoded with the platform default charset.
        FileOutputStream fos = c.openFileOutput(file + ".tmp", Context.MODE_PRIVATE);
        try {
            fos.write(text.getBytes());
        } finally {
            fos.close();
        }
        // A failed rename leaves the previous band file in place and throws to the caller.
        if (!c.getFileStreamPath(file + ".tmp").renameTo(c.getFileStreamPath(file)))
            throw new IOException("rename failed");
    }

    private static void fetchl2g(final SharedPreferences prefs,
            final Context c, final String file) {
        // fetch the updated file from the backend
        Thread t = new Thread() {
            public void run() {

                StringBuilder sb = new StringBuilder();
                HttpURLConnection i = null;

                try {

                    // The client is created on first use and shared by every later fetch thread.
                    if (mAppConnecL2g == null) {
                        mAppConnecL2g = new BackendClient(c,
                                BackendClient.DST_L2G);
                    }

                    int respCode = 0;
                    boolean connecError = false;

                    int totaltimeout = BackendClient.DEFAULT_BACKEND_TIMEOUT;

                    // Backends are tried in turn; an IOException reports the error to the client
                    // and moves on to the next one.
                    for (int p = 0; p < BackendClient.TOTAL_BACKENDS; p++) {
                        connecError = false;
                        try {
                            String url = mAppConnecL2g.getBackendURL() + "/"
                                    + file + ".gz";

                            URL url2 = new URL(url);
                            i = (HttpURLConnection) url2.openConnection();
                            i.setConnectTimeout(totaltimeout);
                            i.setReadTimeout(totaltimeout);
                            i.setRequestProperty("User-Agent", "gzip");
                            i.connect();
                            respCode = i.getResponseCode();
                            // Any HTTP status stops the loop, and the status check below then
                            // rejects anything but 200.
                            break;
                        } catch (IOException e) {
                            connecError = true;
                            mAppConnecL2g.notifyErrorConnection();
                            if (i != null) {
                                try {
                                    i.disconnect();
                                } catch (Exception e1) {
                                }
                            }
                        }
                        if (connecError) {
                            continue;
                        }
                    }
                    // If every backend failed, respCode is still 0 and this throws.
                    if (respCode != 200) {
                        throw new IOException("no resp");
                    }

                    String s;

                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(new GZIPInputStream(
                                    new BufferedInputStream(i.getInputStream()))));
                    while ((s = in.readLine()) != null) {
                        sb.append(s);
                    }
                    in.close();

                    // An empty body leaves both the file and the timestamp unchanged.
                    if (sb.length() <= 0) {
                        return;
                    }

                    try {
                        writeBandFile(c, file, sb.toString());
                        prefs.edit()
                                .putLong(GEOID_PREF_UPDATED,
                                        System.currentTimeMillis()).apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A zero stamp makes later lookups read assets only, and the next miss
                        // re-stamps the current time as if on first use.
                        prefs.edit().putLong(GEOID_PREF_UPDATED, 0).apply();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (i != null) {
                        i.disconnect();
                    }
                }
            }
        };
        t.start();
    }
}
