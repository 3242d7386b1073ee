// Stand-in for ExoPlayer's SimpleExoPlayer (obfuscated d.k.b.c.o1): a plain player that keeps its media,
// position and play/pause state and reports ready after prepare; nothing is decoded.
package d.k.b.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.k.b.c.e2.b0;
import d.k.b.c.z1.f_2;

import java.util.ArrayList;
import java.util.List;

public class o1 implements f1 {
    private final List<f1.a_2> listeners = new ArrayList<>();
    /** The media source last handed to j(), or null. */
    public b0 mediaSource;
    private long position;
    private boolean playWhenReady;
    private int playbackState = 1;

    o1() {
    }

    /** seekTo(positionMs). */
    public void a(long positionMs) {
        position = positionMs;
    }

    /** setPlayWhenReady. */
    public void g0(boolean playWhenReady) {
        // Listeners are not told of the change here, unlike the library.
        this.playWhenReady = playWhenReady;
    }

    /** getPlayWhenReady. */
    public boolean n0() {
        return playWhenReady;
    }

    /** getPlaybackState: 1 idle, 2 buffering, 3 ready. */
    public int e0() {
        return playbackState;
    }

    /** getCurrentPosition. */
    public long I0() {
        // This changes only through seekTo or a resetting prepare, while the library's position
        // advances during playback.
        return position;
    }

    /** addListener. */
    public void v0(f1.a_2 listener) {
        listeners.add(listener);
    }

    /** prepare(mediaSource, resetPosition): keeps the source, then tells the listeners it is ready, on the main looper. */
    public void j(final b0 mediaSource, boolean resetPosition) {
        this.mediaSource = mediaSource;
        if (resetPosition) {
            position = 0;
        }
        playbackState = 2;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.mediaSource != mediaSource || playbackState != 2) {
                return;
            }
            playbackState = 3;
            for (f1.a_2 listener : new ArrayList<>(listeners)) {
                listener.g(playWhenReady, playbackState);
            }
        });
    }

    /** release: stops and forgets the listeners. */
    public void k() {
        playbackState = 1;
        playWhenReady = false;
        listeners.clear();
    }

    /** SimpleExoPlayer.Builder. */
    public static class b_2 {
        private final Context context;
        /** loadControl. */
        public h0 f;
        /** buildCalled. */
        public boolean o;

        public b_2(Context context) {
            this.context = context;
        }

        public b_2(Context context, j0 renderersFactory, f_2 extractorsFactory) {
            this.context = context;
        }

        /** build(). */
        public o1 a() {
            d.k.b.c.h2.k.g(!o);
            o = true;
            return new o1();
        }
    }
}
