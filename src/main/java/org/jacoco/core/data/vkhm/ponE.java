package org.jacoco.core.data.vkhm;

/**
 * Text constants that other classes read through these fields (LocationStore reads MhEy).
 */
public class ponE {
    public static String MhEy = "";
}
