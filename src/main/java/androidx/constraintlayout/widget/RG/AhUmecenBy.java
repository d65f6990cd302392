/*
 * Holds a pool of string values in public static fields that other code reads by name, and the
 * class has no methods of its own. None of the fields is final, so they are not compile-time
 * constants. Each is assigned from its literal when the class is first initialized. Any code can
 * reassign one, and every reader after that sees the new value.
 */
package androidx.constraintlayout.widget.RG;

public class AhUmecenBy {

     public static String AFPhnOZjDVlQGEJ = "READY";
     public static String AYGrEizJFHC = "gads:cache:read_inner_data_source_if_gcache_not_downloaded";
     public static String AbFqhdFBLqtt = "com.android.capture.fps";
     public static String CiOfZszftef = "com.google.android.gms.maps.internal.ICreator";
     public static String CxNASmtCqzklIb = "Animator from operation ";
     public static String DxjIW = "USAGE_VOICE_COMMUNICATION";
     public static String EPURePxwKOMDTF = "}";
     public static String FFtj = "releaseOneReference: Trying to acquire lock";
     public static String FIlxhNcDlvVbNsC = "ad_id_size";
     public static String FeATMYv = "Unable to call setAssetView on delegate";
     public static String GkGOcGY = "com.google.android.gms";
     public static String HTH = ".";
     public static String JGOu = "";
     public static String KNtxHVMdIFlKc = "measurement.dma_consent.client_bow_check2";
     public static String LRySygHwNm = "show overlay display from: %s";
     public static String MUDSNKAfavSb = "firebaseInstallations.getToken(false)";
     /**
      * Padded with a space on each side so it can sit between two values in a message, e.g. "5" +
      * NBWrMl + "3" gives "5 >= 3".
      */
     public static String NBWrMl = " >= ";
     public static String OAB = "gads:signal:clear_paid_v2_on_lower_than_v50";
     public static String OALtqxtVrp = "vector";
     public static String OFeRSerhvcBuVL = "widget_round_corner_";
     public static String OelrHd = "prerequisite_id";
     public static String PbWcAIo = "android:cancelable";
     public static String PqiEkvy = ", channelMasks=";
     public static String RhqR = "Missing required properties:";
     public static String SKxhPka = "waiters";
     public static String VYtSuOLV = "google.afma.response.normalize";
     public static String VmLctThsLFPD = "application/dvbsubs";
     public static String XVoXWmUuXIOg = "REAL";
     /**
      * Format pattern for one integer argument: String.format(YojVI, 42) yields "42", and a
      * non-integer argument such as a String makes the formatter throw.
      */
     public static String YojVI = "%d";
     public static String aClW = "at ";
     /**
      * Holds the same empty literal as JGOu. Equal string literals are interned, so both fields
      * refer to one String instance until either is reassigned.
      */
     public static String angYtJadAzdU = "";
     public static String bbMSCTtFd = "com.google.android.gms.ads.internal.cache.ICacheService";
     public static String cjzGZoBRJYrkWQ = "UTF-8";
     public static String dRffCWrRghhGi = ">{";
     public static String fitjDcB = "=";
     /**
      * Carriage return followed by line feed, two characters in all.
      */
     public static String fqcidBqUO = "\r\n";
     public static String gmIBw = "uses_media_view";
     public static String hZmAAWTwjCcubDs = "gads:drx_debug:in_app_preview_status_url";
     public static String jsJOdgnBf = "key";
     public static String kXJh = "hourly10day";
     public static String kbujGvxOc = ":";
     public static String nlVC = "FIXED32_LIST_PACKED";
     public static String ozJrwsVgXAVwMc = "pop";
     public static String qHCprhCy = "redirectUrl";
     public static String rYOK = ", value=";
     public static String sJMCf = "query";
     public static String uky = "remove() was called before next()";
     public static String vonY = "last_advertising_id_reset";
     public static String xIUaoP = "F3116";
     public static String yFNgsXEJGf = "menu";
     public static String ytFsFNtISmnFDF = "Location";

     /**
      * Does nothing, because all data lives in the static fields, so no instance is needed to read
      * them.
      */
     public AhUmecenBy() {
     }
}
