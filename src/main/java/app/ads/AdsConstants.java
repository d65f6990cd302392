/*
 * Groups string values such as message texts, keys, names, format patterns and separators as
 * public static fields with no behavior of their own. Each field is mutable and shared across the
 * whole process. It is set from its literal when the class initializes, and any later assignment
 * changes the value that all readers see.
 */
package app.ads;

public class AdsConstants {

     public static String REWARDED_CALLBACK_NAME = "com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback";
     public static String DELAYED_UPLOAD_MESSAGE = "Starting upload from DelayedRunnable";
     /**
      * Ends in a newline, so text appended right after starts on its own line; TINT_HEADER has the
      * same shape.
      */
     public static String OPTIONS_HEADER = "- Options - \n";
     public static String PACKAGE_NAME_KEY = "packageName";
     public static String DASH = "-";
     public static String SINT32_LIST_PACKED_TYPE = "SINT32_LIST_PACKED";
     public static String HEVC_CONFIG_ERROR = "Error parsing HEVC config";
     public static String INTERSTITIAL_PRECACHE_TRIGGER_KEY = "gads:interstitial_precache_pool:cache_start_trigger";
     public static String SUNSET_HOUR_KEY = "cal_sunset_hour";
     public static String EXPERIMENT_ID_KEY = "experimentId";
     public static String HIDE_VALIDATOR_OVERLAY_PATH = "/hideValidatorOverlay";
     public static String FRAGMENT_TAG_USAGE_FLAG = "DETECT_FRAGMENT_TAG_USAGE";
     /**
      * Ends in a space so an appended table name reads as a separate word.
      */
     public static String NO_TABLE_ERROR_PREFIX = "There is no table with name ";
     public static String HEIGHT_KEY = "height";
     public static String UNKNOWN_MATCH_TYPE_ERROR = "UNKNOWN_MATCH_TYPE";
     public static String CONTENT_TYPE_HEADER = "Content-Type";
     public static String CHANNEL_CONSUMED_MESSAGE = "Channel was consumed, consumer had failed";
     public static String GET_INSTANCE_METHOD = "getInstance";
     public static String PROTO3_SYNTAX = "PROTO3";
     public static String WEST_REGION = "WEST";
     public static String DISPATCHER_COMPLETED_MESSAGE = "All commands completed in dispatcher";
     public static String ASSET_ID_KEY = "asset_id";
     public static String PRIMUS_NAME = "Primus";
     public static String UNEXPECTED_CALLBACK_PREFIX = "Unexpected callback in ";
     public static String MOBILE_ADS_SETTING_MANAGER_NAME = "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager";
     public static String PUBLIC_API_CALL_TYPE = "PUBLIC_API_CALL";
     public static String MISSING_PROPERTIES_ERROR = "Missing required properties:";
     public static String TINT_HEADER = "- Tint - \n";
     /**
      * Pattern letters for the year when used with the JDK date formatters.
      */
     public static String YEAR_PATTERN = "yyyy";
     public static String UPDATE_ADAPTER_STATUS_TRACE = "AdapterInitializer.updateAdapterStatus";
     public static String INIT_STARTED_KEY = "init_started";
     public static String WRONG_OBJECT_TYPE_ERROR = "Wrong object type used with protocol message reflection.";
     /**
      * Takes two %s arguments: String.format(RETRY_TIMEOUT_FORMAT, "GET", 2500) yields "GET-retry
      * [timeout=2500]", and with fewer than two arguments the formatter throws.
      */
     public static String RETRY_TIMEOUT_FORMAT = "%s-retry [timeout=%s]";
     public static String MEASUREMENT_DB_NAME = "google_app_measurement.db";
     public static String RADIUS_KEY = "radius";
     public static String ZZE_FIELD_LABEL = "zze";
     public static String EM_KEY = "em";
     public static String DISABLED_STATE = "disabled";
     public static String CLOSE_PAREN = ")";
     public static String ASC_ORDER = "ASC";
     public static String INAPP_PURCHASE_ITEM_LIST_KEY = "INAPP_PURCHASE_ITEM_LIST";
     /**
      * Empty literal. Because literals are interned, it is the same instance as the other empty
      * literals in the program until it is reassigned.
      */
     public static String EMPTY_STRING = "";
     public static String FLIP_TRANSITION = "flip";
     public static String BIND_TEXTURES_METHOD = "bindTextures";
     public static String MULTIDEX_TAG = "MultiDex";
     public static String PENALTY_DEATH_VIOLATION_PREFIX = "Policy violation with PENALTY_DEATH in ";
     /**
      * Contains one %s and ends in a slash, so the formatted value and any text appended
      * afterwards attach directly, e.g. formatting "1.0" gives "datatransport/1.0 android/".
      */
     public static String DATATRANSPORT_USER_AGENT_FORMAT = "datatransport/%s android/";
     public static String TIMEOUT_LABEL = "Timeout";
     public static String INIT_TASKS_LIST_METHOD = "initTasksList";

     /**
      * Empty constructor, since readers use the static fields directly.
      */
     public AdsConstants() {
     }
}
