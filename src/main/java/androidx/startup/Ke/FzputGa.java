package androidx.startup.Ke;

/**
 * Text constants that other classes read through these fields.
 */
public class FzputGa {
    public static String Wvii = "%";
    public static String tsK = "lang_za";
    public static String zCGJglUVHyosi = "beaufort_2";
}
