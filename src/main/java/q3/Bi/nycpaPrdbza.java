package q3.Bi;

/**
 * String pool: the fields the code reads, each with the value its use gives.
 */
public class nycpaPrdbza {
    public static String qZriiuCWpI = "\n";
}
