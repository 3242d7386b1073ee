// Stand-in for ExoPlayer's Util (obfuscated d.k.b.c.j2.c0).
package d.k.b.c.j2;

import android.net.Uri;

import java.util.Locale;

public final class c0 {
    private c0() {
    }

    /** inferContentType(uri, overrideExtension): 0 DASH, 1 SmoothStreaming, 2 HLS, 3 other, from the path's ending. */
    public static int B(Uri uri, String overrideExtension) {
        String path = overrideExtension != null && !overrideExtension.isEmpty() ? "." + overrideExtension : uri.getPath();
        if (path == null) {
            return 3;
        }
        path = path.toLowerCase(Locale.ROOT);
        if (path.endsWith(".mpd")) {
            return 0;
        }
        if (path.endsWith(".m3u8")) {
            return 2;
        }
        if (path.matches(".*\\.isml?(/manifest(\\(.+\\))?)?")) {
            return 1;
        }
        return 3;
    }
}
