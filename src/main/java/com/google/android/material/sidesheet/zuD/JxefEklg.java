/*
 * Groups keys, labels, type URLs and message fragments as public static non-final String fields,
 * with no methods. The literal next to each field is the only guide to what the field holds.
 * Fields with equal literals start out as the same interned String.
 */
package com.google.android.material.sidesheet.zuD;

public class JxefEklg {
  public static String AMCbtZp = "e_r";
  public static String AbYJtxBuuQhGU = "com.google.common.util.concurrent.AggregateFutureState";
  public static String BgCQpeyJPVKyBta = "af60eb711bd85bc1e4d3e0a462e074eea428a8";
  public static String BxKUWSgkLCbhku = "SHOW";
  public static String EBcYBEoXyhU = ", impersonation=";
  public static String EaenJJXhPIj = "displayName";
  public static String EeJqFrwBwxEj = "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey";
  public static String FAKIefbzRjlOZ = ", ";
  public static String FUobNrmzHm = "observer";
  /**
   * The spaces on both sides let it join two operands: "3" + GHNNpdkmKZ + "2" gives "3 >= 2".
   */
  public static String GHNNpdkmKZ = " >= ";
  public static String IThDhImre = "CELL";
  public static String KRLwjJ = "worker_auto_loc_name";
  public static String KlRvXEHgLFaOIHe = "Incorrect -fb value";
  public static String NPzRnH = "event_filters";
  public static String NykYSkPTOTF = "d000";
  public static String QTVLlTbgTJ = "zzk";
  public static String RWZipqdmSQ = "You must use AdSize.SEARCH for a DynamicHeightSearchAdRequest";
  public static String SEiom = "index";
  public static String SZikZ = "Could not close stream";
  public static String TtvvIbQMALU = "Unable to convert proto enum: ";
  public static String Yhpu = "No factory is available for message type: ";
  /**
   * Holds the call text itself, quotes included, rather than the result of any call.
   */
  public static String ZYalMoF = "tagWithPrefix(\"NetworkStateTracker\")";
  public static String ZYlhvdkNraE = "rewards";
  public static String bkSpNpEI = "com.google.android.gms.ads.clearcut.IClearcut";
  public static String cTgbwFOEXPm = "SessionLifecycleService";
  public static String ddPkxtgb = "gads:inspector:adapter_supports_init_enabled";
  public static String fekeqMiSZ = "key";
  public static String focGYk = "";
  public static String fzC = "zzf";
  public static String gEZA = "pop";
  public static String grbFxXIN = "";
  /**
   * Equal to fekeqMiSZ by content and, as an interned literal, by identity until either field is
   * reassigned.
   */
  public static String kRuUgTw = "key";
  public static String lCSaZonWiRj = "Play Store version installed does not support alternative billing only.";
  public static String mkHzy = "invalidatedTablesIds";
  public static String nHswgOvEQkY = "SINT32_LIST_PACKED";
  /**
   * Ends with ": ", so the field name appended after it reads as "Field not found: x".
   */
  public static String nXAhNcIcJu = "Field not found: ";
  public static String nobZ = "outState";
  public static String oGMe = "AD_STORAGE";
  public static String soBoCkNuWjlKDqZ = "WIND_F5";
  public static String tHUvvdFIKxNL = "EnableAdvertiserConsentMode";
  public static String tbjcDCV = "ad";
  public static String uWnZx = "bytes";
  /**
   * As an SQLite selection, this has exactly one ? placeholder, so it needs exactly one bound
   * argument.
   */
  public static String wsxymXAA = "type == ?";
  /**
   * Ends with ": " so that the value that broke the rule can be appended to it.
   */
  public static String xGRuoykDpJsng = "first can't be >= size: ";
  public static String xlsQLVWk = "AES";
  public static String zvpix = "valid";
}
