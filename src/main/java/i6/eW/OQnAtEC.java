package i6.eW;

/**
 * Text constants that other classes read through these fields.
 */
public class OQnAtEC {
    public static String beUa = "observation";
}
