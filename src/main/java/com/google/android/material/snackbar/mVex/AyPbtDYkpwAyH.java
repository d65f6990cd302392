/*
 * Keeps a table of string literals in public static fields: SQL schema changes, HTTP cache
 * directives, a charset name, a time-zone ID, and log and exception messages. The class declares
 * no methods. Its fields are not final, so any code can reassign them, and nothing here keeps them
 * at their initial text.
 */
package com.google.android.material.snackbar.mVex;

public class AyPbtDYkpwAyH {
    /**
     * Holds the same text as ResourceStrings.securePlaybackFeature, yet each field can be
     * reassigned without affecting the other.
     */
    public static String ATSVo = "secure-playback";
    public static String AeBXgVXCAanX = " Stale: ";
    public static String CEQPBG = "must-revalidate";
    public static String DOEVLXisa = "Null binaries";
    public static String Dzax = "gms";
    public static String EToMRoA = "]";
    public static String EULYdIzkv = "Missing session token and/or appId";
    public static String MtlMrIeYCiNat = "android.support.BIND_NOTIFICATION_SIDE_CHANNEL";
    public static String POtqw = "ToolbarWidgetWrapper";
    public static String RfBiYkKHADLzZSp = "RIGHT";
    public static String RkmoQvqxbcuSt = " in a new browser.";
    public static String RqsDoxHFsQV = "_sid";
    public static String VGPtGsvryqExoOl = "ROOM";
    /**
     * ALTER TABLE ... ADD COLUMN fails when the column already exists. This statement and the
     * session_scoped one below must therefore run only against a table that lacks that column.
     */
    public static String VVNvN = "ALTER TABLE events ADD COLUMN product_id INTEGER";
    public static String VXTJAqzeVwq = "permissions";
    public static String WaTkiMPUZvQNH = "3008";
    public static String XMzcMGqnBqMN = "EGL_MAX_PBUFFER_WIDTH";
    public static String YTVDgwXVrUT = "u_dirLights[0].direction";
    public static String YbpTEdn = "metadata";
    public static String ZEY = "javascript";
    public static String bIdunvzseLGHT = "setRenderInBrowser";
    public static String beJviIiq = "";
    /**
     * Every Java platform supports this charset, and it maps each byte 0 to 255 to exactly one
     * char, so decoding never fails or drops a byte.
     */
    public static String bxkJqjrj = "ISO-8859-1";
    public static String caXArjDdcuEfz = "-";
    public static String ckAqcdJET = "collection";
    public static String dVCxmwNvyK = "<set-?>";
    public static String egMMLbPUkJg = "Activity";
    public static String hoggsdz = "Test-keys aren't accepted on this build.";
    public static String iCkvMtAiSc = "csa_channel";
    public static String jHURmeolozpEsCu = "baseAddress";
    public static String lJIZCMSemIy = "zzi";
    public static String lKOTgKu = ", mobileSubtype=";
    /**
     * Ends with a separator so the rejected value can be appended, for example 7 gives "bounces
     * cannot be < 2 or > 5: 7".
     */
    public static String lPSWPeu = "bounces cannot be < 2 or > 5: ";
    public static String qEVntqBCYPG = "com.google.protobuf.UnsafeUtil";
    /**
     * Matches SharedStrings.nextAlarmWidgetPrefix. The trailing underscore lets an ID be appended,
     * so 3 gives "widget_display_next_alarm_3".
     */
    public static String qsIBycjTrdL = "widget_display_next_alarm_";
    public static String sxvLTKyTnXlHuL = "SignInClientImpl";
    public static String uTne = "gads:nativeads:pub_image_scale_type:enabled";
    public static String udhFpHGJJr = "StateSet";
    public static String wOxnImARsE = "Animator from operation ";
    public static String wfLIww = "dev_cert_hash";
    public static String xCynBigC = "autoCloseExecutor";
    /**
     * The single %d needs one integer argument, so String.format with 2 gives "...cause: 2.". A
     * non-integer argument throws IllegalFormatConversionException.
     */
    public static String yAqImSIf = "Remote ad service connection suspended, cause: %d.";
    public static String yRbHafTBlCrmNph = "Unexpected error while disconnecting";
    public static String ygKQonrKDUPF = "PolygonSpriteBatch.begin must be called before end.";
    public static String ykrvneDUEIsQjpS = "ALTER TABLE event_filters ADD COLUMN session_scoped BOOLEAN;";
    public static String yvigCQHYqzQbu = "REQUESTED_WITH_HEADER_ALLOW_LIST";
    public static String zFzmeabcEtt = "GMT";
    public static String zRjxOXULKY = "MobileAdsSettingManager initialization failed";
    public static String zoqqb = "api";
}
