/*
 * Keeps a flat set of shared string values for the process in one object. The values include log
 * and error messages, keys, a MIME type, a regular expression, a format pattern and a SQL
 * fragment. Because of @JvmField, each value is a public static field that callers read directly,
 * with no getter. Each one is a var, so any caller can replace it, and every later reader then
 * sees the new text instead of the value set here.
 */
package androidx.core.os.zQrg

/** Shared string constants. */
object VfCTanslCqavxQ {
    @JvmField var AChSlESly = "use_safe_parcelable_in_intents"
    @JvmField var BPvavhLhCZ = "ga_session_id"
    @JvmField var CHwY = "SERVICE_UPDATING"
    @JvmField var CXdSvCWu = "MESSAGE"
    @JvmField var DCWZM = "application/ttml+xml"
    @JvmField var DQiEPCwZirtR = "gads:scar:google_view_domain_suffixes"
    /**
     * The trailing space is part of the value, so text joined after it stays separated by one
     * blank.
     */
    @JvmField var DyEs = "Serializing "
    @JvmField var EaMmS = "1098"
    @JvmField var EzeIRF = "com.example.weather.app.provider"
    @JvmField var FbCAnYZedFcctzN = "Interstitials that show when your app is in the background are a violation of AdMob policies and may lead to blocked ad serving. To learn more, visit  https://googlemobileadssdk.page.link/admob-interstitial-policies"
    @JvmField var GeBQIdY = "SHA224"
    @JvmField var KCaWjuiuFzVzyI = "com.example.weather.widget.WidgetProviderC3.SET_ALARM"
    @JvmField var KNUMcXo = "_newBundle"
    @JvmField var LjVpwsHdXqfDgz = "]"
    @JvmField var LxYFFLdcq = "PL"
    @JvmField var MPdmzbn = "zzaf"
    @JvmField var OvEKpBOnrSHntlN = "RecyclerView does not support scrolling to an absolute position. Use scrollToPosition instead"
    @JvmField var QGxIyMhoRo = "sql"
    @JvmField var QUjXhvDEt = "is_missing"
    @JvmField var RnSJKmdgVgw = "}, Worker States {CPU = "
    @JvmField var RsmWzownSZjlVEC = " dp, which is below the minimum recommended value of 32 dp."
    @JvmField var SdwVuzCzFHOqcJc = "null cannot be cast to non-null type kotlinx.coroutines.CancellableContinuation<kotlin.Unit>"
    /**
     * The backslash escape stops Kotlin string templating, so the stored text is the literal four
     * characters "$key" and not the value of a variable.
     */
    @JvmField var TGkvlYfWekvogVO = "\$key"
    @JvmField var TcONulbwzIv = "Content-Length"
    @JvmField var UKystUeGJXxNe = "Serialized doc id must be provided for first party products."
    @JvmField var VorcUIjJRs = "A_DTS"
    @JvmField var WSZSYfY = "Session{generator="
    @JvmField var YSMhKxGBXl = ", "
    @JvmField var bhiRSuadW = "city"
    @JvmField var cBPAuaxnIyk = "rowId"
    /**
     * This holds two characters, a backslash and the letter f, not a form-feed control character.
     */
    @JvmField var cvBT = "\\f"
    @JvmField var cyzf = ", androidClientInfo="
    @JvmField var dGp = "socketReceiveBufferSize"
    @JvmField var fSxjWh = "VIDEO_ERROR_CODE_UNSPECIFIED"
    @JvmField var hogWZozpZM = "loadJavascriptEngine > After newEngine.loadJavascript"
    @JvmField var iJmwHtIVJ = "haspaid"
    @JvmField var jCZUaAFURsLCkHl = "length must not be null."
    @JvmField var kCuIuBXJm = "Key size mismatch"
    @JvmField var migJOaxQmV = "delimiters"
    @JvmField var nvtdUZ = "x"
    @JvmField var oBxZZA = "gads:rewarded:ssv_options_holder_holder:enabled"
    @JvmField var oeLvfwwAjZlX = "Precache invalid numeric parameter '"
    /**
     * Both %s slots are filled in order by a format call, for example the arguments "req" and 5
     * give "req-retry [timeout=5]".
     */
    @JvmField var pAtbsiWntzKqHP = "%s-retry [timeout=%s]"
    /**
     * The statement ends at "rowid = ", so it is only complete SQL after a row id is appended, as
     * in "... WHERE rowid = 42".
     */
    @JvmField var qnieEScx = "UPDATE upload_queue SET retry_count = retry_count + 1 WHERE rowid = "
    @JvmField var qvPhMqEBGwWX = "Could not find Application instance from Context "
    @JvmField var sOTYBSEOty = "Unable to retrieve ad size."
    @JvmField var ski = "Invalid conditional property event name"
    @JvmField var swengVsLGbOa = "l.gad-js"
    @JvmField var ugDkHAvDpRiKyx = "unresolved"
    @JvmField var vkqYVkthsUVeEOx = "ENUM"
    /**
     * The anchors make the whole input match or nothing. The pattern needs exactly 16 digits, a
     * tilde, then exactly 10 digits, so fifteen digits before the tilde fails.
     */
    @JvmField var wOVGqTSfOcw = "^ca-app-pub-[0-9]{16}~[0-9]{10}$"
    @JvmField var zQmkuoAbCcYNAA = "Unexpected control character while reading array"
}
