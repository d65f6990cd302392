/*
 * Gathers settings keys, preference and bundle keys, labels, intent action strings and message
 * texts in one object whose fields Java sees as public static String fields. None of them is a
 * compile-time constant. Each is mutable, so a value can be replaced at run time, and every caller
 * that reads it afterwards sees the new text. Several fields hold identical text, such as the two
 * close-parenthesis fields and the two VOID fields, yet each stays independent of the other.
 */
package app.widget.strings

/** String constants. */
object AdConfigStrings {
    @JvmField var countryCodeKey: String = "countryCode"
    @JvmField var offerIdTokenKey: String = "offer_id_token"
    @JvmField var ltsLabel: String = "lts"
    /**
     * Same text as QRqpeoxh.SdR, but stored separately, so changing one field does not change the
     * other.
     */
    @JvmField var mainThreadRequiredMessage: String = "#008 Must be called on the main UI thread."
    @JvmField var closeParen: String = ")"
    @JvmField var screenViewsDescription: String = "internal representation of views on the screen"
    @JvmField var fragmentKey: String = "fragment"
    @JvmField var normalUvTransformUniform: String = "u_normalUVTransform"
    @JvmField var zzaiTag: String = "zzaI"
    /**
     * A bare equals sign with no surrounding spaces, so joining "width", this and "3" gives
     * "width=3".
     */
    @JvmField var equalsSign: String = "="
    @JvmField var rhythmicSoulLabel: String = "Rhythmic Soul"
    @JvmField var wallpaperLimitAnimKey: String = "wallpaper_limit_anim"
    @JvmField var wearableClientName: String = "WearableClient"
    @JvmField var clickToExpandRequestedKey: String = "clickToExpandRequested"
    @JvmField var mustSetTimesMessage: String = "Must set times"
    @JvmField var voidLabel: String = "VOID"
    /**
     * Kept as its own field; reassigning it does not affect the other objects' fields that hold
     * the same text.
     */
    @JvmField var emptyValue: String = ""
    @JvmField var dynamiteSampleRateKey: String = "gads:dynamite_load:fail:sample_rate"
    @JvmField var zzpTag: String = "zzp"
    @JvmField var handleDownloadedImpressionName: String = "google.afma.nativeAds.handleDownloadedImpression"
    @JvmField var resumeBeforeInvokeMessage: String = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var webViewApkMessage: String = "This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily"
    /**
     * Ends with a colon and a space, so appending 3 gives "Unknown VP9 profile: 3".
     */
    @JvmField var unknownVp9ProfileMessage: String = "Unknown VP9 profile: "
    @JvmField var zzaaTag: String = "zzaa"
    @JvmField var timezoneKey: String = "timezone"
    @JvmField var serverTransactionBannerEnabledKey: String = "gads:server_transaction_for_banner_refresh:enabled"
    @JvmField var noPrefixLabel: String = "NO_PREFIX"
    @JvmField var threadContextCastMessage: String = "null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>"
    @JvmField var lrLabel: String = "LR"
    @JvmField var androidPlatformName: String = "android"
    @JvmField var libLabel: String = "lib"
    @JvmField var uint64Label: String = "UINT64"
    @JvmField var updateTouchNativeImageKey: String = "gads:update_touch_native_image_webview"
    @JvmField var exoPlayerAdapterErrorMessage: String = "ExoPlayerAdapter error"
    @JvmField var storedSessionReadErrorMessage: String = "Error reading stored session data."
    @JvmField var resultConsumedMessage: String = "Result has already been consumed."
    @JvmField var widthKey: String = "width"
    @JvmField var toVisibleSuffix: String = " to VISIBLE"
    /**
     * Ends with a slash, so appending a widget id such as 7 yields a URI string whose last path
     * segment is 7.
     */
    @JvmField var widgetIdUriPrefix: String = "com.example.weather.widget://widget/id/"
    @JvmField var secondaryOffloadMessage: String = "Secondary offload attribute fields are true but primary isFormatSupported is false"
    @JvmField var idleLabel: String = "IDLE"
    @JvmField var umpStoragePurposeKey: String = "UMP_CoMoAdStoragePurposeConsentStatus"
    /**
     * Same text as closeParen, held in an independent field.
     */
    @JvmField var closeParenSuffix: String = ")"
    /**
     * Starts with a space, so it can follow a name directly, e.g. "view" + this gives "view no
     * parent".
     */
    @JvmField var noParentMessage: String = " no parent"
    @JvmField var csiGmsgValidationKey: String = "gads:csi_gmsg_parameter_validation:enabled"
    @JvmField var runnableNullMessage: String = "Runnable was null."
    @JvmField var preloadRefreshIntervalKey: String = "gads:preload_ad_default_refresh_max_interval:millis"
    /**
     * Ends after a colon and a space; appending -1 gives "keycode cannot be negative, keycode:
     * -1".
     */
    @JvmField var negativeKeycodeMessage: String = "keycode cannot be negative, keycode: "
    /**
     * Ends with a trailing space so that the contract text appended after it reads as part of one
     * sentence.
     */
    @JvmField var unregisteredLauncherMessage: String = "Attempting to launch an unregistered ActivityResultLauncher with contract "
    @JvmField var mapToJsonFailureMessage: String = "Could not convert map to JSON: "
    /**
     * Same text as voidLabel; the two are separate mutable fields.
     */
    @JvmField var voidAltLabel: String = "VOID"
    @JvmField var postMethod: String = "POST"
    /**
     * Begins with a line break, so when appended to text it puts the closing brace on its own
     * line.
     */
    @JvmField var newlineCloseBrace: String = "\n}"
    @JvmField var highFahrenheitKey: String = "high_fahrenheit"
    @JvmField var lLabel: String = "l"
    @JvmField var contextKey: String = "context"
    @JvmField var startAppD1Action: String = "com.example.weather.widget.WidgetProvider4x1.START_APP_D1"
    @JvmField var diskCachingSignalTag: String = "DiskCachingManager.getSignalResponse"
    @JvmField var actionKey: String = "action"
    @JvmField var mobileAdsHost: String = "mobileads.google.com"
    @JvmField var storageBucketKey: String = "google_storage_bucket"
    @JvmField var gctLabel: String = "gct"
    @JvmField var nextKey: String = "next"
    @JvmField var lightningThunderSoundFile: String = "lightning_thunder.mp3"
    @JvmField var interstitialMultiWindowMethodKey: String = "gad:interstitial_multi_window_method"
    @JvmField var headlineKey: String = "headline"
}
