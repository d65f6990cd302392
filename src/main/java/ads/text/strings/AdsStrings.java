/*
 * Groups string constants as public static fields with no behaviour: messages, keys, flag names, a
 * regex, a format pattern and an SQL statement. Every field is static but not final, so any class
 * can reassign it and the compiler never inlines it. Several fields share text, and each still
 * holds its own reference.
 */
package ads.text.strings;

public class AdsStrings {
   /**
    * zzhKey, zzhKeyAlt and zzhKeyOther start with equal literals, which the JVM interns to one
    * String instance. They remain three fields, so reassigning one does not change the other two.
    */
   public static String zzhKey = "zzh";
   public static String cbcsSchemeName = "cbcs";
   /**
    * Ends with a space: "value: " + "7" gives "value: 7".
    */
   public static String valuePrefix = "value: ";
   public static String highCelsiusKey = "high_celsius";
   /**
    * Spaced on both sides so it can sit between other parts: "x" + " repeatCount: " + "2" gives "x
    * repeatCount: 2".
    */
   public static String repeatCountPrefix = " repeatCount: ";
   public static String remoteCallErrorMessage = "#007 Could not call remote method.";
   public static String d221Key = "d221";
   public static String transformNotZeroedMessage = "placeholder of time domain transforms not zeroed out";
   public static String registrarsMetadataMessage = "Could not retrieve metadata, returning empty list of registrars.";
   public static String chromeBetaPackageName = "com.chrome.beta";
   public static String queryExecutorKey = "queryExecutor";
   public static String signalErrorCodeKey = "signal_error_code";
   public static String isGbidKey = "is_gbid";
   /**
    * Comma-separated with no spaces, so splitting on "," gives exactly "app_id" and "parameters".
    */
   public static String appIdParametersQuery = "app_id,parameters";
   public static String orientationKey = "orientation";
   public static String fontSizeAnnotationKey = "csa_fontSizeAnnotation";
   public static String elKey = "_el";
   public static String bundleStoreErrorMessage = "Error storing bundle. appId";
   public static String indexCountParseErrorMessage = "Failed to parse index/count attribute: ";
   /**
    * "a" + " > " + "b" gives "a > b".
    */
   public static String gtSeparator = " > ";
   public static String hideTooltipAction = "ACTION_HIDE_TOOLTIP";
   public static String kmsAeadFipsMessage = "Registering KMS AEAD is not supported in FIPS mode";
   public static String hoverMoveName = "HOVER_MOVE";
   /**
    * Opens a parenthesis it never closes, so appended text must supply the ")".
    */
   public static String completedCancellationPrefix = "CompletedWithCancellation(result=";
   /**
    * IF NOT EXISTS lets the statement run again after the table already exists without raising an
    * error. All four columns are NOT NULL, so any insert must give each column a value.
    */
   public static String createTriggerUrisSql = "CREATE TABLE IF NOT EXISTS trigger_uris ( app_id TEXT NOT NULL, trigger_uri TEXT NOT NULL, timestamp_millis INTEGER NOT NULL, source INTEGER NOT NULL);";
   public static String dangalUhdKey = "dangalUHD";
   public static String addToWishlistKey = "add_to_wishlist";
   public static String secSuffix = " sec";
   /**
    * "3" + " out of " + "10" gives "3 out of 10".
    */
   public static String outOfSeparator = " out of ";
   public static String publisherAdViewListenerName = "com.google.android.gms.ads.internal.formats.client.IOnPublisherAdViewLoadedListener";
   public static String oliveKey = "olive";
   public static String adidPKey = "adid_p";
   public static String fragmentManagerName = "FragmentManager";
   /**
    * Starts with a comma and ends with a space, so it goes between a preceding part and the value
    * that follows.
    */
   public static String videoHostBoundsSuffix = ", videoHost.getVideoBoundingHeight() ";
   public static String effectKey = "effect";
   public static String customEventAdapterMessage = "Could not instantiate custom event adapter";
   public static String ownerKey = "owner";
   public static String enumListPackedName = "ENUM_LIST_PACKED";
   public static String continuousKey = "continuous";
   public static String npaKey = "_npa";
   public static String naName = "NA";
   /**
    * The Java escape gives the regex ^(\d+), anchored at the start. For "123abc", group 1 is
    * "123". Input such as "abc" does not match at all.
    */
   public static String digitsPattern = "^(\\d+)";
   public static String valueKey = "value";
   public static String invalidLatitudeMessage = "Invalid latitude: ";
   public static String thisParameterName = "<this>";
   public static String zzhKeyAlt = "zzh";
   public static String d310Key = "d310";
   public static String appMeasurementMinDynamiteVersionFlag = "gads:sai:app_measurement_min_client_dynamite_version";
   /**
    * Holds one %s, so String.format needs at least one argument. Any extra arguments are ignored.
    */
   public static String unsupportedEncodingMessage = "Received event of unsupported encoding %s. Skipping...";
   public static String zzhKeyOther = "zzh";
   public static String stringTypeName = "STRING";
   public static String gadSourceKey = "gad_source";
   /**
    * Holds two %s placeholders: String.format(it, "a", "b") gives "(typeUrl=a,
    * outputPrefixType=b)".
    */
   public static String typeUrlOutputFormat = "(typeUrl=%s, outputPrefixType=%s)";
   public static String responseTimeoutMessage = "Timeout while retrieving a response from: ";
   public static String attachChildMessage = "Called attach on a child which is not detached: ";
   public static String triggerTimeoutKey = "trigger_timeout";
   public static String refreshCldFlag = "gads:refresh_cld_for_scar:enabled";
   public static String decryptionMismatchMessage = "Decryption failed (OutputPrefix mismatch).";
}
