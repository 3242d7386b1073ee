/*
 * Animator update listener that writes each animated value into the view's layout height and
 * requests a layout, so the view resizes frame by frame.
 */
package app.search.animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Applies the animated value as the view's height.
 */
public final class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public HeightAnimatorUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The cast needs Integer animated values, as an int ValueAnimator gives; Float values
        // throw ClassCastException.
        lp.height = (int) valueAnimator.getAnimatedValue();
        view.requestLayout();
    }
}
