/*
 * Holds one shared table of fixed text values: intent action names, log tags, settings keys,
 * message templates and label fragments that other code reads by field name. Every entry is a
 * mutable field, so code that assigns one changes the value for every later reader.
 */
package androidx.core.widget.constants

/**
 * Each entry uses JvmField, so Java callers read it as a plain static field on Constants rather
 * than through a getter.
 */
object Constants {
    @JvmField var requestReceivedAction = "com.google.android.gms.wearable.REQUEST_RECEIVED"
    @JvmField var omxPrefix = "omx."
    @JvmField var resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var stateLabel = "mState="
    @JvmField var idLabel = "id: "
    @JvmField var migrationContainerName = "migrationContainer"
    @JvmField var packageInfoErrorMessage = "Error retrieving app package info."
    @JvmField var thisName = "<this>"
    @JvmField var globalRatingPopupShown = "GLOBAL_RATING_POPUP_SHOWN"
    @JvmField var isTestMode = "isTestMode"
    @JvmField var ninePatchSplitsError = "Region does not have ninepatch splits: "
    @JvmField var lookupTypeError = "lookup type greater than 2 not decodable: "
    /**
     * The backslash escapes the dollar sign, so the value is the literal text "$onBackInvoked" and
     * not a string template.
     */
    @JvmField var onBackInvokedName = "\$onBackInvoked"
    @JvmField var nearest = "Nearest"
    @JvmField var inMemoryDatabaseError = "Cannot create auto-closing database for an in-memory database."
    @JvmField var n100 = "n100"
    @JvmField var what = "what"
    /**
     * The text ends with a colon and no space, so a value appended to it follows the colon
     * directly.
     */
    @JvmField var namespaceIdError = "Expected 2 path parts for namespace and id, found :"
    /**
     * IF EXISTS lets this statement run on a database that has no Preference table without raising
     * an SQL error.
     */
    @JvmField var dropPreferenceTableSql = "DROP TABLE IF EXISTS `Preference`"
    @JvmField var onGroundOverlayClickListenerDescriptor =
        "com.google.android.gms.maps.internal.IOnGroundOverlayClickListener"
    @JvmField var invalidIconResource = "Invalid icon resource "
    @JvmField var reportEventsError = "Reports without sessions cannot have events added to them."
    @JvmField var pendingActionsLabel = "Pending Actions:"
    @JvmField var clickPoint = "click_point"
    @JvmField var aPosition = "a_position"
    @JvmField var enifdKey = "enifd"
    @JvmField var contentUrlOptedOutSetting = "contentUrlOptedOutSetting"
    @JvmField var wearableLogTag = "WearableLS"
    @JvmField var noResponse = "no resp"
    /**
     * This suffix and buildIdSuffix begin with a comma and a space, so each can be appended
     * directly after an earlier field in a built string.
     */
    @JvmField var transportContextSuffix = ", transportContext="
    @JvmField var predicatesPrefix = "Predicates."
    @JvmField var element = "element"
    @JvmField var icon = "icon"
    @JvmField var videoReadTimeoutKey = "gads:video_exo_player:read_timeout"
    /**
     * The two %s slots are filled in order: the pack name first, then the app version.
     */
    @JvmField var packNotFoundMessage = "Pack not found with pack name: %s app version: %s"
    @JvmField var apiNullMessage = "Api must not be null"
    @JvmField var mediationLoadErrorMessage = "failed to load mediation ad: ErrorCode = "
    @JvmField var nativeReports = "native-reports"
    @JvmField var buildIdSuffix = ", buildId="
    @JvmField var itemAlreadyOwned = "ITEM_ALREADY_OWNED"
    @JvmField var encodedValue = "r9vC7hAii/auIXsvdkZY1/L1Y60EZEfieXk6UMkf1Mt6AMxWfMB7bOWsIxsUn/Ml"
    @JvmField var encodedShortValue = "Egu28ffoQSw9KOwYfG/AJmF7jqmf54ISsd5MNAePHGo="
    @JvmField var chooseAccountAction = "com.google.android.gms.common.account.CHOOSE_ACCOUNT"
    @JvmField var dvbSubsMimeType = "application/dvbsubs"
    @JvmField var obfuscatedMemberName = "zzf"
    @JvmField var worldClockActivity = "com.sonyericsson.organizer.Organizer_WorldClock"
    @JvmField var ex = "ex"
    @JvmField var playStoreRequiredSuffix = " requires the Google Play Store, but it is missing."
    @JvmField var playStoreCallbackError = "Could not resolve Play Store service state update callback."
    @JvmField var profileInstallerTag = "ProfileInstaller"
    /**
     * Each %02X prints one value as two uppercase hex digits, so the values 0x42, 0xC0 and 0x1E
     * give "avc1.42C01E".
     */
    @JvmField var avcCodecFormat = "avc1.%02X%02X%02X"
    @JvmField var gesturesPaosEnabledKey = "gads:gestures:paos:enabled"
    @JvmField var gassClearcutDescriptor = "com.google.android.gms.gass.internal.clearcut.IGassClearcut"
}
