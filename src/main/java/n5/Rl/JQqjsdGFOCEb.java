package n5.Rl;

/**
 * String pool: the fields the code reads, each with the value its use gives.
 */
public class JQqjsdGFOCEb {
    public static String Trpb = " | ";
    public static String hnVKMswQEmQ = "flag_fi";
    public static String yvCnqm = "flag_na";
}
