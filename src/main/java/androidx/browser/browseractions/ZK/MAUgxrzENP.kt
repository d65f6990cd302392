/*
 * Holds a flat set of text values as mutable static fields that Java and Kotlin callers read
 * directly: message fragments, keys, tags and labels. Each field is a @JvmField var rather than a
 * const val, so nothing is inlined at compile time. Every read goes to the field itself, and any
 * assignment changes the text for all later readers in the process.
 */
package androidx.browser.browseractions.ZK

/** String constants. */
object MAUgxrzENP {
    @JvmField var Azhxbm: String = "TileSheets"
    @JvmField var BMfuTOSIzt: String = "invalid orientation"
    @JvmField var BwOtktvDIQj: String = "outOfQuotaPolicy"
    /**
     * Begins with a comma and ends with a space, so text placed on either side stays separated,
     * e.g. "a" + this + "b" gives "a, found: b".
     */
    @JvmField var Cqdu: String = ", found: "
    @JvmField var CxmPUSvrWW: String = "platform method missing - proto runtime falling back to safer methods: "
    @JvmField var ExiQY: String = "com.example.weather.widget.WidgetProvider4x2.START_APP_D4"
    @JvmField var FJeADbcNrrYbuu: String = "ROYAL"
    @JvmField var GXDrzhb: String = "}"
    @JvmField var HQUgxxTwhxGX: String = "Text within a chip are not allowed to scroll."
    /**
     * Holds the same text as qbbiJH, but the two are separate fields, so reassigning one leaves
     * the other unchanged.
     */
    @JvmField var HzMGUj: String = "0"
    @JvmField var IFca: String = "null cannot be cast to non-null type kotlin.String"
    @JvmField var JsZIAnwugz: String = "gads:ad_error_api:min_version"
    @JvmField var MNczB: String = "input"
    @JvmField var MgBDqfA: String = "offline_signal_contents"
    @JvmField var NaCJeImkXn: String = "<null>"
    @JvmField var PTtvj: String = "INT"
    @JvmField var PlrLTsxlDAgFGM: String = "IV size is not set"
    @JvmField var RKH: String = " is present but null: "
    @JvmField var WKelbGirN: String = "ENUM_LIST_PACKED"
    @JvmField var WVc: String = "work_spec_id"
    /**
     * Same text as rrDTBmUDH, held in its own independent field.
     */
    @JvmField var XTUtOAoZqjr: String = "<this>"
    @JvmField var aAyqGKqzuF: String = "Field not found: "
    @JvmField var cDUwEYD: String = "Protocol message tag had invalid wire type."
    @JvmField var eKuYtEfHYalXiC: String = "{}"
    @JvmField var gseExIrsqiIUXC: String = "obj_id"
    @JvmField var heYIgFok: String = "Success {mOutputData="
    @JvmField var jNNAb: String = "Failed to update session Id: "
    @JvmField var jxpmhQHWnLDqJx: String = "Child views must be of type MaterialButton."
    @JvmField var kNZHzKBHiMrdmyf: String = "content_uri_triggers"
    /**
     * The \n escape makes this value end in a line break, so anything appended after it starts on
     * a new line.
     */
    @JvmField var lQXgBWp: String = "- Spawn Width - \n"
    @JvmField var lqVwKRhVxP: String = ""
    @JvmField var mMkwwnjtCjxrDTg: String = "_cmp"
    @JvmField var oqARxV: String = "AD_INSPECTOR_INTERNAL_ERROR"
    @JvmField var pJuZjobZH: String = "OM"
    @JvmField var poVfqWRHSBxj: String = "succeeded"
    @JvmField var qFcL: String = "TINK"
    @JvmField var qbbiJH: String = "0"
    /**
     * Ends with a colon and a space, so an appended number such as 42 reads "UTF-8 length does not
     * fit in int: 42".
     */
    @JvmField var rThe: String = "UTF-8 length does not fit in int: "
    @JvmField var rqfZOicdjPACGW: String = "class"
    @JvmField var rrDTBmUDH: String = "<this>"
    @JvmField var vcnwXsLH: String = "moon_c3"
    @JvmField var wGVYTfXj: String = "Removing listener record for "
    @JvmField var wkHOWpNdwHFYSSH: String = "buffer not allocated with newUnsafeByteBuffer or already disposed"
    @JvmField var xmRbACjllipjN: String = "Connected"
    @JvmField var ypgz: String = "duration"
    @JvmField var zizjWNoiMVsew: String = "_next"
}
