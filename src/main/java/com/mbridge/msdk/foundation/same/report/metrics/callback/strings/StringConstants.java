/*
 * Holds a flat set of string literals as public static fields for other code to read: log and
 * error texts, setting and JSON keys, file names, MIME types, a regex and a charset name. The
 * fields are not final, so any class can reassign one at run time, and every later reader then
 * sees the new value.
 */
package com.mbridge.msdk.foundation.same.report.metrics.callback.strings;

public class StringConstants {
    public static String fastScrollerDrawablesError = "Trying to set fast scroller without both required drawables.";
    /**
     * Regex for an optionally negative whole number: "-42" and "7" match in full, while "4.2" and
     * "+3" do not.
     */
    public static String integerPattern = "-?\\d+";
    public static String widgetHasBigFont = "widget_has_big_font";
    public static String readOnly = "read_only";
    public static String emptyString = "";
    public static String nis = "nis";
    public static String initMarkerCreated = "Initialization marker file was created.";
    public static String gct = "gct";
    /**
     * Standard charset name for little-endian UTF-16, accepted by Charset.forName and
     * String.getBytes.
     */
    public static String utf16LeCharset = "UTF-16LE";
    public static String instreamDestroyedError = "Instream ad can not be shown after destroy().";
    public static String snapshotErrorAppId = "Error creating snapshot. appId";
    public static String activity = "activity";
    public static String profileWrittenFileName  = "profileinstaller_profileWrittenFor_lastUpdateTime.dat";
    public static String candidateController = "CandidateController";
    public static String key = "key";
    public static String doubleSpace = "  ";
    public static String nonagonRewardedVideoEnabled = "gads:nonagon:rewardedvideo:enabled";
    public static String preloadTemplateFailed = "preload template failed is tpl :";
    public static String taskRunner = "taskRunner";
    public static String clearingNonConfigState = "Clearing non-config state for ";
    public static String emptyString2 = "";
    public static String h2PriorKnowledgeHttps = "H2_PRIOR_KNOWLEDGE cannot be used with HTTPS";
    public static String duration = "duration";
    public static String value = "value";
    /**
     * Subtitle codec identifier, kept next to the audio MIME type below.
     */
    public static String pgsMimeType = "S_HDMV/PGS";
    public static String maxMemory = "max_memory";
    public static String devKeys = "dev-keys";
    public static String emptyString3 = "";
    public static String identity = "identity";
    public static String snowMetric = "snow_metric";
    public static String gpa = "gpa";
    public static String inspectorServerDataEnabled = "gads:inspector:server_data_enabled";
    public static String emptyString4 = "";
    public static String audioMpeg= "audio/mpeg";
    public static String nativeAssetsLoadingStart = "native-assets-loading-basic-start";
    public static String adType = "ad_type";
    /**
     * The trailing space lets a number be appended directly, e.g. "Requested character count " + 5
     * gives "Requested character count 5".
     */
    public static String requestedCharacterCount = "Requested character count ";
    public static String f3311 = "F3311";
    public static String appId = "app_id";
    public static String letterA = "A";
    public static String soundfx ="soundfx";
    /**
     * Ends with "= " so the campaign text concatenated after it reads as the value.
     */
    public static String endScreenInfoSuccess = "getEndScreenInfo success campaign = ";
    public static String rv = "rv";
    public static String fascs = "f_a_s_c_s";
    public static String getInstance = "getInstance";
    /**
     * Begins with "&" and therefore belongs after a query that already has a parameter, e.g.
     * "?a=1" + "&ctm=" + "9" gives "?a=1&ctm=9".
     */
    public static String ctmParam = "&ctm=";
    public static String downloadEnd = "m_download_end";
    /**
     * The angle brackets keep these markers apart from the literal words "null" and "this".
     */
    public static String nullString = "<null>";
    public static String thisString = "<this>";
    public static String emptyString5 = "";
}
