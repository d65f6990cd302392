/*
 * Collects unrelated string literals as public static fields: map and bundle keys, type names,
 * MIME types, label prefixes, error message prefixes and filesystem paths. Labels ending in "=" or
 * ": " and messages ending in a space are prefixes that need a value appended after them. The
 * fields are mutable statics, so a read sees whatever value was last assigned rather than a
 * constant fixed when the class is compiled.
 */
package common.strings;

public class MiscStringConstants {

    public static String longTypeName = "LONG";
    public static String endKey = "end";
    public static String pValue = "p";
    public static String utmMarketingTacticKey = "utm_marketing_tactic";
    public static String parcelUnreadSizeError = "Parcel data not fully consumed, unread size: ";
    /**
     * Addresses the intensity member of element 0 of a shader uniform array; another light would
     * need a different index inside the brackets.
     */
    public static String spotLightIntensityUniform = "u_spotLights[0].intensity";
    public static String viewModelKey = "viewModel";
    public static String x86Abi = "x86";
    public static String userDiskName = "userDisk";
    public static String pictureMimeTypeLabel = "Picture: mimeType=";
    public static String adSourceInstanceNameLabel = "Ad Source Instance Name";
    public static String keyName = "key";
    public static String passiveMode = "PASSIVE";
    public static String actualTypeSeparator = "\nActual type: ";
    public static String liveWallPaperKey = "live_wall_paper";
    public static String registerSourceClickUrlTag = "AttributionReporting.registerSourceAndPingClickUrl";
    public static String countKey = "count";
    public static String closeBracket = "]";
    public static String invalidationTrackerError = "Cannot run invalidation tracker. Is the db closed?";
    public static String negativeSizeMessage = "negative size: ";
    public static String emptyLabel = "";
    public static String avcMimeType = "video/avc";
    public static String closeBrace = "}";
    /**
     * Matches the name Java gives the hidden field through which an inner class instance reaches
     * its enclosing instance, for lookups by field name.
     */
    public static String outerInstanceFieldName = "this$0";
    /**
     * In the pattern letters of Java's date formatters, HH is the 24-hour hour and SSS the
     * millisecond field, so formatted times carry three-digit milliseconds.
     */
    public static String dateTimePattern = "yyyy-MM-dd HH:mm:ss.SSS";
    public static String intTypeName = "INT";
    public static String independentLabel = "independent: ";
    public static String tokenTag = "zzk";
    public static String boolListTypeName = "BOOL_LIST";
    public static String inputMethodKey = "input_method";
    public static String contentFetchDisableTitleFlag = "gads:content_fetch_disable_get_title_from_webview";
    public static String savedStateRegistryKey = "androidx.lifecycle.BundlableSavedStateRegistry.key";
    /**
     * Begins with a comma and space, so it continues a field list already started, and the expiry
     * value follows the "=".
     */
    public static String expiresInSecsLabel = ", expiresInSecs=";
    public static String malformedMp4aCodecError = "Ignoring malformed MP4A codec string: ";
    public static String threwSeparator = " threw ";
    public static String underscore = "_";
    public static String nullReportFileError = "Null reportFile";
    public static String experimentIdsError = "Failed putting experiment ids.";
    public static String profilesCurPath = "/data/misc/profiles/cur/0";
    public static String detectFragmentReuseFlag = "DETECT_FRAGMENT_REUSE";
    public static String secondaryTokenTag = "zzn";
    public static String highestLevelSupportedLabel = "highestLevelSupportedForSubs: ";
    public static String suBinaryPath = "/system/sd/xbin/";
    public static String actionKey = "action";
    public static String autoMode = "auto";
    public static String nullString = "null";
    public static String workerClassNameKey = "workerClass.name";
}
