/*
 * Holds a flat set of shared string constants: map keys, log and error message texts, a SQL
 * statement, MIME and feature names, paths and numeric values kept as text. The fields are static
 * but not final, so any code that writes to one changes the value every later reader sees.
 */
package com.mbridge.msdk.video.dynview.request.constants;

public class RequestConstants {
    public static String ASSUME_AES_EAX_FLAG = "ASSUME_AES_EAX";
    public static String ATTR_REPORTING_NIS_KEY = "gads:attr_reporting_nis";
    public static String CACHE_CAMPAIGN = "CacheCampaign";
    public static String CTI_KEY = "cti";
    public static String DAILY_PLAY_CAP_KEY = "dailyplaycap";
    public static String DOUBLE_VALUE_KEY = "double_value";
    /**
     * Because of IF EXISTS, running this statement when the table is absent does not raise an SQL
     * error.
     */
    public static String DROP_LOG_EVENT_DROPPED_TABLE = "DROP TABLE IF EXISTS log_event_dropped";
    public static String EQUALS_SIGN = "=";
    public static String GENERATION_KEY = "generation";
    public static String GOOGLE_API_HANDLER = "GoogleApiHandler";
    /**
     * The spaces on both sides let it be concatenated directly between a column name and a value.
     */
    public static String GREATER_EQUAL_OPERATOR = " >= ";
    public static String HTTP_SCHEME = "http";
    public static String IS_CHINA_KEY = "isChina";
    public static String K_KEY = "k";
    public static String KEY = "key";
    public static String LEANBACK_FEATURE = "android.software.leanback";
    /**
     * The trailing space separates the label from whatever instance id is appended after it.
     */
    public static String LOG_INSERT_VIEW_ABOVE = "insertViewAbove instanceId = ";
    public static String MIME_AUDIO_AC4 = "audio/ac4";
    /**
     * Needs three integer arguments in this order; for example, formatting with 10, 4 and 8 gives
     * "Buffer.length=10, offset=4, length=8".
     */
    public static String MSG_ARRAY_RANGE_INVALID = "Array range is invalid. Buffer.length=%d, offset=%d, length=%d";
    public static String MSG_COMMAND_NOT_SUPPORTED = "Command not supported";
    public static String MSG_COMPONENTS_NOT_INITIALIZED = "Not all components initialized";
    public static String MSG_ENTER_AMBIENT_MAIN_THREAD = "onEnterAmbient must be called on the main thread.";
    public static String MSG_LOAD_FAIL_EXCEPTION = "load fail exception";
    public static String MSG_MISSING_GOOGLE_APP_ID = "Missing google app id value from from string resources with name google_app_id.";
    public static String MSG_NULL_OS_CODE_NAME = "Null osCodeName";
    public static String MSG_PARAMS_EMPTY = "params is empty";
    public static String MSG_SET_AD_SIZE_MAIN_THREAD = "setAdSize must be called on the main UI thread.";
    public static String MSG_VP9_INSTANTIATE_ERROR = "Error instantiating VP9 extension";
    public static String MV_END_SUFFIX = "_mv_end";
    public static String NAME_KEY = "name";
    public static String PLAY_STORE_PACKAGE = "com.android.vending";
    public static String REWARD_PATH = "/reward";
    public static String SERVICE_WORKER_INTERCEPT_FLAG = "SERVICE_WORKER_SHOULD_INTERCEPT_REQUEST";
    public static String SRC_KEY = "src";
    public static String TRACK_ENCRYPTION_BOX = "TrackEncryptionBox";
    public static String UNTRACK_ACTIVE_VIEW_UNIT_PATH = "/untrackActiveViewUnit";
    /**
     * These numbers are stored as strings, so comparing them with numeric values needs parsing
     * first.
     */
    public static String VALUE_2000127 = "2000127";
    public static String VALUE_FIVE = "5";
    public static String VALUE_ONE = "1";
    public static String ZZA_KEY = "zza";
    public static String ZZF_KEY = "zzf";
}
