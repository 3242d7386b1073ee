// Stand-in for the JZ player's JZMediaSystem (obfuscated c.a.c_2): nothing is decoded, so it holds no MediaPlayer.
package c.a;

import android.media.MediaPlayer;

public class c_2 {
    /** mediaPlayer. */
    public MediaPlayer m;
}
