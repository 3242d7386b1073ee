/*
 * Shared stateless dismiss listener for a feedback-screen dialog. INSTANCE is its single instance,
 * and onDismiss only reads FeedBackActivity.videomakingnotificationid.
 */
package app.listeners;

import android.content.DialogInterface;

import com.jalvomex.storymaker.activity.FeedBackActivity;

public final class VideoMakingDismissListener implements DialogInterface.OnDismissListener {
  public static final VideoMakingDismissListener INSTANCE = new VideoMakingDismissListener();

  @Override
  public final void onDismiss(final DialogInterface dialogInterface) {
    int notificationId = FeedBackActivity.videomakingnotificationid;
  }
}
