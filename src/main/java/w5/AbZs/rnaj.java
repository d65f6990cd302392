package w5.AbZs;

/**
 * Text constants that other classes read through these fields.
 */
public class rnaj {
    public static String ZqAJOgKZix = "com.zalrelio.weather.widget.WidgetProvider4x1.SETUP";
    public static String fcVQDeovEeCfcNR = "moon_d8";
}
