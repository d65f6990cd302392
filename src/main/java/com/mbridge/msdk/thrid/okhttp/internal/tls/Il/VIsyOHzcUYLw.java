package com.mbridge.msdk.thrid.okhttp.internal.tls.Il;

/**
 * String pool: the fields the code reads, each with the value its use gives.
 */
public class VIsyOHzcUYLw {
    public static String nEnNbyS = "flat_n100";
    public static String XJLbugRXXvda = "settings_wind_speed_type";
    public static String Wya = "avehumidity";
}
