/*
 * Click handler in FeedBackActivity that plays the tap sound and runs the tow_side_move_2
 * animation on the progress layout's animated view.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.util.AppUtils;

import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.FeedBackActivity;

public final class FeedBackAnimClickListener implements View.OnClickListener {
    public final FeedBackActivity activity;

    public FeedBackAnimClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        AppUtils.playSound(activity.activity, R.raw.tap_sound);
        // The Animation is loaded again from resources on every click, and starting it replaces
        // any animation still running on that view.
        Animation animation = AnimationUtils.loadAnimation(activity.activity, R.anim.tow_side_move_2);
        activity.binding.progressLayout.animatedView.startAnimation(animation);
    }
}
