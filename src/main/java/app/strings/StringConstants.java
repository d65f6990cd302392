/*
 * Groups more public static String fields in the same style: intent-extra and metadata keys, flag
 * names, MIME and charset names, a date pattern, a shader snippet and message fragments for
 * concatenation. There are no methods, and values are set at class load. Because the fields are
 * not final, any code that can see the class can reassign them.
 */
package app.strings;

public class StringConstants {
    /**
     * Same text as the platform's Intent.EXTRA_TEXT, so it addresses the shared-text extra of an
     * Intent.
     */
    public static String extraTextKey = "android.intent.extra.TEXT";
    public static String hmacSha256Tag = "HMAC_SHA256_256BITTAG";
    public static String backgroundDispatcherName = "backgroundDispatcher";
    /**
     * Ends in "0x", so hexadecimal digits appended after it read as a hex literal.
     */
    public static String expectingHexSuffix = ", expecting : 0x";
    public static String audioSampleSizeMismatch = "Audio sample size mismatch. stsd sample size: ";
    public static String mediationAdLoadError = "failed to load mediation ad: ErrorCode = ";
    /**
     * Matches the platform's MediaMetadata display-subtitle key string.
     */
    public static String displaySubtitleKey = "android.media.metadata.DISPLAY_SUBTITLE";
    public static String equalsSign = "=";
    public static String trackerName = "tracker";
    public static String variantNotSet = "Variant is not set";
    public static String aeSuffix = ".ae";
    public static String arcPackageName = "org.chromium.arc";
    public static String closeBrace = "}";
    public static String p212Tag = "p212";
    public static String uint32ListPackedType = "UINT32_LIST_PACKED";
    public static String pathPrefixNullMessage = "pathPrefix must not be null";
    public static String csiTickTimestampMissing = "No timestamp given for CSI tick.";
    public static String consentRegionalDefaultsService = "measurement.consent_regional_defaults.service";
    public static String queryKey = "query";
    public static String indexLabel = "Index:";
    public static String clickTimestampKey = "click_timestamp";
    public static String errorSuffix = "_err";
    public static String slideUpDownImagePath = "/slide_up_down.png";
    public static String mergedTransitionPrefix = "Final merged transition: ";
    public static String packageNameKey = "packageName";
    public static String isCollapsibleKey = "is_collapsible";
    /**
     * A MIME type with a profile parameter after the semicolon, so comparing it with a bare type
     * string that lacks the parameter would not match.
     */
    public static String dtsHdLbrMime = "audio/vnd.dts.hd;profile=lbr";
    public static String defaultDispatcherClosedMessage = "Dispatchers.Default cannot be closed";
    public static String mediumOrchidColor = "mediumorchid";
    public static String adUnitExclusionsKey = "gads:nonagon:rewardedvideo:ad_unit_exclusions";
    public static String proxyPackageKey = "proxyPackage";
    public static String realPrefix = "real_";
    public static String missingRequiredPropertiesMessage = "Missing required properties:";
    public static String screenDensityKey = "screenDensity";
    public static String smoothingUniformName = "u_smoothing";
    public static String expiredEventParamsKey = "expired_event_params";
    public static String proxyImageConnKey = "proxyImgConn";
    /**
     * Holds exactly the same text as mediationAdLoadError, so the two fields compare equal with
     * equals().
     */
    public static String mediationLoadErrorMessage = "failed to load mediation ad: ErrorCode = ";
    /**
     * A standard charset name that Charset.forName accepts on every Java platform; it encodes
     * big-endian UTF-16 and writes no byte-order mark.
     */
    public static String utf16BeCharset = "UTF-16BE";
    public static String appVersionKey = "app_version";
    public static String canShowOnLockScreenKey = "can_show_on_lock_screen";
    public static String workManagerUpdaterTag = "WMFgUpdater";
    public static String lazyFieldMessageSetNote = "LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite";
    /**
     * A SimpleDateFormat-style pattern: full weekday name, unpadded day of month and full month
     * name, separated by single spaces.
     */
    public static String dateFormatPattern = "EEEE d MMMM";
    public static String hostedDomainExtra = "com.google.android.gms.signin.internal.hostedDomain";
    public static String iteratorNestedMessage = "#iterator() cannot be used nested.";
    public static String fontTextureMessage = "The specified font must contain at least one texture page.";
    public static String extraPidKey = "EXTRA_PID";
    public static String versionedParcelInvocationError = "VersionedParcel encountered InvocationTargetException";
    public static String rotationKey = "rotation";
    /**
     * A single line feed with no carriage return.
     */
    public static String newline = "\n";
    public static String chipIconMessage = "Please set start drawable using R.attr#chipIcon.";
    /**
     * A GLSL preprocessor line that makes ambientTextureCoord an alias of texCoord0; the trailing
     * line feed lets further source lines follow it directly.
     */
    public static String ambientTextureShaderDefine = "#define ambientTextureCoord texCoord0\n";
    public static String oSuffix = "_o";
    public static String signatureKey = "signature";
    public static String wideViewportFlag = "gads:use_wide_viewport:enabled";
    public static String instreamType = "instream";
    public static String pawRegisterWebviewFlag = "gads:paw_register_webview:enabled";
}
