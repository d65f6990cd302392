package com.zalrelio.weather.util;

import android.content.Context;

import app.strings.StringConstants;

/**
 * What the device the app runs on is.
 */
public class PlatformUtils {
    /**
     * Chrome OS runs Android apps in ARC, which declares the "org.chromium.arc" system feature.
     */
    public static boolean isRunningChromeOS(Context context) {
        return context.getPackageManager().hasSystemFeature(StringConstants.arcPackageName);
    }
}
