/*
 * Holds string literals as public static fields that other code reads by name, with no logic of
 * its own, so each field's value is its whole behavior. The fields are not final, so an assignment
 * at run time replaces the value for every later reader in the process. It also means the compiler
 * cannot inline these values into callers the way it inlines compile-time constants.
 */
package app.ads.strings;

public class AdsStrings {
    public static String ziKey = "zzi";
    public static String zpKey = "zzp";
    public static String setExecutableMethod = "setExecutable";
    public static String isAvailableMethod = "isAvailable";
    public static String greaterEqualOperator = " >= ";
    public static String ndkPayloadKey = "ndkPayload";
    public static String positionKey = "position";
    public static String timeSpentKey = "time_spent";
    public static String timeoutMessage = "Timeout.";
    public static String emptyString = "";
    public static String pcvmspfKey = "pcvmspf";
    public static String queryInfoTypeKey = "query_info_type";
    public static String sharedElementSourceNamesKey = "lastIn.fragment.sharedElementSourceNames";
    /**
     * The query has one positional ? placeholder, which the caller must bind to a lower bound on
     * config_fetched_time. Because of order by rowid with limit 1, it yields at most one row, the
     * earliest inserted match.
     */
    public static String appIdConfigFetchedQuery = "app_id in (select app_id from apps where config_fetched_time >= ?) order by rowid limit 1;";
    public static String interceptRequestTag = "AdWebViewClient.interceptRequest";
    public static String forecast10DayKey = "forecast10day";
    public static String chipIconMessage = "Please set start drawable using R.attr#chipIcon.";
    /**
     * Ends with a space so that an appended index reads as "Index < 0: -1".
     */
    public static String negativeIndexMessage = "Index < 0: ";
    public static String valuesSeparator = ": values=";
    public static String componentNotInitializedMessage = "Component not initialized: ";
    public static String serviceResponseExtraKey = "serviceResponseIntentKey";
    public static String interstitialUnsupportedMessage = " does not support interstitial ads.";
    public static String colonSeparator = ":";
    public static String mapType = "MAP";
    /**
     * Takes three %s arguments in order, and String.format throws MissingFormatArgumentException
     * if fewer are given. For example, the arguments "index", 12 and 10 render "index (12) must be
     * less than size (10)".
     */
    public static String sizeLimitFormat = "%s (%s) must be less than size (%s)";
    public static String emptyString2 = "";
    public static String deadThreadMessage = "Trying to send message on a dead thread.";
    public static String mContextPrefix = "mContext=";
    public static String emptyString3 = "";
    public static String numericCode220 = "220";
    public static String nativeAdViewDelegateClassName = "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate";
    public static String invalidPaddingMessage = "Invalid padding bits for frame header ";
    public static String dotSeparator = ".";
    public static String alphaKey = "alpha";
    public static String closeHandlerInvokedMessage = "CLOSE_HANDLER_INVOKED";
    public static String oSuffix = "_o";
    public static String remoteCallErrorMessage = "#007 Could not call remote method.";
    public static String infoKey = "info";
    public static String unsafeLabel = "the Unsafe";
    public static String thisPlaceholder = "<this>";
    public static String fidKey = "Fid";
    public static String uriSourcesKey = "uriSources";
}
