/*
 * Receives mobile-ffmpeg statistics during the square-video export and logs the frame number and
 * time. On the UI thread, it turns the encoded time into a percentage of activity.videoDuration
 * and uses that to drive the download progress bar.
 */
package app.listeners;

import android.util.Log;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.jalvomex.storymaker.activity.InstaSquareVideoActivity;
import com.jalvomex.storymaker.utils.MyUtil;

import java.math.BigDecimal;

public class EncodingStatisticsCallback implements StatisticsCallback
{
    public final InstaSquareVideoActivity activity;

    public void apply(final Statistics statistics)
    {
        Log.d("mobile-ffmpeg", String.format("frame: %d, time: %d", new Object[]{Integer.valueOf(statistics.getVideoFrameNumber()), Integer.valueOf(statistics.getTime())}));
        // The progress bar is changed through runOnUiThread because Android views must be updated
        // on the UI thread.
        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                int i = statistics.getTime();
                // A time of zero or less is skipped. A videoDuration of zero is also skipped,
                // which keeps the BigDecimal divide from failing on a zero divisor.
                if (i > 0)
                {
                    long l = activity.videoDuration;
                    if (l != 0)
                    {
                        // Percentage of the video encoded so far.
                        String str = new BigDecimal(i).multiply(new BigDecimal(100)).divide(new BigDecimal((int) l), 0, 4).toString();
                        // divide uses scale 0 and rounding mode 4 (ROUND_HALF_UP). For example,
                        // time 1500 against duration 6000 gives 150000 / 6000 = "25". Results
                        // below 5 leave the bar where it was. The duration is cast to int before
                        // dividing.
                        if (Integer.parseInt(str) >= 5)
                            activity.binding.downloadProgress.setProgress(Integer.parseInt(str));
                        String.format("Encoding video: %% %s", new Object[]{str});
                        int zero = MyUtil.ZERO;
                    }
                }
            }
        });
    }

    public EncodingStatisticsCallback(InstaSquareVideoActivity instaactivity)
    {
        this.activity = instaactivity;
    }
}
