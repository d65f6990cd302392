/*
 * Holds string values that other code reads by field name: storage and map keys, log tags, message
 * fragments for concatenation, an SQL statement, a regular expression and a format pattern. No
 * method runs here. Each field is public and static but not final, so it is set when the class is
 * initialized, and any code can later reassign it for every reader.
 */
package com.mbridge.msdk.playercommon.exoplayer2.text.ssa.constants;

public class SsaStringConstants {

    public static String binariesName = "binaries";

    public static String veCode = "VE";
    public static String placementTypeKey = "placementType";
    public static String versionKey = "version";
    /**
     * Shader uniforms are looked up by exact spelling, so this text must match the declaration in
     * the shader source.
     */
    public static String cameraInvDirectionUniform = "u_cameraInvDirection";
    public static String zzcName = "zzc";
    public static String idKey = "id";
    public static String showCountKey = "show_count";

    /**
     * The (?i) flag makes matching case-insensitive. Java's doubled backslashes leave the regex
     * with \/ and \. as a literal slash and dot. The two host forms are alternatives, and \d+ lets
     * the second carry any number of digits. Group 2 holds the path for the first host form and
     * group 3 for the second, while the group that did not take part stays null.
     */
    public static String googleHttpsUrlPattern = "(?i)https:\\/\\/(tpc\\.googlesyndication\\.com\\/(.*)|lh\\d+\\.googleusercontent\\.com\\/(.*))";

    public static String flagPyKey = "flag_py";
    public static String connectionStartKey = "connection_start";
    public static String deepPinkColor = "deeppink";
    public static String pesReaderTag = "PesReader";
    public static String contextNullMessage = "Context can't be null. Please set up context in CsiConfiguration.";
    public static String creativeIdKey = "creative_id";
    public static String timeInSessionKey = "time_in_session";
    public static String identifierSuffix = " identifier";
    public static String btlePrioritySeparator = ", BtlePriority=";
    public static String frameIdKey = "frame_id";
    public static String userQueryKey = "user_query";
    /**
     * Running this twice on the same table fails in SQLite with a duplicate column error, so it
     * belongs in a one-time schema upgrade step.
     */
    public static String addOriginColumnSql = "ALTER TABLE user_attributes ADD COLUMN origin TEXT;";
    public static String penaltyLogPolicy = "PENALTY_LOG";
    public static String hasStartedSuffix = " has started.";
    public static String closedState = "closed";
    public static String zzuName = "zzu";

    /**
     * Name javac gives the synthetic field that holds an inner class's enclosing instance, so
     * reflection can reach the outer object through it.
     */
    public static String outerThisFieldName = "this$0";

    public static String firebaseSessionsTag = "FirebaseSessions";
    public static String localOverrideSettingsKey = "localOverrideSettings";
    public static String weatherShareImageName = "WeatherXL_share.jpg";
    public static String unitIdKey = "unitId";
    public static String isTestDeviceKey = "isTestDevice";

    public static String deferredDeepLinkValidationFailedMessage = "Deferred Deep Link validation failed. gclid, gbraid, deep link";

    public static String spaceLabel = "Space";
    /**
     * The %d takes the key size in bits. String.format with 192 yields a message naming 192 as
     * invalid.
     */
    public static String invalidAesKeySizeFormat = "Invalid key size %d; only 128-bit and 256-bit are supported";
    public static String windowSizeIncrementZeroMessage = "windowSizeIncrement was 0";
    public static String sequentialWorkerStatePrefix = "SequentialExecutorWorker{state=";

    public static String audioAc4MimeType = "audio/ac4";
    public static String cancelAction = "cancel";

    public static String errorCodePrefix = "errorCode = ";
    public static String newlineChar = "\n";
    public static String orderByTsAscClause = " order by ts ASC";
    public static String emptyValue = "";
    public static String twoDigit = "2";
    public static String parcelableLoadFailedMessage = "Failed to load parcelable from buffer";
    public static String peekIntName = "peekInt";
    public static String adJsonKey = "adJson";
    public static String outStateKey = "outState";
    public static String uviKey = "uvi";
    public static String invisibleValue = "invisible";
    public static String urlDownloadFailedMessage = "url download failed";
    public static String focusNullMessage = "focus must not be null";
    public static String zeroDigit = "0";
}
