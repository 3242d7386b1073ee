/*
 * Holds two fixed arrays of attribute resource ids; the value 2130968863 appears in both.
 */
package ui.attrs;

public final class AttrIds {

    // attribute resource ids
    public static final int[] attrIdsFirst = new int[] {
            2130968863,
            2130968865,
            2130968872
    };
    public static final int[] attrIdsSecond = new int[] {
            2130968861,
            2130968862,
            2130968863,
            2130968873
    };

}
