/*
 * When a dialog on the video player screen is dismissed, this shows or hides the banner layout
 * according to AdUtils.isNativeAsBanner.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.RelativeLayout;

import com.jalvomex.storymaker.activity.PlayMvVideoActivity;

import app.util.AdUtils;

public class PlayMvDismissListener implements DialogInterface.OnDismissListener {
    public final PlayMvVideoActivity activity;

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        RelativeLayout relativeLayout;
        int i;
        // 0 is View.VISIBLE and 8 is View.GONE. A true result shows the banner layout; a false one
        // removes it from layout entirely.
        if (AdUtils.isNativeAsBanner(this.activity.activity)) {
            relativeLayout = this.activity.binding.bannerLayout;
            i = 0;
        } else {
            relativeLayout = this.activity.binding.bannerLayout;
            i = 8;
        }
        relativeLayout.setVisibility(i);
    }

    public PlayMvDismissListener(PlayMvVideoActivity playMvVideoActivity) {
        this.activity = playMvVideoActivity;
    }
}
