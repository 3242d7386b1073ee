/*
 * A single shared INSTANCE implements the mobile FFmpeg LogCallback. apply reads the message text
 * and two static values: FeedBackActivity's notification id and MyUtil.logLevel.
 */
package app.listeners;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.utils.MyUtil;

public final class FFmpegLogCallback implements LogCallback {
    public static final FFmpegLogCallback INSTANCE = new FFmpegLogCallback();

    @Override
    public final void apply(LogMessage logMessage) {
        int notificationId = FeedBackActivity.videomakingnotificationid;
        logMessage.getText();
        int logLevel = MyUtil.logLevel;
    }
}
