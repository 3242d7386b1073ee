/*
 * Shares the exported video to WhatsApp, first asking for the storage permissions if they are not
 * all granted.
 */
package app.listeners;

import android.view.View;

import androidx.core.app.ActivityCompat;
import com.jalvomex.storymaker.R;
import com.jalvomex.storymaker.activity.RateActivity;
import com.jalvomex.storymaker.utils.MyUtil;

import app.util.AppUtils;

public final class WhatsAppShareClickListener implements View.OnClickListener {
	public final RateActivity activity;

	public WhatsAppShareClickListener(RateActivity activity) {
		this.activity = activity;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		// Set before the permission check, so it is recorded both when sharing at once and when a
		// permission request comes first.
		activity.shareTarget = "whatsapp";
		AppUtils.playSound(activity.activity, R.raw.tap_sound);
		MyUtil.logEvent(activity.activity, "exported_video_share_whatsapp");
		String[] permissions = AppUtils.storagePermissions;
		if (!activity.hasPermissions(permissions)) {
			// The answer arrives at the activity's permission-result callback with request code
			// 1234. In that case nothing is shared in this click.
			ActivityCompat.requestPermissions(activity.activity, permissions, 1234);
		} else {
			activity.shareToApp("whatsapp");
		}
	}
}
