package app.ui.common;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class Interpolators {
    /**
     * Built once when the class loads and shared by all users.
     */
    public static final Interpolator interpolator;

    static {
        new LinearInterpolator();
        interpolator = new b.n.a.a.b_2();
        new b.n.a.a.a_2();
        new b.n.a.a.c_2();
        new DecelerateInterpolator();
    }
}
