/*
 * Holds constant text as public static fields, with no methods and no shared logic. Every field is
 * static but not final, so it can be reassigned at run time and is never inlined by the compiler.
 * Some values repeat text held in the other string classes.
 */
package app.text.misc;

public class MiscStrings {
   /**
    * Starts with ", " so it follows preceding text directly: "x" + ", withVelocity" gives "x,
    * withVelocity".
    */
   public static String withVelocitySuffix = ", withVelocity";
   public static String insetsConsumedMessage = "Could not retrieve WindowInsets.CONSUMED field";
   public static String adIdSizeKey = "ad_id_size";
   /**
    * Identical to LoggingStrings.nestedIteratorMessage, but a separate field.
    */
   public static String nestedIteratorMessage = "#iterator() cannot be used nested.";
   public static String d412Key = "d412";
   public static String int64TypeName = "INT64";
   public static String grantResultsKey = "grantResults";
   public static String lazyUninitializedMessage = "Lazy value not initialized yet.";
   public static String renderersKey = "renderers";
   public static String privacyContextKey = "privacyContext";
   public static String endFirstMessage = "Call end() first.";
   public static String appSetApiName = "AppSet.API";
   public static String wrongReflectionTypeMessage = "Wrong object type used with protocol message reflection.";
   public static String dynamiteLoaderClassLoaderName = "DynamiteLoaderV2CL";
   public static String unsupportedFieldTypeMessage = "unsupported field type.";
   public static String missingPropertiesMessage = "Missing required properties:";
   /**
    * Opens a bracket that closeBracket closes: "remaining delay=[" + "5" + "]" gives "remaining
    * delay=[5]".
    */
   public static String remainingDelayPrefix = "remaining delay=[";
   public static String zzoKey = "zzo";
   public static String closeBracket = "]";
   public static String targetFragmentKey = "targetFragment";
   public static String emKey = "em";
   public static String textTypeName = "TEXT";
   public static String vendingPackageName = "com.android.vending";
   public static String tiltKey = "tilt";
   public static String pathKey = "path";
   public static String expiresAtKey = "expires_at";
   public static String queueKey = "queue";
   /**
    * Same text as GeneralStrings.equalsSign, but held independently.
    */
   public static String equalsSign = "=";
   public static String boolTypeName = "bool";
   public static String zzmKey = "zzm";
   /**
    * Appending it to a whole-number string gives six fractional zeros: "3" + ".000000" gives
    * "3.000000".
    */
   public static String sixDecimalZeros = ".000000";
   public static String extrasKey = "extras";
   public static String appVersionMismatchMessage = "App version does not match; dropping. appId";
   public static String nullLooperMessage = "invalid null looper";
   public static String reinitServiceMessage = "Re-initializing SystemForegroundService after a request to shut-down.";
   public static String nodeIdNullMessage = "nodeId is null";
   public static String buildIdMappingName = "buildIdMappingForArch";
   /**
    * The same "<this>" text appears in AdsStrings and LoggingStrings as independent fields.
    */
   public static String thisParameterName = "<this>";
   public static String appVersionExceptionFlag = "gads:exception_with_app_version:enabled";
   public static String zzfKey = "zzf";
   /**
    * "x" + "_err" gives "x_err".
    */
   public static String errSuffix = "_err";
   public static String onSdkImpressionName = "onSdkImpression";
   public static String deValue = "de";
   /**
    * The leading space separates it from the subject: "id" + " is not valid." gives "id is not
    * valid.".
    */
   public static String notValidSuffix = " is not valid.";
   /**
    * Starts with a semicolon and ends with a space, for joining onto earlier text: "a" + ";
    * visible: " + "true".
    */
   public static String visibleSeparator = "; visible: ";
}
