/*
 * Holds a pool of string literals as public static fields in one class with no methods, so other
 * code reads them by class-qualified name instead of repeating the literals. The values mix log
 * and exception message fragments, preference and flag keys, interface descriptor names, media
 * type strings and asset paths. The fields are not final, so they are not compile-time constants:
 * each read goes to the field at run time, and an assignment anywhere changes what every later
 * reader sees.
 */
package com.badlogic.gdx.scenes.scene2d.actions.leOS;

public class XBUuxprprMAi {

    /**
     * Begins with a space, so it reads as a suffix concatenated after a count or name when a
     * message is built.
     */
    public static String AOKAwHYOuMZ = " secondary dex files";
    public static String CSgNsBfIsPoI = "property_filters";
    public static String CVUThQbknJ = "dev_cert_hash";
    public static String FfgqDdnHofQDMxX = "Failed to add custom template ad listener";
    public static String Ikz = "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd";
    public static String JduDncIjyNmIr = "ad_source_instance_name";
    /**
     * Ends with "where " and a trailing space, so a caller must append the SQL condition; on its
     * own it is an incomplete query.
     */
    public static String LyPeXt = "select app_id, metadata_fingerprint from raw_events where ";
    public static String MUsbddUTFWv = "<this>";
    public static String OEpSWqXWlaWgG = "#008 Must be called on the main UI thread.";
    public static String PeNk = "";
    public static String QlkwysUN = "invalid ciphertext";
    public static String ScSXSJio = "OK";
    public static String TJYSm = " for FID: ";
    public static String TbzIkYiV = "com.google.android.gms.ads";
    public static String VtA = "non_personalized";
    public static String YZEeXNLtnkqx = "/moon_c6.png";
    public static String akvdjZMTrwxgmg = "wspd_metric";
    public static String bhAQoHm = "com.google.android.gms.ads.internal.client.IAdManagerCreator";
    public static String dXCPMrX = "com.google.android.gms.ads.service.HTTP";
    public static String enBeUyZ = "";
    public static String etjk = "AppOpenAd.load";
    public static String hJkEEVoueauvnQP = " vs. ";
    public static String hvymrmvb = "INTERRUPTED_SEND";
    public static String iCEWmOZETHFBn = "0";
    public static String koLXzv = "com.google.android.gms.ads.internal.client.ICorrelationIdProvider";
    public static String kozgNCEddjdOMs = "SHOW_AS_ACTION_ALWAYS, SHOW_AS_ACTION_IF_ROOM, and SHOW_AS_ACTION_NEVER are mutually exclusive.";
    public static String lAQoMHBkAW = "gads:max_preload_app_open_entries:count";
    public static String lOO = "Invalid input received";
    public static String mRhifS = "DOUBLE";
    /**
     * Spaces at both ends let it sit between a duration value and a status value in a concatenated
     * log message.
     */
    public static String mSFsqg = " ms. JS engine session reference status(fullLoadTimeout) is ";
    public static String mTOzrFxC = "AdExoPlayerView.onError";
    public static String mqYJpCbZtUJRSut = "is_interscroller";
    public static String olpqZQOzAhydqxn = "TINK";
    public static String pJEWGJqyyqjn = "notVisibleReason";
    public static String pMFY = "Bundling raw events w/o app info. appId";
    public static String sXoTjaBkwHIll = "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator";
    public static String sxcUDRVyFrku = "video/x-vnd.on2.vp8";
    public static String uTacwNiIGacSzTB = "timed_out_event_name";
    public static String ubeJexYGUFFrZeq = "Unable to instantiate fragment ";
    public static String uvux = "Cannot show Fragment attached to a different FragmentManager. Fragment ";
    public static String vCrZYQ = "/moon_c3.png";
    public static String vSVSSVO = "options must not be null";
    public static String wPgNEvBpqcRG = "AES";
    public static String wnxaFPAiXsP = "/videoMeta";
    public static String yBVlnkgY = "Screen exposed for less than 1000 ms. Event not sent. time";
}
