/*
 * Holds a shared table of strings, such as error messages, format patterns, a regular expression,
 * key names and a URI prefix, as fields of a companion object. The class has no methods, so
 * nothing here reads these values or depends on the order they are used in.
 */
package com.google.android.material.chip.bHf

/**
 * The class has no instance state, so every instance sees the same companion fields, and
 * subclasses inherit nothing beyond them.
 */
open class TbWlhwZmzxEBg {

    companion object {
        @JvmField var NRevpxcVgNHzPmt = "call to 'resume' before 'invoke' with coroutine"
        @JvmField var GAJMLeZSlzDYb = ""
        @JvmField var JLNgROrBRh = "db"
        @JvmField var ZIpe = "MEDIA_INFO_UNSUPPORTED_SUBTITLE"
        @JvmField var rqYYOsJeWE = "indianred"
        @JvmField var gaK = "creating OpenGL ES "
        @JvmField var TloYq = "polygons must contain at least 3 points."
        @JvmField var IcCTtnNtGYbWdY = "result_code"
        @JvmField var LEoRzzbIbXEPNAl = "autoShapeType must be enabled."
        @JvmField var iLEmVqnmb = "a_texCoord"
        @JvmField var gAQBNypjKEqG = "ger"
        @JvmField var FRDWpBV = "rounded value is out of range for input "
        @JvmField var FsdPQvQ = "Error while unregistering listeners from the last ViewTreeObserver."
        @JvmField var fQDTcwx = "PRE_INCREMENT"
        @JvmField var CkLkduZjZ = "Unable to get asset views information"
        @JvmField var BYdKZWe = "the API"
        @JvmField var DYkfxzCcnpkhIL = ", wallClock="
        @JvmField var WGmYnfhoswFYii = "https"
        @JvmField var lVgwxVgYxhdijUq = "fragment"
        /**
         * The %s placeholder expects one argument when this is used as a String.format pattern.
         */
        @JvmField var bzRHVBlQy = "invalid length: %s"
        @JvmField var ZUgzKfQBCJBEU = "LONG"
        @JvmField var oLgqaPgbTGb = ""
        @JvmField var EKV = "imagesource"
        @JvmField var NsTw = "zzaA"
        @JvmField var QqLU = "Source"
        @JvmField var NyHC = "getLoadedPackageInfo"
        @JvmField var SEPYOkWprWpJL = "BOOLEAN"
        @JvmField var MgSLdzBuAWW = "cn.google"
        @JvmField var HlZJmkUZMYUg = "Error getting output stream from socket."
        @JvmField var Ukr = "font-family"
        /**
         * In Kotlin source this is two characters, a backslash followed by a single quote.
         */
        @JvmField var lErtwiydRGUwK = "\\'"
        @JvmField var KDzMkn = "yMMMM"
        @JvmField var ghFJxwTVxXFmpf = "com.example.weather.widget://widget/id/"
        /**
         * This pattern needs three integer arguments, in order, for its three %d placeholders.
         */
        @JvmField var RrelKHsCDXt = "Pos: %d, limit: %d, len: %d"
        @JvmField var EMpgzbjorSfL = "BANNER"
        /**
         * The ^ and $ anchors make this match only an entire input, so "no" matches but "none"
         * does not.
         */
        @JvmField var tivb = "^(0|false|f|off|no|n)$"
        @JvmField var cesPfcIPHcQCf = "TPE2"
        @JvmField var rtg = "rewarded"
        @JvmField var qQN = "widget_themed_"
        @JvmField var yyKTlCtBOCasM = "yes"
        @JvmField var xeRhMsyXnkR = ""
        @JvmField var BSFkROTkUpii = "android.intent.extra.TEXT"
        @JvmField var Cva = ");"
    }
}
