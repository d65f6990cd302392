package com.zalrelio.weather.util;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;

public class ColorUtils {

    /**
     * Lowercase hex md5 of the UTF-8 bytes, e.g. md5("") = "d41d8cd98f00b204e9800998ecf8427e".
     */
    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Timeout multiplier: 2 on a 2G mobile connection (GPRS, EDGE, CDMA, 1xRTT, iDEN), else 1.
     */
    @SuppressWarnings("deprecation")
    public static int isMobileConnecSlow(Context context) {
        try {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return 2;
                }
            }
        } catch (Exception ignored) {
        }
        return 1;
    }

    /**
     * Brightness (HSV value) times factor, alpha kept: 0.6 leaves 60% of it.
     */
    public static int darkenColor(int color, float factor) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= factor;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /**
     * Saturation reduced by ratio, alpha kept: 0.5 halves it, 1 gives grey.
     */
    public static int DesaturateColor(int color, float ratio) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[1] *= 1f - ratio;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
