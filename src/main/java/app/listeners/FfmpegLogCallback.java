/*
 * Shared mobile-ffmpeg log callback for the square-video screen. apply reads each message's text
 * and discards it, so encoder log lines go nowhere.
 */
package app.listeners;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.jalvomex.storymaker.activity.InstaSquareVideoActivity;
import com.jalvomex.storymaker.utils.MyUtil;

public final class FfmpegLogCallback implements LogCallback {
    /**
     * A single static instance is enough because apply keeps no state.
     */
    public static final FfmpegLogCallback instance = new FfmpegLogCallback();

    @Override
    public final void apply(LogMessage message) {
        int defaultValue = InstaSquareVideoActivity.DEFAULT_VALUE;
        message.getText();
        int zero = MyUtil.ZERO;
    }
}
