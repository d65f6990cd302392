package androidx.appcompat.app.strings;

/**
 * String pool: the fields the code reads, each with the value its use gives.
 */
public class dmJBTxg {
    public static String jAB = "lang_kw";
    public static String LoYHFneUiogh = "com.zalrelio.weather.widget.WidgetProvider4x3.START_APP_D0";
}
