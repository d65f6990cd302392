package r2.Nafg;

/**
 * Holds shared string literals only. Every field is public static and not final.
 */
public class ZZEniqaIT {

    /** forecast10day column of the day's strongest wind in km/h, metric twin of "maxwind_mph" (Forecast10DayFragment). */
    public static String evjCM = "maxwind_kph";
}
