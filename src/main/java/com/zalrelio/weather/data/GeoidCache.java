/*
 * Looks up a geoid id for a latitude/longitude pair: the nearest entry within about 20 km in
 * per-latitude-band data files. Each band file comes from app storage, or else from bundled
 * assets. getGeoidCache rounds the coordinate and first checks an in-memory map. On a miss it
 * seeds expected checksums from an asset into SharedPreferences, starts background downloads for
 * bands whose remote-config checksum differs, and then scans the band files.
 * refreshLocalCacheIfNeeded runs the same band check and search, but at most once a day per
 * coordinate, on a sample of calls, and only while the bands' stored timestamps are under 15 days
 * old.
 */
package com.zalrelio.weather.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrelio.weather.util.ColorUtils;
import com.zalrelio.weather.util.HttpConnection;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

public class GeoidCache {
	private static final String TAG = "d";
	/**
	 * Maps the hash of a rounded "lat/lon" string to the geoid id found for it, including 0 for
	 * "none found"; access is synchronized on the map itself.
	 */
	private static HashMap<Long, Long> mGeoidMap = new HashMap<Long, Long>();
	/**
	 * Maps the hash of an unrounded "lat/lon" string to the last time refreshLocalCacheIfNeeded
	 * handled it, in epoch milliseconds.
	 */
	private static HashMap<Long, Long> mGeoidVerifiedMap = new HashMap<Long, Long>();
	
	private static final String GEOID_PREFS_NAME = "l2gprefs";	
	/**
	 * 86,400,000 ms.
	 */
	private static final long OneDayExpMills =  1000L * 60L * 60L * 24L;
	/**
	 * Fifteen days; band timestamps older than this stop refreshLocalCacheIfNeeded from searching.
	 */
	private static final long DaysExpMills = OneDayExpMills * 15L;
	
	/**
	 * Created lazily by the download thread on first use, then shared by later downloads.
	 */
	private static BackendClient mAppConnecL2g;
	
	static BackendClient getAppConnecL2g() {
		return mAppConnecL2g;
	}

	static HashMap getGeoidMap() {
		return mGeoidMap;
	}

	static void setAppConnecL2g(BackendClient appConnecL2g) {
		mAppConnecL2g = appConnecL2g;
	}

	/**
	 * Starts a download for each band whose stored checksum differs from the remote-config value
	 * and returns whether band x1's stored timestamp is under 7 days old; any Throwable makes it
	 * return false.
	 */
	private static boolean downloadNewL2gIfNeeded(Context context, int x1, int x2, boolean isX2) {
		
		boolean isNewerThen1W = false;
		try {
			FirebaseRemoteConfig firebaseInst = FirebaseRemoteConfig.getInstance();
			
			SharedPreferences settings = context.getSharedPreferences(GEOID_PREFS_NAME, 0);
			Map keysMap = firebaseInst.getAll();
			// ******************** 1 x FILE *****************
			
			String fSuff = "";
			
			// downloaded and checks md5
			if (x1 < 0) fSuff =  "N" + Math.abs(x1);
			else fSuff = String.valueOf(x1);
			
			// A band is handled only if a checksum is already stored for it or remote config
			// defines "geoid_" plus its suffix; the suffix spells negative bands with N, e.g. -12
			// becomes "N12".
			if (settings.contains(fSuff) || keysMap.containsKey("geoid_" + fSuff)) {
				String md51 = firebaseInst.getString("geoid_" + fSuff);
				
				// Turns "N12" back into "-12_geoid", the same name getGeoidCache builds from the
				// integer band.
				String fileName51 = fSuff.replace('N', '-')+"_geoid";
				if (System.currentTimeMillis() - settings.getLong(fileName51, 0) < 7 * 1000L * 60L * 60L * 24L) isNewerThen1W = true;
				
				// A band with no stored checksum compares as "0", so any real remote value
				// triggers a fetch.
				if (!settings.getString(fSuff, "0").equals(md51)) {
					fetchl2g(settings, context, fileName51, fSuff, md51);

				}
			}
				
			// ******************** 2 x FILE *****************
			if (isX2) {
				// The second band's freshness is not checked, so the return value reflects band x1
				// only.
				if (x2 < 0) fSuff =  "N" + Math.abs(x2);
				else fSuff = String.valueOf(x2);
				
				if (settings.contains(fSuff) || keysMap.containsKey("geoid_" + fSuff)) {
				
					String md52 = firebaseInst.getString("geoid_" + fSuff);
					
					if (!settings.getString(fSuff, "0").equals(md52)) {
						String fileName52 = fSuff.replace('N', '-')+"_geoid";
						fetchl2g(settings, context, fileName52, fSuff, md52);
					}
				}
			}
			
		} catch (Throwable ex){};
		
		return isNewerThen1W;
	}
	
	/**
	 * Downloads fileName plus ".gz" from the backend on a new thread, so callers never wait and
	 * still search the old file in the same call.
	 */
	private static void fetchl2g(final SharedPreferences settings, final Context context, final String fileName, final String fSuff, final String md5) {
		new Thread() {

			@Override
			public void run() {
				StringBuilder geoidsStr = new StringBuilder();
				if (getAppConnecL2g() == null) setAppConnecL2g(new BackendClient(context, 4));
				
				HttpConnection httpConnection = null;
				BufferedReader br = null;
				int resp = 0;
				// The backend default timeout scaled by the int factor that isMobileConnecSlow
				// returns for the current connection.
				int main_timeout = BackendClient.DEFAULT_BACKEND_TIMEOUT * ColorUtils.isMobileConnecSlow(context);
				
				try {
					// Up to three attempts; the first 200 response ends the loop and leaves
					// httpConnection open for reading.
					for (int i = 0; i < 3; i++) {
					
						StringBuilder request = new StringBuilder(5000);
						try {
							request.append(getAppConnecL2g().getBackendURL()).append("/").append(fileName).append(".gz");
			
							httpConnection = new HttpConnection();
							httpConnection.setURL(new URL(request.toString()));
							httpConnection.setConnectTimeout(main_timeout);
							httpConnection.setReadTimeout(main_timeout);
							
							httpConnection.connect();
							resp = httpConnection.getResponseCode();
							if (resp != 200) throw new IOException("no resp");
							else {
								break;
							}
						} catch (SSLException e) {
							// SSLException is a subclass of IOException, so it must be caught
							// first to report SSL failures separately.
							getAppConnecL2g().notifySSLErrorConnection();
							if (httpConnection != null) {
								try {
									httpConnection.disconnect();
								} catch (Exception ex) {
									
								}
							}
							
						} catch (IOException e) {
							getAppConnecL2g().notifyErrorConnection();
							if (httpConnection != null) {
								try {									
									httpConnection.disconnect();
								} catch (Exception ex) {
									
								}
							}
						}
					}
					
					// All three attempts failed; the outer catch logs this and nothing in the
					// preferences changes.
					if (resp != 200) throw new IOException("no resp");
					
					// The body is gunzipped and its lines are appended with no separator between
					// them.
					br = new BufferedReader(new InputStreamReader(new GZIPInputStream(httpConnection.getInputStream())));
					String inputLine;
					while ((inputLine = br.readLine()) != null) {
						geoidsStr.append(inputLine);
					}
					
					if (geoidsStr.length() > 0) {
						try {
							GeoidLocalCache.writeBandFile(context, fileName, geoidsStr.toString());
							
							// Storing the timestamp and checksum only after a successful write
							// means a failed write is retried on a later call.
							settings.edit().putLong(fileName, System.currentTimeMillis()).apply();
							settings.edit().putString(fSuff, md5).apply();
							settings.edit().putInt("l2g_errors", 0).apply();
							// Clears every cached lookup so coordinates are searched again against
							// the new band data.
							synchronized (getGeoidMap()) {
								getGeoidMap().clear();
							}
							
		
						} catch (Exception e) {
							
							e.printStackTrace();
							int errors = settings.getInt("l2g_errors", 0);
							
							// From the fifth failed write (counter already 4), the checksum is
							// stored anyway so the band is not re-downloaded until remote config
							// changes it.
							if (errors > 3) {
								// skip errors
								settings.edit().putLong(fileName, System.currentTimeMillis()).apply();
								settings.edit().putString(fSuff, md5).apply();
							} else {
								settings.edit().putInt("l2g_errors", errors + 1).apply();
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					try {
						if (br != null) br.close();
					} catch (Exception e) {}
					try {
						if (httpConnection != null)
						httpConnection.disconnect();
					} catch (Exception e) {}
		
				}
			}
			
		}.start();
		
	}

	// sizeInMeters =            1000 * 20L <- 20 km
	private static double[] getBoundingBox(double _x, double _y, int sizeInMeters) {
	   // Returns {latMin, lonMin, latMax, lonMax} for a square of half-side sizeInMeters; e.g.
	   // 20000 m gives 20/110.574 ≈ 0.181° of latitude, and at latitude 60° (cos 0.5) 20/55.29 ≈
	   // 0.362° of longitude.
	   double ret[] = new double[4];
	   double err = 110.572833 * Math.cos(Math.toRadians(_x));
	   
	   double x = sizeInMeters / 1000d / 110.574235d;
	   double y = sizeInMeters / 1000d / err;
	 
	   ret[0] = _x - x;   // xMin
	   ret[1] = _y - y;   // yMin
	   ret[2] = _x + x;   // xMax
	   ret[3] = _y + y;   // yMax
	 
	   return ret;
	}
	
	// lat, lon 
	public static long getGeoidCache(Context context, double lat, double lon) {
		long geoid_id = 0;
		
		try {
			final long startTime = System.currentTimeMillis();
		 	 
			// check cache
			double lat10000 = (double) Math.round(lat*10000) / 10000d;
			// Rounding to four decimals (about 11 m of latitude) lets nearby fixes share one cache
			// entry.
			double lon10000 = (double) Math.round(lon*10000) / 10000d;
			
			// String.hashCode is an int widened to long, so distinct coordinates can share a key.
			long curGeoid_id = (lat10000 + "/" + lon10000).hashCode();
			try {
				synchronized (getGeoidMap()) {
					if (getGeoidMap().containsKey(curGeoid_id)) {
						// A hit returns immediately, even a cached 0, without touching files or
						// the network.
						return (Long) getGeoidMap().get(curGeoid_id);
					}
				}
			} catch (Exception e) {}
		
			boolean configLoaded = false;
			try {
				// If Firebase cannot provide an instance, the seeding and download steps are
				// skipped and only local files are searched.
				FirebaseRemoteConfig.getInstance();
				configLoaded = true;
			} catch (Throwable ex){};
				
			
			
		 	final SharedPreferences settings = context.getSharedPreferences(GEOID_PREFS_NAME, 0);

		 	
		 	if (configLoaded) {
				
	
				// The asset checksums are copied once; stored marker 238 records that this was
				// done, and changing the marker forces a re-copy.
				if (!settings.contains("local_l2g_md5")
						|| settings.getInt("local_l2g_md5", 0) != 238) {
					try {
						BufferedReader br = new BufferedReader(new InputStreamReader(context.getAssets().open("l2g_md5.txt")));
						String str;
						
						String[] ar;
						SharedPreferences.Editor edit = settings.edit();
						while ((str = br.readLine()) != null)   {
							ar = str.split(",");
							// Each asset line is "key,value" and is stored as a string preference.
							edit.putString(ar[0], ar[1]);
						}
						br.close();
						edit.putInt("local_l2g_md5", 238).apply();
					} catch (IOException e) {
						e.printStackTrace();
					}
					
				}
		 	}
			
			// *************** SEARCH 20 km around  *****************/
			double[] boundingBox = getBoundingBox(lat10000, lon10000, 1000 * 20);
			
			
			// Casting truncates toward zero, so latitude 45.05 gives band 44 for the min (44.869)
			// and band 45 for the max (45.231).
			int x1 = (int) boundingBox[0];
			int x2 = (int) boundingBox[2];
			
			String cacheFile = null;
			String cacheFile2 = null;
			boolean isX2 = false;
			// The 20 km box crosses a band boundary, so both band files must be searched.
			if (x1 != x2) isX2 = true;
			
			cacheFile = x1 + "_geoid";	
			if (isX2) cacheFile2 = x2 + "_geoid";	
			
			// A band seen for the first time gets the current time, so its 15-day age check starts
			// now.
			if (!settings.contains(cacheFile)) settings.edit().putLong(cacheFile, System.currentTimeMillis()).apply();
			if (cacheFile2 != null && !settings.contains(cacheFile2)) settings.edit().putLong(cacheFile2, System.currentTimeMillis()).apply();
			
			// Its return value is not needed here; any fetch it starts runs asynchronously.
			if (configLoaded) downloadNewL2gIfNeeded(context, x1, x2, isX2);
	
			geoid_id = searchGeoid(context, boundingBox, cacheFile, cacheFile2, lat10000, lon10000);
			
			synchronized (getGeoidMap()) {
				// Cached even when 0, so a point with no nearby geoid is not searched again until
				// the map is cleared by a download.
				getGeoidMap().put(curGeoid_id, geoid_id);
			}
	
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return geoid_id;
	}

	
	// lat, lon
	public static long refreshLocalCacheIfNeeded(Context context, double lat, double lon) {
		// Returns 0 on every early exit: a repeat within 24 h, no Firebase, not sampled, or a
		// stale band; otherwise it returns the search result.
		long geoid_id = 0;
		long lastTimeCheck = 0;
		
		// only 24h interval
		long curGeoid_id = ((lat + "/" + lon).hashCode());
		try {
			if (mGeoidVerifiedMap.containsKey(curGeoid_id)) {
				lastTimeCheck = mGeoidVerifiedMap.get(curGeoid_id);
			}
		} catch (Exception e) {}
		
		///////  Allow refresh cache every 24h for same LL* ///////////
		if (System.currentTimeMillis() - lastTimeCheck < OneDayExpMills) { 
			return geoid_id;
		}
		
		try {
			FirebaseRemoteConfig.getInstance();
		} catch (Throwable ex){ return geoid_id;}
		
		// Marked before any work, so this coordinate is skipped for a day even if the search below
		// returns 0.
		mGeoidVerifiedMap.put(curGeoid_id, System.currentTimeMillis());
		
		// drop entries older than a day
		try {
			// Pruning keeps the map from growing with every coordinate ever seen.
			Iterator<Map.Entry<Long, Long>> it = mGeoidVerifiedMap.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<Long, Long> entry = it.next();
				if (System.currentTimeMillis() - entry.getValue() > OneDayExpMills)
					it.remove();
			}	
		} catch (Exception e) {}
		
		
		// *************** SEARCH 20 km around  *****************/
		double[] boundingBox = getBoundingBox(lat, lon, 1000 * 20);
		
		// Unlike getGeoidCache, the coordinates here are not rounded.
		int x1 = (int) boundingBox[0];
		int x2 = (int) boundingBox[2];
		String cacheFile = null;
		String cacheFile2 = null;
		boolean isX2 = false;
		if (x1 != x2) isX2 = true;
		
		cacheFile = x1 + "_geoid";		
		if (isX2) cacheFile2 = x2 + "_geoid";
		
		boolean needHardUpdate = false;
		needHardUpdate = downloadNewL2gIfNeeded(context, x1, x2, isX2);
		
		// if a file is newer than a week go on in about 1 of 3 calls, else 1 of 7
		if (System.currentTimeMillis() % (needHardUpdate?3:7)  != 0) { 
			return geoid_id;
		}
		
			
		final SharedPreferences settings = context.getSharedPreferences(GEOID_PREFS_NAME, 0);
		
		
		if (!settings.contains(cacheFile)) settings.edit().putLong(cacheFile, System.currentTimeMillis()).apply();
		if (cacheFile2 != null && !settings.contains(cacheFile2)) settings.edit().putLong(cacheFile2, System.currentTimeMillis()).apply();
		
	
	 	// A band first seen within the same call gets a timestamp of now and passes this check.
	 	if (System.currentTimeMillis() - settings.getLong(cacheFile, 0) > DaysExpMills) {
	 		return geoid_id;
		}
	 	
	 	if (cacheFile2 != null && System.currentTimeMillis() - settings.getLong(cacheFile2, 0) > DaysExpMills) {
			return geoid_id;			
		}

	 	try {
			// I/O or parse errors are logged and the method returns 0.
			geoid_id = searchGeoid(context, boundingBox, cacheFile, cacheFile2, lat, lon);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return geoid_id;
	}

	// 20 km around 
	private static long searchGeoid(Context context, double[] boundingBox, String cacheFile, String cacheFile2, double lat, double lon)
			throws IOException {
		// Scans one or two band files for points strictly inside the box and returns the id of the
		// closest, or 0 if none lies inside; unchecked parse errors propagate to the caller.
		double xMax = boundingBox[2];
		double xMin = boundingBox[0];
		double yMax = boundingBox[3];
		double yMin = boundingBox[1];
		long geoid_id = 0;
		double closestDistant = -1;
		
		for (int fc = 0; fc < 2; fc++){
			BufferedReader chGeoid = null;
			try {
				// A downloaded band in app storage takes priority over the bundled asset of the
				// same name.
				chGeoid = new BufferedReader(new InputStreamReader(context.openFileInput(cacheFile)));
			} catch (Exception e) {}
			if (chGeoid == null) chGeoid = new BufferedReader(new InputStreamReader(context.getAssets().open("l2g/" + cacheFile)));
			
			
			StringBuilder isExpired = new StringBuilder();
			String inputLine;
			while ((inputLine = chGeoid.readLine()) != null) {
				isExpired.append(inputLine);
			}
			chGeoid.close();
			
			// Data is a flat comma list of id, latitude, longitude triples.
			String[] aGeoid = isExpired.toString().split(",");
			for (long i = 0, s = aGeoid.length; i < s; i=i+3) {
				long curGeo = Long.parseLong(aGeoid[(int)i]);
				double curX = Double.parseDouble(aGeoid[(int)i + 1]);
				double curY = Double.parseDouble(aGeoid[(int)i + 2]);
				
				// lat 1 deg = 111 
				// lon 1 deg = 111 * cos( alpha / 57,3 )
				
				if (curX < xMax && curX > xMin && curY < yMax && curY > yMin) {
					// Kilometres by a flat-earth approximation (57.3 ≈ degrees per radian); e.g. a
					// point 0.1° north gives distantA = 11.112 km.
					double distantA = 111.12 * (curX-lat);
					double distantB = 111.12 * Math.cos(curX/57.3) * (lon-curY);
					double distant = Math.sqrt(Math.pow(distantA,2)+Math.pow(distantB,2));
					// -1 marks "no candidate yet"; on ties the earlier point wins because only a
					// strictly smaller distance replaces it.
					if (closestDistant == -1) {
						closestDistant = distant;
						geoid_id = Long.parseLong(aGeoid[(int)i]);
					} else if (distant < closestDistant) {
						closestDistant = distant;
						geoid_id = Long.parseLong(aGeoid[(int)i]);
					}
				}
			}
			
			// With a single band, 999 ends the loop after one pass; otherwise the second pass
			// reads cacheFile2.
			if (cacheFile2 == null) fc = 999;
			else cacheFile = cacheFile2;
		}
		// Covers both files, so the closest point across a band boundary wins.
		return geoid_id;
	}
}
