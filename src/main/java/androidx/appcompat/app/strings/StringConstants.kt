/*
 * Holds one process-wide set of text values that other code reads by field name: labels,
 * error-message prefixes, map keys and type names. Each entry is a mutable field that Java sees as
 * a static field, so an assignment anywhere changes what every later reader gets.
 */
package androidx.appcompat.app.strings

/**
 * As a Kotlin object it is created once, on first access, and it has no methods, only fields.
 */
object StringConstants {
    @JvmField var letterA = "A"
    @JvmField var emptyValue = ""
    @JvmField var npaKey = "_npa"
    /**
     * Entries that begin with a separator or end in '=' or ': ', as this one does, read correctly
     * only when joined between other text and a value.
     */
    @JvmField var addressLabel = ", Address="
    @JvmField var defaultKey = "__default__"
    @JvmField var expectedSizePrefix = "Expected size "
    @JvmField var millisUnit = "ms"
    @JvmField var emptyText = ""
    @JvmField var unknownAudioMime = "audio/x-unknown"
    @JvmField var actionKey = "action"
    @JvmField var emptyPlaceholder = ""
    @JvmField var attributionRemovedParamsKey = "measurement.rb.attribution.query_parameters_to_remove"
    @JvmField var webViewForLabel = "for WebView: "
    @JvmField var requestReloadLockMessage = "loadJavascriptEngine > /requestReload handler: Trying to acquire lock"
    @JvmField var firebaseInitHint = ". Make sure to call FirebaseApp.initializeApp(Context) first."
    @JvmField var numpad5Key = "Numpad 5"
    @JvmField var drawableKey = "drawable"
    @JvmField var serializedProtoDataKey = "serialized_proto_data"
    @JvmField var resumeBeforeInvokeError = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var addHeaderError = "addHeader error: "
    @JvmField var creativeIdKey = "creative_id"
    @JvmField var cacheStateKey = "cache_state"
    @JvmField var passwordLabel = "; password: "
    @JvmField var methodNotFoundMessage = "Method not found: "
    @JvmField var icoThemeKey = "ico_theme"
    @JvmField var integerType = "INTEGER"
    @JvmField var getInstanceLabel = "getInstance(...)"
    @JvmField var isNullSuffix = " is null."
    @JvmField var matrixBeginEndError = "Can't set the matrix within begin/end."
    @JvmField var slashSeparator = "/"
    @JvmField var iwlanName = "IWLAN"
    @JvmField var adGroupLoadError = "Failed to load ad group "
    @JvmField var sint32ListType = "SINT32_LIST"
    @JvmField var unsupportedRefClockMessage = "Unsupported reference clock code in DTS HD header: "
    @JvmField var lenovoBrand = "LENOVO"
    @JvmField var emptyFallback = ""
    @JvmField var progressOperateError = "progressOperate error"
    @JvmField var skipTimeKey = "flb_skiptime"
    @JvmField var triggerRegisteredMessage = "Successfully registered trigger URI"
    @JvmField var windowActionBarOverlayLabel = ", windowActionBarOverlay: "
    @JvmField var localDnsKey = "local_dns"
    @JvmField var encryptPKey = "encrypt_p"
    @JvmField var pssLabel = ", pss="
    @JvmField var codeKey = "code"
    @JvmField var appMuteError = "Unable to set app mute state."
    @JvmField var inAppType = "inapp"
    @JvmField var unitKey = "unit"
    @JvmField var pfCode = "PF"
}
