package r2.Nafg;

/**
 * Text constants that other classes read through these fields.
 */
public class ZZEniqaIT {
    public static String IZzniyrKP = "white_n222";
    public static String evjCM = "maxwind_kph";
    public static String oPczKZ = "forecast10day";
    public static String rKn = "flat_n222";
}
