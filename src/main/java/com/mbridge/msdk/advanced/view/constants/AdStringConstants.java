/*
 * Holds a flat set of string literals (map keys, MIME types, log message fragments, separators and
 * names) as static fields, so code can refer to them through the class rather than repeating the
 * text. Every field is public, static and not final, so any code can reassign a value at runtime
 * and every later reader sees the change.
 */
package com.mbridge.msdk.advanced.view.constants;

public class AdStringConstants {
    public static String actionKey = "action";
    public static String activityKey = "activity";
    public static String appCompatDelegateName = "AppCompatDelegate";
    public static String audienceIdKey = "audience_id";
    public static String audioOggMimeType = "audio/ogg";
    public static String bindServicePrefix = "bindService: ";
    public static String closeBraceSuffix = "}";
    /**
     * The leading ampersand means this text can only follow a URL that already has a query string.
     * The trailing equals sign leaves the last parameter's value to be appended, e.g. "…?id=7"
     * becomes "…?id=7&to=1&cbt=" plus that value.
     */
    public static String clickUrlParamSuffix = "&to=1&cbt=";
    public static String codecMimePrefix = "codec.mime ";
    public static String commaSeparator = ", ";
    /**
     * This field and currentTimeParam are separate fields that start with the same text.
     * Reassigning one leaves the other unchanged.
     */
    public static String currentTimeKey = "current_time";
    public static String currentTimeParam = "current_time";
    public static String debugMenuKey = "DEBUG_MENU";
    public static String dotSeparator = ".";
    public static String drawableStartName = "drawableStart";
    public static String eKey = "e";
    public static String emptyString = "";
    public static String emptyValue = "";
    public static String fixed64ListPackedName = "FIXED64_LIST_PACKED";
    public static String flagNg = "flag_ng";
    public static String flagPr = "flag_pr";
    public static String fragmentPrefix = "Fragment ";
    public static String gtpKey = "gtp";
    public static String iconUrlKey = "iconUrl";
    public static String indexLabel = "Index:";
    public static String javascriptTimeoutKey = "gads:cache:javascript_timeout_millis";
    /**
     * Stored as one full message rather than assembled from the prefix and separator fields.
     */
    public static String jsEngineLockMessage = "loadJavascriptEngine > ADMOB_UI_HANDLER.postDelayed: Lock released, the promise is already settled";
    public static String l150Key = "L150";
    public static String layoutMarginLeftName = "layout_marginLeft";
    public static String measurementEnabledKey = "measurement_enabled";
    public static String menuKey = "menu";
    public static String messageListenerName = "MessageListener";
    public static String mfKey = "mf";
    public static String nativeAssetsVideoEndKey = "NATIVE_ASSETS_LOADING_VIDEO_END";
    public static String nativeImmersiveExtrasKeys = "gads:native_immersive_extras_keys";
    public static String noPathMessage = "no path defined";
    public static String notValidSuffix = " is not valid.";
    public static String nullValueName = "nullValue";
    public static String omidNullMessage = "failed, OMID_JS_SERVICE_CONTENT null or omid null";
    public static String openAppKey = "open_app";
    public static String rdrctKey = "rdrct";
    public static String rewardEndcardNativeHorKey = "mbridge_reward_endcard_native_hor";
    public static String rtbAdaptersKey = "rtb_adapters";
    public static String rvTidKey = "rv_tid";
    public static String sameToolsName = "SameTools";
    public static String schemeNullMessage = "scheme == null";
    public static String soarKey = "soar";
    public static String stateLabel = " State:";
    public static String symphonicRockName = "Symphonic Rock";
    public static String textHtmlMimeType = "text/html";
    public static String threadPrefix = "Thread ";
    /**
     * Uses the standard TLS cipher suite naming form, the form Java's SSL APIs accept for enabled
     * cipher suites.
     */
    public static String tlsCipherSuite = "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA";
    /**
     * The leading comma and space let this follow earlier text in a "key, value=…" style string.
     */
    public static String valueSeparator = ", value=";
    public static String vpnKey = "vpn";
    public static String weatherNotificationKey = "weather_notification";

    /**
     * Has no effect, since all the data lives in static fields.
     */
    public AdStringConstants() {
    }
}
