// Stand-in for the JZ player's JZVideoPlayer (obfuscated c.a.f_2): a plain view that keeps its URL and
// state; its start button plays and pauses; nothing is decoded.
package c.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Map;

public abstract class f_2 extends FrameLayout {
    /** ON_PLAY_PAUSE_TMP_STATE: the state goOnPlayOnPause found. */
    public static int k;
    /** WIFI_TIP_DIALOG_SHOWED. */
    public static boolean l;

    /** currentState: 0 normal, 3 playing, 5 paused. */
    public int s;
    /** startButton. */
    public final ImageView w;
    /** The URL that setUp picked, or null. */
    public Object url;

    public f_2(Context context) {
        this(context, null);
    }

    public f_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        w = new ImageView(context);
        addView(w);
        w.setOnClickListener(v -> {
            if (url == null) {
                return;
            }
            if (s == 3) {
                s = 5;
            } else {
                if (s == 0) {
                    h();
                    b.u.a_2.current = this;
                }
                u();
            }
        });
    }

    /** setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects): keeps the URL at that index of the first map. */
    public void B(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        if (b.u.a_2.current == this) {
            h();
        }
        url = ((Map<?, ?>) dataSourceObjects[0]).values().toArray()[defaultUrlMapIndex];
        s = 0;
    }

    /** onStatePlaying. */
    public void u() {
        s = 3;
    }

    /** releaseAllVideos: the current player goes back to normal. */
    public static void h() {
        f_2 current = b.u.a_2.current;
        if (current != null) {
            current.s = 0;
            b.u.a_2.current = null;
        }
    }

    /** goOnPlayOnPause: pauses the current player, keeping the state it had in k. */
    public static void y() {
        f_2 current = b.u.a_2.current;
        if (current == null) {
            return;
        }
        if (current.s == 0 || current.s == 6 || current.s == 7) {
            h();
        } else {
            k = current.s;
            current.s = 5;
        }
    }
}
