/*
 * Collects string values used as keys, messages, MIME types, patterns and separators in public
 * static fields, and the class contains no logic. None of the fields is final. Each starts from
 * its literal at class initialization and stays open to reassignment, which every later reader
 * then sees.
 */
package app.work;

public class WorkConstants {

     public static String COLON_SEPARATOR = ":";
     public static String E_SUFFIX = "e";
     public static String MINIMUM_RETENTION_DURATION_KEY = "minimum_retention_duration";
     public static String MIGRATION_PREFIX = "A migration from ";
     public static String SPRITE_BATCH_BEGIN_ERROR = "CpuSpriteBatch.begin must be called before draw.";
     public static String OK_STATUS = "OK:0";
     public static String MEDIATION_REWARDED_VIDEO_LISTENER = "com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener";
     public static String ASSET_LOAD_ERROR = "Error during loading assets.";
     public static String OFFLINE_WORKER_NOT_SCHEDULED = "offline_notification_worker_not_scheduled";
     public static String ZZJ_LABEL = "zzJ";
     public static String BOOL_TYPE = "BOOL";
     public static String AAAQP_GEO_PATH = "/aaaqp?geoid=";
     /**
      * Takes one integer through %d: formatting it with 64 yields "Invalid tag size in bytes 64;
      * can be at most 48 bytes for SHA384".
      */
     public static String SHA384_TAG_SIZE_ERROR = "Invalid tag size in bytes %d; can be at most 48 bytes for SHA384";
     public static String DATE_MONTH_KEY = "date_month";
     public static String CONTEXT_KEY = "context";
     public static String EAC3_MIME_TYPE = "audio/eac3";
     public static String FCTTIME_YEAR_KEY = "fcttime_year";
     /**
      * The quoted T and Z are literal characters, not pattern fields, so a formatter built from
      * this pattern prints the Z whatever its own time zone is, and it writes milliseconds as
      * three digits.
      */
     public static String DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
     public static String ALREADY_PREPARED_MESSAGE = "Already prepared";
     public static String NEWLINE = "\n";
     public static String RTYPE_KEY = "rtype";
     public static String CLOSE_BRACE_TEXT = "}";
     /**
      * EMPTY_STRING_A and EMPTY_STRING_B hold equal literals, as do CLOSE_BRACE_TEXT and
      * CLOSE_BRACE_SUFFIX. Equal literals are interned, so each pair shares one instance until one
      * of its fields is reassigned.
      */
     public static String EMPTY_STRING_A = "";
     public static String GREATER_EQUAL_SEPARATOR = " >= ";
     public static String BYTES_LIST_TYPE = "BYTES_LIST";
     public static String PLAY_SERVICES_MISSING_MESSAGE = " requires Google Play services, but they're missing when getting application info.";
     public static String TEXTURE2D_SHADER_PREFIX = " texture2D(u_sampler";
     public static String EMPTY_STRING_B = "";
     public static String EXCLAMATION = "!";
     public static String NEGATIVE_END_ERROR = "end cannot be negative";
     public static String SUNRISE_HOUR_KEY = "cal_sunrise_hour";
     public static String STATE_TARGET_POSITION_PREFIX = "State{mTargetPosition=";
     public static String ZZBA_LABEL = "zzba";
     public static String NULL_HANDLER_MESSAGE = "Handler must not be null";
     public static String GWS_QUERY_ID_KEY = "gws_query_id";
     public static String WORK_UTIL_ID_KEY = "androidx.work.util.id";
     /**
      * Ends in a space so an appended number reads naturally, e.g. appending -1 gives "serialized
      * size must be non-negative, was -1".
      */
     public static String NEGATIVE_SIZE_ERROR = "serialized size must be non-negative, was ";
     public static String CLOSE_BRACE_SUFFIX = "}";
     public static String DTS_HD_LBR_MIME_TYPE = "audio/vnd.dts.hd;profile=lbr";
     public static String MUTE_REASON_MESSAGE = "Use mute reason from UnifiedNativeAd.getMuteThisAdReasons() or null";
     public static String EXPECTED_LABEL = " expected=";
     public static String INVALID_URI_MESSAGE = "Provided Uri is not in a valid state";
     public static String UP_DIRECTION = "up";
     public static String REF_HOLDER_KEY = "refHolder";

     public WorkConstants() {
     }
}
