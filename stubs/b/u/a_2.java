// Stand-in for the JZ player's JZVideoPlayerManager statics, merged by the shrinker into b.u.a_2.
package b.u;

import c.a.f_2;

public final class a_2 {
    /** The player that was started last (the first floor), or null. */
    public static f_2 current;

    private a_2() {
    }

    /** getCurrentJzvd(). */
    public static f_2 j() {
        return current;
    }
}
