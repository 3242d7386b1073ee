/*
 * Makes downloadProgress visible. It goes through runOnUiThread, so it works from whichever thread
 * the Handler or caller runs it on.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.InstaSquareVideoActivity;

public class ShowProgressRunnable implements Runnable {
	public final InstaSquareVideoActivity activity;

	public ShowProgressRunnable(InstaSquareVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.binding.downloadProgress.setVisibility(View.VISIBLE);
			}
		});
	}
}
