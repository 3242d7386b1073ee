// Stand-in for androidx.renderscript.RenderScript: the context blur/RenderScriptBlur creates.
package androidx.renderscript;

import android.content.Context;

/** The work is done in plain Java (see ScriptIntrinsicBlur). */
public class RenderScript {
    private RenderScript() {
    }

    /**
     * Ignores context; the real call starts a native context.
     */
    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    /** Nothing native to release. */
    public void destroy() {
    }
}
