/*
 * Animator listener that sets its view to GONE when the animation ends, unless its end condition
 * consumes the end.
 */
package app.search.animation;

import android.view.View;

public class HideOnEndListener extends ViewAnimatorListener {
    public HideOnEndListener(View v, AnimationEndCondition c) {
        super(v, c);
    }

    @Override
    public void onViewEnd(View v) {
        v.setVisibility(View.GONE);
    }
}
