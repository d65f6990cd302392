/*
 * Holds a flat set of shared text values (keys, labels, message fragments, flag names, MIME types
 * and algorithm names) that other code reads by field name. There are no methods or logic. Each
 * field is public and static but not final, so the compiler does not inline the values into
 * callers, and an assignment from anywhere changes what every later reader sees.
 */
package app.messages;

/**
 * Only the implicit public constructor exists, so instances can be made but carry no state, and
 * every value lives at class level.
 */
public class SharedStringConstants {
    public static String MAP_OPTIONS = "MapOptions";
    /**
     * EXCEPTION_LABEL starts and ends with a space so it can sit between two other strings: "load"
     * + EXCEPTION_LABEL + "timeout" gives "load Exception: timeout".
     */
    public static String EXCEPTION_LABEL = " Exception: ";
    public static String APP_MEASUREMENT_NPA_SET = "setAppMeasurementNPA";
    public static String GMSCV_SIGNAL_KEY = "gmscv";
    public static String LOADED_PREFIX = "loaded_";
    public static String DEFAULT_TAG = "__default__";
    /**
     * The value uses the java.security naming form of digest, "with", key type, "/", then padding,
     * as passed to Signature.getInstance.
     */
    public static String SHA_512_RSA_PSS_ALGORITHM = "SHA512withRSA/PSS";
    public static String HIGH_CELSIUS_KEY = "high_celsius";
    public static String SIZE_NULL_EXCEPTION = "size cannot be null.";
    public static String CLOSING_BRACKET = "]";
    public static String ATTESTATION_TOKEN_DISABLED_EXPERIMENT_FLAG = "gads:signals:attestation_token_for_queries:disabled";
    public static String GZIP_ENCODING = "gzip";
    public static String WALLPAPER_GEOID_KEY = "wallpaperGeoid";
    /**
     * IS_NULL_SUFFIX starts with a space and ends with a period, so it follows a name: "size" +
     * IS_NULL_SUFFIX gives "size is null.".
     */
    public static String IS_NULL_SUFFIX = " is null.";
    /**
     * JAR_PATH_FORMAT needs two %s arguments for String.format: ("/data/libs", "core") gives
     * "/data/libs/core.jar", and passing only one throws MissingFormatArgumentException.
     */
    public static String JAR_PATH_FORMAT = "%s/%s.jar";
    public static String CUSTOM_PARAMS_ITEM_ERROR = "Item cannot contain custom parameters";
    public static String FRAGMENT_KEY = "fragment";
    public static String EXTRAS_KEY = "extras";
    public static String SCROLLABLE_FILL_WARNING = "MODE_SCROLLABLE + GRAVITY_FILL is not supported, GRAVITY_START will be used instead";
    public static String REPORTING_INFO_GENERATOR_INITIALIZATION_EXCEPTION = "Failed to get internal reporting info generator.";
    public static String CUSTOM_TABS_CALLBACK_DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";
    public static String SET_DEVICE_VOLUME = "setDeviceVolume";
    /**
     * STATE_LABEL opens with a closing parenthesis, so it ends a parenthesized part that the
     * preceding text must have opened.
     */
    public static String STATE_LABEL = ").state:";
    public static String WORKER_CLASS_NAME_KEY = "worker_class_name";
    public static String KOTLIN_FUNCTION_STRING = "kotlin.Function";
    /**
     * APP_ID_AND_NAME_SELECTION has two ? placeholders, so any query using it needs exactly two
     * selection arguments in that order: app id first, then name.
     */
    public static String APP_ID_AND_NAME_SELECTION = "app_id=? and name=?";
    public static String SGTM_UPLOAD_ENABLED = "sgtm_upload_enabled";
    public static String WIDGET_DEFAULT_COLOR_PREFIX = "widget_default_color_";
    public static String CONTENT_KEY = "content";
    public static String CHECK_DP_SIZE_FLAG = "gads:nonagon:banner:check_dp_size";
    public static String NC_CODE = "NC";
    public static String DENIED = "denied";
    public static String CLASS_NAME_LABEL = "; className: ";
    public static String QUESTION_MARK = "?";
    public static String HSDPA = "HSDPA";
    public static String DATA_HOLDER_PREFIX = "DataHolder[rows=";
    public static String SHARED_ELEMENT_FIRST_OUT_VIEWS = "sharedElementFirstOutViews";
    public static String TITLE_KEY = "title";
    /**
     * The message ends with "for " and expects the subject appended directly after it.
     */
    public static String CONNECT_WHILE_CONNECTED_ERROR = "Calling connect() while still connected, missing disconnect() for ";
    public static String SET_MEMOIZED_IS_INITIALIZED = "SET_MEMOIZED_IS_INITIALIZED";
    public static String THIS_PARAMETER_NAME = "<this>";
    public static String COULD_NOT_LOAD_FILE_ERROR_MESSAGE = "Couldn't load file: ";
    public static String LG_ALAC_MIME_TYPE = "audio/x-lg-alac";
    public static String ORIG_KEY = "orig";
    public static String DATA_COLLECTION_STATUS_KEY = "dataCollectionStatus";
    public static String SERVICE_INTENT_KEY = "serviceIntent";
    public static String EXTERNAL_CLICK_NOT_ALLOWED_ERROR = "The ad slot cannot handle external click events. You must be part of the allow list to be able to report your click events.";
    public static String BATTERY_CHANGED_ACTION = "android.intent.action.BATTERY_CHANGED";
    public static String DRAWABLE_INFLATION_ERROR = "Exception while inflating drawable";
    public static String BILLING_CLIENT_TAG = "BillingClient";
    public static String TABLES_KEY = "tables";
    public static String MIPMAP_LINEAR_LINEAR = "MipMapLinearLinear";
    public static String PARSING_DETAILS_PREFIX = "parsing details of ";
    public static String RUNTIME_MAX_KEY = "runtime_max";
    public static String PUSH_KEY = "push";
    public static String ENCODED_VALUE = "LYoHKR17UvbUNibqKPKJklawQJNaw1zk7CnhZAC68YBTzC7x4MYQVXp9Sihs98Ok";
    public static String NEGATIVE_BUTTON_CONTENT_DESCRIPTION_KEY = "NEGATIVE_BUTTON_CONTENT_DESCRIPTION_KEY";
    public static String INCREASE_PARAM_LENGTHS_FLAG = "measurement.increase_param_lengths";
    /**
     * The trailing "#" expects an entry number appended: adding 3 gives "...APK Signing Block
     * entry #3".
     */
    public static String APK_SIGNING_BLOCK_ENTRY_SIZE_ERROR = "Insufficient data to read size of APK Signing Block entry #";
}
