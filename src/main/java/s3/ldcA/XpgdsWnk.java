package s3.ldcA;

/**
 * Holds shared string literals only. Every field is public static and not final.
 */
public class XpgdsWnk {

    /** forecast10day column of the day's strongest wind direction (DetailsFragment). */
    public static String liTfiiOJSH = "maxwind_dir";
}
