package stringpool.widget;

/**
 * Text constants that other classes read through these fields.
 */
public class WidgetActionStrings {
    public static String startAppAction = "com.zalrelio.weather.widget.WeatherWidgetProvider.START_APP";
}
