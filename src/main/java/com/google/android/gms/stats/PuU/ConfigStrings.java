/*
 * Keeps a further set of literals as mutable public static fields without logic: SQL fragments, a
 * duration regex, a printf-style dump line, flag and key names, and messages. Since the fields are
 * not final, each read returns whatever was last assigned. commaSpaceSeparatorB equals
 * AdsMessageStrings.commaSpaceSeparator and thisLabelB equals GeneralStrings.thisLabel, but each
 * is a separate variable.
 */
package com.google.android.gms.stats.PuU;

public class ConfigStrings {

    public static String bundleOnBackgroundedFlag = "measurement.rb.attribution.service.bundle_on_backgrounded";
    public static String emptyStringH = "";
    public static String optionsNullMessage = "options must not be null";
    public static String dynamiteModuleTag = "DynamiteModule";
    /**
     * Ends in "IN ", so a parenthesized list follows, as in "... rowid IN (3,7)".
     */
    public static String queueRowidInQuery = "SELECT COUNT(1) FROM queue WHERE rowid IN ";
    public static String overlayShowRequestMessage = "Failed to convert OverlayDisplayShowRequest when to create a new session: appId cannot be null.";
    /**
     * Group 1 is a number with an optional fraction and group 2 is the unit. For "1.5ms",
     * backtracking past "m" gives "1.5" and "ms". "5" and ".5s" fail because a unit and a leading
     * digit are required.
     */
    public static String durationPatternRegex = "^([0-9]+(?:\\.[0-9]+)?)(h|m|s|ms|f|t)$";
    public static String dataKey = "data";
    public static String phaseOfMoonKey = "phaseofMoon";
    public static String doubleType = "DOUBLE";
    public static String fatalExceptionNoSessionMessage = "Tried to write a fatal exception while no session was open.";
    public static String mStableInsetsLabel = "mStableInsets";
    public static String thisLabelB = "<this>";
    public static String clearcutLogFailedMessage = "Clearcut log failed";
    public static String wallpaperEngineTag = " > AndroidWallpaperEngine() ";
    public static String overrideThemeResIdKey = "OVERRIDE_THEME_RES_ID";
    public static String abSuffix = "_ab";
    public static String widgetDayShortcutKey = "widget_day_shortcut";
    public static String commaSeparator = ",";
    /**
     * The 10240-byte figure is only text; nothing in this class enforces it.
     */
    public static String dataTooLargeMessage = "Data cannot occupy more than 10240 bytes when serialized";
    public static String adFormatKey = "ad_format";
    public static String transformTag = "Transform";
    public static String targetPositionStatePrefix = "State{mTargetPosition=";
    /**
     * Needs a string and then an integer; "rows" and 3 give "  rows: 3\n". A non-integer for %d
     * throws IllegalFormatConversionException.
     */
    public static String dumpLineFormat = "  %s: %d\n";
    public static String closeBrace = "}";
    public static String idColumn = "_id";
    public static String nullModelMessage = "Null model";
    /**
     * Takes two bound values, a timestamp and then a tolerance. With 1000 and 300, it selects rows
     * whose creation_timestamp lies outside 700 to 1300.
     */
    public static String creationTimestampQuery = "ABS(creation_timestamp - ?) > CAST(? as integer)";
    public static String mainUiThreadMessage = "#008 Must be called on the main UI thread.";
    public static String initializationCallbackName = "com.google.android.gms.ads.internal.initialization.IInitializationCallback";
    public static String exoPlayerSocketBufferFlag = "gads:video_exo_player_socket_receive_buffer_size";
    public static String zzzKey = "zzz";
    public static String environmentKey = "environment";
    public static String zzkKey = "zzk";
    public static String commaSpaceSeparatorB = ", ";
}
