package r2.Nafg;

/**
 * String pool: the fields the code reads, each with the value its use gives.
 */
public class ZZEniqaIT {
    public static String rKn = "flat_n222";
    public static String IZzniyrKP = "white_n222";
    public static String evjCM = "maxwind_kph";
    public static String oPczKZ = "forecast10day";
}
