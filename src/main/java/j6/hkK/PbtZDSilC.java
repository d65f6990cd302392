package j6.hkK;

/**
 * Text constants that other classes read through these fields.
 */
public class PbtZDSilC {
    public static String tjkCStFEZT = "?";
}
