package com.mbridge.msdk.thrid.okhttp.internal.tls.Il;

/**
 * Text constants that other classes read through these fields.
 */
public class VIsyOHzcUYLw {
    public static String XJLbugRXXvda = "settings_wind_speed_type";
    public static String Wya = "avehumidity";
    public static String nEnNbyS = "flat_n100";
}
