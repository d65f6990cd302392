package com.google.firebase.encoders.Sw;

/**
 * Text constants that other classes read through these fields.
 */
public class QnGaV {
    public static String DhxlrwMzbtcdxu = "widget_day_shortcut_";
    public static String mrvzMLsupbAUX = "low_celsius";
}
