/*
 * Turns mobile-ffmpeg encoding statistics into a whole percentage and shows it on the feedback
 * screen. Each apply call hops to the UI thread and divides the encoded time by the activity's
 * videoDuration. It then either updates a notification while the activity is paused or cancels it,
 * and it also updates the on-screen progress text and bar. The activity's videoDuration, isPaused,
 * notificationBuilder and notificationManager are the shared state read here.
 */
package app.listeners;

import android.view.View;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.utils.MyUtil;

import java.math.BigDecimal;

public class EncodingProgressCallback implements StatisticsCallback {
    public final FeedBackActivity activity;

    /**
     * Called by mobile-ffmpeg with fresh statistics; all work is posted to the UI thread because
     * views and the notification are updated.
     */
    @Override
    public void apply(Statistics newStatistics) {
        String format = String.format("frame: %d, time: %d", Integer.valueOf(newStatistics.getVideoFrameNumber()), Integer.valueOf(newStatistics.getTime()));
        int i = MyUtil.ZERO;
        this.activity.runOnUiThread(new Runnable() {

            public void run() {
                int time = newStatistics.getTime();
                // Statistics with no encoded time yet are skipped.
                if (time > 0) {
                    int i = EncodingProgressCallback.this.activity.videoDuration;
                    // A zero duration is skipped because BigDecimal division by zero throws
                    // ArithmeticException. The next line computes time*100/duration and rounds it
                    // half up to a whole number: time 4500 of duration 9000 gives 50, and time 1
                    // of 3 gives 33.
                    if (i != 0) {
                        // percentage of the video encoded so far
                        String bigDecimal = new BigDecimal(time).multiply(new BigDecimal(100)).divide(new BigDecimal(i), 0, 4).toString();
                        // This code already runs on the UI thread, so runOnUiThread runs the block
                        // at once instead of queueing it.
                        EncodingProgressCallback.this.activity.runOnUiThread(new Runnable() {

                            public void run() {
                                // 0 is View.VISIBLE; the loading view is hidden once real progress
                                // arrives.
                                if (EncodingProgressCallback.this.activity.binding.loadingView.getVisibility() == 0) {
                                    EncodingProgressCallback.this.activity.binding.loadingView.setVisibility(View.GONE);
                                }
                                FeedBackActivity feedBackActivity = EncodingProgressCallback.this.activity;
                                // While paused, progress goes to the notification with a 0 to 100
                                // bar. Otherwise the notification is cancelled, so it shows only
                                // while the screen is away.
                                if (feedBackActivity.isPaused) {
                                    feedBackActivity.notificationBuilder.setContentText(bigDecimal + "%");
                                    EncodingProgressCallback.this.activity.notificationBuilder.setProgress(100, Integer.parseInt(bigDecimal), false);
                                    feedBackActivity.notificationManager.notify(FeedBackActivity.videomakingnotificationid, EncodingProgressCallback.this.activity.notificationBuilder.build());
                                    return;
                                }
                                feedBackActivity.notificationManager.cancel(FeedBackActivity.videomakingnotificationid);
                            }
                        });
                        // The on-screen text and bar update only for 6 to 99 percent. A value of 5
                        // or below, or 100 or above, leaves them as they were.
                        if (Integer.parseInt(bigDecimal) > 5 && Integer.parseInt(bigDecimal) < 100) {
                            EncodingProgressCallback.this.activity.runOnUiThread(new Runnable() {

                                public void run() {
                                    EncodingProgressCallback.this.activity.binding.progressLayout.progressText.setText(bigDecimal + "%");
                                    if (EncodingProgressCallback.this.activity.binding.loadingView.getVisibility() == 0) {
                                        EncodingProgressCallback.this.activity.binding.loadingView.setVisibility(View.GONE);
                                    }
                                }
                            });
                            EncodingProgressCallback.this.activity.binding.progressLayout.progressBar.setProgress(Integer.parseInt(bigDecimal));
                        }
                        String.format("Encoding video: %% %s", bigDecimal);
                        int i2 = MyUtil.ZERO;
                    }
                }
            }
        });
    }

    public EncodingProgressCallback(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }
}
