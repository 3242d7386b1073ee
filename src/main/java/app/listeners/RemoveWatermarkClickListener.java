/*
 * Logs the video remove-watermark click and opens FeedBackActivity's remove-watermark dialog with
 * a fixed prompt text.
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.utils.MyUtil;

public class RemoveWatermarkClickListener implements View.OnClickListener {
	public final FeedBackActivity activity;

	public RemoveWatermarkClickListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		MyUtil.logEvent(this.activity.activity, "click_removewatermark_video");
		String str = activity.pendingAdAction;
		// The pending action is passed as it is, unless it is null or empty. For example, null or
		// "" both become "preview".
		FeedBackActivity.showRemoveWatermarkDialog(activity, (str == null || str.isEmpty()) ? "preview" : this.activity.pendingAdAction, "Watch video to remove watermark");
	}
}
