/*
 * Holds a set of shared string constants as fields of one singleton object: keys, log and error
 * messages, SQL fragments, type names and single-character tokens. Each field is a `@JvmField
 * var`, so Java code sees it as a plain static field with no getter. Because every field is
 * mutable, assigning a new value changes what all later readers of that field see for the rest of
 * the process.
 */
package ads.strings

object AdsStringConstants {
    @JvmField var positionWatcherScrollDataKey: String = "gads:position_watcher:send_scroll_data"
    @JvmField var requesterType6Key: String = "requester_type_6"
    @JvmField var queryGKey: String = "query_g"
    /**
     * Ends with a colon and a space so that a value appended by concatenation reads as the detail,
     * e.g. "Error parsing file: " followed by the file name.
     */
    @JvmField var fileParseErrorMessage: String = "Error parsing file: "
    @JvmField var canonicalPathErrorMessage: String = "Failed to resolve canonical path for "
    @JvmField var propertyFilterMissingIdMessage: String = "Property filter with no ID. Audience definition ignored. appId, audienceId"
    @JvmField var emptyStringE: String = ""
    /**
     * A `String.format` pattern with one `%d` slot; formatting it with 8 gives "Invalid tag size
     * in bytes 8; must be at least 10 bytes".
     */
    @JvmField var invalidTagSizeMessage: String = "Invalid tag size in bytes %d; must be at least 10 bytes"
    @JvmField var activityResultErrorMessage: String = "Error occurred while starting activity for result"
    @JvmField var callbackNullMessage: String = "Callback must not be null."
    @JvmField var closeBraceToken: String = "}"
    @JvmField var imageName: String = "image"
    @JvmField var appendMode: String = "APPEND"
    @JvmField var transitionLayoutName: String = "TransitionLayout"
    @JvmField var errorLevel: String = "ERROR"
    @JvmField var newItemsNullMessage: String = "newItems cannot be null."
    @JvmField var emptyStringF: String = ""
    @JvmField var fixHealthMonitorStackTraceFlag: String = "measurement.fix_health_monitor_stack_trace"
    /**
     * Starts with a space and is a sentence fragment, so it only reads correctly when appended to
     * text that names the fragment.
     */
    @JvmField var differentTransitionTypeMessage: String = " which uses a different Transition type than other Fragments."
    @JvmField var fingerprintHashErrorMessage: String = "Could not get fingerprint hash for package: "
    @JvmField var nestedIteratorMessage: String = "#iterator() cannot be used nested."
    @JvmField var dayName: String = "day"
    @JvmField var dynamiteLoadFailSampleRateKey: String = "gads:dynamite_load:fail:sample_rate"
    @JvmField var yOffsetValueKey: String = "yOffsetValue"
    @JvmField var singleQuoteToken: String = "'"
    @JvmField var spaceToken: String = " "
    @JvmField var kotlinLongTypeName: String = "kotlin.Long"
    /**
     * Begins with ", " and ends with "=", so it fits between earlier fields and a value in a
     * `toString`-style string.
     */
    @JvmField var multipleProductIdGroupsSeparator: String = ", multipleProductIdGroupsResolver="
    /**
     * The single `?` is a placeholder for an SQLite selection argument, so exactly one argument
     * must be bound with it.
     */
    @JvmField var statisticNameWhereClause: String = "statistic_name = ?"
    @JvmField var intervalMillisRequiredMessage: String = "Must set intervalMillis."
    @JvmField var modelClassKey: String = "modelClass"
    @JvmField var aeidKey: String = "_aeid"
    @JvmField var primitiveConstructorConflictMessage: String = "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: "
    @JvmField var rewardedInterstitialRequestLog: String = "Requesting rewarded interstitial ad from adapter."
    @JvmField var coroutineResumeBeforeInvokeMessage: String = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var xOffsetValueKey: String = "xOffsetValue"
    @JvmField var apiVersionUpdateRequiredCode: String = "API_VERSION_UPDATE_REQUIRED"
    @JvmField var firebaseInstallationIdLogPrefix: String = "Fetched Firebase Installation ID: "
    @JvmField var logMissingMethodName: String = "logMissingMethod"
    @JvmField var rightName: String = "right"
    @JvmField var nanosecondsSuffix: String = " nanoseconds "
    @JvmField var markerDelegateDescriptor: String = "com.google.android.gms.maps.model.internal.IMarkerDelegate"
    /**
     * The backslash escapes the Kotlin string template, so the stored value is the literal text
     * $A$: and not an interpolated variable.
     */
    @JvmField var anonymousTypeSeparator: String = "\$A\$:"
    @JvmField var ranchuHardwareName: String = "ranchu"
    @JvmField var osName: String = "os"
    @JvmField var variantIdSeparator: String = ", variantId="
    @JvmField var dbName: String = "db"
    @JvmField var closeBracketToken: String = "]"
    @JvmField var fontWeightKey: String = "font_weight"
    @JvmField var mediumSpringGreenName: String = "mediumspringgreen"
    @JvmField var cacheParsingFailedCode: String = "cache-parsing-failed"
    /**
     * Has the same value as `closeBracketToken`, but it is a separate field, so reassigning one of
     * them leaves the other unchanged.
     */
    @JvmField var closeBracketTokenB: String = "]"
}
