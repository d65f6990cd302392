package com.mbridge.msdk.thrid.okhttp.internal.tls.Il;

/**
 * Holds shared string literals only. Every field is public static and not final.
 */
public class VIsyOHzcUYLw {

    /** forecast10day column of the day's average humidity (Forecast10DayFragment). */
    public static String Wya = "avehumidity";
}
