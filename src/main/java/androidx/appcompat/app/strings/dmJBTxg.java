package androidx.appcompat.app.strings;

/**
 * Text constants that other classes read through these fields.
 */
public class dmJBTxg {
    public static String LoYHFneUiogh = "com.zalrelio.weather.widget.WidgetProvider4x3.START_APP_D0";
    public static String jAB = "lang_kw";
}
