/*
 * Holds message texts, keys, labels and MIME types as public static String fields, with no
 * methods. Every field is non-final, so each read fetches the current value and an assignment
 * anywhere changes it for all later readers. The class initializer sets the values in declaration
 * order the first time the class is used.
 */
package app.resources;

public class ResourceStrings {
  public static String themeResIdKey = "THEME_RES_ID_KEY";
  public static String utf8Charset = "UTF-8";
  public static String flacMimeType = "audio/flac";
  public static String invalidIvSizeMessage = "invalid IV size";
  public static String setImageAlphaMethod = "setImageAlpha";
  public static String contentInfoKey = "content_info";
  public static String nullObjectsMessage = "objects cannot be null.";
  public static String closeBracket = "]";
  /**
   * Ends right after the equals sign, so a reason appended to it follows with no space, e.g.
   * constraintsNotMetPrefix + "idle" gives "ConstraintsNotMet(reason=idle".
   */
  public static String constraintsNotMetPrefix = "ConstraintsNotMet(reason=";
  /**
   * The trailing space keeps an appended resource name apart from the word "resource".
   */
  public static String xmlResourceReadError = "Failed to read xml resource ";
  public static String p5Label = "p5";
  public static String observationCityKey = "observation_city";
  /**
   * viewAction and viewIntentAction hold equal literals, so they start out as one interned String
   * and == between them is true until either field is reassigned.
   */
  public static String viewAction = "android.intent.action.VIEW";
  public static String accept3pCookieKey = "accept_3p_cookie";
  public static String txtFormat = "TXT";
  public static String videoViewFailedMessage = "Retrieve video view in html5 ad response failed.";
  public static String gbraidCampaignServiceKey = "measurement.id.gbraid_campaign.service";
  public static String dependencyPrefix = "Dependency ";
  public static String notFoundStatus = "NOT_FOUND";
  public static String contextNullMessage = "Context cannot be null";
  public static String firstPartyLabel = "FirstParty";
  public static String filePositionsKey = "filepositions";
  public static String invalidTargetNodeStatus = "INVALID_TARGET_NODE";
  public static String zzkLabel = "zzk";
  public static String viewIntentAction = "android.intent.action.VIEW";
  public static String registerReceiverOptionsKey = "gads:register_receiver_options:enabled";
  /**
   * schoolDistrictKey and schoolDistrictType likewise start as the same interned String, and
   * changing one does not change the other.
   */
  public static String schoolDistrictKey = "SCHOOL_DISTRICT";
  /**
   * This is the four-character text "null", not a null reference, so nullLiteral.equals(null) is
   * false.
   */
  public static String nullLiteral = "null";
  public static String passSsvOptionsFlag = "gads:rewarded:pass_ssv_options_holder_recursively:enabled";
  public static String isNewRewardedKey = "is_new_rewarded";
  public static String segmentsMustBePositive = "segments must be > 0.";
  public static String roomLabel = "ROOM";
  public static String invalidKtxHeaderMessage = "Invalid KTX Header";
  /**
   * Opens with a comma and space and ends with an equals sign, so it continues earlier text:
   * "id=1" + refreshTokenSeparator + "x" gives "id=1, refreshToken=x".
   */
  public static String refreshTokenSeparator = ", refreshToken=";
  public static String padKey = "pad";
  public static String accessibilityClickableSpanIdKey = "ACCESSIBILITY_CLICKABLE_SPAN_ID";
  public static String outOfContextTesterInterface = "com.google.android.gms.ads.internal.client.IOutOfContextTester";
  public static String initSingleBgThreadFlag = "gads:init:init_on_single_bg_thread";
  public static String langKey = "lang";
  public static String parcelReadError = "Could not read from parcel file descriptor";
  public static String schoolDistrictType = "SCHOOL_DISTRICT";
  public static String idLabel = "id";
  public static String sgtmPreviewKey = "sgtm_preview_key";
  public static String code3011 = "3011";
  public static String metadataUtilName = "MetadataUtil";
  public static String efsSuffix = "_efs";
  public static String colonSpace = ": ";
  public static String sharedLooperMessage = "Players that share the same LoadControl must share the same playback thread. See ExoPlayer.Builder.setPlaybackLooper(Looper).";
  public static String unrecognizedStatus = "UNRECOGNIZED";
}
