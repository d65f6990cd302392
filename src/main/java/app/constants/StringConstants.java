/*
 * Supplies shared string literals as public static fields on one class with no methods, so other
 * code reads them by name instead of repeating the text. The fields are static but not final, so
 * an assignment anywhere changes the value that every later reader sees.
 */
package app.constants;

public class StringConstants {

    public static String modelClassKey = "modelClass";
    public static String flagRsKey = "flag_rs";
    /**
     * Holds the same text as remoteCallFailedText, so changing one message leaves the other as it
     * was.
     */
    public static String remoteCallFailedMessage = "#007 Could not call remote method.";
    public static String uriPrefix = "uri=";
    /**
     * Format string for String.format with two placeholders, min first and max second; for
     * example, formatting with 5 and 3 gives "min (5) must be less than or equal to max (3)".
     */
    public static String rangeErrorFormat = "min (%s) must be less than or equal to max (%s)";
    public static String googleAdapterFlagsKey = "google_adapter_flags";
    public static String liveWallpaperClassName = "com.zalrelio.weather.app.LiveWallpaper";
    public static String instrumentalLabel = "Instrumental";
    public static String zzeKey = "zze";
    public static String remoteCallFailedText = "#007 Could not call remote method.";
    public static String igClKey = "ig_cl";
    /**
     * Ends in a colon and a space so the unresolved URI can be appended directly to build the
     * message.
     */
    public static String assetUriResolveError = "Couldn't resolve asset URI: ";
    public static String eglAlphaMaskSizeKey = "EGL_ALPHA_MASK_SIZE";
    public static String n432Key = "n432";
    public static String osKey = "os";
    public static String openParen = "(";
    public static String sequenceNumKey = "sequence_num";
    public static String keyA = "a";
    public static String fetchAction = "fetch";
    public static String instanceBufferNotSetError = "An InstanceBufferObject must be set before setting instance data!";
    public static String openBracket = "[";
    public static String webviewDestroyedMessage = "#004 The webview is destroyed. Ignoring action.";
    public static String successValue = "success";
    public static String acceptHeader = "Accept";
    public static String preferencesSuffix = "_preferences";
    /**
     * Key passed to System.getProperty to read the running Java version.
     */
    public static String javaVersionProperty = "java.version";
    /**
     * Holds the same empty text as emptyText.
     */
    public static String emptyString = "";
    public static String emojiConsistencyClassName = "android.text.EmojiConsistency";
    public static String nullLiteral = "null";
    public static String chanceStormKey = "chancetstorm";
    public static String lmdOverlayServiceName = "com.google.android.play.core.lmd.protocol.ILmdOverlayService";
    public static String highNormalFKey = "high_normal_f";
    public static String extrasKey = "extras";
    public static String audienceIdKey = "audience_id";
    public static String mpeg2MimeType = "video/mpeg2";
    public static String rkAvcDecoderName = "OMX.rk.video_decoder.avc";
    public static String envelopeLabel = "Envelope";
    public static String adImpressionKey = "ad_impression";
    public static String cellLabel = "CELL";
    public static String emptyText = "";
    public static String base32Label = "base32()";
    public static String afterKey = "after";
    public static String contextKey = "context";
    public static String loadCompleteKey = "load_complete";
    /**
     * Ends with a space so the name of what was being parsed can be appended directly.
     */
    public static String dekParseErrorPrefix = "Unsupported DEK parameters when parsing ";
    /**
     * A complete Content-Type header value that includes its UTF-8 charset, so it can be set
     * without adding anything.
     */
    public static String formUrlEncodedContentType = "application/x-www-form-urlencoded; charset=UTF-8";
    public static String closeBracket = "}]";
    public static String negativeButtonDescriptionKey = "NEGATIVE_BUTTON_CONTENT_DESCRIPTION_KEY";
    /**
     * Opens a brace after "type=" that this constant leaves unclosed, so the caller appends the
     * type and the closing text.
     */
    public static String atomSizeTooSmallPrefix = "AtomSizeTooSmall{type=";
    public static String adActiveViewKey = "ad_activeview";
    public static String isFriendlyObstructionForName = "isFriendlyObstructionFor";
    public static String parentalControlsBundleError = "Failed putting parental controls bundle.";
    public static String appsKey = "apps";
}
