/*
 * Holds string constants with no state or logic: HTTP header names, MIME types, map and log keys,
 * error message fragments and SQL statements. Several values are only prefixes or suffixes. Their
 * leading or trailing spaces, colons or brackets expect other text to be joined on.
 */
package com.mbridge.msdk.foundation.same.net.toolbox.http

object HttpHeaderStrings {
    /**
     * HTTP treats header names as case-insensitive, so a direct string comparison against this
     * casing can miss a header written as expires.
     */
    const val EXPIRES = "Expires"
    const val UNUSED_METHOD_MESSAGE = "Unused method"
    /**
     * Kept as text, not a number, so it equals only the string form of the status code and never
     * an Int.
     */
    const val STATUS_CODE_102 = "102"
    const val OPEN_BRACKET_PREFIX = "[ "
    const val E_STRING = "e"
    const val FRAGMENT_NAME = "fragment"
    const val TILE_PROVIDER_DELEGATE_NAME = "com.google.android.gms.maps.model.internal.ITileProviderDelegate"
    const val SDK_VERSION_NAME = "a.1.5.2-google_20241009"
    const val MAX_PARTICLE_COUNT_KEY = "maxParticleCount"
    const val CACHE_CONTROL = "Cache-Control"
    const val DOLBY_VISION_MIME = "video/dolby-vision"
    const val GUIDELINES_NAME = "guidelines"
    const val EMPTY_PLACEHOLDER = ""
    const val SESSION_ID_ERROR_PREFIX = "Failed to update session Id: "
    const val NO_WINDOW_FOCUS_ATTR = "noWindowFocus"
    const val BLANK_VALUE = ""
    const val MERGE_ROOT_ERROR = "<merge /> must be the root element"
    const val FOG_KEY = "fog"
    const val WVC1_MIME = "video/wvc1"
    const val GENDER_KEY = "gender"
    const val MS_GCT_ENABLED_KEY = "gads:msa:gct:enabled"
    const val PRECACHED_RELEASED_MESSAGE = "Precached video player has been released."
    const val ACTIVATED_CONFIGS_NULL_MESSAGE = "Activated configs written to disk are null."
    const val DOWNLOAD_UTILS_NAME = "DownLoadUtils"
    const val FONT_STYLE_ATTR = "fontStyle"
    const val WALLPAPER_PACKAGE_NAME = "watherxlwallpaper"
    const val CURRENCY_KEY = "currency"
    const val OPERATE_VIEWS_NAME = "OperateViews"
    const val MDESTROYED_LABEL = " mDestroyed="
    const val WVTT_BOX_TYPE = "wvtt"
    const val CB_STATE_KEY = "cb_state"
    /**
     * Ends in a colon and space so the offending indices can be appended directly after it.
     */
    const val INDEX_RANGE_ERROR = "Beginning index larger than ending index: "
    const val ONE_NAME = "ONE"
    const val START_END_RANGE_ERROR = "start can't be > end: "
    /**
     * Stops after an opened brace and label, so the code using it has to append the value and a
     * closing brace itself.
     */
    const val APPCOMPAT_THEME_ERROR = "AppCompat does not support the current theme features: { windowActionBar: "
    const val ERROR_DOMAIN_KEY = "errorDomain"
    const val WIDGET_ICONS_TRANSPARENCY_PREFIX = "widget_icons_transparency_"
    const val NODE_KEY = "node"
    const val UNIT_SIZE_KEY = "unit_size"
    const val RECYCLER_VIEW_NAME = "RecyclerView"
    const val FRAME_RATE_KEY = "frameRate"
    const val TYPE_KEY = "type"
    const val AD_FORMAT_KEY = "ad_format"
    const val CONNECTION_KEY = "connection"
    const val SCHEDULER_SERVICE_STARTED_LOG = "PlatformSchedulerService started"
    const val VERSION_MISMATCH_SUFFIX = " found. Local version is "
    const val BS_CODE = "BS"
    const val CAMERA_KEY = "camera"
    const val ADV_LOGO_KEY = "adv_logo"
    /**
     * The doubled backslash yields the two characters backslash and a, not a control-character
     * escape.
     */
    const val BACKSLASH_A_ESCAPE = "\\a"
    /**
     * Joining two constant strings with + still gives a compile-time constant, which is why const
     * val accepts it.
     */
    const val DISPATCHED_CONTINUATION_CAST_ERROR = "null cannot be cast to non-null type" +
            " kotlinx.coroutines.internal.DispatchedContinuation<*>"
    const val STATUS_KEY = "status"
    const val EMPTY_TEXT = ""
    const val SUPPORTED_TYPES_MESSAGE = " Supported types: Null, ByteArray, Float, Double, Long," +
            " Int, Short, Byte, String"
    const val WORK_SOURCE_UTIL_NAME = "WorkSourceUtil"
    const val ADD_HEALTH_MONITOR_COLUMN_SQL = "ALTER TABLE apps ADD COLUMN health_monitor_sample TEXT;"
    const val CHILD_DIRECTED_TREATMENT_KEY = "tag_for_child_directed_treatment"
}
