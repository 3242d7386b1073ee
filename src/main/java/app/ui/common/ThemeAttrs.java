/*
 * Shared one-element int array; final fixes the reference, not the element.
 */
package app.ui.common;

public class ThemeAttrs {
    public static final int[] attrs = new int[] {
            2130968793
    };
}
