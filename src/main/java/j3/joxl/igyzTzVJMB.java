/*
 * Holds a single public, mutable string field that other classes read.
 */
package j3.joxl;

public class igyzTzVJMB {
    public static String GoCBfSrtR = "/moon_d9.png";
}
