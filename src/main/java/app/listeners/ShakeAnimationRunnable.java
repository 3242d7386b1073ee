/*
 * Runnable that loads the two_way_shake animation once and starts that same Animation on both
 * shareIcon and textThree of the square-video screen. Sharing one instance keeps the two views
 * moving in step.
 */
package app.listeners;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.InstaSquareVideoActivity;

public class ShakeAnimationRunnable implements Runnable {
    public final InstaSquareVideoActivity activity;

    @Override
    public void run() {
        Animation loadAnimation = AnimationUtils.loadAnimation(this.activity.activity, R.anim.two_way_shake);
        this.activity.binding.shareIcon.startAnimation(loadAnimation);
        this.activity.binding.textThree.startAnimation(loadAnimation);
    }

    public ShakeAnimationRunnable(InstaSquareVideoActivity instaSquareVideoActivity) {
        this.activity = instaSquareVideoActivity;
    }
}
