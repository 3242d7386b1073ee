/*
 * Base animator listener that maps start and end onto onViewStart and onViewEnd for one held view.
 * At the end the optional condition is asked first: a null condition or a false result runs
 * onViewEnd, a true result skips it.
 */
package app.search.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * View animation listener helper class. Extend this to add operation on any of the callback methods.
 */
public class ViewAnimatorListener extends AnimatorListenerAdapter {
    public View view;
    public AnimationEndCondition condition;

    public ViewAnimatorListener(View view, AnimationEndCondition condition) {
        this.view = view;
        this.condition = condition;
    }

    /**
     * A cancelled animator still calls onAnimationEnd after this, so onViewEnd can run after a
     * cancel.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (condition == null || !condition.consume(view)) {
            onViewEnd(view);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        onViewStart(view);
    }

    public void onViewEnd(View v) {
    }

    public void onViewStart(View v) {
    }
}
