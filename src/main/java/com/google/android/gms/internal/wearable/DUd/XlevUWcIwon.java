/*
 * Holds another table of public static, non-final string constants with no behavior: MIME types,
 * log tags, callback names, preference keys, messages and descriptors. Of these, the zza binder
 * proxy reads dSumUhuD when it is constructed and writes it as the interface token at the head of
 * each request parcel it builds, so changing that field changes the interface the remote side is
 * asked to match.
 */
package com.google.android.gms.internal.wearable.DUd;

public class XlevUWcIwon {
    public static String BweIlztNebVvn = "application/vobsub";
    public static String CJPaxQnuUwWjhjw = "ADMOB";
    /**
     * Begins and ends with a newline, so text joined on either side of it falls on its own lines.
     */
    public static String CXQtIzSWELpjh = "\n Found:\n";
    public static String EasEU = "Install Referrer Service implementation was not found";
    public static String FLHOXUZxwFlol = "A7010a48";
    public static String IUguzjVHZnn = "width";
    public static String IsKI = "OMSDK";
    public static String IwcvpvMgd = "ClientTelemetry.API";
    /**
     * The number inside the message is fixed text and is not computed from any value.
     */
    public static String Jlggpf = "Flex duration lesser than minimum allowed value; Changed to 300000";
    public static String MrqiYjOmfDzJD = "id";
    public static String NbwnHHGhwSAW = "H5DownLoadManager";
    public static String OGBlU = "OkHttp-Response-Body";
    public static String OPGmRIvF = "onSdkLoaded";
    public static String PIIelJpupUx = "SETTINGS";
    public static String TAUkHShowfHORjl = "thetaValue";
    public static String TxVuXJpvFxNgYGX = "TRACE_TAG_APP";
    /**
     * Keeps a trailing space so an index appended after it stays separated.
     */
    public static String VEsNDo = "Unpaired surrogate at index ";
    public static String VwQJHbKWxmhQM = "onAdLeftApplication";
    public static String XQmyBfkfcNdp = "Must specify either package or component, but not both";
    public static String XXfplTHcyZtMLl = "native-assets-loading-media-start";
    public static String YFv = "SFIXED64";
    public static String ZfBOqmUCZLZlzaJ = "ia_rst";
    public static String bZgyqiUwcXV = "last_force_stop_ms";
    /**
     * The remote service's interface check compares the incoming token against its own descriptor,
     * so this text must match it exactly or the call is rejected.
     */
    public static String dSumUhuD = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    public static String evTmEzKC = "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService";
    public static String fPaJHaAv = "0";
    public static String hxDpdjHURISLyD = "42";
    public static String iEtLqM = "result";
    public static String iaZFxCNrU = "RewardVideoController";
    public static String kFYsTtfmS = "copyOf(...)";
    public static String kbVMLEz = "isDefault";
    public static String mxCaW = "has";
    public static String nLEiXmTYAItoP = "_s";
    public static String nRygJ = "is_topics_ad_personalization_allowed";
    public static String ngr = "CASCADE";
    public static String pVPluRln = "zzk";
    public static String pZw = "Operation is not supported for read-only collection";
    public static String pajvdDlewURkvDk = "video/dolby-vision";
    public static String rvE = "google_app_measurement_local.db";
    public static String swFdn = "BaseDao";
    public static String tVXwmDLArDh = "gads:ara_unsampled_crash_reporting:enabled";
    public static String tbh = "text/html";
    public static String uzGXarA = "InputMerger";
    public static String vGQx = "this$0";
    public static String vJaxA = "TCF client enabled.";
    /**
     * Starts with a comma and space so it can follow an earlier value in a key=value listing.
     */
    public static String wvCzD = ", importance=";
    public static String xhmRRI = "";
}
