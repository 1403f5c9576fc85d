/*
 * Holds four public int arrays and no methods, so readers look up entries by position, which makes
 * the order and length of each array significant.
 */
package com.cydevo.alldealership;

public final class StyleableAttrs {

    /**
     * 13 entries, each one greater than the one before.
     */
    public static final int[] firstStyleableIds = new int[] {2130969226,
            2130969227,
            2130969228,
            2130969229,
            2130969230,
            2130969231,
            2130969232,
            2130969233,
            2130969234,
            2130969235,
            2130969236,
            2130969237,
            2130969238};

    public static final int[] secondStyleableIds = new int[] {2130969254,
            2130969255,
            2130969256,
            2130969257,
            2130969258};

    /**
     * 9 entries; only the first falls outside the consecutive run that follows it.
     */
    public static final int[] thirdStyleableIds = new int[] {16843037,
            2130969329,
            2130969330,
            2130969331,
            2130969332,
            2130969333,
            2130969334,
            2130969335,
            2130969336};

    public static final int[] fourthStyleableIds = new int[] {2130968749,
            2130968750,
            2130968751};
}
