/*
 * Stores message texts, keys, class names, a pattern and small separators as public static
 * non-final String fields, with no methods. Each value is set once by the class initializer, and
 * any assignment after that is seen by every later reader. Some fields differ only in small ways,
 * such as TtDUbOVQh (", ") and WQHxyX (","), so picking the wrong one changes the spacing of any
 * joined text.
 */
package com.google.common.base.AMI;

public class BwaepypIumtGui {
  public static String AQGRIgeDJ = "vfp2";
  public static String ARUEuZXvSzXU = "widget_has_big_font_";
  public static String BZGjBUpa = "zzaa";
  public static String BeOH = "measurement.quality.checksum";
  public static String DwElwkBUqY = "observer";
  public static String EZpxIeZ = "IQ";
  /**
   * Ends with a space, so the track type appended to it reads as a separate word.
   */
  public static String FbVrSXqPiLpg = "Creating an asynchronous MediaCodec adapter for track type ";
  public static String Fbl = "Transition type ";
  public static String FsgVjiTsjN = "RSA";
  public static String GzOqiEbPsmxaVCZ = "dataItem must not be null";
  public static String HXlXd = "Must set times";
  /**
   * The digit is stored as text. Integer.parseInt(JvFBvRmEqrxdv) gives 8, and == against another
   * "8" built at run time can be false.
   */
  public static String JvFBvRmEqrxdv = "8";
  public static String KFxxrBCDQCgGzk = "Protocol message was too large.  May be malicious.  Use CodedInputStream.setSizeLimit() to increase the size limit.";
  public static String KSvdMYEGLgyc = "SHARED_PREFS_TYPE";
  public static String KXRSc = "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback";
  public static String KkmlKNmqCPKhgOt = "";
  public static String LhfdbJKjYc = "Desired length ";
  public static String OjPlqAqWv = "zzv";
  /**
   * Matches when "/adview" or "/pcs/view" comes before any '?'. "host/pcs/view?x=1" matches, but
   * "host?p=/adview" does not, because [^?]* cannot cross the '?'.
   */
  public static String QIGJUDyH = "^[^?]*(/adview|/pcs/view).*";
  public static String RIsMlcuSBKqTIPh = "flag_";
  public static String RkGEKCFSN = "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.";
  public static String RvtoxXHHNeQ = "bFK3lRg0oaTUwYDrSsMiLa/j4LG9nRlI5KKEyt63x08=";
  public static String ScVwWSRZGFJVhUT = "Folk";
  public static String Sgr = "com.google.android.gms.ads.formats.UnifiedNativeAdView";
  public static String TEgQuaNWKJDUuDE = "Not allowed to bind with the licensing service.";
  public static String TtDUbOVQh = ", ";
  public static String TtkHvXju = "common_google_play_services_restricted_profile_text";
  public static String Usbqflmta = "listener";
  public static String UsjB = "com.google.android.gms.ads.internal.h5.client.IH5AdsEventListener";
  /**
   * Ends with ": " so the seconds value that is out of range follows it.
   */
  public static String VjQoPoBj = "Timestamp seconds out of range: ";
  public static String VpWrvjHozOihy = "widget_clock_date_format";
  public static String WQHxyX = ",";
  /**
   * Capitalised, so it differs from "null" under equals but matches it under equalsIgnoreCase.
   */
  public static String XlZzkAzglsCW = "Null";
  public static String YpBRhEdQmrLBvNz = ".flac";
  public static String ZUt = "mediumturquoise";
  public static String byReOrzwUuNy = "constraintset";
  /**
   * A colon followed by a line break, so whatever is appended after it starts on a new line.
   */
  public static String cxefaEVXVQV = ":\n";
  public static String eAJkPL = "ConstraintHelper";
  public static String fQBDu = "android.intent.extra.REFERRER_NAME";
  public static String fxeIJIcP = "GoogleConsent";
  public static String fxtCUYIhJjbedx = "lifecycleImpact";
  public static String gJzAHsXJS = "WallpaperService";
  public static String gzBxZiIb = "";
  /**
   * Ends with a space so the floor type number appended to it stays readable.
   */
  public static String hLTgtBgSGUR = "floor type greater than 1 not decodable: ";
  public static String hMpccj = "com.google.app_measurement.screen_service";
  public static String howzLPWTJJpRzL = "cancellationToken may not be already canceled";
  public static String juNd = "Incorrect provider authority in manifest. Most likely due to a missing applicationId variable in application's build.gradle.";
  public static String kahZVakGN = "Network error.";
  /**
   * Starts with ", " so it continues a list that is already under way: "id 3" + lpquoSxftkLiUg +
   * "t" gives "id 3, tag t".
   */
  public static String lpquoSxftkLiUg = ", tag ";
  /**
   * Has a space on both sides, so it fits between a prefix and the class names that are appended.
   */
  public static String lqdmveLEW = " #009 Class mismatch: ";
  public static String lqgFlQvpnQkcUO = "}";
  public static String oUWQOwuW = "icon";
  public static String pMYH = "googleSignInOptions";
  public static String puhsfAgyFM = "Level parameter missing from volume video GMSG.";
  public static String ugWxWslvbKi = "ADMINISTRATIVE_AREA_LEVEL_2";
  public static String xUlETTRoeQBgXUS = "/";
  public static String xiWGS = "paymentsPurchaseParams";
  /**
   * The trailing space separates "Fragment" from the fragment text appended to it.
   */
  public static String xzt = "Fragment ";
}
