/*
 * Animator listener that makes its view VISIBLE as the animation starts, so it shows throughout.
 */
package app.search.animation;

import android.view.View;

public class VisibleOnStartListener extends ViewAnimatorListener {
    public VisibleOnStartListener(View v, AnimationEndCondition c) {
        super(v, c);
    }

    @Override
    public void onViewStart(View v) {
        v.setVisibility(View.VISIBLE);
    }
}
