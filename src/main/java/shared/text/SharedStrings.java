/*
 * Gathers string literals as public static fields of a class with no methods: HTTP and MIME names,
 * map keys, a system property name, format strings and error messages. Nothing is final, so every
 * use reads the current field value and any code may change it.
 */
package shared.text;

public class SharedStrings {
    /**
     * HTTP header names are matched without regard to case, so "content-type" names the same
     * header.
     */
    public static String contentTypeHeader = "Content-Type";
    public static String zzeTag = "zze";
    public static String layoutManagerMissingMessage = "No layout manager attached; skipping layout";
    public static String precacheProgressEvent = "precacheProgress";
    public static String sqlType = "sql";
    public static String zzfTag = "zzf";
    public static String mailInfoKey = "MAIL_INFO";
    public static String eventKey = "event";
    public static String splitKey = "split";
    public static String remainingSyncSamplesLabel = ": remainingSynchronizationSamples ";
    /**
     * System.getProperty returns null when this property is not set, so callers need a fallback.
     */
    public static String vmVendorProperty = "java.vm.vendor";
    public static String newline = "\n";
    public static String getVisibleInsetsDeprecationMessage = "getVisibleInsets() should not be called on API >= 30. Use WindowInsets.isVisible() instead.";
    public static String latinScript = "Latin";
    public static String mapType = "Map";
    public static String sourceSubfieldPrefix = "Source subfield ";
    public static String activeState = "active";
    public static String nullContextMessage = "Context cannot be null";
    public static String grantedState = "granted";
    public static String setVisibilityUnreferencedMessage = "setVisibility called on un-referenced view";
    public static String amMarker = "am";
    public static String opacityProperty = "opacity";
    public static String timelineKey = "timeline";
    public static String argumentEvaluationFailedMessage = "Argument evaluation failed";
    public static String volumeParseErrorMessage = "Could not parse volume parameter from volume video GMSG: ";
    public static String itemVariantKey = "item_variant";
    public static String newListenerPrefix = "new listener: ";
    /**
     * Holds the same text as AyPbtDYkpwAyH.qsIBycjTrdL, but the fields are separate, so changing
     * one does not update the other.
     */
    public static String nextAlarmWidgetPrefix = "widget_display_next_alarm_";
    public static String opaqueKey = "QcEEfK1PwFv2Eb+NZQ+4kWKAUUVvycYqoBzmAjBexJV/sKEjaFlajeD5MAZYWXy5";
    public static String code1007 = "1007";
    public static String video3gppMime = "video/3gpp";
    /**
     * Ends in a comma with no space, so the next appended item follows right after it.
     */
    public static String closedSuffix = "closed,";
    public static String topPosition = "top";
    /**
     * The two placeholders are filled in order, so String.format(blazeLoaderFormat, "a.b", "Foo")
     * gives "a.b.BlazeGeneratedFooLoader".
     */
    public static String blazeLoaderFormat = "%s.BlazeGenerated%sLoader";
    public static String metricFrameHashTimesFlag = "gads:video:metric_frame_hash_times";
    public static String usCountry = "US";
    public static String outerInstanceName = "this$0";
    /**
     * Begins with a period and a space so it closes the preceding text before the domain value is
     * appended.
     */
    public static String errorDomainPrefix = ". ErrorDomain: ";
    public static String stopForegroundErrorMessage = "Unable to stop foreground service";
    public static String cmpSuffix = "_cmp";
    public static String listPreferenceName = "ListPreference";
    public static String audioAc3Mime = "audio/ac3";
    public static String adInspectorErrorMessage = "Ad inspector had an internal error.";
    public static String divTag = "div";
    public static String callbackNullMessage = "callback must not be null.";
    public static String enumType = "ENUM";
    public static String callbacksAttachMessage = "Callbacks must be attached to a ClientConnectionHelper instance before connecting the client.";
    public static String xKey = "x";
    /**
     * Matches the IllegalArgumentException message the JDK sort raises for an inconsistent
     * comparator, for example one where compare(a, b) and compare(b, a) both return a positive
     * value.
     */
    public static String comparisonContractMessage = "Comparison method violates its general contract!";
}
