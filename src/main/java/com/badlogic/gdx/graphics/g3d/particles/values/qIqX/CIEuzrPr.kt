/*
 * Holds string constants as mutable `@JvmField` fields of a singleton object, so Java callers read
 * them as static fields. The values include SQL statements and fragments, Android intent actions,
 * interface descriptors, a MIME type and message fragments. Any assignment to a field is seen by
 * every reader that comes after it.
 */
package com.badlogic.gdx.graphics.g3d.particles.values.qIqX

object CIEuzrPr {
    @JvmField var BJnVscMxy: String = "Failed to instantiate WorkManager."
    @JvmField var BkHUVywczwKNjIZ: String = "Extracting "
    @JvmField var BkZVBwrsZjDKvF: String = "Notification city"
    /**
     * An SQL `WHERE` fragment with one `?` bound to the limit; binding 100 matches the 100 rows
     * with the lowest rowids, because the subquery sorts by rowid in ascending order.
     */
    @JvmField var DInUnhzu: String = "rowid in (select rowid from messages order by rowid asc limit ?)"
    @JvmField var EYyWolZVubrLZS: String = ""
    @JvmField var FsksVBA: String = "constructor.parameterTypes"
    @JvmField var HVrjllFFNgrQ: String = "WorkSpec"
    /**
     * Uses the same wording as the message Kotlin produces when a null value is cast to a non-null
     * type.
     */
    @JvmField var IekE: String = "null cannot be cast to non-null type androidx.work.InputMerger"
    @JvmField var Jnmhjt: String = ""
    @JvmField var KYcZFYADDCSf: String = "ThreadLocalEventLoop"
    @JvmField var MknkUIScMzFrbm: String = " already declared with different @OnLifecycleEvent value: previous value "
    /**
     * Starts with a hyphen, so a number placed before it forms text such as "16-byte key)".
     */
    @JvmField var PGitvkkoVgz: String = "-byte key)"
    @JvmField var RChUva: String = ""
    @JvmField var SdGjNPwOwbdBSvE: String = "com.google.android.gms.maps.model.internal.IIndoorLevelDelegate"
    /**
     * A standard Android broadcast action name, as is the battery-changed action further down.
     */
    @JvmField var UBRAj: String = "android.intent.action.USER_PRESENT"
    @JvmField var VOckXnhh: String = ", workSpecId: "
    @JvmField var VRuExNSH: String = ""
    @JvmField var WdyWxhSo: String = "dtse"
    @JvmField var XRb: String = "dd"
    @JvmField var aEktMW: String = "audio/eac3-joc"
    @JvmField var aQbIBY: String = "V23GB"
    @JvmField var axiYLUWRJYDwDr: String = "Notification responsiveness should be nonnegative."
    @JvmField var bcgEcLQkLVK: String = "null cannot be cast to non-null type org.json.JSONObject"
    @JvmField var ccyMrfm: String = "OnEventListener had not been registered"
    @JvmField var dYTLmoLqyYmKd: String = "no pkg "
    @JvmField var dZifEIxbeZO: String = "asset_key"
    @JvmField var fRVYr: String = "PolygonSpriteBatch.begin must be called before draw."
    @JvmField var jvarWPYwbmJ: String = "interp("
    @JvmField var nDX: String = "workerParameters"
    @JvmField var qfUydKJ: String = "TextAppearance"
    @JvmField var qltnwahlkTwS: String = "android.intent.action.BATTERY_CHANGED"
    @JvmField var qyVGisyUCbaDwx: String = "rain"
    @JvmField var ryMnhwQriR: String = "prefix"
    /**
     * The backticks quote the table names as SQLite identifiers; the statement renames the table
     * `_new_WorkSpec` to `WorkSpec`.
     */
    @JvmField var tMeAShIsvCBqfl: String = "ALTER TABLE `_new_WorkSpec` RENAME TO `WorkSpec`"
    @JvmField var waLuhfYWX: String = "widget_gradient"
    @JvmField var wvUmEsv: String = "D"
    @JvmField var xYdm: String = "zze"
    @JvmField var xquJKlqOhYjMz: String = "out_of_quota_policy"
    @JvmField var yaAJE: String = "id"
    @JvmField var ylnsQSJZk: String = "first_open_count"
    /**
     * The name the JVM gives to a class's static initializer method.
     */
    @JvmField var yrwdqUUapvASvdi: String = "<clinit>"
    @JvmField var yvaA: String = "debug_signals_id.txt"
    /**
     * A fully qualified Binder interface descriptor string, of the same form as the indoor-level
     * delegate descriptor above it.
     */
    @JvmField var zJgSjWGPeKTPkn: String = "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager"
    @JvmField var zMNPOAoltnuBXrZ: String = "videoSampleMime"
    @JvmField var zUhivaC: String = "source"
    @JvmField var ztCQXxcwWGOnf: String = "SINT64_LIST_PACKED"
}
