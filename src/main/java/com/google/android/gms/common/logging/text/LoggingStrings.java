/*
 * Collects string constants, including SQL text, messages, keys and format fragments, as public
 * static fields with no behaviour. Every field is static but not final, so other code can reassign
 * it and the compiler never inlines it. Several values duplicate one another here and in the other
 * string classes while staying separate fields.
 */
package com.google.android.gms.common.logging.text;

public class LoggingStrings {
   public static String nestedIteratorMessage = "#iterator() cannot be used nested.";
   public static String playServicesMissingSuffix = " requires Google Play services, but they are missing.";
   public static String adaptiveIconErrorMessage = "Cannot load adaptive icon from uri: ";
   /**
    * Closes a parenthesis and then a brace, in that order, to match text that opened "{" before
    * "(".
    */
   public static String closeBraceParen = ")}";
   public static String byteStringTypeName = "BYTE_STRING";
   public static String aesGcmFipsMessage = "Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.";
   public static String thisParameterName = "<this>";
   /**
    * Has one ? placeholder, so exactly one app id must be bound. count(1) returns a single row,
    * with 0 when nothing matches.
    */
   public static String audienceFilterCountQuery = "select count(1) from audience_filter_values where app_id=?";
   public static String startKey = "start";
   /**
    * Opens a brace left unclosed, so the text appended after it must end with "}".
    */
   public static String constraintsPrefix = "Constraints{requiredNetworkType=";
   /**
    * SQLite rejects ADD COLUMN for a column that already exists, so this can run only once per
    * table. Existing rows get NULL in the new column.
    */
   public static String alterAppsGmpVersionSql = "ALTER TABLE apps ADD COLUMN gmp_version INTEGER;";
   public static String zeroString = "0";
   public static String tzPrefix = "tz_";
   public static String aesGcmKeyTypeUrl = "type.googleapis.com/google.crypto.tink.AesGcmKey";
   public static String notificationTempFeelKey = "notification_temp_use_feel";
   public static String monthKey = "month";
   public static String atSign = "@";
   /**
    * quoteMark and quoteMarkAlt hold the same one-character text in separate fields.
    */
   public static String quoteMark = "\"";
   public static String filterKey = "filter";
   public static String fcttimeMonthKey = "fcttime_month";
   public static String recreationOwnerMessage = "Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner";
   public static String limitedAdTrackingKey = "limited_ad_tracking";
   public static String colonSeparator = ":";
   public static String highCelsiusKey = "high_celsius";
   public static String zzfKey = "zzf";
   public static String unableToPrefix = "Unable to ";
   public static String notificationKey = "notification";
   public static String javaPackagePrefix = "java.";
   public static String valueKey = "value";
   /**
    * The trailing newline makes any appended text start on its own line.
    */
   public static String positionFlagDefine = "#define positionFlag\n";
   public static String actionKey = "action";
   public static String levelIdKey = "levelId";
   public static String byteArrayTooLargeMessage = "input is too large to fit in a byte array";
   public static String unknownName = "UNKNOWN";
   /**
    * As a java.text.DecimalFormat pattern, it keeps at most two decimals and drops trailing zeros:
    * 3.14159 gives "3.14" and 2.0 gives "2".
    */
   public static String decimalPattern = "#.##";
   public static String idKey = "id";
   /**
    * Ends with ": " so a detail appended after it reads as a suffix.
    */
   public static String flatArrayOverflowMessage = "CodedOutputStream was writing to a flat byte array and ran out of space.: ";
   public static String enumListPackedName = "ENUM_LIST_PACKED";
   public static String populateBundleMessage = "populateBundle: unexpected type ";
   public static String sgpcLsuKey = "sgpc_lsu";
   /**
    * Opens a parenthesis that appended text must close: "5" + " (0x" + "5" + ")" gives "5 (0x5)".
    */
   public static String hexPrefix = " (0x";
   public static String emptyString = "";
   /**
    * A fragment, not a complete query. It opens "in (" and ends after "not in ", so appended text
    * must supply a parenthesized list and then one more ")". It also binds one ? for the app id.
    */
   public static String audienceNotInQuery = "audience_id in (select audience_id from audience_filter_values where app_id=? and audience_id not in ";
   /**
    * Starts with ", " so it continues a preceding field list, as in "…, numAssets=3".
    */
   public static String numAssetsSeparator = ", numAssets=";
   public static String suggestText2Key = "suggest_text_2";
   public static String quoteMarkAlt = "\"";
}
