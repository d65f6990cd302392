/*
 * Holds string literals as static fields: callback and action names, lookup keys, log and error
 * messages, class names, codec names and a format pattern. There are no methods and no logic, so
 * each value is used only where other code reads it; groups of fields such as separators and
 * prefixes only make sense once joined with other text.
 */
package com.mbridge.msdk.videocommon.download.strings;

/**
 * String constants.
 */
public class StringConstants {
    /**
     * Every field here is public, static and not final, so any class can reassign it, and every
     * later reader sees the new value.
     */
    public static String callbackOnError = "onError";
    /**
     * Holds only the text of a call expression; nothing in this class runs it.
     */
    public static String obtainMessageCall = "obtain(null, messageCode, 0, 0)";
    public static String closeBracket = "]";
    public static String resourceNullMessage = "resource is null";
    public static String googleAppIdKey = "google_app_id";
    public static String emptyString = "";
    public static String tabLayoutClassName = "TabLayout";
    public static String seqnoKey = "seqno";
    /**
     * Starts with a space so that it can be appended directly after another string. The escaped
     * quotes become literal double quotes in the stored value.
     */
    public static String wrapContentLayoutHeightMessage = " can only be used with android:layout_height=\"wrap_content\"";
    public static String skipTimeKey = "flb_skiptime";
    public static String adOverlayRetainDurationKey = "gads:ad_overlay_objects_map_retain_duration_seconds";
    public static String tvInstallKey = "mbridge_tv_install";
    public static String closeAction = "close";
    public static String delayOnShowMessage = "Delay onShow to next orientation change: ";
    public static String unbindServiceMessage = "Unbind from service.";
    public static String adsConsentRequiredKey = "AdsConsentRequired";
    public static String avcDecoderName = "OMX.allwinner.video.decoder.avc";
    public static String v3TimeOutMessage = "v3 time out";
    public static String activityKey = "activity";
    public static String ridNKey = "rid_n";
    public static String adunitExposureKey = "adunit_exposure";
    public static String rqPrefix = "_rq#";
    public static String batteryChargingProxyKey = "KEY_BATTERY_CHARGING_PROXY_ENABLED";
    /**
     * Works as a format pattern, so String.format(unknownFormat, 7) yields "UNKNOWN(7)".
     */
    public static String unknownFormat = "UNKNOWN(%s)";
    public static String nativeAppInstallMapperClassName = "com.google.android.gms.ads.internal.mediation.client.INativeAppInstallAdMapper";
    public static String blankString = "";
    public static String mpeg4CodecId = "V_MPEG4/ISO/AP";
    public static String initAction = "init";
    public static String onOperationSeparator = " on operation ";
    public static String adJsonKey = "ad_json";
    public static String uint32Type = "UINT32";
    public static String tiltGesturesEnabledKey = "TiltGesturesEnabled";
    public static String widgetIdClassName = "com.zalrelio.weather.app.WidgetId";
    public static String mainThreadRequiredMessage = "#008 Must be called on the main UI thread.";
    public static String unableToLogMessage = "Unable to log.";
    public static String indexKey = "index";
    public static String mx6Model = "MX6";
    public static String ctaClickInfoKey = "cta_click_info";
    /**
     * Starts with a comma and ends with an opening single quote, so it joins after earlier text
     * and expects a value and a closing quote to follow.
     */
    public static String sessionIdSeparator = ", session_id='";
    public static String hasNoAdsMessage = "has no ads";
    public static String cpuAbiLabel = "CPU_ABI:";
    public static String viewIntentAction = "android.intent.action.VIEW";
    public static String positionAlreadySetMessage = "Position has already been set using position: ";
    public static String scarRequestIdOverrideKey = "gads:scar:request_id_override:enabled";
    public static String openBracketSpace = "[ ";
    public static String tbpmKey = "TBPM";
    public static String emptyUrlMessage = "URL is empty, ignoring message";
    public static String onBackInvokedAction = "onBackInvoked";
    public static String invalidEntityMessage = "Invalid entity: ";
    /**
     * Has spaces on both sides and ends with a colon, so the value joined after it reads as a
     * labelled item.
     */
    public static String intentSenderSeparator = " IntentSender: ";

}
