// Stand-in for androidx.renderscript.Element: the pixel format (U8_4 = ARGB bytes, the only one used).
package androidx.renderscript;

public class Element {
    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
