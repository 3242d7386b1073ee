/*
 * Ties the visibility of SettingActivity's nativeTemplate to this callback, so the template is
 * present after z() and gone after u().
 */
package app.listeners;

import android.view.View;

import com.jalvomex.storymaker.activity.SettingActivity;
import com.jalvomex.storymaker.utils.MyUtil;

public class SettingRewardedAdCallback extends d.k.b.e.a.c_2 {
	public final SettingActivity activity;

	public SettingRewardedAdCallback(SettingActivity activity) {
		this.activity = activity;
	}

	/**
	 * On failure the native template is hidden; z() shows it again.
	 */
	@Override
	public void u(d.k.b.e.a.n adError) {
		String str = "" + adError;
		int zero = MyUtil.ZERO;
		// GONE also removes the template from the layout, so it takes no space while hidden.
		this.activity.binding.nativeTemplate.setVisibility(View.GONE);
	}

	@Override
	public void z() {
		this.activity.binding.nativeTemplate.setVisibility(View.VISIBLE);
	}
}
