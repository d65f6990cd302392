/*
 * Holds a fixed pool of public static String values and has no methods, so other code reads each
 * text by field name. The fields are not final, so any class can reassign one and every later
 * reader sees the new value. Some values are whole messages, keys or class and action names.
 * Others are fragments that end or begin with a space, quote or open parenthesis, to be joined
 * with a value at runtime.
 */
package com.google.android.gms.ads.admanager.iCf;

public class jlCWyEYdbl {
    /**
     * Ends with a space so a host or address can be appended directly to form the full message.
     */
    public static String AhfZIeqJnaOcBaX = "Error making a socket connection to ";
    public static String AjZrfzRNW = "two offer ec show success";
    public static String BguXYDbYAnVsjZi = "currentTheme";
    public static String EAHErHAr = "L93";
    public static String ERiZYjwnJCs = "market://";
    public static String FexKUgOh = "currentProcessDetails";
    public static String FkqObRsFFOTUqLH = "BidCommon";
    public static String GeuQJGkax = "flat_d222";
    /**
     * Prefix with a trailing space, meant to sit in front of a message text.
     */
    public static String HlfSvTBRTv = "JS: ";
    /**
     * Ends on an open parenthesis, so a caller must supply the rest of the message and its closing
     * text.
     */
    public static String HtlwoPGpkd = "Truncating styl end (";
    public static String KgJrsUbccpfGl = "com.google.android.gms.ads.internal.client.IAdLoadCallback";
    public static String Lipm = "com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback";
    /**
     * Starts and ends with a quote mark, so it reads correctly only between two quoted names.
     */
    public static String Nmm = "' (track 0) and '";
    public static String Pag = " device";
    public static String PrWsviQ = "AUTH_ERROR";
    public static String RAAAONfn = "partlysunny.mp3";
    public static String RXLXlgOaAFkw = " to container view with no id";
    public static String TqjCtHKGPDrn = "h5_native";
    public static String TwlkyyofUBL = "While parsing a protocol message, the input ended unexpectedly in the middle of a field.  This could mean either that the input has been truncated or that an embedded message misreported its own length.";
    public static String UWHFNniGHAcK = "nounderline";
    public static String VYbksFXCeaqgrj = "Buffer must be allocated direct.";
    public static String WLjZKBa = "okhttp/3.12.13/MAL_16.9.91";
    public static String XNonvEuqpufh = "link_type";
    public static String YWdaTjoETagDx = "<this>";
    public static String aRdabiOinkCEXsQ = "TrackManager";
    public static String akRkfIlNaVHp = "observation";
    public static String bEz = "height";
    public static String badLlDrvGQ = "Ballad";
    public static String czUeYTWnpJnd = "ia_all_ext2";
    public static String eGT = "trigger_uris";
    public static String eSfCWDaIYz = "d";
    public static String eTLdWMQSLtmApqR = "renderer";
    public static String geS = "google.afma.nativeAds.renderVideo";
    public static String glvxRNTuBRXj = "Socket exception: ";
    /**
     * Opening fragment that ends on an open parenthesis; the rest of the sentence must be
     * appended.
     */
    public static String hUwDDYV = "The given API (";
    public static String jfIHLqB = "WorkerFactory";
    public static String kTrZOSxtykdUZ = "LocationAvailability[";
    public static String mlMlWodOrXplnma = "outState";
    /**
     * Time pattern in the standard Java date-format letters: hour without a leading zero, then
     * two-digit minutes, e.g. 9:05.
     */
    public static String mwxRsotZvPRu = "h:mm";
    public static String nRKbW = "text-combine-upright";
    public static String ptGrnR = "data";
    public static String qDNPGoz = "preloadSubPlayTemplateView: failed";
    public static String qFq = "KEY_WORKSPEC_GENERATION";
    public static String qdqNJGVGRcAgEx = "expired_event";
    /**
     * Same text as the action the widget provider sets on its show-refresh-info request.
     */
    public static String rJf = "com.zalrelio.weather.widget.service.SHOW_REFRESH_INFO";
    public static String sDnGLhBb = "insertViewAbove failed: ";
    public static String sEfPr = "yYlfo3JOLIfvdgBq3U3deu0pC6YiXdEdqGnVULE/KCllAkaO/XSsVQU+sKDN/uG0";
}
