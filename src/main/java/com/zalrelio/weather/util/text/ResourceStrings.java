/*
 * Collects string literals as public static fields of a class with no methods: map keys, feature
 * flags, date patterns, SQL, format strings and message prefixes. The fields are not final, so
 * other classes read them at run time and any code can replace a value.
 */
package com.zalrelio.weather.util.text;

public class ResourceStrings {
    public static String actionKey = "action";
    public static String appSetIdSignalFlag = "gads:signal:app_set_id_info_under_gmscore:enabled";
    public static String themedResourceCacheMissingMessage = "Could not find ThemedResourceCache class";
    public static String securePlaybackFeature = "secure-playback";
    public static String failedState = "failed";
    public static String n340Key = "n340";
    public static String fragmentManagerName = "fragmentManager";
    public static String loadJsEngineLogMessage = "loadNewJavascriptEngine (success): Trying to acquire lock";
    public static String skuOfferIdListKey = "SKU_OFFER_ID_LIST";
    public static String ssrSuffix = "_ssr";
    public static String fontFamilyProperty = "fontFamily";
    /**
     * Leaves a parenthesis open, so text built from it stays unbalanced until a ")" such as
     * closeParen is appended.
     */
    public static String aesCmacParamsPrefix = "AES-CMAC Parameters (variant: ";
    public static String inputKey = "input";
    public static String itemViewNullMessage = "itemView may not be null";
    public static String notEnoughBytesMessage = "Not enough bytes to read: ";
    public static String opaqueValue = "LYoHKR17UvbUNibqKPKJklawQJNaw1zk7CnhZAC68YBTzC7x4MYQVXp9Sihs98Ok";
    public static String wearableLsName = "WearableLS";
    public static String nameKey = "name";
    public static String zzgTag = "zzg";
    /**
     * A negative index is appended after it, so -1 gives "Index < 0: -1".
     */
    public static String negativeIndexMessage = "Index < 0: ";
    public static String omidSettingsKey = "omid_settings";
    public static String closeParen = ")";
    public static String dateDayKey = "date_day";
    public static String emptyLabel = "";
    public static String autoGpsKey = "auto_gps";
    public static String emptyText = "";
    public static String semicolon = ";";
    public static String leftPosition = "left";
    public static String atSign = "@";
    public static String code102001 = "102001";
    public static String spinnerJankThresholdFlag = "gads:video:spinner:jank_threshold_ms";
    public static String originKey = "origin";
    /**
     * The two %s placeholders are filled in argument order, min then max.
     * String.format(minMaxFormat, 5, 3) gives "min (5) must be less than or equal to max (3)".
     */
    public static String minMaxFormat = "min (%s) must be less than or equal to max (%s)";
    /**
     * As a SimpleDateFormat pattern, "E" gives the short day name for the formatter's locale, such
     * as "Mon" in English.
     */
    public static String eDayPattern = "E";
    public static String sessionsCacheDurationKey = "firebase_sessions_cache_duration";
    public static String localReceiverGotMessage = "Local receiver got";
    public static String thisParamName = "<this>";
    /**
     * "MM" gives the month as two zero-padded digits, so March formats as "03". Lowercase "mm"
     * would mean minutes.
     */
    public static String monthPattern = "MM";
    public static String signalErrorCodeKey = "signal_error_code";
    public static String emptyValue = "";
    public static String zzdTag = "zzd";
    public static String zznTag = "zzn";
    public static String connectStatePrefix = "mConnectState=";
    public static String openSessionsName = "open-sessions";
    /**
     * IF NOT EXISTS makes repeat runs harmless. The composite primary key allows one row per
     * attribute name for each app_id, so a second insert with the same pair conflicts.
     */
    public static String createUserAttributesSql = "CREATE TABLE IF NOT EXISTS user_attributes ( app_id TEXT NOT NULL, name TEXT NOT NULL, set_timestamp INTEGER NOT NULL, value BLOB NOT NULL, PRIMARY KEY (app_id, name)) ;";
    public static String appProcessDetailsKey = "appProcessDetails";
    /**
     * Base64 encodes every 3 bytes as 4 characters, so padded input comes in blocks of 4. A
     * 10-character input fails this check, while 12 characters decode to at most 9 bytes.
     */
    public static String base64LengthMessage = "Length of Base64 encoded input string is not a multiple of 4.";
    public static String flpDebugUpdatesFlag = "flp_debug_updates";
}
