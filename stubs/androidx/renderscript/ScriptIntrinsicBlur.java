// Stand-in for androidx.renderscript.ScriptIntrinsicBlur: a plain Java box blur.
package androidx.renderscript;

/** One horizontal and one vertical box pass of the given radius. */
public class ScriptIntrinsicBlur {
    private float radius = 5;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    /**
     * Element is ignored; the real factory accepts only U8 or U8_4 elements.
     */
    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    /**
     * No range check here; the real one rejects radii outside 0 < radius <= 25.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void forEach(Allocation output) {
        int r = Math.round(radius);
        int[] rows = pass(input.pixels, input.width, input.height, r, true);
        output.pixels = pass(rows, input.width, input.height, r, false);
    }

    public void destroy() {
        input = null;
    }

    private static int[] pass(int[] src, int width, int height, int r, boolean horizontal) {
        int[] dst = new int[src.length];
        int lines = horizontal ? height : width, length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++, n++) {
                    int c = src[horizontal ? line * width + k : k * width + line];
                    a += c >>> 24;
                    red += (c >> 16) & 255;
                    green += (c >> 8) & 255;
                    blue += c & 255;
                }
                dst[horizontal ? line * width + i : i * width + line] = (a / n) << 24 | (red / n) << 16 | (green / n) << 8 | blue / n;
            }
        }
        return dst;
    }
}
