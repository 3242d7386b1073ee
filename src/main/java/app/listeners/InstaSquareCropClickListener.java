/*
 * When the cropped square video is not yet in the save folder, this click starts producing it: it
 * shows a preparing state with a thumbnail, pauses playback, schedules the progress views, then
 * runs FFmpeg asynchronously to place the video on a white square canvas. The log callback, the
 * statistics callback and InstaSquareFfmpegCallback receive the encoding's output. If the file
 * already exists, the click only plays the tap sound and logs the event.
 */
package app.listeners;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.InstaSquareVideoActivity;
import com.jalvomex.storymaker.utils.MyUtil;

import java.io.File;
import java.util.ArrayList;

import app.util.AppUtils;

public final class InstaSquareCropClickListener implements View.OnClickListener {
	public final InstaSquareVideoActivity activity;

	public InstaSquareCropClickListener(InstaSquareVideoActivity activity) {
		this.activity = activity;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		AppUtils.playSound(activity.activity, R.raw.tap_sound);
		MyUtil.logEvent(activity.activity, "instacropyes");
		// The check looks in getSaveFolderPath(), while FFmpeg below writes to
		// getExternalCacheDir() under the same fileName.
		if (!new File(activity.getSaveFolderPath(activity.activity) + activity.fileName).exists()) {
			activity.binding.textThree.setText("Preparing video...");
			activity.binding.shareIcon.setVisibility(View.VISIBLE);
			try {
				// Both caches are skipped, so the thumbnail is decoded from the current file each
				// time. Any loading failure is ignored and the preparing UI continues.
				RequestBuilder requestBuilder = Glide.with(activity.activity).asBitmap();
				requestBuilder.load(activity.filePath);
				((RequestBuilder) ((RequestBuilder) requestBuilder.skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE)).into(activity.binding.shareIcon);
			} catch (Exception unused) {
			}
			activity.binding.downloadProgress.setProgress(1);
			// Both runnables run 500 ms later on this thread's Handler; ShowProgressRunnable only
			// makes downloadProgress visible.
			new Handler().postDelayed(new ShowProgressRunnable(activity), 500L);
			activity.binding.textOne.setVisibility(View.GONE);
			activity.binding.textTwo.setVisibility(View.GONE);
			activity.playPausePlayer(false);
			activity.backHandled = true;
			activity.binding.downloadProgress.setProgress(1);
			new Handler().postDelayed(new InstaSquareProgressRunnable(activity), 500L);
			// The canvas is height by height, and the overlay's x offset centers the video. For a
			// 1080x1920 template:
			// "color=color=white:size=1920x1920[over];[over][0]overlay=420:0[out]".
			int height = activity.template.getHeight();
			int height2 = (activity.template.getHeight() - activity.template.getWidth()) / 2;
			ArrayList arrayList = new ArrayList();
			arrayList.add("-y");
			arrayList.add("-i");
			arrayList.add(activity.filePath);
			arrayList.add("-filter_complex");
			StringBuilder sb = new StringBuilder();
			sb.append("color=color=white:size=");
			sb.append(height);
			sb.append("x");
			sb.append(activity.template.getHeight());
			sb.append("[over];[over][0]overlay=");
			sb.append(height2);
			sb.append(":0[out]");
			arrayList.add(sb.toString());
			arrayList.add("-map");
			// Audio is copied from the input when it has an audio stream; the trailing "?" lets
			// this map match nothing otherwise.
			arrayList.add("0:a?");
			arrayList.add("-map");
			arrayList.add("[out]");
			arrayList.add("-t");
			// videoDuration is in milliseconds and -t takes seconds, so 15500 becomes "15.5".
			arrayList.add("" + (((float) activity.videoDuration) / 1000.0f));
			arrayList.add("-qscale:v");
			arrayList.add("3");
			arrayList.add(new File(activity.getExternalCacheDir(), activity.fileName).getAbsolutePath());
			Log.i("FFMPEG>>>", "Height: " + activity.template.getHeight() + " Width: " + activity.template.getWidth() + " CenterPoint: " + height2 + " Length(seconds): " + (((float) activity.videoDuration) / 1000.0f));
			try {
				String[] command = (String[]) arrayList.toArray(new String[0]);
				// The callbacks are registered before executeAsync, so the run reports to them
				// from its start.
				Config.enableLogCallback(FfmpegLogCallback.instance);
				Config.enableStatisticsCallback(new EncodingStatisticsCallback(activity));
				FFmpeg.executeAsync(command, new InstaSquareFfmpegCallback(activity));
			} catch (Exception e) {
				Log.getStackTraceString(e);
				int zero = MyUtil.ZERO;
			}
		}
	}
}
