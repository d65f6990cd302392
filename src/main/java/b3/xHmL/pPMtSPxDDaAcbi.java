package b3.xHmL;

/**
 * String pool: the fields the code reads, each with the value its use gives.
 */
public class pPMtSPxDDaAcbi {
    public static String xgkybYri = "flat_n421";
    public static String oylOt = "flag_yt";
}
