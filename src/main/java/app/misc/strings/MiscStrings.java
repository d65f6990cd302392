/*
 * Groups more public static String fields used as log and exception messages, bundle and
 * preference keys, tag names and a MIME type, with no methods and no state beyond the fields
 * themselves. Because the fields are not final, readers get the value current at run time, and
 * reassigning one field changes what every later reader sees.
 */
package app.misc.strings;

public class MiscStrings {

    public static String NATIVE_TYPE_NAME = "NATIVE";

    public static String FETCH_STORED_INFO_MESSAGE = "Failed to fetch stored info: ";

    public static String NO_PREFIX_NAME = "NO_PREFIX";

    public static String WIND_F11_NAME = "WIND_F11";

    public static String ZZG_TAG = "zzg";

    public static String OPAQUE_VALUE
            = "NtWyZSC7qBNyKPaXbOjRpNaZGUUAwpDpvYkB4v1ZH9M=";

    /**
     * Same text as KEYSET_VERSION_ZERO_MESSAGE. Both fields start out referring to the one
     * interned literal, but they are separate fields, so reassigning one leaves the other
     * unchanged.
     */
    public static String VERSION_ZERO_KEYS_MESSAGE = "Only version 0 keys are accepted";

    public static String INVOKE_ON_CANCEL_PREFIX = "InvokeOnCancel[";

    public static String RELEASE_CHILD_SOURCE_MESSAGE = "Failed to release child source.";

    public static String WORK_SPEC_ID_INDEX_NAME = "index_WorkName_work_spec_id";

    public static String IS_AIA_KEY = "is_aia";

    /**
     * Holds the same text as GENERATION_NAME, so the two fields give equal strings until one of
     * them is reassigned.
     */
    public static String GENERATION_KEY = "generation";

    public static String SCROLL_PANE_SET_WIDGET_MESSAGE = "Use ScrollPane#setWidget.";

    public static String JS_TAG = "js";

    public static String ELEMENTS_KEY = "elements";

    public static String WINDOW_TAG = "window";

    public static String BLOCK_TAG = "block";

    public static String ZZV_TAG = "zzv";

    public static String FORMAT_SUPPORTED_SUFFIX = ", format_supported=";

    public static String KEYSET_VERSION_ZERO_MESSAGE = "Only version 0 keys are accepted";

    public static String PLAIN_TEXT_MIME_TYPE = "text/plain";

    public static String KEYSET_BUILDER_DUPLICATE_MESSAGE
            = "Entry has already been added to a KeysetHandle.Builder";

    public static String TYPEFACE_COMPAT_API_24_TAG = "TypefaceCompatApi24Impl";

    public static String MEDIA_COMPILATION_KEY = "android.media.metadata.COMPILATION";

    public static String PATCH_VERSION_MESSAGE = " or patch version ";

    public static String AES_CMAC_FIPS_MESSAGE = "Registering AES CMAC is not supported in FIPS mode";

    public static String MEASUREMENT_URI_SCHEME_KEY = "measurement.rb.attribution.uri_scheme";

    public static String GENERATION_NAME = "generation";

    public static String HASH_SEPARATOR = "#";

    public static String ACTOR_PREFIX = "Actor: ";

    public static String PREORDER_PRESALE_END_TIME_KEY = "preorderPresaleEndTimeMillis";

    public static String PRIORITY_KEY = "priority";

    public static String ERROR_DOMAIN_SEPARATOR = ". ErrorDomain: ";

    public static String NO_KEY_SERIALIZER_MESSAGE = "No Key serializer for ";

    /**
     * Ends in "Type" with no trailing separator, so any text appended to it follows that word
     * directly.
     */
    public static String NAME_REQUIRED_MESSAGE = "Name is required and can't be null. Type";

    public static String SAFELISTED_EVENT_MESSAGE = "safelisted event";

    /**
     * The second literal begins with a space, so the joined message reads "requirement with
     * parameters" with a single space between the words.
     */
    public static String KEY_ID_REQUIREMENT_MESSAGE = "Cannot create key without ID requirement"
            + " with parameters with ID requirement";

    public static String EMPTY_STRING = "";

    public static String WIDGET_CLOCK_ACTION_KEY = "widget_clock_action";

    public static String ID_KEY = "id";

    public static String REWARDED_AD_SKU_LISTENER_NAME =
            "com.google.android.gms.ads.internal.reward.client.IRewardedAdSkuListener";

    public static String SET_AD_SIZE_MAIN_THREAD_MESSAGE
            = "setAdSize must be called on the main UI thread.";
}
