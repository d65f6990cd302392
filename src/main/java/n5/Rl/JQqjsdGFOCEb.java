package n5.Rl;

/**
<<<<<<< HEAD
 * Text constants that other classes read through these fields.
 */
public class JQqjsdGFOCEb {
    public static String Trpb = " | ";
=======
 * String pool: the fields the code reads, each with the value its use gives.
 */
public class JQqjsdGFOCEb {
>>>>>>> data
    public static String hnVKMswQEmQ = "flag_fi";
    public static String yvCnqm = "flag_na";
}
