/*
 * Holds string constants as public static fields of one class for other code to read by name.
 * Nothing here runs logic or links one value to another. Every field is static but not final, so
 * any class can reassign it and later readers see the new value. Because they are not constants,
 * the compiler never inlines them into calling classes.
 */
package ads.text.general;

public class GeneralStrings {
   /**
    * Same text as LoggingStrings.zeroString, but a separate field, so reassigning one leaves the
    * other unchanged.
    */
   public static String zeroString = "0";
   public static String pagedPaidFlag = "gads:signal:paid_v1_3p_on_gam:enabled";
   /**
    * Ends with a space so appended text reads naturally: "Unable to format " + "x" gives "Unable
    * to format x".
    */
   public static String unableToFormatPrefix = "Unable to format ";
   public static String ac3AudioType = "audio/ac3";
   public static String deferredDeepLinkMessage = "Network Request for Deferred Deep Link failed. response, exception";
   public static String colorDomainLinkKey = "csa_colorDomainLink";
   public static String zzfKey = "zzf";
   public static String whitePrefix = "white_";
   /**
    * Opens a brace it never closes, so appended text must finish it: + "a}" gives
    * "FileComplianceOptions{fileOwner=a}".
    */
   public static String fileComplianceOptionsPrefix = "FileComplianceOptions{fileOwner=";
   public static String developmentSettingsKey = "development_settings_enabled";
   public static String fatalErrorName = "FATAL_ERROR";
   /**
    * The leading space separates it from preceding text: "A" + " to State" gives "A to State".
    */
   public static String toStateSuffix = " to State";
   public static String playStoreMissingMessage = "Play Store package is not found.";
   public static String commaSeparator = ",";
   public static String paleGoldenrodName = "palegoldenrod";
   public static String callerContextKey = "callerContext";
   public static String sgtmName = "SGTM";
   public static String dailyConversionsKey = "daily_conversions_count";
   public static String elementAtIndexMessage = "Element at index ";
   /**
    * Ends with an underscore, so "data_hash_" + "1" gives "data_hash_1".
    */
   public static String dataHashPrefix = "data_hash_";
   public static String satName = "SAT";
   public static String adResponseBodyKey = "adResponseBody";
   public static String topNullMessage = "top cannot be null.";
   public static String locationServiceName = "com.google.android.gms.location.internal.IGoogleLocationManagerService";
   public static String md5InstanceErrorMessage = "Could not get MD5 instance";
   public static String deadClientMessage = "Removing dead client from list: ";
   public static String seekCancelLambdaName = "$seekCancelLambda";
   public static String uniqueIdMessage = ": unique id ";
   public static String clientDefaultName = "ClientDefault";
   public static String popKey = "pop";
   public static String d432Key = "d432";
   /**
    * Spaced on both sides for joining two operands: "a" + " >= " + "b" gives "a >= b".
    */
   public static String geSeparator = " >= ";
   /**
    * Same text as MiscStrings.equalsSign, but each field is stored and can be reassigned
    * independently.
    */
   public static String equalsSign = "=";
   public static String eofPrefix = "eof ";
   public static String tokenKey = "token";
   public static String h5AdsManagerName = "com.google.android.gms.ads.DynamiteH5AdsManagerCreatorImpl";
   public static String stateKey = "state";
   public static String googleName = "Google";
}
