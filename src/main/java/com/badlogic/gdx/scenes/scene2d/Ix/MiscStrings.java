/*
 * Groups more shared literals (messages, keys, separators, file names, a GLSL line and a key type
 * URL) as mutable public static fields with no methods. None are final, so values are read at run
 * time instead of being folded into callers, and a reassignment is visible to every user. nameKey
 * and nameKeyAlt hold equal text but are separate variables.
 */
package com.badlogic.gdx.scenes.scene2d.Ix;

public class MiscStrings {
    public static String hmacSha512TagType = "HMAC_SHA512_256BITTAG_RAW";
    public static String emptyStringA = "";
    /**
     * Ends with a colon and a space, so the offending number follows, as in "negative size: -4".
     */
    public static String negativeSizePrefix = "negative size: ";
    public static String equalsSign = "=";
    public static String zzfKey = "zzf";
    public static String readOnlyCollectionMessage = "Operation is not supported for read-only collection";
    public static String nameKey = "name";
    public static String bundleListErrorMessage = "Error returning bundle list to wrapper";
    public static String libraryFileName = "libgdx.so";
    public static String invalidFilterTypeMessage = "invalid filter type";
    /**
     * Begins with a space, so it reads as a suffix after a path, as in "main.obb
     * (ZipResourceFile)".
     */
    public static String zipResourceFileSuffix = " (ZipResourceFile)";
    public static String emptyStringB = "";
    /**
     * Opens a brace that it does not close, so the type, any further fields and "}" are appended
     * after it.
     */
    public static String exceptionTypePrefix = "Exception{type=";
    public static String nameKeyAlt = "name";
    public static String underlayUiThreadMessage = "The underlay may only be modified from the UI thread.";
    public static String supportMenuInflaterTag = "SupportMenuInflater";
    public static String autoMode = "auto";
    public static String defaultPrefix = "default-";
    public static String backStackDuplicateMessage = "This transaction is already being added to the back stack";
    /**
     * The leading comma lets it follow an earlier field, as in ", largeSize=true".
     */
    public static String largeSizeSeparator = ", largeSize=";
    public static String detailsListViewMode = "DETAILS_LIST";
    public static String blockingServiceMainThreadMessage = "BlockingServiceConnection.getService() called on main thread";
    public static String cancellationKey = "cancellation";
    public static String pccKey = "pcc";
    public static String n212Key = "n212";
    public static String emptyStringC = "";
    public static String deferredDeepLinkFailureMessage = "Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.";
    public static String unexpectedMimeTypeMessage = "Unexpected MIME type.";
    /**
     * One GLSL line that declares a vertex attribute. The trailing \n lets further shader lines be
     * concatenated after it, and the attribute name equals GeneralStrings.colorAttributeName.
     */
    public static String vertexShaderHeader = "attribute vec4 a_color;\n";
    /**
     * Opens a square bracket that it does not close, so a position value and "]" are appended
     * after it.
     */
    public static String positionPrefix = "[position = ";
    public static String adapterKey = "adapter";
    public static String dllExtension = ".dll";
    public static String dynamiteVersionKey = "dynamite_version";
    /**
     * Ends with a colon and no space, so any appended detail sits directly against it.
     */
    public static String getValueErrorPrefix = "get value error:";
    public static String networkKey = "network";
    public static String emptyStringD = "";
    /**
     * Starts with a slash, so it joins a base URL that has no trailing slash; a base ending in "/"
     * would produce "//".
     */
    public static String fetchFavsPath = "/fetchFavs";
    public static String sfixed32PackedListType = "SFIXED32_LIST_PACKED";
    public static String latitudeKey = "latitude";
    /**
     * Padded Base64 turns every 3 bytes into 4 characters. An input of 10 characters fails this
     * check because 10 mod 4 is 2.
     */
    public static String base64LengthMessage = "Length of Base64 encoded input string is not a multiple of 4.";
    public static String eventKey = "event";
    /**
     * The text after "type.googleapis.com/" is the full protobuf message name of the key.
     */
    public static String aesCmacKeyTypeUrl = "type.googleapis.com/google.crypto.tink.AesCmacKey";
    public static String activityKey = "activity";
    /**
     * Starts with "#", so it reads after a class name, as in "Array#iterator() cannot be used
     * nested.".
     */
    public static String nestedIteratorMessage = "#iterator() cannot be used nested.";
    public static String personalizedKey = "personalized";
    public static String newlineChar = "\n";
    public static String emptyStringE = "";
    /**
     * Opens a brace with "privacyContext=" and no closing brace, so the value and "}" follow.
     */
    public static String complianceDataPrefix = "ComplianceData{privacyContext=";
    public static String zzdKey = "zzd";
    /**
     * The leading underscore lets it attach to a base name, as in "name_ev".
     */
    public static String evSuffix = "_ev";
    public static String propertiesSeparator = ", properties=";
    public static String dashSeparator = "-";
}
