/*
 * Keeps a second flat set of text values as public fields of a Kotlin object: messages,
 * configuration and flag keys, interface names, separators and one regular expression. Each field
 * is a @JvmField var, so Java reads it as a static field, and any code can overwrite it. Readers
 * therefore see the current value rather than a fixed one. Nothing here computes anything; the
 * object only supplies these values.
 */
package com.badlogic.gdx.graphics.g3d.shaders.jTY

/** Shared string constants. */
object VlijDbbfjJZS {
    @JvmField
    var fbSRiKBjSW: String = "call to 'resume' before 'invoke' with coroutine"

    @JvmField
    var OvO: String = "apiKey"

    @JvmField
    var DmtLzOtluvUOhI: String = "kotlinx.coroutines.channels.defaultBuffer"

    /**
     * Opens with a single quote and ends with an open parenthesis and a space; the closing
     * parenthesis is not part of the value.
     */
    @JvmField
    var WNpn: String = "' (track "

    @JvmField
    var RDJAvWr: String = " (Kotlin reflection is not available)"

    /**
     * FZOYoeU and NfkIgWt hold the same "\n" but are separate fields, so reassigning one leaves
     * the other unchanged.
     */
    @JvmField
    var FZOYoeU: String = "\n"

    @JvmField
    var vaVk: String = "measurement.collection.log_event_and_bundle_v2"

    @JvmField
    var iqmRVIzCJMTftIw: String = "measurement.service.storage_consent_support_version"

    @JvmField
    var NfkIgWt: String = "\n"

    @JvmField
    var GczXc: String = "zzh"

    @JvmField
    var fVVfubGo: String = "zzc"

    @JvmField
    var Vwc: String = "zzag"

    @JvmField
    var GOD: String = "Instream ad can not be shown after destroy()."

    @JvmField
    var LfOlitRxbxWdYH: String = "reason"

    @JvmField
    var CYnWSLoaCA: String = "gads:gestures:task_timeout"

    @JvmField
    var AYulgvkMXAmi: String = "SessionsSettings"

    @JvmField
    var GszStYXtVFt: String = "context"

    /**
     * This is the four-letter text "null", not a null reference, so it equals only that string.
     */
    @JvmField
    var FtACkStbqlWuwk: String = "null"

    /**
     * Ends with an opening brace and a line break, with no matching closing brace in the value.
     */
    @JvmField
    var Vrjil: String = "filter {\n"

    @JvmField
    var GLIfcyI: String = "com.google.android.gms.wearable.internal.IWearableListener"

    @JvmField
    var PdUGSs: String = ""

    @JvmField
    var FSDMDrcbW: String = "Network"

    @JvmField
    var heNuCpegm: String = "non_personalized_ads(_npa)"

    /**
     * Holds the text "true", which is a String and never equals the Boolean true without a
     * conversion such as toBoolean().
     */
    @JvmField
    var XyMjW: String = "true"

    @JvmField
    var sIzrFALLYLTg: String = ""

    @JvmField
    var knWJ: String = "Lower precedence consent source ignored, proposed source"

    @JvmField
    var QoX: String = "db"

    @JvmField
    var zylIppPW: String = "Failed to send consent settings to service"

    @JvmField
    var XcsHdDUVo: String = "index"

    /**
     * The leading space and trailing "=" leave room for the text on each side.
     */
    @JvmField
    var Xczom: String = " number="

    @JvmField
    var XOwFwkcvZv: String = "Failed to retrieve DMA consent from the service, "

    /**
     * After Kotlin unescapes it, the regular expression reads bytes (\d+)-(\d+)/(?:\d+|\*). For
     * "bytes 0-499/1234" it captures group 1 = "0" and group 2 = "499". The total after the slash
     * is matched but not captured and may be digits or "*".
     */
    @JvmField
    var PzNQ: String = "bytes (\\d+)-(\\d+)/(?:\\d+|\\*)"

    @JvmField
    var UhxbjnN: String = "TEXT"

    @JvmField
    var gllDlqjomakeF: String = "EGL_LUMINANCE_SIZE"

    @JvmField
    var rcLKG: String = "audio/raw"

    @JvmField
    var sHoQ: String = "cores"

    @JvmField
    var QOijwIHBmF: String = "input is not hexadecimal"

    @JvmField
    var SDFyCcVUCmxNKv: String = "ACTION_STOP_FOREGROUND"

    @JvmField
    var sQDhjARQLllC: String = "UNSUPPORTED_BY_TARGET"

    @JvmField
    var aVSmuwbUYQIZb: String = "Unknown material attribute: "

    @JvmField
    var wRVkOXO: String = " maxAllowedDelay"

    @JvmField
    var fgBEQjKujYQxDJ: String = "Unable to determine award type and amount."

    @JvmField
    var xVyxXqGnsReE: String = "Action missing from an open GMSG."

    @JvmField
    var zLlQSRQiVjvw: String = "Contains sub-stream with an invalid packet label "

    @JvmField
    var axVfIQiUWLtmWJw: String = "Action[browser]: can not open url: "

    @JvmField
    var GfNGJX: String = "reschedule_needed"

    /**
     * The \" escape puts a literal double quote at the end, left unclosed in the value.
     */
    @JvmField
    var NOKL: String = " Custom Attribute \""

    @JvmField
    var fsZIarvGxxb: String = "com.google.android.gms.ads.INTEGRATION_MANAGER"

    /**
     * Ends right after "=" with the parenthesis still open.
     */
    @JvmField
    var geWSLo: String = "ChunkIndex(length="
}
