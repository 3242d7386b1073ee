/*
 * Holds one fixed array of nine attribute resource ids, listed in ascending order.
 */
package ui.styleable;

public final class CropViewStyleable {

    // attribute resource ids
    public static final int[] attrIds = new int[] {
        2130969020,
        2130969021,
        2130969022,
        2130969023,
        2130969024,
        2130969025,
        2130969298,
        2130969415,
        2130969416,
    };

}
