/*
 * Keeps string values such as keys, flags, messages, file paths, a regular expression and
 * separators as public static fields that other code reads directly. The fields are mutable and
 * shared. Each is set from its literal when the class initializes, and a later assignment by any
 * code is what every later reader sees.
 */
package com.google.android.gms.common.config.zGb;

public class CowyvBRBWYFx {

     public static String AgxOLx = "Unable to configure passthrough for: ";
     public static String EQDjidKKNrehIO = "Publisher provided Google AdMob App ID in manifest: ";
     public static String FDWUKfCuGuElGdM = "start";
     public static String GGHKqQYLZUSd = "v1_settings_data";
     public static String HTCtF = "gads:nonagon:app_stats_lock:enabled";
     public static String HXmHBYLTEm = "generation";
     public static String LLqJZwY = "gads:idless:app_measurement_idless_enabled";
     public static String NzpMYEqcpCvbu = ".done";
     public static String OSeiQCTivS = "android:menu:expandedactionview";
     public static String TRWUC = "firebaseinstallations.googleapis.com";
     /**
      * Padded with a space on each side so it joins two values in a message: "1" + TheB + "2"
      * gives "1 got 2".
      */
     public static String TheB = " got ";
     public static String TyVLzrzFl = "UTF-8";
     public static String UHFMbDodzaAEvP = "scale";
     public static String UJZ = "";
     public static String UlX = ")";
     public static String Vjki = "orientation";
     public static String WkTPfr = "backoff_delay_duration";
     /**
      * Regular expression for text that ends in an underscore followed by digits. The greedy first
      * group takes everything up to the last such underscore, so "a_b_12" gives groups "a_b" and
      * "12", while "ab_" and "ab_x" do not match.
      */
     public static String XDULDab = "(.+)_(\\d+)$";
     public static String YIze = "failure_click_attok";
     public static String aORvYQRetLPN = "dexopt/baseline.prof";
     public static String bMwqJwBuFyOmrp = ",";
     public static String bsXJb = "@";
     public static String dFDRzaotUG = "HttpUrlPinger";
     public static String dQeiRFrQldkI = "performStopActivity";
     public static String dUpXgvrevpbTuN = " read:";
     public static String enzbEbZaidTMk = "csa_attributionSpacingBelow";
     /**
      * Holds the same literal as UlX. Because it is interned, the two fields share one instance
      * until either is reassigned.
      */
     public static String gDAivlWuYyy = ")";
     public static String gEGLKgGYlydTsbX = "A problem occurred while reading the Crashlytics log file.";
     public static String gcWisJIUdRr = "%";
     public static String kJQdf = " stream=";
     public static String kbaZhOELBhUdLlO = " > ";
     public static String kyBeyJWcd = "Logging Install Referrer campaign from module while it may have already been logged.";
     public static String lWcfeJy = "setGmsCoreAccount";
     public static String lzDMzai = "#define emissiveTextureCoord texCoord0\n";
     public static String sOmPrOxZvtawk = "disable_ml";
     public static String tfOni = "TRCK";
     public static String toRPXVzzj = "VIEW_MODEL_KEY must always be provided by ViewModelProvider";
     public static String tuFpvfHXL = "Must set intervalMillis.";
     public static String ueFhS = "device";
     public static String vRGMPIKH = " (";
     public static String vdpGfAOsVQJdPA = "index_";
     public static String wTU = "com.google.android.finsky.inappreviewservice.InAppReviewService";
     public static String xfJZTxqjrLUSo = "backgroundDispatcher";
     public static String yhQQOlbrlcQrPIC = " for fragment ";

     public CowyvBRBWYFx() {
     }
}
