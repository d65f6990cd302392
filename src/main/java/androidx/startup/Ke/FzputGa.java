package androidx.startup.Ke;

/**
 * String pool: the fields the code reads, each with the value its use gives.
 */
public class FzputGa {
    public static String tsK = "lang_za";
    public static String zCGJglUVHyosi = "beaufort_2";
    public static String Wvii = "%";
}
