/*
 * Holds unrelated string literals (keys, log prefixes, separators, a format pattern, a resource
 * path and a class name) as public static fields of one class. None of the fields is final, so any
 * code can reassign a value at run time and every later reader sees the new text.
 */
package com.mbridge.msdk.foundation.same.constants;

/**
 * Shared string constants.
 */
public class ConstantStrings {

    public static String keyEmptyMessage = "key is empty";

    public static String realNameKey = "real_n421";

    public static String mccKey = "mcc";

    public static String substringPlaceholder = "substring(...)";

    public static String workerPrefix = "worker_";

    public static String statusKey = "status";

    public static String tilemapLoadErrorPrefix = "Couldn't load tilemap '";

    public static String authorityDeviceIdKey = "authority_device_id";

    public static String zzfTag = "zzf";

    public static String aseParam = "ase=3";

    /**
     * The token is wrapped in @ signs, so a plain text search for it matches only the whole
     * marker.
     */
    public static String errorCodePlaceholder = "@error_code@";

    public static String setViewRectLogPrefix = "setViewRect instanceId = ";

    public static String scriptTag = "<script>";

    public static String loadAction = "load";

    public static String airplaneModeKey = "airplane_mode_on";

    public static String urlKey = "url";

    public static String valuePrefix = "value: ";

    /**
     * A slash-separated classpath resource path, not a filesystem path.
     */
    public static String defaultVertexShaderPath = "com/badlogic/gdx/graphics/g3d/shaders/default.vertex.glsl";

    public static String releaseWakelockLog = "Releasing wakelock ";

    public static String zzhTag = "zzh";

    public static String ofSeparator = " of ";

    public static String dvbSubtitleType = "S_DVBSUB";

    public static String unitIdKey = "unit_id";

    public static String requestParcelKey = "request-parcel";

    public static String installReferrerMissingClickMessage = "Install Referrer is missing click timestamp for ad campaign";

    public static String lvIvKey = "mbridge_lv_iv";

    public static String invalidWireTypeMessage = "Protocol message tag had invalid wire type.";

    public static String mbridgeAttachedKey = "mbridgeAttached";

    public static String timezoneKey = "timezone";

    public static String lowLevel = "LOW";

    public static String labelSecondKey = "label_second";

    public static String velocitiesKey = "velocities";

    public static String tcqKey = "tcq";

    public static String forceKey = "force";

    /**
     * Padded with spaces on both sides, so joining two items with it gives "a > b".
     */
    public static String breadcrumbSeparator = " > ";

    public static String emptyString = "";

    public static String signKey = "sign";

    public static String emptyText = "";

    public static String indexOfMethodName = "indexOf";

    public static String staggerIndexKey = "staggerindex";

    public static String contextKey = "context";

    public static String cxType = "CX";

    public static String sphericalNoOutputTextureMessage = "SphericalVideoProcessor started with no output texture.";

    /**
     * Starts with a comma and a space, so it reads as a continuation when appended after an
     * earlier value.
     */
    public static String pathSeparator = ", path=";

    public static String cpsDisplayStrSeparator = ",cpsDisplayStr=";

    /**
     * A java.util.Formatter pattern for one integral argument in decimal; passing a non-integer to
     * String.format with it throws IllegalFormatConversionException.
     */
    public static String decimalFormat = "%d";

    public static String putIntMethodName = "putInt";

    /**
     * A dotted, fully qualified class name, the form Class.forName expects.
     */
    public static String huaweiBuildExClass = "com.huawei.system.BuildEx";
}
