/*
 * Holds a further set of shared text values (interface descriptors, stored keys, flag names, MIME
 * types, codec names and message fragments) that other code reads by field name. As in the other
 * holder, every field is public, static and not final, and there are no methods.
 */
package com.google.firebase.analytics.connector.internal.qvPm;

public class GJyqCBgmtQ {
    public static String BaaGDP = "com.google.android.gms.location.internal.ISettingsCallbacks";
    public static String DMSBcqxtkzIq = "zOffsetValue";
    public static String DQmxkKmx = "zzd";
    /**
     * ELezXgsJRyvH and PvoaKzPsIYX both start as the literal "1", which Java interns, so they
     * refer to the same String object and compare equal with == until one of them is reassigned.
     */
    public static String ELezXgsJRyvH = "1";
    public static String Fgt = "PENALTY_DEATH";
    public static String GNGdLSIFzIQf = "externalAbort";
    public static String HuJRGFZnhqut = "parallel_key";
    public static String IHZSyiOJNas = "android.support.v13.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES";
    public static String Jita = "last_sampled_complex_event_id";
    public static String JnXHTU = "FragmentManager";
    public static String LbBFgEbRJPPykJC = "Routing exception to the specified exception handler";
    public static String LqJfHYCFRno = "No signers found";
    /**
     * PVjC opens with a comma and space for joining into a key=value list: "name=x" + PVjC + "y"
     * gives "name=x, parameterKey=y".
     */
    public static String PVjC = ", parameterKey=";
    public static String PvoaKzPsIYX = "1";
    public static String SGOMSwTjNb = "app_settings_last_update_ms";
    public static String SYeTWmrLvhPYsA = "INTEGER";
    public static String UpNqyOAtW = "container";
    public static String ViYvKYNJOLrFd = "view";
    public static String VpM = "isml";
    public static String XKzzAZYbv = "remaining delay=[";
    /**
     * Boolean.parseBoolean on this value returns false.
     */
    public static String XLGUdsKD = "false";
    public static String YcssXdjVWYIyT = "events_snapshot";
    public static String Zgenr = "Called getViewLifecycleOwner() but onCreateView() returned null";
    public static String cVYSYaWsyDLX = "";
    public static String cgSzSrGJBJMygh = "Deleted stale trigger uris. rowsDeleted";
    public static String dsIriR = "setAppMeasurementConsentConfig";
    /**
     * ewXnKTIV opens a bracket without closing it, so text built with it must add "]" itself.
     */
    public static String ewXnKTIV = "[status=";
    public static String fBDFWx = "tw";
    public static String ixDOeUYRRagth = "gads:signal:app_set_id_info_in_ad_request:enabled";
    public static String jMotQy = "OMX.Exynos.avc.dec.secure";
    /**
     * The trailing space lets a number follow directly: appending 5 gives "End index: 5".
     */
    public static String jOWsxmrt = "End index: ";
    public static String kQtlj = "_id";
    public static String mNIFRbuPETwmUmB = "video/wvc1";
    public static String oOLiRYBsAiP = "";
    public static String odnvQhsQpgMN = "audio/flac";
    public static String pAnDhjMnEHgLW = "Context cannot be null.";
    public static String pHLEFlVuVmAVQn = "autoCloseExecutor";
    public static String qZk = "GoogleSignatureVerifier";
    public static String qeYHLvpUkuqMv = "Result is not ready.";
    public static String tFeKb = "Install Referrer connection returned with null binder";
    public static String tHbOvIrKBVfpA = "Error transporting the ad response";
    public static String urbMl = "user_id";
    public static String wxkAqsR = "exceptiontype";
}
