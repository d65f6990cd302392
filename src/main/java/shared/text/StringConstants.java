/*
 * Holds shared string values (map keys, type names, log and error messages, SQL text and labels)
 * as public static fields for other classes to read. No methods act on them, and each field is a
 * literal assigned when the class initializes. The fields are not final, so any code may reassign
 * one, and later reads then see the new value instead of the literal.
 */
package shared.text;

public class StringConstants {

    /**
     * Opaque encoded text kept exactly as written; nothing in this class decodes or interprets it.
     */
    public static String encodedValue = "q6oLc2ULDKRAR1VDdX5lO9/kb0NHjx7PMACMr/7cZL8=";

    public static String sonyBrand = "Sony";

    public static String nativeDisplayType = "NATIVE_DISPLAY";

    public static String listenerKey = "listener";

    /**
     * Fully qualified interface name, so package and class spelling must match exactly for any
     * lookup by name.
     */
    public static String mapClickListenerInterface = "com.google.android.gms.maps.internal.IOnMapClickListener";

    /**
     * The leading space lets the label be appended straight after preceding text.
     */
    public static String transportNameLabel = " transportName";

    public static String wallpaperServiceName = "WallpaperService";

    public static String thisReceiverLabel = "<this>";

    public static String operationKey = "operation";

    public static String keySuffix = "Key";

    public static String latLngBoundsKey = "latLngBounds";

    public static String moduleLookupName = "zzj";

    public static String wallpaperAddressKey = "wallpaperAdr";

    public static String highCelsiusKey = "high_celsius";

    public static String groupType = "GROUP";

    public static String suggestionsAdapterName = "SuggestionsAdapter";

    public static String shininessUniform = "u_shininess";

    public static String envelopeName = "Envelope";

    /**
     * This and the two other parenthesis separators differ only in what follows the ")", so choose
     * by the exact spacing needed when concatenating.
     */
    public static String closeParenStarSeparator = ") *";

    public static String remoteConfigPath = "internal.remoteConfig";

    /**
     * Starts with a comma and space because it follows another value in a built-up message.
     */
    public static String expectedCrcMessage = ", expected crc: ";

    public static String closeParen = ")";

    public static String widgetRoundCornerPrefix = "widget_round_corner_";

    public static String longType = "LONG";

    public static String mapOptionsName = "MapOptions";

    /**
     * IF EXISTS lets the statement succeed even when the table is absent.
     */
    public static String dropPingsTableSql = "DROP TABLE IF EXISTS offline_buffered_pings";

    /**
     * Holds a single "?" placeholder, so exactly one argument must be bound.
     */
    public static String appIdWhereClause = "app_id=?";

    public static String textAppearanceName = "TextAppearance";

    public static String javaVendorProperty = "java.vendor";

    public static String shortCodeD440 = "d440";

    public static String requestFocusLogMessage = "requestFocus: Restoring focused view ";

    public static String triggerEventNameKey = "trigger_event_name";

    /**
     * Ends with three field names, with the matching values appended after it.
     */
    public static String propertyFilterErrorMessage = "Property filter had no property name. Audience definition ignored. appId, audienceId, filterId";

    public static String intentUrlKey = "intent_url";

    public static String showAppOpenAdLogMessage = "Show app open ad from adapter.";

    public static String demoCityKey = "demo_city";

    public static String topicKey = "topic";

    public static String doubleType = "DOUBLE";

    public static String arLocale = "ar";

    /**
     * The leading "$" is part of the key and must be kept.
     */
    public static String commandKey = "$command";

    public static String newItemsNullMessage = "newItems cannot be null.";

    public static String closeParenSpace = ") ";

    /**
     * The trailing space lets an index be appended directly.
     */
    public static String atIndexPrefix = "at index ";

    public static String translucentThemeMessage = "Please set theme of AdActivity to @android:style/Theme.Translucent to enable transparent background interstitial ad.";

    public static String rendererKey = "renderer";
}
