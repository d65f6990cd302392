/*
 * Holds a pool of unrelated text values (log tags, error messages, keys, an SQL fragment and a
 * format pattern) as public static fields, with no methods or logic. None of the fields are final,
 * so they are not compile-time constants: every reader fetches the current value at run time, and
 * any code that assigns one changes it for all readers in the process. Two pairs of fields hold
 * equal text under different names. Each pair starts out as one interned String object, but the
 * two fields are independent variables afterwards.
 */
package android.support.v4.media.ziB;

public class GeneralStrings {
    public static String serviceDisconnected = "SERVICE_DISCONNECTED";
    public static String bufferedState = "BUFFERED";
    public static String utf8Charset = "utf-8";
    /**
     * The single %s placeholder takes one argument through String.format; for example, a work ID
     * of "abc" yields "Scheduling a non-expedited job (work ID abc)". Formatting it with no
     * argument throws MissingFormatArgumentException.
     */
    public static String nonExpeditedJobMessage = "Scheduling a non-expedited job (work ID %s)";
    public static String adClickListenerUnsupportedMessage = "setAdClickListener is not supported in Ad Manager AdView returned by AdLoader.";
    /**
     * Holds the same text as thisLabel. Both literals are interned, so the two fields refer to one
     * String object until either is reassigned.
     */
    public static String thisParameterName = "<this>";
    public static String muteStartEvent = "muteStart";
    public static String requestFocusSavedViewPrefix = "requestFocus: Saved focused view ";
    public static String jsEngineLockReleasedMessage = "loadJavascriptEngine > ADMOB_UI_HANDLER.postDelayed: Lock released, the promise is already settled";
    public static String openBrace = "{";
    /**
     * Holds the same text as closeParenAlt, but reassigning one of them does not change the other.
     */
    public static String closeParen = ")";
    public static String httpMissingUrlMessage = "can't process a HTTP request without URL set";
    public static String latKey = "lat";
    public static String cloudySoundFile = "cloudy.mp3";
    /**
     * Starts with a comma and a space and ends with "=", so it fits between an earlier field and
     * its value, as in ", crashed=true".
     */
    public static String crashedSeparator = ", crashed=";
    /**
     * Ends with the word appId and no separator, so any ID appended after it needs its own
     * punctuation to read apart.
     */
    public static String uploadQueueInsertError = "Failed to insert MeasurementBatch (got -1) to upload_queue. appId";
    /**
     * Ends in "0x", so hex digits follow directly; an algorithm ID of 513 passed through
     * Integer.toHexString gives "Unknown signature algorithm: 0x201".
     */
    public static String unknownSignatureAlgorithmPrefix = "Unknown signature algorithm: 0x";
    public static String thisLabel = "<this>";
    public static String colorAttributeName = "a_color";
    /**
     * The trailing space lets a number follow directly, as in "Expected size 16".
     */
    public static String expectedSizePrefix = "Expected size ";
    public static String traceTagApp = "TRACE_TAG_APP";
    public static String typeKey = "type";
    /**
     * Opens a parenthesis and has one ? placeholder. A usable clause needs an inner condition and
     * a closing ")" appended, as in "app_id=? AND (x=1)", plus one bound value for app_id.
     */
    public static String appIdWhereClause = "app_id=? AND (";
    public static String languageCodeKey = "languageCode";
    public static String libgdxOpenGlMessage = "Libgdx requires OpenGL ES 2.0";
    public static String loopReversedMode = "LOOP_REVERSED";
    public static String hourUnit = "hr";
    public static String xaTag = "XA";
    public static String valueFromKey = "valueFrom";
    public static String enabledKey = "enabled";
    public static String customCloseDisabledMessage = "Custom close has been disabled for interstitial ads in this ad slot.";
    public static String exceptionSeparator = " Exception: ";
    public static String bitwiseAndOperator = "BITWISE_AND";
    public static String messageTypeKey = "messageType";
    public static String googleUrl = "http://www.google.com";
    public static String notAttachedSuffix = " not attached to Activity";
    public static String streamCacheHitPrefix = "Stream cache hit at ";
    public static String devicePhoneModel = "CPH1715";
    public static String consentsNotConnectedMessage = "Failed to get consents; not connected to service yet.";
    public static String publisherMisconfigPrefix = "Publisher misconfiguration: ";
    public static String boolType = "BOOL";
    public static String closeParenAlt = ")";
    public static String arLocale = "ar";
    public static String workSourceUtilTag = "WorkSourceUtil";
    public static String applicationContextName = "applicationContext";
    public static String appCompatDelegateTag = "AppCompatDelegate";
    public static String zzeKey = "zze";
    public static String resultHolderMissingMessage = "ResultHolder not provided.";
    public static String fieldAccessErrorPrefix = "Error accessing field: ";
    public static String incorrectPrimitiveTypeMessage = "Incorrect primitive type";
    public static String onSdkImpressionEvent = "onSdkImpression";
    /**
     * Opaque text that nothing in this class reads or checks, so it has to be kept exactly as
     * written.
     */
    public static String encodedValueA = "avDZD6/xoSbFYvWCy23XLncB75oD5DxKdrTKFY2O0hY=";
    public static String mediaContentChangedListenerName = "com.google.android.gms.ads.internal.formats.client.IOnMediaContentChangedListener";
    public static String fogNightKey = "fog_nt";
    public static String cursorWindowSizeMessage = "Could not add the value to a new CursorWindow. The size of value may be larger than what a CursorWindow can handle.";
    /**
     * Ends in "=" with no leading separator, so it can start a dump line with a value appended,
     * such as "mAdded=true".
     */
    public static String addedFlagPrefix = "mAdded=";
    public static String extraSkipFileOperation = "EXTRA_SKIP_FILE_OPERATION";
    public static String intermediateFileKey = "intermediateFile";
}
