/*
 * Completion callback for an asynchronous mobile-ffmpeg command started by
 * InstaSquareVideoActivity. It branches on the return code and hands follow-up work to the UI
 * thread as Runnables. On success it posts InstaCropCopyTask; on failure it posts
 * InstaSquareErrorRunnable.
 */
package app.listeners;

import android.util.Log;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.jalvomex.storymaker.activity.InstaSquareVideoActivity;
import com.jalvomex.storymaker.utils.MyUtil;

public final class InstaSquareFfmpegCallback implements ExecuteCallback {
    public final InstaSquareVideoActivity activity;

    public InstaSquareFfmpegCallback(InstaSquareVideoActivity activity) {
        this.activity = activity;
    }

    @Override  // com.arthenica.mobileffmpeg.ExecuteCallback
    public final void apply(long executionId, int returnCode) {
        // Success posts InstaCropCopyTask. Cancel changes no UI. Any other return code
        // posts the error toast.
        if (returnCode == Config.RETURN_CODE_SUCCESS) {
            Log.i("FFMPEG>>>", "FFMPEG finished!");
            // Posted with runOnUiThread, so the copy task runs on the main thread whatever thread
            // apply() is called on.
            activity.runOnUiThread(new InstaCropCopyTask(activity));
        } else if (returnCode == Config.RETURN_CODE_CANCEL) {
            int i = MyUtil.ZERO;
        } else {
            String.format("Async command execution failed with returnCode=%d.", returnCode);
            int i2 = MyUtil.ZERO;
            // The toast is posted to the main thread for the same reason.
            activity.runOnUiThread(new InstaSquareErrorRunnable(activity));
        }
    }
}
