/*
 * Keeps a set of string literals as public static fields that are read by name elsewhere, and it
 * has no methods. The fields are non-final, so any of them can be reassigned at run time, and
 * every later reader then sees the new value. Some values repeat literals held in AdsStrings. Each
 * is still a separate field, so changing one leaves the other untouched.
 */
package com.google.android.gms.signin.internal.yRU;

public class SAtraXM {
    public static String ABFXSGFR = "capability must not be null";
    public static String AHTPOoi = "Field has no @Protobuf config";
    public static String AYplOtwnbUWPI = "primary.prof";
    public static String BzxiNHqwWgwQTF = "com.example.weather.widget.WidgetProvider4x3.RELOAD";
    public static String CBiYOjKpm = "setAppMeasurementNPA";
    public static String CvCtvhZYg = "zzf";
    public static String DYtga = "EGL_COLOR_BUFFER_TYPE";
    public static String HBVxzprbW = "name";
    public static String KHVY = "engagement_time_msec";
    public static String KYUhqr = "delimiters";
    public static String LTiRjrXoXwsdK = "getChunkFileDescriptor failed";
    public static String LkPxrmjMuDWmF = "loaded_";
    public static String MYEJfWorTNb = "1098";
    public static String McSbHb = "240";
    public static String OPjVvn = "generation";
    public static String PqJhnFkU = "";
    public static String SnVL = "manufacturer";
    public static String TIOycrzjlqGa = "dut";
    public static String VnzIln = "_data";
    public static String WIsP = "state";
    /**
     * Holds the same text as AdsStrings.forecast10DayKey, but the two are independent fields, so
     * reassigning one does not update the other.
     */
    public static String Whpt = "forecast10day";
    public static String WnsrWVJ = "Unable to create badge";
    public static String YHfwZRCZ = "MR";
    public static String ZFYIQgfg = "Missing required properties:";
    public static String ZhjJbkhku = "lts";
    public static String bGS = "GE";
    public static String cNGF = "com.google.android.gms.ads.OutOfContextTestingActivity";
    public static String ddPjFazqXoJF = "more_apps_android";
    /**
     * Starts with a period and a space, so it reads as the end of a sentence when appended to a
     * preceding message.
     */
    public static String dgcmIbD = ". Parent file is null.";
    public static String eNsBcp = "app";
    public static String fLqeeoTDnykIP = "Unable to bind to listener ";
    public static String gIxauNLFmEFsPZ = "Nexus 10";
    public static String ggSPBnI = "Error in data stream";
    public static String jWDEYcRblSZnLp = "SliceCheckpoint{fileExtractionStatus=";
    public static String khuYvjY = "unmodifiableSet(value.toSet())";
    public static String lrBgWCSJLy = "";
    public static String mGxBdVXYDRSx = "Unexpected type for debug message: ";
    public static String oqnQ = "]";
    public static String pHGxxfGMNjUN = "gad:publisher_testing:force_local_request:enabled";
    public static String tWPfuAungMryHJ = "EXPRESSION_LIST";
    public static String txrai = "SINT32";
    /**
     * Padded with a space on each side, so joining two operands with it gives "a + b" rather than
     * "a+b".
     */
    public static String uESzAaCBXNvacfI = " + ";
    public static String uWPnLxx = "as";
    public static String uuQaQ = "@";
    public static String vAeReG = "none";
    public static String vdnxFdKAbjyhz = "string";
    /**
     * Ends in an equals sign, so a value appended directly follows it, as in "0=5".
     */
    public static String vuHgBFIdpp = "0=";
    public static String wdThamqYX = "gads:signals:doritos:v1:enabled";
    public static String wpsTkgDNXHKLB = "def_sw_less_info";
    public static String wxR = "image";
    public static String yutVkgffdSg = "exceeded size limit";
}
