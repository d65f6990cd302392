/*
 * Collects format patterns, keys, component names and message texts as public static String
 * fields, with no behaviour of their own. Every field is non-final and is first set by the class
 * initializer, so a later assignment is seen by every reader of that field. Several fields hold
 * format patterns that only give a result when they are passed to String.format with matching
 * arguments.
 */
package app.ui;

public class MessageStrings {
  /**
   * Needs two arguments. String.format(tmpFileFormat, "cache", "a") gives "cache/a.tmp", and
   * passing only one argument throws MissingFormatArgumentException.
   */
  public static String tmpFileFormat = "%s/%s.tmp";
  public static String appCompatSpinnerName = "AppCompatSpinner";
  public static String minAdServicesVersionKey = "measurement.rb.attribution.client.min_ad_services_version";
  /**
   * The leading space lets this text follow an earlier sentence directly when the two are joined.
   */
  public static String emulatorConnectionHint = " This may occur when resolving Google Play services connection issues on emulators with Google APIs but not Google Play Store.";
  /**
   * Like deviceSeparator, it starts with ", " and ends with the text that comes before a value, so
   * a count or name goes right after it.
   */
  public static String blockingTasksSeparator = ", blocking tasks = ";
  public static String emptyString = "";
  public static String messageType = "MESSAGE";
  public static String adPersonalizationKey = "ad_personalization";
  public static String batteryOkayAction = "android.intent.action.BATTERY_OKAY";
  public static String specializedHandlersError = "Runtime exception while getting specialized handlers";
  public static String hashSuffix = "46bb91c3c5";
  public static String deviceSeparator = ", device=";
  public static String storageReadError = "Reading from storage file failed.";
  public static String buyIntentKey = "BUY_INTENT";
  /**
   * Starts with a space, so the name put in front of it stays a separate word: "a.txt" +
   * alreadyExistsSuffix gives "a.txt already exists!".
   */
  public static String alreadyExistsSuffix = " already exists!";
  public static String hashWriteError = "Error while writing hash to byteStream";
  public static String indexName = "index";
  public static String displayVersionSuffix = " displayVersion";
  public static String noDigitsError = "No digits to parse";
  public static String hashValue = "a0784d7a4716f3feb4f64e7f4b39bf04";
  public static String orientationMonitorName = "OrientationMonitor";
  public static String measurementFallbackError = "Unable to use remote or local measurement implementation. Please register the AppMeasurementService service in the app manifest";
  public static String invalidRestoredStateMessage = "Invalid bundle passed as restored state";
  public static String mainThreadMessage = "#008 Must be called on the main UI thread.";
  public static String ninePatchError = "NinePatch needs nine TextureRegions";
  public static String propertiesKey = "properties";
  /**
   * Holds the text "null", which equals nullString in ResourceStrings by content but is never
   * equal to a null reference.
   */
  public static String nullString = "null";
  public static String lateinitPropertyPrefix = "lateinit property ";
  public static String codeD500 = "d500";
  public static String emptyString2 = "";
  public static String iconName = "icon";
  /**
   * A plain two-character text. String.format does not treat it as a placeholder.
   */
  public static String emptyBraces = "{}";
  public static String backoffDelayKey = "backoff_delay_duration";
  public static String mp4VttMimeType = "application/x-mp4-vtt";
  public static String noIncludedPointsMessage = "no included points";
  public static String uploaderName = "Uploader";
  public static String familyNameKey = "familyName";
  public static String testModeKey = "test_mode";
  public static String baselineProfileError = "Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 Canary 7 or higher";
  public static String activeViewLocationHtmlKey = "gads:active_view_location:html";
  public static String splitPaneWidgetHint = "Use SplitPane#setWidget.";
  public static String bottomLeftValue = "bottom-left";
  public static String adMobOverlayClosedMessage = "AdMobCustomTabsAdapter overlay is closed.";
  public static String externalVersionEnabledKey = "gads:signals:external_version:enabled";
  public static String getMapAsyncMessage = "getMapAsync must be called on the main thread.";
  public static String nameKey = "name";
  public static String whiteColor = "white";
  public static String emptyString3 = "";
  /**
   * Takes three integer arguments in the order length, index, limit.
   * String.format(arrayBoundsFormat, 4, 5, 4) gives "Array length=4, index=5, limit=4", and a
   * String argument throws IllegalFormatConversionException.
   */
  public static String arrayBoundsFormat = "Array length=%d, index=%d, limit=%d";
  public static String emptyString4 = "";
}
