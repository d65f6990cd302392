/*
 * Holds more string values read by field name: preference and JSON keys, log tags, SQL fragments,
 * URL prefixes, device model names, format patterns and error text. The fields are public static
 * and not final, so they are not compile-time constants and can be reassigned at run time.
 */
package com.mbridge.msdk.preload.strings;

public class MiscStringConstants {
    
    public static String tlsCipherSuite = "TLS_RSA_WITH_AES_256_CBC_SHA256";
    public static String tvStartKey = "tv_start";
    public static String recursiveServerResponseKey = "recursive_server_response_data";
    
    public static String normalizeLabel = "normalize(...)";
    public static String emptyValue = "";
    
    public static String iabVendorConsentsKey = "IABTCF_VendorConsents";


    /**
     * Four spaces of indent, a closing brace, a comma and a newline make one line of generated
     * nested text that follows an indented entry.
     */
    public static String closingBraceLine = "    },\n";
    public static String underscoreSeparator = "_";
    public static String noNobValue = "no-nob";
    public static String xValue = "x";
    public static String scopedProviderRecursiveMessage = "Scoped provider was invoked recursively returning different results: ";
    public static String gioneeDeviceModel = "GIONEE_WBL5708";
    
    public static String zeroDigit = "0";
    public static String cryptoTag = "Crypto";
    public static String realD210Model = "real_d210";
    /**
     * The ? is an SQLite bind placeholder, so the app id goes in the selection arguments, not into
     * this string.
     */
    public static String appIdWhereClause = "app_id=?";
    
    public static String trueString = "true";

    public static String windowKey = "window";
    public static String fragmentManagerTag = "FragmentManager";
    
    public static String appEventPath = "/appEvent";

    public static String mbridgeDataKey = "mbridgeData";

    /**
     * A package name is appended after the equals sign to form the store details URI.
     */
    public static String marketDetailsUrlPrefix = "market://details?id=";


    /**
     * Starts with a dot because it is appended after a name to build an assertion-style message.
     */
    public static String networkResponseNotNullMessage = ".networkResponse != null";
    
    /**
     * Error message for XML parsing elements that are not closed.
     */
    public static String unclosedXmlElementMessage = "Error parsing XML, unclosed element: ";
    
    public static String alreadyPreparedMessage = "Already prepared";
    
    public static String serializedDocidKey = "serializedDocid";

    public static String placementId2000054 = "2000054";
    
    /**
     * Error message format for SHA384 invalid tag size.
     */
    public static String invalidTagSizeMessage = "Invalid tag size in bytes %d; can be at most 48 bytes for SHA384";
    
    public static String v5Value = "v5";


    public static String adTplUrlKey = "ad_tpl_url";


    public static String aes128GcmSivName = "AES128_GCM_SIV";
    
    public static String invokeGetTopicsApiLabel = "invokeGetTopicsApiWithRecordObservation";
    public static String blankValue = "";
    public static String ttlKey = "ttl";
    public static String surfaceCreatedEvent = "surfaceCreated";

    public static String loadTaskTag = "LoadTask";
    /**
     * Must match the uniform's spelling in the shader source, or the lookup finds nothing.
     */
    public static String emissiveUvTransformUniform = "u_emissiveUVTransform";
    public static String dnsEndKey = "dns_end";
    public static String rewardedAdRequestMessage = "Requesting rewarded ad from adapter.";
    
    public static String modelKey = "model";
    public static String readyRateKey = "ready_rate";

    public static String mbridgeStrategyKey = "mbridgeStrategy";
    public static String headingDegreesSeparator = ", headingDegrees=";
    public static String initialBackoffSeparator = ", initialBackoffMs=";
    /**
     * A name is appended after the hyphen to form a tag.
     */
    public static String workManagerTagPrefix = "WM-";

    public static String doValue = "DO";
    public static String langLiKey = "lang_li";

    public static String zzmName = "zzm";
    
    public static String defaultJsCommonTag = "DefaultJSCommon";
    public static String thisAngleBracketsLabel = "<this>";
}
