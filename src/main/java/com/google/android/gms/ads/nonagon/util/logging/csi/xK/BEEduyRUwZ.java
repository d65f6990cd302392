/*
 * Stores string values such as log and error messages, tags, keys and punctuation in public static
 * fields, with nothing beyond an empty constructor. The fields are not final. Each is set when the
 * class initializes and can be reassigned by any code, which changes what all later readers get.
 */
package com.google.android.gms.ads.nonagon.util.logging.csi.xK;

public class BEEduyRUwZ {

     /**
      * BBztaTmDvEGPjzS, FBIZwyRE and pAFTsxiIoLiX all hold the same closing-bracket literal.
      * Because that literal is interned, they share one instance until one of them is reassigned.
      */
     public static String BBztaTmDvEGPjzS = "]";
     public static String BYBAFYHIlXpL = "DataItem asset copy failed";
     public static String CFgjTJWjYunQCv = "#1";
     /**
      * Opens a parenthesis and ends with a space, so text appended after it sits inside the
      * parenthesis; the closing one is not part of this value.
      */
     public static String CMqGwvjs = "saveAllState: adding fragment (";
     public static String CYzzoxmkR = "FragmentManager";
     public static String CeHg = "Do not set the background tint list; Chip manages its own background drawable.";
     public static String DoyGxWxxQFEs = "TransformedResultImpl";
     public static String DsKXlFb = "Service not registered/enabled";
     public static String FBIZwyRE = "]";
     public static String GJPr = "scaling";
     public static String HZL = "I0TLK4/NNf4PWI9wQGA/sSwUTUIPgbxkHrNqtFLC41yDeZSimeJq/+llE4fAA31b";
     /**
      * A lone %s: String.format(HdoHvYk, x) gives String.valueOf(x), which is "null" for a null
      * argument.
      */
     public static String HdoHvYk = "%s";
     public static String IAPIqIrqXgsNSrO = ",";
     public static String IbotUG = "remote_config";
     public static String JNDjNSfZJmr = "com.google.android.gms.ads.internal.overlay.hasResumed";
     public static String LCtjuwfB = "SHfJbyMgI7MrHewwYoTmYsM7CTkziBSZ0pvzhPCRWcLGoNw6AaEZWLqlKa0dpKuD";
     public static String LorXloSKsZFnmq = "Encountered an error while parsing the defaults XML file.";
     public static String NCSmy = "STARTED";
     public static String OQkwReSUHFnodfb = "CURRENT_MONTH_KEY";
     public static String PgfHiOSo = "Cannot open a stream to a directory: ";
     /**
      * Ends in a space so a list appended right after, such as "(1,2)", yields "SELECT COUNT(1)
      * FROM queue WHERE rowid IN (1,2)".
      */
     public static String PkuHpGzewHVSX = "SELECT COUNT(1) FROM queue WHERE rowid IN ";
     public static String RrlTJbb = "} {finalState = ";
     public static String SSg = "get";
     public static String SxrRBmNJpW = "CryptoUtils.generateKey";
     public static String UHkNpjdPCMr = "}";
     public static String UrZMkHHoV = "class_name";
     public static String WBvmyW = ")";
     /**
      * Comma followed by newline, two characters.
      */
     public static String XZoXKOSkLajKgwz = ",\n";
     public static String XfxlzjuK = "zzx";
     public static String bXBpPAwHKhfWd = "zzL";
     public static String bzWkKx = "Invalid field type ";
     public static String cQUdm = "StreetNamesEnabled";
     public static String cnBqHv = "heroqlte";
     public static String eOjq = "fbs_aiid";
     public static String eQgRbCtYlikd = "UidVerifier";
     public static String fQjzAPWEChQCw = "";
     public static String hizXvRPYNBdJ = "policy_validator";
     public static String mdRxztQ = "bounds must not be null";
     public static String oPcYabg = "FirebaseSessions_HandlerThread";
     public static String pAFTsxiIoLiX = "]";
     public static String pjAKVjEw = "zzJ";
     public static String qHPk = "Use ScrollPane#setWidget.";
     public static String snSuBCG = "reflectionTexture";
     public static String zKaUN = "gads:exception_with_app_version:enabled";
     public static String ztYZsCA = "overrideTheme";

     public BEEduyRUwZ() {
     }
}
