package n5.Rl;

/**
 * Text constants that other classes read through these fields.
 */
public class JQqjsdGFOCEb {
    public static String Trpb = " | ";
    public static String hnVKMswQEmQ = "flag_fi";
    public static String yvCnqm = "flag_na";
}
