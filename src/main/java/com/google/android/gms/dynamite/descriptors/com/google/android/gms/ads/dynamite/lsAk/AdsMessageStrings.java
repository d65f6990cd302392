/*
 * Supplies more literal text (thread and state messages, flag names, storage keys, separators and
 * a form content type) through mutable public static fields with no behavior. The fields are not
 * final, so readers see the current assignment and not a copy fixed at compile time. boolTypeAlt
 * holds the same text as GeneralStrings.boolType, but the two are separate variables.
 */
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.ads.dynamite.lsAk;

public class AdsMessageStrings {
    public static String makeGooglePlayServicesMainThreadMessage = "makeGooglePlayServicesAvailable must be called from the main thread";
    public static String sequenceConsumedOnceMessage = "This sequence can be consumed only once.";
    /**
     * Ends with "Type, name" and no separator, so the values appended after it need their own
     * punctuation.
     */
    public static String reservedPrefixMessage = "Name starts with reserved prefix. Type, name";
    public static String lastBundleStartTimestampKey = "last_bundle_start_timestamp";
    public static String testKeysBuildTag = "test-keys";
    public static String sessionDataKey = "sessionData";
    public static String sourceErrorMessage = "Source error";
    public static String databaseFullMessage = "Error writing entry; local database full";
    public static String cyanColor = "cyan";
    public static String boolTypeAlt = "BOOL";
    public static String nullObjectMessage = "object cannot be null.";
    public static String rbAttributionFollowupService = "measurement.rb.attribution.followup1.service";
    public static String firstSessionIdKey = "firstSessionId";
    public static String idleBackoffMessage = "Cannot set backoff criteria on an idle mode job";
    public static String downloadedImpressionErrorMessage = "Error during performing handleDownloadedImpression";
    public static String aKey = "a";
    /**
     * Opaque text that nothing in this class interprets, so it has to be kept exactly as written.
     */
    public static String encodedKeyString = "SHfJbyMgI7MrHewwYoTmYsM7CTkziBSZ0pvzhPCRWcLGoNw6AaEZWLqlKa0dpKuD";
    public static String zziKey = "zzi";
    public static String initInstanceMessage = "You must call init instance first";
    public static String zzgKey = "zzg";
    public static String aesCmacFipsMessage = "Registering AES CMAC is not supported in FIPS mode";
    public static String observationCityKey = "observation_city";
    public static String fromSeparator = " from ";
    public static String floatType = "float";
    public static String chapAuthType = "CHAP";
    public static String entryKey = "entry";
    /**
     * Ends with a colon and a space, so the size follows; an index of 5 or more in a list of 5
     * gives "index can't be >= size: 5".
     */
    public static String indexOutOfBoundsPrefix = "index can't be >= size: ";
    public static String csiLatencyIndividualSignalsFlag = "gads:csi:enable_csi_latency_individual_signals";
    /**
     * Padded on both sides, so it joins two terms directly, as in "a > b".
     */
    public static String greaterThanSeparator = " > ";
    public static String blockCommentStart = "/*";
    public static String iconKey = "icon";
    public static String mediaPeriodHolderTag = "MediaPeriodHolder";
    public static String emptyStringF = "";
    public static String m4Extension = ".m4";
    public static String commaSpaceSeparator = ", ";
    /**
     * Opens a brace with "arch=" and no closing brace, so the value and "}" follow.
     */
    public static String deviceDataPrefix = "DeviceData{arch=";
    public static String cookieConsentFlag = "gad_has_consent_for_cookies";
    public static String emptyStringG = "";
    public static String slashSeparator = "/";
    /**
     * A complete Content-Type header value. Its charset parameter states how form fields are
     * percent-encoded, so "é" is sent as "%C3%A9".
     */
    public static String formUrlEncodedContentType = "application/x-www-form-urlencoded; charset=UTF-8";
    public static String bannerDestroyBgThreadFlag = "gads:banner_destroy_bg_thread";
}
