/*
 * Collects message templates, tags, keys, prefixes and separators as public static mutable String
 * fields on one object. Some values are printf-style templates whose %s and %d placeholders must
 * be filled in order with arguments of matching types. Others end in a separator so that a value
 * can be appended to them. Because the fields are vars, a reassignment anywhere changes the text
 * that every later reader sees.
 */
package com.badlogic.gdx.maps.tiled.tiles.Xpy

/** String constants. */
object QRqpeoxh {
    @JvmField var Axd: String = "index"
    @JvmField var BOqvGJDGuyaqML: String = "The Play Store app is either not installed or not the official version."
    @JvmField var BwtUbdvgBJ: String = "callerPackage"
    @JvmField var CrONZXFRU: String = "os.name"
    @JvmField var DJG: String = "zze"
    @JvmField var EKlIaW: String = "GContainer:Directory"
    @JvmField var KJEUglWjyvCOkOM: String = "androidx.view.accessibility.AccessibilityNodeInfoCompat.SPANS_ACTION_ID_KEY"
    @JvmField var KMPyzeBCCN: String = ".This likely means that there are multiple instances of DataStore for this file. Ensure that you are only creating a single instance of datastore for this file."
    @JvmField var MZEKBqDmyDfJP: String = "#iterator() cannot be used nested."
    @JvmField var MxewPZRoSBBYaV: String = "st2_"
    @JvmField var OXtzmDcoUn: String = "GH"
    /**
     * Pads a vertical bar with a space on each side, so joining "a" and "b" with it gives "a | b".
     */
    @JvmField var QMhESJM: String = " | "
    @JvmField var QMsfEgVWyAqOANv: String = "OnRequestInstallCallback"
    @JvmField var QkgVIo: String = "X-Android-Package"
    @JvmField var RuBluxt: String = "runOnUiThread > the runnable could not be placed to the message queue"
    @JvmField var SdR: String = "#008 Must be called on the main UI thread."
    @JvmField var UYJwIQhywrzZCae: String = "Unexpected null bundle received!"
    @JvmField var VtEMJMXfVnvPx: String = ""
    @JvmField var XrzCzUcU: String = "metric"
    @JvmField var Yaqdq: String = ""
    @JvmField var YcpwwoJlOELgwv: String = "mp4a.40."
    @JvmField var YfOFE: String = ", "
    @JvmField var ZHwOjpMZ: String = "Protocol message tag had invalid wire type."
    @JvmField var ZbaFeWmSbLwR: String = "ACTION_PREVIOUS_HTML_ELEMENT"
    /**
     * Ends with an underscore, so appending 2 gives "widget_day_shortcut_2".
     */
    @JvmField var ZnOAafsE: String = "widget_day_shortcut_"
    /**
     * Opens an SQL INSERT only up to the left parenthesis; the values and the closing parenthesis
     * must be appended before the text is a complete statement.
     */
    @JvmField var aCQKNFXrdFkNLj: String = "INSERT INTO global_log_event_state VALUES ("
    /**
     * Takes a string and then two integers, in that order; with "x", 1 and 5 it formats as "x is
     * out of range of [1, 5] (too low)", and mismatched argument types make String.format throw.
     */
    @JvmField var aEEaJDi: String = "%s is out of range of [%d, %d] (too low)"
    @JvmField var aNmLFDBEzTpt: String = "custom:"
    @JvmField var aWrcdon: String = "floor type greater than 1 not decodable: "
    /**
     * All three %d placeholders need integer arguments; passing 3, 10 and 4 yields "Pos: 3, limit:
     * 10, len: 4".
     */
    @JvmField var bVuwLKoUNTWR: String = "Pos: %d, limit: %d, len: %d"
    @JvmField var cnAI: String = "gender"
    @JvmField var dKqh: String = "IV size is not set"
    @JvmField var dkOEIYpjptWG: String = "DROP_WORK_REQUEST"
    /**
     * Has a single %s placeholder, so formatting it needs exactly one argument to complete the
     * sentence.
     */
    @JvmField var dpUnYAy: String = "Interrupted while waiting for %s to shut down. Requesting immediate shutdown."
    @JvmField var eCLcCaDfLtgx: String = "AES128_EAX_RAW"
    @JvmField var ejfVBHa: String = "com.google.android.gms.measurement.UPLOAD"
    /**
     * Ends in an equals sign with no space, so an appended value such as 12 reads "Size read is
     * invalid start=12".
     */
    @JvmField var glHhRYCvpZ: String = "Size read is invalid start="
    @JvmField var hfwF: String = "com.google.android.gms.common.internal.IGmsCallbacks"
    @JvmField var jFBcCHWAJOUJe: String = "msa-r"
    @JvmField var jOaAat: String = "zze"
    @JvmField var jkRxdJuBFngU: String = "com.google.android.gms.ads"
    @JvmField var jyhk: String = "zzg"
    @JvmField var kxDAgyd: String = " of "
    @JvmField var nFsyXD: String = "dest"
    @JvmField var plT: String = ","
    @JvmField var pyid: String = "The app open consent form has been shown."
    @JvmField var qXkOPKc: String = "Loaded Adapter Response"
    @JvmField var qwKjvRGeinnQOCX: String = "event param"
    @JvmField var sncffAE: String = "Pending purchases for one-time products must be supported."
    /**
     * Its one %s placeholder receives the cache key, e.g. "k1" gives "Request for cacheKey=k1 is
     * in flight, putting on hold."
     */
    @JvmField var tsHefuwXggpBkx: String = "Request for cacheKey=%s is in flight, putting on hold."
    @JvmField var ujTfHluG: String = "070AFBDFDB617A75E08CF7B2625DBCE641F4E1B5070AFBDF"
    @JvmField var ulbquSXv: String = "null cannot be cast to non-null type java.lang.Class<out androidx.lifecycle.GeneratedAdapter>"
    @JvmField var vebWfIU: String = "set_timestamp"
    @JvmField var wXcGiFO: String = "after"
    /**
     * Same text as the two "<this>" fields in MAUgxrzENP, but a separate field.
     */
    @JvmField var yOUiuPmplClC: String = "<this>"
    @JvmField var yXHDSkLEghVEz: String = "city"
    @JvmField var ytOKohCn: String = "Instrumental Pop"
    @JvmField var zcPisRXo: String = "BASELINE"
    @JvmField var zqmhec: String = "BT"
}
