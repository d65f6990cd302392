package j.xceN;

/**
 * String pool: the fields the code reads, each with the value its use gives.
 */
public class GhstUYWPPdZ {
    public static String fbPFrLNBo = "n420";
}
