/*
 * Holds one shared FastOutSlowInInterpolator in a static field, created once when the class is
 * first initialized.
 */
package app.ui.common;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class Interpolators {
    public static final Interpolator interpolator;

    static {
        new LinearInterpolator();
        // An interpolator maps input to output without per-animation state, so this one instance
        // can serve many animations.
        interpolator = new FastOutSlowInInterpolator();
        new FastOutLinearInInterpolator();
        new LinearOutSlowInInterpolator();
        new DecelerateInterpolator();
    }
}
