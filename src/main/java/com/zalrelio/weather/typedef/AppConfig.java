/*
 * Holds process-wide settings as static fields needing no instance: two final HTTPS flags,
 * screenshot-mode switches and two geoids set in a static initializer, mutable display and
 * notification defaults, a default favourites string and two config key names.
 */
package com.zalrelio.weather.typedef;

public class AppConfig {

	public static final boolean GEOLOC_USE_HTTPS = true;

	public static final boolean USE_DEFAULT_HTTPS = true;

	/**
	 * Non-final, so any code can switch these at runtime; all start false in the static block.
	 */
	public static boolean SCREENSHOTS_MODE;
	public static boolean SCREENSHOTS_MODE_BAD_WEATHER;
	public static boolean SCREENSHOTS_MODE_GOOD_WEATHER;
	public static boolean SCREENSHOTS_MODE_NIGHT;
	public static long london_geoid;
	public static long new_york_geoid;

	static {

		SCREENSHOTS_MODE = false;

		SCREENSHOTS_MODE_BAD_WEATHER = false;
		SCREENSHOTS_MODE_GOOD_WEATHER = false;
		SCREENSHOTS_MODE_NIGHT = false;


		// Each geoid equals the second '#'-separated field of its entry in default_favs_locs, so
		// changing one without the other makes them disagree.
		london_geoid = 2643743L;
		new_york_geoid = 5128581L;
	}

	public static int grey_threshold_POP = 50;
	public static boolean weather_notification = false;
	public static int notification_text_color_spinnerPos = 0;
	public static boolean search_list_sort_alpha = false;
	public static long more_apps_type = 0;
	public static long publisher_id = 0;
	// Default favourite locations, separated by "¦"
	public static String default_favs_locs =
			"#2643743#London#Europe/London#51.5073509#-0.1277583#GB#UK"
					+ "¦"
					+ "4#5128581#New York#America/New_York#40.7127837#-74.0059413#US#USA";
	/***************/
	/***CONSTANTS***/
	/***************/

	public static final String SECRET_KEY = "YOUR_SECRET_KEY";
	public static final String CONFIG_GEOLOC_USE_HTTPS = "AGeolocReqUseHTTPS";
	public static final String CONFIG_USE_DEFAULT_HTTPS = "AUseDefaultHTTPS";
}
