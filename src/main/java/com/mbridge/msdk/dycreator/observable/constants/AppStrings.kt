/*
 * Holds string constants used as keys, log and error messages, MIME types, names and SQL
 * fragments, with no state or behaviour beyond these values. Each is a const val, so its value is
 * copied into the code that reads it. Changing one takes effect only where that code is compiled
 * again.
 */
package com.mbridge.msdk.dycreator.observable.constants

object AppStrings {
    const val START_NEW_SESSION_KEY = "start_new_session"
    /**
     * The spaces on both sides let it sit between two values in a built message, as in name +
     * FOR_KEY_SEPARATOR + key.
     */
    const val FOR_KEY_SEPARATOR = " for key "
    const val HIDE_NATIVE_AD_OVERLAY_LOG = "Hide native ad policy validator overlay."
    const val AUDIO_MPEG_MIME = "audio/mpeg"
    /**
     * Ends in an underscore so an appended position forms the whole key; for example, a suffix of
     * 3 gives widget_def_favlist_pos_3.
     */
    const val WIDGET_FAVLIST_POS_PREFIX = "widget_def_favlist_pos_"
    const val CONNECTIVITY_MANAGER_CAST_ERROR =
        "null cannot be cast to non-null type android.net.ConnectivityManager"
    const val FEEDBACK_KEY = "feedback"
    const val F_STRING = "f"
    const val ON_PLANE_NAME = "OnPlane"
    const val IN_SEPARATOR = " in "
    const val BACKOFF_DELAY_DURATION_KEY = "backoff_delay_duration"
    const val NULL_KEY_MESSAGE = "Null key"
    const val TAG_WITH_PREFIX_MESSAGE = "tagWithPrefix(\"ConstraintTracker\")"
    const val LANG_RN_KEY = "lang_rn"
    const val SCREEN_SIZE_KEY = "screen_size"
    const val LANG_HO_KEY = "lang_ho"
    const val GET_TIMESTAMP_NAME = "getTimestamp"
    const val UNLOAD_NAME = "unload"
    const val CAMERA_UPDATE_NULL_MESSAGE = "CameraUpdate must not be null."
    const val WINDOW_DECOR_VIEW_NAME = "window.decorView"
    const val V_STRING = "v"
    const val EVENT_TYPE_KEY = "event_type"
    const val SPLASH_SHOW_MANAGER_NAME = "SplashShowManager"
    const val APP_SET_ID_TIMEOUT_KEY = "gads:app_set_id_info_signal:timeout:millis"
    const val DEVICE_KEY = "device"
    const val PREFIX_MAP_PREFIX_ERROR = "PrefixMap only supports 0 and 5 byte prefixes"
    const val ATTEMPT_NUMBER_KEY = "attemptNumber"
    const val HOSTNAME_PREFIX = "Hostname "
    const val GET_INT_NAME = "getInt"
    const val EXTRAS_KEY = "extras"
    const val REQUIRED_FOR_CALL_SUFFIX = " required for this call."
    const val WRITE_SKIP_FILE_NAME = "WRITE_SKIP_FILE"
    const val RECYCLER_VIEW_CHILD_MESSAGE =
        "Added View has RecyclerView as parent but view is not a real child. Unfiltered index:"
    const val TOP_CONTROL_NAME = "mbridge_top_control"
    const val EMPTY_STRING = ""
    const val ECID_KEY = "ecid"
    /**
     * The ? is a bind placeholder, so the limit is passed as a query argument rather than joined
     * into the SQL text.
     */
    const val LIMIT_CLAUSE = " LIMIT ?"
    const val SUNRISE_HOUR_KEY = "sunrise_hour"
    const val EGL_SAMPLE_BUFFERS_NAME = "EGL_SAMPLE_BUFFERS"
    const val RETURN_KEYWORD = "return"
    /**
     * SQLite rejects this statement if the column already exists, so it succeeds only once per
     * database.
     */
    const val ADD_CONVERSIONS_COLUMN_SQL =
        "ALTER TABLE apps ADD COLUMN daily_conversions_count INTEGER;"
    const val AUDIO_TRACK_NAME = "AudioTrack"
    const val PRIORITY_KEY = "priority"
    const val USE_RUNNING_PROCESS_KEY = "use_running_process"
    const val FLAG_JO_KEY = "flag_jo"
    const val MOON_IMAGE_PATH = "/moon_c7.png"
    const val THIS_PLACEHOLDER = "<this>"
    const val CLOSE_BRACE = "}"
    const val BLANK_STRING = ""
    const val GSERVICES_SKIP_ERROR = "Cannot skip gservices both always and conditionally"
}
