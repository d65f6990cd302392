/*
 * Holds a second flat set of shared strings as public static fields that can be reassigned. These
 * include messages, keys, a time pattern, and text with embedded line breaks. Some values equal
 * fields in the other constants object, such as "ENUM" and ", ". They are still separate fields,
 * so reassigning one leaves the other unchanged.
 */
package com.google.firebase.datatransport.kjUP

/** Shared string constants. */
object UgabnttLOjE {
    @JvmField var ADVaHEFbwIeuh = ", androidAppInfo="
    @JvmField var BqjTzQFIpGa = "reload_parent"
    @JvmField var BwseckhbPGr = "u_emissiveUVTransform"
    @JvmField var EEszknJQsuP = "ViewPager with adapter "
    @JvmField var HEuJM = "App is missing ACCESS_NETWORK_STATE permission"
    @JvmField var HsunghiUwEHVY = "Unhandled video object layer shape"
    @JvmField var IAaP = "native_ad_view_holder_delegate"
    @JvmField var JSiG = "VAR"
    @JvmField var KpRDjfGaWpPC = "ENUM"
    @JvmField var LWsYGcr = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var LmUYnqUdhJUwqJP = "audio/mhm1"
    @JvmField var MYLlxtzVZXT = "unknown"
    @JvmField var OFFndLvEAAP = ""
    @JvmField var Ormq = "measurement.collection.log_event_and_bundle_v2"
    @JvmField var PKiwqEggNRW = "?"
    @JvmField var PrH = "CONSENT_SIGNAL_SUFFICIENT"
    @JvmField var QCuaJEj = "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader"
    @JvmField var QDeQyw = "WEB_URL"
    @JvmField var TGvrtgwKsi = "startStopToken"
    /**
     * The hours group is optional. For example, "1:02:03.04" gives the groups 1, 02, 03 and 04,
     * while "02:03:04" leaves group 1 null and fills groups 2 to 4. The final separator may be a
     * colon or a dot.
     */
    @JvmField var UVUpFdVEZlrHumX = "(?:(\\d+):)?(\\d+):(\\d+)[:.](\\d+)"
    @JvmField var WdNbXWKEnVDjqml = "android.view.View"
    @JvmField var XpW = "lowMax"
    @JvmField var XqUVDPd = "DEVICE_IDLE"
    /**
     * The \n escape stores a real newline after the closing brace and comma.
     */
    @JvmField var YxgFDHhkwWmJm = "    },\n"
    @JvmField var azpYNWVEE = "Context is null, ignoring."
    @JvmField var ccuQQ = "ContextCompat"
    @JvmField var ceqHAlNsfDQZY = ""
    @JvmField var gWNkx = "endIconSize cannot be less than 0"
    @JvmField var gqJdeRTEucV = "from must not be null."
    @JvmField var ifcnCtH = " diskSpace"
    @JvmField var jcpjlhX = "#iterator() cannot be used nested."
    @JvmField var kfXoagtWBcDHL = "Cannot create key with ID requirement with parameters without ID requirement"
    @JvmField var mvgGXCSpczUP = ", "
    @JvmField var nfkAoIErwODQ = "gbraid"
    @JvmField var nghrLAxfXCI = "split"
    @JvmField var nqinWLI = "KEY_NOTIFICATION_ID"
    @JvmField var ooENKmqW = "DEVELOPER"
    @JvmField var sgmrcOooAi = "gads:gestures:errorlogging:enabled"
    @JvmField var wTBPvvneRDX = "#007 Could not call remote method."
    @JvmField var xBKC = "astronomy"
    @JvmField var xCkfTx = "appQualitySessionId"
    @JvmField var yBhGbR = "3"
    /**
     * The \n escapes put real line breaks into this shader text. The value stops after the
     * gl_Position line, before any closing brace of main.
     */
    @JvmField var yZVbj = "void main() {\n   gl_Position = u_projModelView * a_position;\n"
    @JvmField var yjiBmTNrO = "Can not use ChaCha20Poly1305 in FIPS-mode."
    @JvmField var zXzigSmTBt = "Call next() or previous() before removing element from the iterator."
}
