/*
 * Holds a flat set of public static String fields: log and exception messages, preference and flag
 * keys, type names, a MIME type and an SQL statement, with no methods and no behaviour of its own.
 * Other code reads the fields directly by class name. None is final, so each read fetches the
 * field's current value at run time rather than having the text inlined as a compile-time
 * constant, and any code may reassign a field.
 */
package androidx.privacysandbox.ads.adservices.topics.QNlm;

public class OcrbRExPn {

    /* Reference for android theme */
    public static String zSvwHksm = "android:theme";

    public static String BMYGN = "SINT32";

    public static String BbmtzmAn = "<this>";

    public static String BrjbYEFrirJJk = "omidJsSessionService";

    public static String CPhMyGWtS = "MipMap";

    public static String CphAUaCVmGiYUA = "alerts_enabled";

    public static String DAuYBB = "animated-vector";

    public static String DFozjbtXcpt = "Null modelClass";

    public static String DdAIVcoo = "se";

    public static String EEtYMnSUQg = "adapter_settings";

    public static String EQhlHB = "exoPlayerIdleIntervalMs";

    /**
     * The Java literal escapes each backslash, so the runtime value is two backslash characters,
     * not four.
     */
    public static String EbYBeBaSgFJvurS = "\\\\";

    public static String Fnmf = "Ran off end of other: ";

    /**
     * Ends with a colon and a space so a value can be appended, e.g. giving "loadFactor must be >
     * 0 and < 1: 1.5".
     */
    public static String HeV = "loadFactor must be > 0 and < 1: ";

    public static String IcbaUyDdqTZ
            = "Connection progress callbacks cannot be null.";

    public static String JceUL = "GmsClient";

    public static String Jtr = "setTestMode";

    public static String KLy = "X-Android-Package";

    public static String MLSdW = "iconHeightPx";

    public static String MXoTwWNlyoofTH
            = "Tmp detached view should be removed from RecyclerView before it can be recycled: ";

    public static String OOzveQrdchypIH = "SAT";

    public static String AeobjU = "Failed to get trigger URIs. appId";

    public static String PCHrttOYFYRing
            = "Failed to get app set ID due to an internal error. Please try again later.";

    public static String POYTcx
            = "gads:nonagon:app_stats_lock:enabled";

    public static String RuuN
            = "externalAbort";

    public static String ShAIejdqqa = "ms";

    public static String TMMWJekkyyczDGL = "generic";

    public static String UPEceEyiarugb
            = "Cannot advance the iterator beyond ";

    public static String UiWSVtydKKUZUA
            = "AdWebViewImpl.onResume";

    public static String VTDdmiwnyHRuK
            = "limit_ad_tracking";

    public static String VcvjowARvdshrft = "Null deviceData";

    public static String VeNlxvpXqhwfb = "quantity";

    public static String YhcRUQKPuUlLBs
            = "Error occurred while refreshing the ad. Making a new ad request.";

    public static String aRUXH = ", ";

    public static String asdYivGHCYaW
            = "Cannot remove between a call to hasNext() and next().";

    public static String cFuA = "zzi";

    public static String dWwmND
            = "Error in making CSI ping for reporting paid event callback";

    public static String dqBGvQCnMXdrcEK = "Unknown visibility ";

    public static String fHHKircPnOxdCM
            = "failed to load mediation ad: ErrorCode = ";

    public static String hlF = "LONG";

    public static String kDA = "audio/ac3";

    public static String lVHdcGwujKJvuXj = "*";

    /**
     * The two literals are joined at compile time into one string, and the trailing space of the
     * first part leaves exactly one space in "be specified".
     */
    public static String mirUtEokAPiQdm =
            "Either XML attribute \"adSize\" or XML attribute \"supportedAdSizes\" should be "
                    + "specified, but not both.";

    public static String oVuYgBvlvRn = "Alignment";

    public static String pBE
            = "Null crashlyticsInstallId";

    public static String phvZRGXUX = "peekLong";

    public static String rKCAys = "BackendResponse{status=";

    /**
     * Matches the text that Double.toString returns for negative infinity.
     */
    public static String tAckFGedVgsT = "-Infinity";

    public static String tmsXDNngh = "Variable name in FOR_OF must be a string";

    /**
     * Starts with a space, so it reads correctly when placed directly after other text.
     */
    public static String uCOAk = " #009 Class mismatch: ";

    /**
     * One SQL statement built from two literals; the default 9223372036854775807 equals
     * Long.MAX_VALUE, the largest value a signed 64-bit integer can hold.
     */
    public static String ugKqXDv =
            "ALTER TABLE `WorkSpec` ADD COLUMN `next_schedule_time_override` INTEGER NOT NULL "
                    + "DEFAULT 9223372036854775807";

    public static String wfHhcDRDeLoKc
            = "Failed to insert raw event (got -1). appId";

    public static String xXTBnbVI = "Byte";
}
