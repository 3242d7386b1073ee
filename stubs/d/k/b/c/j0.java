// Stand-in for ExoPlayer's DefaultRenderersFactory (obfuscated d.k.b.c.j0): nothing is rendered.
package d.k.b.c;

import android.content.Context;

public class j0 {
    /** extensionRendererMode. */
    public int b;

    public j0(Context context) {
    }
}
