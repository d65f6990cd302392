/*
 * Holds a flat table of public static string constants (log and error messages, key names,
 * separators and identifiers) with no methods or logic; other code reads them by field name. The
 * fields are not final, so any class can reassign one, and every read sees whatever value is
 * current at that moment.
 */
package com.google.android.gms.ads.internal.overlay.WyIM;

public class HHhoWCAQ {
    public static String ADatq = "";
    public static String ANWearSuzhj = "";
    public static String AUAm = "savedInstanceState";
    public static String AgZj = "lastIn.fragment.mView";
    /**
     * Separator with a space on each side, so joining two values with it yields text such as "a +
     * b".
     */
    public static String BaxKTkJocEyqT = " + ";
    public static String BtJ = "url";
    /**
     * Ends in a colon and a space, so a value appended directly after it stays set off from the
     * message.
     */
    public static String ELXGuon = "Ignoring region with malformed origin: ";
    /**
     * Ends in "=", so an appended number follows with no gap, giving text such as "beginIndex=5".
     */
    public static String ESflkdsyGSa = "beginIndex=";
    public static String EkfzRZ = "onVideoAdClicked:";
    public static String FuvCEvYR = "ad_no_activity";
    public static String GMeuBZsvJEa = "Unexpected exception thrown by generated accessor method.";
    public static String GPBYSlY = "Failed to connect to measurement client.";
    public static String JOKxt = "<this>";
    public static String LFERTiwYSEzhbf = "Ad inspector cannot be opened because the device is not in test mode. See https://developers.google.com/admob/android/test-ads#enable_test_devices for more information.";
    public static String NqFnHApZ = "ShowRewardListener";
    public static String PfUgR = "2000126";
    public static String QjcGdVjZrjvnV = "sink";
    public static String TXN = "Failed to get last known location";
    public static String VBPsf = "=";
    public static String XkrcrJYQAePQhL = "contentDescription";
    public static String YZA = "";
    public static String YtCCnzDcCBXV = "lat_ms";
    public static String axACyHZZ = "flag_nf";
    public static String bdkciDYApmV = "TARGET_NODE_NOT_CONNECTED";
    public static String cioFXX = "ACTION_DRAG_DROP";
    public static String fEusiWBcxAnzI = "app_set_id_last_used_time";
    public static String hpbiNwdEstRnVu = "getCommonProperty error";
    public static String ijYaIn = "impressionType";
    public static String jDuIszQnssLzCiC = "Unexpected error, device missing required algorithms";
    public static String jLYld = "value.stringSet.stringsList";
    public static String kNB = "bid token exception:decode error";
    public static String lYkuzu = "Ignoring intent ";
    public static String njFUsL = "gee";
    public static String onUq = "lang_bs";
    public static String qoEIjXHtAy = "web_view";
    public static String rPRts = "Not stopping services. fetch, network, upload";
    public static String sQMkeSCuY = "Protocol message had invalid UTF-8.";
    public static String wvYzpLzDcW = "ia_rst";
    /**
     * Keeps a trailing space so a state name appended after it stays separated from the word.
     */
    public static String yKcZimqfrHjTFPi = "Expected state ";
    public static String ywQBF = "mbridgeAction";
    /**
     * Holds a fully qualified interface name in dotted package form.
     */
    public static String zoeIEkGNjZgGwZf = "com.android.vending.billing.IInAppBillingServiceCallback";
    public static String zxhEiOWuFJvBiq = "params is null";
}
