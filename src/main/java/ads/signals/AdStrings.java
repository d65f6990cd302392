/*
 * Holds string literals used elsewhere as flag names, map keys, MIME types, URL path and query
 * pieces, and the leading parts of log or error text. Each value sits in a public static field of
 * one class that has no methods. The fields are not final, so Java does not treat them as
 * compile-time constants. Other classes therefore read the field at run time instead of keeping a
 * copy built in, and any code can reassign a field.
 */
package ads.signals;

public class AdStrings {
    public static String precachePoolVerboseFlag = "gads:precache_pool:verbose_logging";
    public static String emptyBeta = "";
    public static String contentUrlKey = "content_url";
    public static String exportRequestLogsFlag = "gads:inspector:export_request_logs_enabled";
    /**
     * Starts with a space, so appending it to "{ a" gives "{ a }".
     */
    public static String closeBraceSuffix = " }";
    public static String zzrTag = "zzr";
    /**
     * Matches Boolean.toString(true), and Boolean.parseBoolean turns it back into true. The same
     * holds for falseString with false.
     */
    public static String trueString = "true";
    public static String stringType = "STRING";
    public static String sendMessageToSdkPath = "/sendMessageToSdk";
    public static String jobSchedulerName = "jobscheduler";
    public static String sha512Algorithm = "SHA512";
    public static String protocolReflectionMessage = "Couldn't use Java reflection to implement protocol message reflection.";
    /**
     * Ends with a colon and a space, so a URL or error appended after it reads "...to url:
     * <value>".
     */
    public static String clickUptimeErrorPrefix = "Error adding click uptime parameter to url: ";
    public static String advertisingIdClientName = "AdvertisingIdClient";
    public static String snSuffix = "_sn";
    public static String audioFlacMime = "audio/flac";
    public static String temporaryExperimentIdFlag = "gads:temporary_experiment_id:4";
    public static String appMeasurementEnabledFlag = "gads:sai:app_measurement_enabled3";
    public static String gfeCanRetryHeader = "X-Google-GFE-Can-Retry";
    public static String deletedOldFilePrefix = "Deleted old file ";
    public static String moonD2Name = "moon_d2";
    public static String actionExpand = "ACTION_EXPAND";
    public static String valueStringKey = "value.string";
    public static String signalGeneratorInterfaceName = "com.google.android.gms.ads.internal.signals.ISignalGenerator";
    /**
     * The embedded newline means anything appended to this text starts on a new line of the
     * message.
     */
    public static String workSpecMismatchPrefix = "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n";
    public static String consentStopResetFlag = "measurement.consent.stop_reset_on_storage_denied.service";
    public static String invokeOnCancellationMessage = "Exception in invokeOnCancellation handler for ";
    public static String sessionLifecycleClientName = "SessionLifecycleClient";
    public static String audioOpusMime = "audio/opus";
    public static String endIndexLabel = "end index";
    public static String texParameteriName = "texParameteri";
    public static String nativeAdViewDelegateCreatorName = "com.google.android.gms.ads.NativeAdViewDelegateCreatorImpl";
    /**
     * Holds one name=value pair with no leading "?" or "&", so whoever joins it to a URL must add
     * the separator.
     */
    public static String asrdQuery = "asrd=1";
    public static String falseString = "false";
    public static String moonC3Path = "/moon_c3.png";
    public static String certificatesLabel = ", mCertificates:";
    public static String limitedAnimFlag = "limited_anim";
    public static String reverseName = "reverse";
    public static String textKey = "text";
    public static String deferredAsListenableName = "Deferred.asListenableFuture";
    /**
     * Holds the same text as AyPbtDYkpwAyH.caXArjDdcuEfz, but the two fields are separate, so
     * reassigning one leaves the other unchanged.
     */
    public static String hyphen = "-";
    public static String notifManCompatName = "NotifManCompat";
    public static String callEndFirstMessage = "Call end() first";
    public static String idKey = "id";
    public static String triggerUriLengthMessage = "Trigger URI source and timestamp array lengths do not match";
    public static String billingHelperName = "BillingHelper";
    public static String audienceIdKey = "audience_id";
    public static String zzcTag = "zzc";
}
