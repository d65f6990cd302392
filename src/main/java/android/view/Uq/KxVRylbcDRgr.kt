/*
 * Holds a flat set of text values as fields of one Kotlin object: log and error messages, key and
 * field names, fully qualified interface names and single-character separators. Each field is a
 * @JvmField var, so it compiles to a public static field that Java code reads directly as
 * KxVRylbcDRgr.name without going through INSTANCE. Any caller in either language can also
 * reassign it at run time. No methods exist here, and the literals below are only the values
 * assigned when the object is first loaded.
 */
package android.view.Uq

/**
 * Shared string constants.
 */
object KxVRylbcDRgr {
    /**
     * Because these fields are var and not const val, a reader gets whatever the last assignment
     * left, which need not be the literal shown. Such a value also cannot serve as an annotation
     * argument. The two literals here join with no separator, so the trailing space in the first
     * piece keeps "are" and "trying" apart.
     */
    @JvmField
    var BjBEXSIiooQAF: String = "Cannot build a database with null or empty name. If you are " +
            "trying to create an in memory database, use Room.inMemoryDatabaseBuilder"

    /**
     * The space at the end of the first literal is the only thing separating
     * "onAccountValidationComplete" from "callback" once the pieces are joined.
     */
    @JvmField
    var BNRzAPKa: String = "received deprecated onAccountValidationComplete " +
            "callback, ignoring"

    @JvmField
    var CXRdpJ: String = "listener"

    @JvmField
    var FuknmypAWUhT: String = "modelClass"

    @JvmField
    var gfCXymR: String = "view_search_results"

    @JvmField
    var gbaRJaA: String = "MenuItemWrapper"

    @JvmField
    var ugXpfvlMXjddOI: String = "from"

    @JvmField
    var RKP: String = "after"

    @JvmField
    var DRjK: String = "LOCAL_PURCHASES_UPDATED_ACTION"

    @JvmField
    var rMPpHDSmr: String = "name"

    @JvmField
    var zoIxKWOKviO: String = "type"

    @JvmField
    var HnGMxk: String = "widget_font_type"

    @JvmField
    var JtpLLLTlBenMGDQ: String = "clickToExpandRequested"

    @JvmField
    var QMJjOT: String = "doneReasonCode"

    @JvmField
    var DujnCgA: String = "3010"

    @JvmField
    var ILbPI: String = "playcore_version_code"

    @JvmField
    var sGG: String = ""

    @JvmField
    var UPbAN: String = "shipping_tier"

    @JvmField
    var GOPZcOhIZW: String = "Do not set the background; Chip manages its own background drawable."

    /**
     * Starts with a period and two spaces and ends with a space, so text placed on either side
     * stays separated without extra spaces.
     */
    @JvmField
    var VzRGKrsAkdv: String = ".  Requires "

    /**
     * The first piece ends in ", ", so the joined tail reads "appId, audienceId, filterId" as one
     * comma-separated list.
     */
    @JvmField
    var GyzxYPwKIaFL: String = "Property filter had no property name. Audience definition ignored. appId, " +
            "audienceId, filterId"

    @JvmField
    var CyazHaS: String = "start_new_session"

    @JvmField
    var HISXelzIIJd: String = "http://www.example.com"

    /**
     * Ends with ": ", so anything appended after it is set off from the label.
     */
    @JvmField
    var IFntqyRFYHwLeJ: String = "Waiting for asset to be loaded: "

    @JvmField
    var gCbPwN: String = "1"

    @JvmField
    var IvOPLra: String = "appBuild"

    /**
     * Single-character separators such as this one, "=" and "\n" are plain Strings, not Chars, so
     * they compare equal only to one-character strings.
     */
    @JvmField
    var gOvgLgQlVQUNgPx: String = ","

    @JvmField
    var IweKOACZX: String = "WorkConstraintsTracker"

    /**
     * Begins with a line break and a tab, so when joined after other output this text starts on a
     * new, indented line.
     */
    @JvmField
    var KhWaOpdg: String = "\n\tPools removed: "

    /**
     * Holds source-like text across several lines. Each \n is a real line break, and the run of
     * spaces after it becomes indentation inside the value. The two literals meet directly at
     * "StringSet".
     */
    @JvmField
    var NfTfjqDcNbZaA: String = "newBuilder().setStringSet(\n                    " +
            "StringSet.newBuilder().addAllStrings(value as Set<String>)\n                ).build()"

    @JvmField
    var NsWZm: String = "GoogleApiHandler"

    @JvmField
    var uLXrzfwiPSZ: String = "buffer not allocated with newUnsafeByteBuffer or already disposed"

    @JvmField
    var ciPxv: String = "maxwind_mph"

    @JvmField
    var gDwwizCqVMspPXO: String = "nas"

    @JvmField
    var aFqQANYZEXzNro: String = "zze"

    @JvmField
    var yjMFmxKeNVNJ: String = "zzad"

    @JvmField
    var dpOUVgL: String = "gclid"

    @JvmField
    var tUmL: String = "item_location_id"

    @JvmField
    var oRjtlRjfYS: String = "markAsDestroyable: Lock acquired"

    @JvmField
    var oZdqTvZXnNGD: String = "Retry request is not executed. consentInfoUpdateHasBeenCalled="

    @JvmField
    var pwse: String = "Recording app launch after enabling measurement for the first time (FE)"

    @JvmField
    var NzZpOHb: String = "null cannot be cast to non-null type kotlinx.coroutines.CancellableContinuation<kotlin.Unit>"

    @JvmField
    var rEujFPmjcVyRWHW: String = "eng"

    @JvmField
    var rIetneeSzkw: String = "Component not initialized: "

    @JvmField
    var rnsKbQaXPQjeAll: String = "Requesting settings from "

    @JvmField
    var irwcwue: String = "Field does not have a valid safe parcelable field id."

    @JvmField
    var sgWjtJbghrYu: String = "INT64_LIST_PACKED"

    @JvmField
    var sjJkyas: String = "_o"

    @JvmField
    var PjeqVgUgwG: String = "wear_get_related_configs"

    @JvmField
    var lADRSMZzGL: String = "Unexpected service status"

    @JvmField
    var PguZZEjizcur: String = "gads:adapter_initialization:timeout"

    @JvmField
    var vRf: String = "com.google.android.gms.appset.internal.IAppSetIdCallback"

    @JvmField
    var vjWmaIbODPYslK: String = "com.google.android.gms.maps.model.internal.ITileProviderDelegate"

    @JvmField
    var mRT: String = "You must override 'AndroidLiveWallpaperService.onCreateApplication' " +
            "method and call 'initialize' from its body."

    @JvmField
    var nOwcxwOfStZNqa: String = "="

    @JvmField
    var yjD: String = "\n"

    @JvmField
    var WWHLAiKVoz: String = "Context must not be null."

    /**
     * Ends with ": " and carries no status value of its own.
     */
    @JvmField
    var ZNxuMEcYfvuRyI: String = "NetworkLocationStatus: Wifi status: "

    /**
     * The string stops at "..", so the range's upper end is not part of the value.
     */
    @JvmField
    var ZOBRJSfDHYhVA: String = "The number of acquired permits should be in 0.."

    @JvmField
    var NwAfujbvWAbvIre: String = "gAg/p/cQzJRjYz9LhE8cRk72DVV1Cpozf/TbzvACqLcTgM3sRjMEb3DCmwYhMmhP"
}
