package x6.fmso;

/**
 * String pool: the fields the code reads, each with the value its use gives.
 */
public class KRFjEJmpaRjUcF {
    public static String RhVrX = "flag_mq";
}
