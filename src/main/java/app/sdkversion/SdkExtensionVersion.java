/*
 * Provides one shared instance whose getVersion reads an SDK extension level through
 * SdkExtensions, only after checking the platform API level.
 */
package app.sdkversion;

import android.os.Build;
import android.os.ext.SdkExtensions;

/**
 * Returns the version of SDK extension 1000000, or 0 below API level 30.
 */

public final class SdkExtensionVersion {

    public static final SdkExtensionVersion instance = new SdkExtensionVersion();

    private SdkExtensionVersion() { }

    /**
     * The API check comes before the nested holder, the only code calling SdkExtensions, a class
     * added in API level 30.
     */
    public final int getVersion() {
        return (Build.VERSION.SDK_INT >= 30)
                ? ExtensionVersionHolder.Companion.getVersion()
                : 0;
    }

    private static final class ExtensionVersionHolder {
        public static final ExtensionVersionHolder Companion = new ExtensionVersionHolder();

        public final int getVersion() {
            return SdkExtensions.getExtensionVersion(1000000);
        }
    }
}
