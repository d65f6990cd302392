/*
 * Holds a flat set of public static String fields that other code reads by name: log tags, bundle
 * and preference keys, action names, flag keys and message fragments. There are no methods or
 * logic, and each field is set once when the class is loaded. The fields are not final, so they
 * are not compile-time constants. Each read goes through the static field, and a reassignment
 * anywhere is seen by all later readers.
 */
package app.messages;

public class DiagnosticMessages {
    public static String sessionLifecycleClientTag = "SessionLifecycleClient";
    public static String savedInstanceStateKey = "savedInstanceState";
    public static String adManagerBannerOptionsError = "Failed to specify Ad Manager banner ad options";
    public static String emptyString = "";
    public static String gaEventIdKey = "ga_event_id";
    public static String commaSeparator = ", ";
    public static String startServiceAction = "com.google.android.gms.ads.service.START";
    public static String javaLibraryPathKey = "JAVA_LIBRARY_PATH";
    public static String fieldH = "zzH";
    /**
     * Ends in a colon and a space, so a value concatenated after it stays separated from the
     * label.
     */
    public static String invalidAlignmentMessage = "Invalid alignment value: ";
    /**
     * Starts with a space, so it can follow other text directly, and it ends at the colon with no
     * trailing space.
     */
    public static String stateSuffix = " State:";
    public static String timeOutState = "TIME_OUT";
    public static String replaceMode = "REPLACE";
    /**
     * Stops inside an open parenthesis, so a complete message needs the variant text and a closing
     * parenthesis appended.
     */
    public static String aesCmacParametersMessage = "AES-CMAC Parameters (variant: ";
    public static String symphonyName = "Symphony";
    public static String mPrefix = "m";
    public static String hideGlobalRatingKey = "1_GLOBAL_RATING_HIDE";
    public static String fieldM = "zzm";
    public static String ampersand = "&";
    public static String readOnlyCollectionMessage = "Operation is not supported for read-only collection";
    public static String alreadyAddedMessage = " already added to this fragment.";
    public static String reportQueueFullMessage = "Dropping report due to queue being full: ";
    public static String appIdKey = "appId";
    public static String propertiesKey = "properties";
    public static String atSign = "@";
    public static String adTypeToStringMethod = "adTypeToString";
    public static String emptyText = "";
    public static String metricKey = "metric";
    public static String differentPrefix = "Different ";
    public static String stopForegroundAction = "ACTION_STOP_FOREGROUND";
    /**
     * The four leading spaces are part of the value, so any output built from it keeps that
     * indentation.
     */
    public static String horizontalBiasLabel = "    horizontalBias";
    public static String parallelRenderingMaxKey = "gads:parallel_rendering:max_renderers";
    public static String encodedBlob = "1LUIVO6lhWmBJfHw9DMAIriIU/Yodc7yYpCjENKu6ENqSuhgH3MJrJCpj/jKq6Pa";
    public static String uncaughtPreHandlerMethod = "getUncaughtExceptionPreHandler";
    public static String predicateKey = "predicate";
    public static String otherType = "OTHER";
    /**
     * Ends after "size = " inside an open parenthesis, so the size and a closing parenthesis must
     * be appended for the text to read whole.
     */
    public static String plausibilitySizeMessage = "Plausibility check failed: size < 8 (size = ";
    public static String rawResourceType = "rawresource";
    public static String noneValue = "None";
    public static String d420Tag = "d420";
    public static String attrReportingTimeoutKey = "gads:attr_reporting_timeout_duration_millis";
    public static String lowMinKey = "lowMin";
    public static String fieldE = "zze";
    public static String preferencesMapKey = "preferencesMap";
    /**
     * Embeds two line feeds, so the text spans lines and anything appended starts on the line
     * after "Expected:".
     */
    public static String workProgressMismatchMessage = "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n";
    public static String androidRuntimeName = "Android Runtime";
    public static String versionString = "23.3.0";
    public static String lruKey = "lru";
    public static String firebaseRemoteConfigName = "FirebaseRemoteConfig";
    public static String fieldO = "zzo";
    public static String outputKey = "output";
}
