/*
 * Holds three fixed int arrays: attrsStyle with 16 values, attrsLayout with 15 and attrsColor with
 * 5, each listed in ascending order.
 */
package app.main;

public final class StyleableAttrs {
    /**
     * Elements are reached by position, so inserting or removing a value here shifts the index of
     * every later value in the same array.
     */
    public static final int[] attrsStyle = new int[]{
            16842904,
            16843088,
            16843296,
            2130968648,
            2130968649,
            2130968876,
            2130969041,
            2130969058,
            2130969059,
            2130969403,
            2130969404,
            2130969405,
            2130969409,
            2130969616,
            2130969645,
            2130969646
    };

    public static final int[] attrsLayout = new int[]{
            2130969492,
            2130969493,
            2130969500,
            2130969503,
            2130969504,
            2130969506,
            2130969507,
            2130969509,
            2130969510,
            2130969511,
            2130969512,
            2130969513,
            2130969515,
            2130969517,
            2130969518
    };

    public static final int[] attrsColor = new int[]{
            2130968683,
            2130968684,
            2130968703,
            2130969424,
            2130969427
    };
}
